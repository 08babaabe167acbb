/*
 * An RxJava Action1 bound to one DigitPredictionHolder and one NewsBriefModel; each received value
 * is passed, together with that model, to openDarenProfile on the holder.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.model.NewsBriefModel;

import rx.functions.Action1;

final class MainTabCItemCallback implements Action1 {
    private final MainTabFragment.DigitPredictionHolder holder;
    private final NewsBriefModel model;

    private MainTabCItemCallback(MainTabFragment.DigitPredictionHolder holder, NewsBriefModel model) {
        this.holder = holder; this.model = model;
    }

    public static Action1 create(MainTabFragment.DigitPredictionHolder holder, NewsBriefModel model) {
        return new MainTabCItemCallback(holder, model);
    }

    @Override
    public void call(Object obj) {
        holder.openDarenProfile(model, obj); }
}
