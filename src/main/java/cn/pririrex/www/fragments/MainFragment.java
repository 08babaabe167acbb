/*
 * Hosts the five main tabs in a ViewPager backed by a FragmentPagerAdapter on the child fragment
 * manager. When one of the first four pages is selected, it sends that tab's event to analytics.
 * setupContent inflates the layout, configures the pager and registers this fragment as its page
 * listener, then applies top padding and the action bar. The adapter creates each tab fragment by
 * position and titles each page from string resources.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.application.MyApplication;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 主Fragment
 */
public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.main_fragment);
        // Must be assigned before getViewPager is called; it stays null until setupContent runs.
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        // A limit of 4 keeps all five pages, so no tab fragment is destroyed and reloaded on swipe.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // Registered after the adapter is set, so onPageSelected reports only later page changes.
        viewPager.addOnPageChangeListener(this);
        setTopPadding();
        setupActionBar();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        switch (arg0) {
            case 0:
                MobclickAgent.onEvent(getContext(), "RcmTab");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "IdtTab");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "SptTab");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "DgtTab");
                break;
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Uses the child fragment manager, so the tab fragments belong to this fragment rather
         * than to the activity.
         */
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Positions 0 to 3 follow the tab events of onPageSelected (recommendation, industry,
         * sporttery, digit); the last page is the hot spots.
         */
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // so each case must return a new instance. Positions above 4 return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MainRecommendationFragment();
                    break;
                case 1:
                    fragment = new MainIndustryFragment();
                    break;
                case 2:
                    fragment = new MainCompetitionLotteryFragment();
                    break;
                case 3:
                    fragment = new MainNumberLotteryFragment();
                    break;
                case 4:
                    fragment = new HotSpotFragment();
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle, and stay within the offscreen
            // limit plus one set in setupContent.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = MyApplication.appContext.getString(R.string.mainRecommend);
                    break;
                case 1:
                    title = MyApplication.appContext.getString(R.string.mainIndustry);
                    break;
                case 2:
                    title = MyApplication.appContext.getString(R.string.sportsResult);
                    break;
                case 3:
                    title = MyApplication.appContext.getString(R.string.numberResult);
                    break;
                case 4:
                    title = MyApplication.appContext.getString(R.string.mainHotSpot);
                    break;
                default:
                    break;
            }
            return title;
        }
    }
}
