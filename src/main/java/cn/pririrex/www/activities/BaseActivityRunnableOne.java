package cn.pririrex.www.activities;

/**
 * Calls trackResume on the captured activity each time it is run.
 */
final class BaseActivityRunnableOne implements rx.b.a_2 {

    private final BaseActivity activity;

    private BaseActivityRunnableOne(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    public static rx.b.a_2 create(BaseActivity activity) {
        return new BaseActivityRunnableOne(activity);
    }

    @Override
    public void a() {
        activity.trackResume();
    }
}
