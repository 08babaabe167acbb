package cn.pririrex.www.activities;

/**
 * The visibility is fixed at creation, and every run applies that same value.
 */
final class MainActivityBooleanAction implements rx.b.a_2 {

    private final MainActivity activity;
    private final boolean visible;

    private MainActivityBooleanAction(MainActivity activity, boolean visible) {
        super();
        this.activity = activity;
        this.visible = visible;
    }

    public static rx.b.a_2 create(MainActivity activity, boolean visible) {
        return new MainActivityBooleanAction(activity, visible);
    }

    @Override
    public void a() {
        activity.setActionBarContainerVisible(visible);
    }
}
