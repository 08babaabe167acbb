/*
 * Base for navigation screens that sets fragment_main_base as the content view after the parent
 * setup.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import com.app.vipc.R;

public abstract class NavigationBaseFragment extends BaseFragment {
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_main_base);
    }
}
