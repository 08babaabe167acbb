/*
 * Defers the bottom-tab setup of a MainScreenSetup so that it happens when the runnable is run,
 * not when it is built. The main fragment and the result lobby fragment are fixed at create time,
 * so the tabs are built from those exact instances even if other fragments exist by the time it
 * runs. Argument order matters: the main fragment goes first and the result fragment second.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.MainFragment;

/**
 * Holds a MainScreenSetup and both fragments, and running it passes the fragments to
 * setupBottomTabs.
 */
final class MainFragmentsRunnable implements Runnable {

    private final MainScreenSetup setup;
    private final MainFragment mainFragment;
    private final ResultLobbyFragment resultFragment;

    private MainFragmentsRunnable(MainScreenSetup setup,
                                  MainFragment mainFragment,
                                  ResultLobbyFragment resultFragment) {
        super();
        this.setup = setup;
        this.mainFragment = mainFragment;
        this.resultFragment = resultFragment;
    }

    public static Runnable create(MainScreenSetup setup,
                                  MainFragment mainFragment,
                                  ResultLobbyFragment resultFragment) {
        return new MainFragmentsRunnable(setup, mainFragment, resultFragment);
    }

    @Override
    public void run() {
        setup.setupBottomTabs(mainFragment, resultFragment);
    }
}
