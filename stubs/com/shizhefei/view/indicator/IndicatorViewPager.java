// Stand-in for shizhefei's IndicatorViewPager: joins a FixedIndicatorView to a ViewPager. The
// adapter gives each page's fragment and tab view; selecting a page, by swipe or by a tap on its
// tab, moves both and tells the page change listener.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /**
     * Pages as fragments, each with the view of its tab.
     */
    public static abstract class IndicatorFragmentPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract Fragment getFragmentForPage(int position);

        /**
         * The tab of page position; convertView is the tab made before for it, or null.
         */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);
    }

    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    private int currentItem;

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        currentItem = viewPager.getCurrentItem();
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        int preItem = currentItem;
        currentItem = position;
        indicatorView.setCurrentItem(position);
        if (onIndicatorPageChangeListener != null) {
            onIndicatorPageChangeListener.onIndicatorPageChange(preItem, position);
        }
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setTabs(adapter, new FixedIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * The adapter set, or null before setAdapter.
     */
    public IndicatorFragmentPagerAdapter a() {
        return adapter;
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        onIndicatorPageChangeListener = listener;
    }
}
