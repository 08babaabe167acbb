/*
 * Carries a row's query helper and item so that RecommendBinder can post the description fill to a
 * scheduler and run fillDescription on that row later.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.RecommendInfo;

final class RecommendClickAction implements rx.functions.Action0 {

    private final com.androidquery.AQuery holder;
    private final RecommendInfo info;

    private RecommendClickAction(final com.androidquery.AQuery holder, RecommendInfo info) {
        this.holder = holder;
        this.info = info;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static rx.functions.Action0 create(final com.androidquery.AQuery helper, RecommendInfo info) {
        return new RecommendClickAction(helper, info);
    }

    @Override
    public void call() {
        RecommendBinder.fillDescription(holder, info);
    }
}
