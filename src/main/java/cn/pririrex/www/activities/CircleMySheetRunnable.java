/*
 * Runnable bound to one CircleMySheetActivity; running it calls that activity's bindPagerToTabs,
 * so posting it defers the pager-to-tabs binding until the queue reaches it.
 */
package cn.pririrex.www.activities;

final class CircleMySheetRunnable implements Runnable {

    private final CircleMySheetActivity activity;

    private CircleMySheetRunnable(CircleMySheetActivity activity) {
        super();
        this.activity = activity;
    }

    public static Runnable create(CircleMySheetActivity activity) {
        return new CircleMySheetRunnable(activity);
    }

    @Override
    public void run() {
        activity.bindPagerToTabs();
    }
}
