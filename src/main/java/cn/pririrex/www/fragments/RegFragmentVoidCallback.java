/*
 * An RxJava Action1 that forwards each value, cast to Void, to RegFragment.onNextStepClick; the
 * cast succeeds for a null value.
 */
package cn.pririrex.www.fragments;

import rx.functions.Action1;

final class RegFragmentVoidCallback implements Action1 {
    private final RegFragment fragment;

    private RegFragmentVoidCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RegFragment fragment) {
        return new RegFragmentVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment.onNextStepClick((Void) obj); }
}
