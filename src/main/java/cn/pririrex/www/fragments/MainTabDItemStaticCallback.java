/*
 * An RxJava Action1 bound to one PredictionHolder and one NewsBriefModel; each received value is
 * passed, together with that model, to openDetail on the holder.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.model.NewsBriefModel;

import rx.functions.Action1;

final class MainTabDItemStaticCallback implements Action1 {
    private final MainTabFragment.PredictionHolder holder;
    private final NewsBriefModel model;

    private MainTabDItemStaticCallback(MainTabFragment.PredictionHolder holder, NewsBriefModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static Action1 create(MainTabFragment.PredictionHolder holder, NewsBriefModel model) {
        return new MainTabDItemStaticCallback(holder, model);
    }

    @Override
    public void call(Object obj) {
        holder.openDetail(model, obj); }
}
