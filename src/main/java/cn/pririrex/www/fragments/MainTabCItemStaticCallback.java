/*
 * An RxJava Action1 bound to one DigitPredictionHolder and one NewsBriefModel; each received value
 * is passed, together with that model, to openDetail on the holder.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.model.NewsBriefModel;

import rx.functions.Action1;

final class MainTabCItemStaticCallback implements Action1 {
    /**
     * arg1 is the holder that receives the call, and arg2 is the model passed along with every
     * value.
     */
    private final MainTabFragment.DigitPredictionHolder arg1;
    private final NewsBriefModel arg2;

    private MainTabCItemStaticCallback(MainTabFragment.DigitPredictionHolder arg1, NewsBriefModel arg2) {
        this.arg1 = arg1; this.arg2 = arg2;
    }

    public static Action1 create(MainTabFragment.DigitPredictionHolder arg1, NewsBriefModel arg2) {
        return new MainTabCItemStaticCallback(arg1, arg2);
    }

    @Override
    public void call(Object obj) {
        arg1.openDetail(arg2, obj); }
}
