package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.fragments.SubMessageCenterFragment;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

/**
 * The user's article messages in two pages: replies from others (channel 0) and the user's own
 * replies (channel 1).
 */
public class MessageCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        getSupportActionBar().setTitle("我的消息");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        ((PagerSlidingTabStrip) findViewById(R.id.indicator)).setViewPager(viewPager);
    }

    private class MessagePagerAdapter extends FragmentPagerAdapter {

        MessagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // The channel must be set before the page builds its view, which loads the list.
            SubMessageCenterFragment fragment = new SubMessageCenterFragment();
            fragment.setChannel(position);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "回复我的" : "我的回复";
        }
    }
}
