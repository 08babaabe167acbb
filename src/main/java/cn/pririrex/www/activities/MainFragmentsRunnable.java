package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.MainFragment;

/**
 * Holds a MainActivity$2 and both fragments, and running it passes the fragments to
 * setupBottomTabs.
 */
final class MainFragmentsRunnable implements Runnable {

    private final MainActivity$2 activity;
    private final MainFragment mainFragment;
    private final ResultLobbyFragment resultFragment;

    private MainFragmentsRunnable(MainActivity$2 activity,
                                  MainFragment mainFragment,
                                  ResultLobbyFragment resultFragment) {
        super();
        this.activity = activity;
        this.mainFragment = mainFragment;
        this.resultFragment = resultFragment;
    }

    public static Runnable create(MainActivity$2 activity,
                                  MainFragment mainFragment,
                                  ResultLobbyFragment resultFragment) {
        return new MainFragmentsRunnable(activity, mainFragment, resultFragment);
    }

    @Override
    public void run() {
        activity.setupBottomTabs(mainFragment, resultFragment);
    }
}
