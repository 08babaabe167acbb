/*
 * Fragment base that exposes the list from ObservableBaseActivity.getDummyData to its subclasses.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;

import cn.pririrex.www.activities.ObservableBaseActivity;

import java.util.ArrayList;

public abstract class ObservableBaseFragment extends Fragment {

    public static ArrayList<String> getDummyData() {
        return ObservableBaseActivity.getDummyData();
    }
}
