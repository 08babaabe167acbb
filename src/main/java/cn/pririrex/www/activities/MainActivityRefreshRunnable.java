package cn.pririrex.www.activities;

/**
 * Calls setupMaskLayout on the captured MainActivity$2 when run.
 */
final class MainActivityRefreshRunnable implements Runnable {

    private final MainActivity$2 activity;

    private MainActivityRefreshRunnable(MainActivity$2 activity) {
        super();
        this.activity = activity;
    }

    public static Runnable create(MainActivity$2 activity) {
        return new MainActivityRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.setupMaskLayout();
    }
}
