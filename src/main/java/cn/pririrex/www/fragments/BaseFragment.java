/*
 * Base for the app's fragments. It drives view creation through a setupContent hook and keeps the
 * inflated view in contentView. onCreateView calls setupContent, where subclasses call one of the
 * setContentView overloads, and it returns that view. If contentView was never set, it returns the
 * default from Fragment. contentView, the inflater and the container are valid only between
 * onCreateView and onDestroyView. The class also offers an optional swipe-to-refresh hookup,
 * network-result checking, action-bar setup and status-bar padding.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected View contentView;
    private Context context;
    protected LayoutInflater layoutInflater;
    protected ViewGroup container;
    protected VerticalSwipeRefreshLayout swipeRefreshLayout;
    protected com.androidquery.AQuery httpHelper;

    // Subclasses set up their content view here.
    protected void setupContent(Bundle savedInstanceState) {
    }

    /**
     * Replaces whatever is in the container with id and adds the transaction to the back stack, so
     * Back restores the previous fragment.
     */
    protected void replaceFragment(int id, BaseFragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(id, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the activity as a Context in onCreate, before any view exists, for the AQuery
        // helper.
        context = getActivity();
        httpHelper = new com.androidquery.AQuery(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        this.container = container;

        setupContent(savedInstanceState);

        return contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared so a destroyed view hierarchy is not kept alive. findViewById
        // returns null until a new view is set.
        super.onDestroyView();

        contentView = null;
        container = null;
        layoutInflater = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null on detach. If the field is missing or inaccessible, the error is rethrown as a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected ActionBar getActionBarCompat(){
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Turns off the title, logo and up arrow and enables a custom view. The host must be an
     * AppCompatActivity, or getActionBarCompat's cast throws.
     */
    protected void setupActionBar() {
        getActionBarCompat().setDisplayShowCustomEnabled(true);
        getActionBarCompat().setDefaultDisplayHomeAsUpEnabled(false);
        getActionBarCompat().setDisplayHomeAsUpEnabled(false);
        getActionBarCompat().setDisplayShowTitleEnabled(false);
        getActionBarCompat().setDisplayUseLogoEnabled(false);
    }

    public void setContentView(View view) {
        contentView = view;
        // A swipe_refresh_layout is optional. When it is present, it is disabled here and then
        // re-enabled by setDefaultOnRefreshListener with this fragment as listener, so the net
        // result is that it is enabled.
        swipeRefreshLayout = (VerticalSwipeRefreshLayout)getContentView().findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }

        setDefaultOnRefreshListener(this);
    }

    public void setContentView(int layoutId) {
        // Inflates against container without attaching, so the root's layout params match the
        // container. The two-argument form below passes no parent at all.
        ViewGroup fragmentView = (ViewGroup) layoutInflater.inflate(layoutId, container, false);
        setContentView(fragmentView);
    }

    public void setContentView(int layoutId, boolean attachToRoot) {
        ViewGroup fragmentView = (ViewGroup) layoutInflater.inflate(layoutId, null, attachToRoot);
        setContentView(fragmentView);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Does nothing when the layout has no swipe_refresh_layout. Otherwise it enables refresh, sets
     * four holo colors and installs the listener.
     */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }

    /**
     * Returns null before setContentView and after onDestroyView.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }

        return null;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns true only for a non-null result with no error text. Otherwise it toasts the error
     * text, or the networkError string when that text is null or empty. The error argument must
     * not be null.
     */
    public boolean checkNetwork(Object result,com.androidquery.callback.AjaxStatus error) {
        String errMessage = "";
        if (result!=null&&error.getError()==null) {
            return true;
        } else {
            if (error.getError()==null||error.getError().equals("")) {
                errMessage = this.getString(R.string.networkError);
            } else {
                errMessage = error.getError();
            }
            ToastUtils.show(getActivity(), errMessage);
            return false;
        }
    }

    public ViewPager getViewPager(){
        return null;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public Context getApplicationContext() {
        // Returns the static context held by MyApplication, not the activity.
        return MyApplication.appContext;
    }

    /**
     * Adds to the existing top padding, so each call pushes the content down further. It also sets
     * the left, right and bottom padding to 0. API 21+ adds the status-bar height, API 19–20 adds
     * the status-bar height plus 7.5dp, and older versions add only 7.5dp.
     */
    public void setTopPadding() {
        int ver = Build.VERSION.SDK_INT;
        if (ver >= Build.VERSION_CODES.LOLLIPOP) {
            getContentView().setPadding(0,
                    AppUtils.getStatusBarHeight(getContext()) + getContentView().getPaddingTop(),
                    0,
                    0);
        }
        // API 19 与 20
        else if (ver == Build.VERSION_CODES.KITKAT || ver == Build.VERSION_CODES.KITKAT_WATCH) {
            getContentView().setPadding(0,
                    AppUtils.getStatusBarHeight(getContext()) + getContentView().getPaddingTop()
                            + AppUtils.dpToPx(getApplicationContext(), 7.5f),
                    0,
                    0);
        }
        else {
            getContentView().setPadding(0,
                    AppUtils.dpToPx(getApplicationContext(), 7.5f) + getContentView().getPaddingTop(),
                    0,
                    0);
        }
    }

}
