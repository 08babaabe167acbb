/*
 * Hosts three circle tabs in a pager with a sliding tab strip: two MainTabFragment pages built
 * with type arguments, and a chat page. setupContent inflates a data-bound layout, sets the action
 * bar title and builds the pager, and only after that reads the tab strip from the binding. The
 * strip is attached to the pager through a posted call, so the attachment runs after that
 * assignment. Page selection tells the host MainActivity whether to show its menu.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

public class CircleMainFragment extends BaseFragment {

    ViewPager viewPager;
    SlidingTabLayout tabLayout;

    private FragmentCircleMainBinding binding;

    /**
     * The new fragment reads its type from the "type" argument. Page 0 passes 2 and page 1 passes
     * 1, so page order and type values do not match.
     */
    private MainTabFragment createTabFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        viewPager = binding.circlePager;

        // A limit of 10 is more than the three pages, so each page stays alive once it is created
        // rather than being torn down when scrolled away.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new CirclePagerAdapter(getChildFragmentManager()));
        // Posting delays the binding until a later turn of the main thread's message loop, by
        // which time setupContent has assigned tabLayout. Calling bindTabLayout directly here
        // would meet a tabLayout that is still null.
        viewPager.post(() -> bindTabLayout());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Casts the host to MainActivity, so this fragment must live inside it. The menu
                // is hidden only on page 2, the chat page, and shown on pages 0 and 1.
                MainActivity activity = (MainActivity) getActivity();
                switch(i) {
                    case 2:
                        activity.setMenu(false);
                        break;
                    default:
                        activity.setMenu(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    final void bindTabLayout(){
        tabLayout.setViewPager(viewPager);
    }




    /**
     * Data binding calls this for any SlidingTabLayout whose layout sets the bind:color attribute.
     * It applies the custom tab view, even spacing and the indicator color in one place.
     */
    @BindingAdapter("bind:color")
    public static void setColor(SlidingTabLayout indicator, int color) {
        indicator.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        indicator.setDistributeEvenly(true);
        indicator.setSelectedIndicatorColors(color);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_circle_main,
                container,
                false);

        setContentView(binding.getRoot());

        getActionBarCompat().setDisplayShowTitleEnabled(true);

        getActionBarCompat().setTitle(R.string.Circles);
        setTopPadding();
        setupViewPager();

        tabLayout = binding.tabIndicator.slidingTabLayout;
    }

    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {
        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 yields type 2, position 1 yields type 1 and position 2 yields the chat
         * fragment. Any other position yields null, and getCount of 3 keeps the pager inside 0 to
         * 2.
         */
        @Override
        protected Fragment a(int position) {
            Fragment returnFragment = null;
            switch (position) {
                case 0:
                    returnFragment = createTabFragment(2);
                    break;
                case 1:
                    returnFragment = createTabFragment(1);
                    break;
                case 2:
                    returnFragment = CircleChatItemFragment.newInstance();
                    break;
            }
            return returnFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence returnTitle = null;
            switch (position) {
                case 0:
                    returnTitle = "数字彩";
                    break;
                case 1:
                    returnTitle = "竞技彩";
                    break;
                case 2:
                    returnTitle = "聊天区";
                    break;
            }
            return returnTitle;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public  int getCurrentItem() {
        // Returns 0 before setupViewPager has run, so callers get the first page instead of a null
        // dereference.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }
}
