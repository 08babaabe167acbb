/*
 * An RxJava Action1 that hands each emitted value, cast to NewsBriefModel, to
 * MainTabFragment.addItem together with the BaseDataModel and list captured at creation.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.model.BaseDataModel;
import cn.pririrex.www.model.NewsBriefModel;

import java.util.List;

import rx.functions.Action1;

final class MainTabNewsCallback implements Action1 {
    private final MainTabFragment fragment;
    private final BaseDataModel arg1;
    private final List arg2;

    private MainTabNewsCallback(MainTabFragment fragment, BaseDataModel arg1, List arg2) {
        this.fragment = fragment; this.arg1 = arg1; this.arg2 = arg2;
    }

    public static Action1 create(MainTabFragment fragment, BaseDataModel arg1, List arg2) {
        return new MainTabNewsCallback(fragment, arg1, arg2);
    }

    @Override
    public void call(Object obj) {
        // A non-null value of any other type fails the cast with ClassCastException before addItem
        // runs.
        fragment.addItem(arg1, arg2, (NewsBriefModel) obj); }
}
