package cn.pririrex.www.activities;

/**
 * Calls setupTabs on the captured activity when run, so posting it delays that call until the
 * queue reaches it.
 */
final class CircleMatchSummaryRunnable implements Runnable {

    private final CircleMatchSummaryActivity activity;

    private CircleMatchSummaryRunnable(CircleMatchSummaryActivity activity) {
        super();
        this.activity = activity;
    }

    public static Runnable create(CircleMatchSummaryActivity activity) {
        return new CircleMatchSummaryRunnable(activity);
    }

    @Override
    public void run() {
        activity.setupTabs();
    }
}
