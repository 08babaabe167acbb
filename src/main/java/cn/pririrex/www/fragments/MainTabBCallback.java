/*
 * An RxJava Action1 that passes each received value unchanged to openActiveUrl on the captured
 * HeaderHolder.
 */
package cn.pririrex.www.fragments;

import rx.functions.Action1;

final class MainTabBCallback implements Action1 {
    private final MainTabFragment.HeaderHolder holder;

    private MainTabBCallback(MainTabFragment.HeaderHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(MainTabFragment.HeaderHolder holder) {
        return new MainTabBCallback(holder);
    }

    @Override
    public void call(Object obj) {
        holder.openActiveUrl(obj); }
}
