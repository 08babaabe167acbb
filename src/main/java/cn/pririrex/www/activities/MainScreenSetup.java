/*
 * Builds the main screen in timed steps once run is posted. run does login, the visitor id and
 * platform reporting on the activity and adds the home and result fragments. 1500 ms later
 * setupBottomTabs styles the bottom tabs, puts the home tab strip into the action bar, schedules
 * the result tab strip 500 ms later, hides the result fragment and adds the personal and circle
 * fragments. A last post then hides those two and inflates the mask. Each step finds the fragments
 * the step before committed by their tag and writes fields of MainActivity.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.fragments.MainFragment;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.BottomTab;

import com.app.vipc.R;

class MainScreenSetup implements Runnable {
    final MainActivity activity;

    MainScreenSetup(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs from a post queued after the commit that adds PersonalFragment and
     * CircleMainFragment, so both can be found by tag here, and only the home fragment is left
     * visible.
     */
    final void setupMaskLayout() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(activity.getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
        transaction.hide(activity.getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
        // commitAllowingStateLoss keeps these delayed commits from throwing if the activity has
        // already saved its state.
        transaction.commitAllowingStateLoss();
        // layout_mask is attached into main_layout, and its mask view is kept on the activity.
        View fullContainer = LayoutInflater.from(activity).inflate(R.layout.layout_mask, (ViewGroup) activity.findViewById(R.id.main_layout), true);
        activity.maskLayout = (FrameLayout) fullContainer.findViewById(R.id.mask);
    }

    final void setupBottomTabs(MainFragment hf, ResultLobbyFragment rf) {
        // Every tab gets full width, 13dp text and the activity as its listener. The first tab
        // starts checked, and the third tab (index 2) becomes messageTab with a hidden 13dp badge
        // at the right edge of its button.
        for (int i = 0; i < activity.bottomTabGroup.getChildCount(); i++) {
            BottomTab tab = (BottomTab) activity.bottomTabGroup.getChildAt(i);
            tab.getTabButton().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            tab.getTabButton().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            if (i == 0) {
                tab.setChecked(true);
            }
            tab.setOnCheckedChangeListener(activity);
            if (i == 2) {
                activity.messageTab = tab;
                tab.getHint().setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams) tab.getHint().getLayoutParams();
                hintParams.width = AppUtils.dpToPx(activity, 13.0f);
                hintParams.height = AppUtils.dpToPx(activity, 13.0f);
                hintParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tab_btn);
                // A RIGHT_OF rule with anchor 0 removes that rule, so the ALIGN_RIGHT rule alone
                // places the badge.
                hintParams.addRule(RelativeLayout.RIGHT_OF, 0);
                hintParams.leftMargin = AppUtils.dpToPx(activity, 5);
                hintParams.rightMargin = AppUtils.dpToPx(activity, 10);
                tab.getHint().setBackgroundResource(R.drawable.shape_badge_view_bg);
                tab.getHint().setGravity(Gravity.CENTER);
                tab.getHint().setTextColor(activity.getResources().getColor(android.R.color.white));
                tab.getHint().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            }
        }

        // The home tab strip is bound to the MainFragment's pager and fills the action bar's
        // custom view.
        activity.homeTabStrip = activity.createTabStrip(hf.getViewPager());
        ActionBar.LayoutParams tabParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.getSupportActionBar().setCustomView(activity.homeTabStrip, tabParams);

        // The result fragment's tab strip is set up another 500 ms later, with rf passed in rather
        // than looked up.
        activity.bottomTabGroup.postDelayed(new ResultTabStripSetup(this, rf), 500);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // The result fragment is hidden in its own transaction, separate from the one that adds
        // the personal and circle fragments.
        activity.getSupportFragmentManager().beginTransaction().hide(activity.getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment")).commitAllowingStateLoss();
        transaction.add(R.id.main_layout, new PersonalFragment(), "PersonalFragment");
        transaction.add(R.id.main_layout, new CircleMainFragment(), "CircleMainFragment");
        transaction.commitAllowingStateLoss();
        // Posted so that the mask step runs only after the transaction above has been queued.
        activity.bottomTabGroup.post(() -> setupMaskLayout());
    }

    @Override
    public void run() {
        activity.autoLogin();
        activity.ensureVisitorId();
        activity.reportPlatformCount();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        final MainFragment hf = new MainFragment();
        transaction.add(R.id.main_layout, hf, "MainFragment");
        final ResultLobbyFragment rf = new ResultLobbyFragment();
        transaction.add(R.id.main_layout, rf, "ResultLobbyFragment");
        transaction.commitAllowingStateLoss();
        // The tabs are set up 1500 ms after the fragments are committed, and hf and rf are handed
        // over directly rather than found by tag.
        activity.bottomTabGroup.postDelayed(() -> setupBottomTabs(hf, rf), 1500);
    }
}
