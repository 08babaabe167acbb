/*
 * Runnable bound to one CircleOtherSheetActivity; running it calls that activity's
 * bindPagerToTabs, so posting it defers the pager-to-tabs binding until the queue reaches it.
 */
package cn.pririrex.www.activities;

final class CircleOtherSheetRunnable implements Runnable {

    private final CircleOtherSheetActivity activity;

    private CircleOtherSheetRunnable(CircleOtherSheetActivity activity) {
        super();
        this.activity = activity;
    }

    public static Runnable create(CircleOtherSheetActivity activity) {
        return new CircleOtherSheetRunnable(activity);
    }

    @Override
    public void run() {
        activity.bindPagerToTabs();
    }
}
