/*
 * Runnable that calls hideMenuItems on the MainActivity given to create, so menu hiding can be
 * deferred by posting it rather than done inline.
 */
package cn.pririrex.www.activities;

final class MainActivityRunnable implements Runnable {

    private final MainActivity activity;

    private MainActivityRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.hideMenuItems();
    }
}
