/*
 * When run, builds a tab strip for the result fragment's pager through the owner's activity and
 * stores it in that activity's resultTabStrip. The pager is read at run time.
 */
package cn.pririrex.www.activities;

class ResultTabStripSetup implements Runnable {
	final MainScreenSetup owner;
	final ResultLobbyFragment resultFragment;

	ResultTabStripSetup(MainScreenSetup owner, ResultLobbyFragment resultFragment) {
		this.owner = owner;
		this.resultFragment = resultFragment;
	}

	@Override
	public void run() {
		this.owner.activity.resultTabStrip = this.owner.activity.createTabStrip(this.resultFragment.getViewPager());
	}
}
