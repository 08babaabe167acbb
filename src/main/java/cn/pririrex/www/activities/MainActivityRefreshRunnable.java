/*
 * Lets setupMaskLayout be posted to a message queue or executor instead of being called inline;
 * the MainScreenSetup it acts on is fixed when create builds the instance.
 */
package cn.pririrex.www.activities;

/**
 * Calls setupMaskLayout on the captured MainScreenSetup when run.
 */
final class MainActivityRefreshRunnable implements Runnable {

    private final MainScreenSetup setup;

    private MainActivityRefreshRunnable(MainScreenSetup setup) {
        super();
        this.setup = setup;
    }

    public static Runnable create(MainScreenSetup setup) {
        return new MainActivityRefreshRunnable(setup);
    }

    @Override
    public void run() {
        setup.setupMaskLayout();
    }
}
