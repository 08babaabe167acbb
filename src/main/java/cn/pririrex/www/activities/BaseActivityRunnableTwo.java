package cn.pririrex.www.activities;

/**
 * Does what BaseActivity.trackPause does (analytics pause) for the captured activity each time it is run.
 */
final class BaseActivityRunnableTwo implements rx.functions.Action0 {

    private final BaseActivity activity;

    private BaseActivityRunnableTwo(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    public static rx.functions.Action0 create(BaseActivity activity) {
        return new BaseActivityRunnableTwo(activity);
    }

    @Override
    public void call() {
        com.umeng.analytics.MobclickAgent.onPause(activity);
    }
}
