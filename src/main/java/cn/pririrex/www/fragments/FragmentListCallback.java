/*
 * An rx Action1 that receives fragments and, for each one that is a CircleMatchRecOffLiveFragment,
 * calls setOffLiveData with the list captured at create time; any other fragment is ignored.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;

import java.util.List;

final class FragmentListCallback implements rx.functions.Action1 {
    private final List arg$1;

    private FragmentListCallback(List list) {
        this.arg$1 = list;
    }

    public static rx.functions.Action1 create(List list) {
        return new FragmentListCallback(list);
    }

    @Override
    public void call(Object obj) {
        Fragment fragment = (Fragment) obj;
        if (fragment instanceof CircleMatchRecOffLiveFragment) ((CircleMatchRecOffLiveFragment) fragment).setOffLiveData(this.arg$1);
    }
}
