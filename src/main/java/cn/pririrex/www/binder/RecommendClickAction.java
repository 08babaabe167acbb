package cn.pririrex.www.binder;

import cn.pririrex.www.entities.RecommendInfo;

/**
 * Deferred action that runs RecommendBinder.fillDescription for one row, using the helper and item
 * captured at bind time.
 */
final class RecommendClickAction implements rx.b.a_2 {

    private final com.a.a_2 holder;
    private final RecommendInfo info;

    private RecommendClickAction(final com.a.a_2 holder, RecommendInfo info) {
        this.holder = holder;
        this.info = info;
    }

    public static rx.b.a_2 create(final com.a.a_2 helper, RecommendInfo info) {
        return new RecommendClickAction(helper, info);
    }

    @Override
    public void a() {
        RecommendBinder.fillDescription(holder, info);
    }
}
