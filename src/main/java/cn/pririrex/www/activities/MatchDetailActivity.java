/*
 * Hosts three fixed pages in a ViewPager tied to a tab strip. The private adapter creates each
 * page fragment by its position, and the "live" extra picks position 2 as the starting page
 * instead of 0.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.fragments.MatchDetailTabAnalyseFragment;
import cn.pririrex.www.fragments.MatchDetailTabHistoryFragment;
import cn.pririrex.www.fragments.MatchDetailTabLiveFragment;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

/**
 * One basketball match in three tabs: analysis, history and live (the MatchDetailTab*Fragment
 * pages, which load the match named by the "issue" extra). The boolean "live" extra opens the
 * live tab.
 */
public class MatchDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);
        getSupportActionBar().setTitle(R.string.basketball);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild their
        // views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        ((PagerSlidingTabStrip) findViewById(R.id.indicator)).setViewPager(viewPager);
        // The current item is set after the adapter and the tab strip, so the strip marks the
        // starting tab.
        viewPager.setCurrentItem(getIntent().getBooleanExtra("live", false) ? 2 : 0);
    }

    private static class DetailPagerAdapter extends FragmentPagerAdapter {
        DetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is analysis, 1 is history and any other position is live. getPageTitle
            // uses the same mapping, so the two must change together.
            if (position == 0) {
                return new MatchDetailTabAnalyseFragment();
            }
            return position == 1 ? new MatchDetailTabHistoryFragment() : new MatchDetailTabLiveFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "分析" : position == 1 ? "历史" : "直播";
        }
    }
}
