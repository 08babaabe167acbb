/*
 * Hosts two paged lists under a two-button radio bar and keeps the bar, the pager and the tab
 * indicator pointing at the same page. setupContent must run first: it wires the views, the
 * listeners and the EventBus registration. init() then installs the adapter and opens a starting
 * page. After that, page changes can come from a radio click (onCheckedChanged), a swipe (the
 * indicator's page-change listener) or an EnabledHolder event, and all of them go through
 * showLeftPage or showRightPage. Those two methods check a button and then move the pager.
 */
package cn.pririrex.www.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.NavigationLotteryFragment;
import cn.pririrex.www.holders.EnabledHolder;
import cn.pririrex.www.manager.VersionUpdateManager;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

public class NaviFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private RadioButton radioButtonTwo;
    private RadioButton radioButtonOne;
    private ViewPager mViewPager;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;

    /**
     * Checking the button first can fire onCheckedChanged, which calls this method again. On that
     * second pass the button is already checked, so no further event fires and the loop stops.
     */
    private void showLeftPage() {
        leftButtonChecked();
        mViewPager.setCurrentItem(0);
    }

    private void showRightPage() {
        rightButtonChecked();
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tabmain);

        Resources resources = getResources();
        mViewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);

        FixedIndicatorView indicatorView = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        // The slide bar is transparent, so the tabs show no visible underline. Only the text
        // colour transition marks the selected tab.
        indicatorView.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.Transparent), 0));

        // The radio bar is inflated with no parent and is not attached anywhere here. It is stored
        // as the group's tag so getRadioGroup can hand the whole bar, not just the RadioGroup, to
        // whatever displays it.
        final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.navi_radio_group, null);
        radioGroup = (RadioGroup) view.findViewById(R.id.topBarRadioGroup);
        radioGroup.setTag(view);
        radioButtonTwo = (RadioButton) radioGroup.findViewById(R.id.radioGroupTwo);
        radioButtonOne = (RadioButton) radioGroup.findViewById(R.id.radioGroupOne);
        // Hides the action bar title and up arrow, leaving space for the radio bar.
        getActionBarCompat().setDisplayShowTitleEnabled(false);
        getActionBarCompat().setDisplayHomeAsUpEnabled(false);
        radioGroup.setOnCheckedChangeListener(this);

        int selectTextColor = resources.getColor(R.color.TabTextSelected);
        int textColor = resources.getColor(R.color.TabText);
        // Selected and unselected tabs both use text size 16, so only the colour changes during a
        // swipe.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener(16, 16, selectTextColor, textColor));

        // A limit of 2 covers both pages, so neither page fragment is destroyed while the other
        // one is shown.
        mViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicatorView, mViewPager);
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int position, int preItem) {
                // Re-checking a button here runs the same loop as a radio click: the check can
                // fire onCheckedChanged, which sets the pager item.
                switch (preItem) {
                    case 0:
                        leftButtonChecked();
                        break;

                    case 1:
                        rightButtonChecked();
                        break;
                }
            }
        });
        // The two labels are swapped depending on which page the pager reports as current when
        // this runs.
        if (mViewPager.getCurrentItem() == 0){
            radioButtonOne.setText(getString(R.string.AllGames));
            radioButtonTwo.setText(getString(R.string.AllWebsites));
        } else {
            radioButtonOne.setText(getString(R.string.AllWebsites));
            radioButtonTwo.setText(getString(R.string.AllGames));
        }
        setTopPadding();
        // Registers for onEventMainThread(EnabledHolder). The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    public View getRadioGroup() {
        return (View) radioGroup.getTag();
    }

    /**
     * Depends on setupContent having created indicatorViewPager. Its body runs only while a() on
     * indicatorViewPager returns null; once the adapter below is set, later calls do nothing. The
     * starting page comes from the version-update check status: true opens page 0, false opens
     * page 1.
     */
    public void init() {
        if (indicatorViewPager.a() == null){
            indicatorViewPager.setAdapter(new NaviPagerAdapter(getChildFragmentManager()));
            if (VersionUpdateManager.getInstance().getCheckStatus(getActivity().getApplicationContext())){
                showLeftPage();
            } else {
                showRightPage();
            }
        }
    }

    /**
     * Marks the left button checked, colours it with the theme red and turns the right button
     * white.
     */
    public void leftButtonChecked() {
        radioButtonOne.setChecked(true);
        radioButtonOne.setTextColor(getResources().getColor(R.color.NewRedTheme));
        radioButtonTwo.setTextColor(0xFFFFFFFF);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id is ignored, so only the two known buttons move the pager.
        switch (checkedId){
            case R.id.radioGroupOne:
                showLeftPage();
                break;
            case R.id.radioGroupTwo:
                showRightPage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch views directly. An enabled holder shows page
     * 0, otherwise page 1.
     */
    public void onEventMainThread(EnabledHolder holder) {
        if (holder.isEnabled()) {
            showLeftPage();
        } else {
            showRightPage();
        }
    }

    public void rightButtonChecked() {
        radioButtonTwo.setChecked(true);
        radioButtonOne.setTextColor(0xFFFFFFFF);
        radioButtonTwo.setTextColor(getResources().getColor(R.color.NewRedTheme));
    }

    /**
     * Supplies exactly two pages. Each page is a fresh NavigationLotteryFragment, which tells the
     * pages apart by its "page_index" argument (0 or 1).
     */
    private class NaviPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public NaviPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            NavigationLotteryFragment fragment = new NavigationLotteryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given and inflates R.layout.tab_top only when
            // none is available.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            return convertView;
        }
    }
}
