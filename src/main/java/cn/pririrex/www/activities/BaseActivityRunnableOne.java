package cn.pririrex.www.activities;

/**
 * Does what BaseActivity.trackResume does (analytics resume) for the captured activity each time it is run.
 */
final class BaseActivityRunnableOne implements rx.functions.Action0 {

    private final BaseActivity activity;

    private BaseActivityRunnableOne(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    public static rx.functions.Action0 create(BaseActivity activity) {
        return new BaseActivityRunnableOne(activity);
    }

    @Override
    public void call() {
        com.umeng.analytics.MobclickAgent.onResume(activity);
    }
}
