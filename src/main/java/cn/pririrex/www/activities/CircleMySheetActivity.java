/*
 * The current user's own profile sheet, a variant of CircleOtherSheetActivity with one chat tab, a
 * red action bar, no follow menu, and click routes to account management, fans and follow lists.
 * It registers with RedPointManager under CIRCLE_MY_SHEET_ACTIVITY 300 ms after the options menu
 * is created and unregisters in onDestroy. Each updateRedPoint call sets the message icon from the
 * notice count, writes the fans count into the binding and re-attaches itself as the pager
 * listener. Opening messages clears the notices.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.fragments.CircleChatItemFragment;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.manager.RedPointManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

public class CircleMySheetActivity extends CircleOtherSheetActivity implements ViewPager.OnPageChangeListener, RedPointManager.RedPointListener {
    /**
     * Assigned in onCreateOptionsMenu and read by updateRedPoint. Registration is delayed until
     * after menu creation so this is set before any red-point callback.
     */
    private MenuItem messageMenuItem;

    /**
     * Reached only from the delayed runnable in onCreateOptionsMenu, so red-point updates start
     * about 300 ms after the menu exists.
     */
    final void registerRedPoint() {
        RedPointManager.getInstance().register(RedPointManager.RedPointSource.CIRCLE_MY_SHEET_ACTIVITY, this);
    }

    @Override
    protected CacheFragmentStatePagerAdapter createPagerAdapter() {
        return new CircleSheetAdapter(getSupportFragmentManager());
    }

    @Override
    protected void updateFollowMenu(CircleUserInfo circleUserInfo) {

    }

    @Override
    public int getActionBarColor() {
        return R.color.red;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_head_portrait:
                Intent intent = new Intent(this, AccountManageActivity.class);
                intent.putExtra("logOut",8);
                this.startActivity(intent);
                break;
            case R.id.HeadPortrait:
                //头像
                CircleActions circleActions = new CircleActions();
                circleActions.openUserSheet(v);
                break;
            // This empty case keeps delete clicks from reaching super.onClick.
            case R.id.delete:
                break;
            case R.id.fans:
                //粉丝
                startActivity(new Intent(this, CircleNewMyFansActivity.class));
                break;
            case R.id.focus:
                //关注

                startActivity(new Intent(this, CircleNewMyFocusActivity.class));

                break;
            default:
                // Ids not handled here fall back to the other-user sheet's click handling.
                super.onClick(v);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding comes from the base activity. Setting mine marks the layout as the user's own
        // sheet before the clickable area is wired to this activity.
        binding.setMine(true);
        binding.clickableArea.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_my_sheet_page, menu);
        messageMenuItem = menu.findItem(R.id.action_message);
        // The delay is posted on the base class's tab layout. It ensures messageMenuItem is
        // assigned before the first updateRedPoint.
        mTabLayout.postDelayed(() -> registerRedPoint(), 300);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same source key used at registration, before the base teardown.
        RedPointManager.getInstance().unregister(RedPointManager.RedPointSource.CIRCLE_MY_SHEET_ACTIVITY);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_message:
                Intent intent = new Intent(this, CircleMessageActivity.class);
                startActivity(intent);
                // Notices are cleared after the message screen starts. Every item, handled or not,
                // then goes to super, whose result is returned.
                RedPointManager.getInstance().clearNotices();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {
        public CircleSheetAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        protected Fragment a(int i) {
            CircleChatItemFragment fragment = null;
            switch (i) {
                case 0:
                    // The single chat tab belongs to the uid in the launching intent, with the
                    // flag true.
                    fragment = CircleSheetChatFragment.newInstance(getUidFromIntent(), true);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // One page only, matching the single case in a(int) and getPageTitle.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = "聊天";
                    break;
            }
            return title;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 1:
                RedPointManager.getInstance().clearInterest();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void updateRedPoint() {
        // Removing before adding keeps exactly one registration of this listener, even though
        // updateRedPoint runs many times.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        int num = RedPointManager.getInstance().getNoticeCount();
        // Any positive notice count switches to the tips icon, and zero restores the plain icon.
        if (num > 0) {
            messageMenuItem.setIcon(R.drawable.circle_message_tips);
        } else {
            messageMenuItem.setIcon(R.drawable.circle_message);
        }

        int fans = RedPointManager.getInstance().getFansCount();

        binding.setFansCount(fans);
        // executePendingBindings applies the new fans count right away instead of on the next
        // frame.
        binding.executePendingBindings();
    }
}
