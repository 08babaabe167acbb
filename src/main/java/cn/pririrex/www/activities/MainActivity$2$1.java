package cn.pririrex.www.activities;

class MainActivity$2$1 implements Runnable {
	final MainActivity$2 owner;
	final ResultLobbyFragment resultFragment;

	MainActivity$2$1(MainActivity$2 owner, ResultLobbyFragment resultFragment) {
		this.owner = owner;
		this.resultFragment = resultFragment;
	}

	@Override
	public void run() {
		this.owner.activity.resultTabStrip = this.owner.activity.createTabStrip(this.resultFragment.getViewPager());
	}
}
