/*
 * Rx Action0 holding a MainActivity and a fixed visibility flag; each call passes that same flag
 * to setActionBarContainerVisible, so one instance always shows or always hides the container.
 */
package cn.pririrex.www.activities;

final class MainActivityBooleanAction implements rx.functions.Action0 {

    private final MainActivity activity;
    private final boolean visible;

    private MainActivityBooleanAction(MainActivity activity, boolean visible) {
        super();
        this.activity = activity;
        this.visible = visible;
    }

    public static rx.functions.Action0 create(MainActivity activity, boolean visible) {
        return new MainActivityBooleanAction(activity, visible);
    }

    @Override
    public void call() {
        activity.setActionBarContainerVisible(visible);
    }
}
