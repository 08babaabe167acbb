/*
 * Sets up a two-page pager and links it to a TabsIndicator. The pages are built by the hosting
 * activity, which must be a MatchLiveActivity for the cast in getItem. The child fragment manager
 * keeps the pages owned by this fragment.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.views.TabsIndicator;

import com.app.vipc.R;

public class MatchFragment extends BaseFragment {
    private TabsIndicator indicator;
    private ViewPager viewPager;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // The content view must be set first, since the pager and indicator are looked up from it.
        setContentView(R.layout.fragment_match);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = ((TabsIndicator) findViewById(R.id.indicator));

        viewPager.setAdapter(new MatchPagerAdapter(getChildFragmentManager()));

        indicator.setupWithViewPager(0, viewPager);
    }

    private class MatchPagerAdapter extends FragmentPagerAdapter {
        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // The host's running (0) or finished (1) matches of its sport. FragmentPagerAdapter
            // calls this only when no fragment exists yet for that position.
            return ((MatchLiveActivity) getActivity()).createPage(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 keep a null title; with a count of 2, those positions
            // are never requested.
            String title = null;
            switch (position) {
                case 0:
                    title = "未结束";
                    break;
                case 1:
                    title = "已结束";
                    break;
            }
            return title;
        }
    }
}
