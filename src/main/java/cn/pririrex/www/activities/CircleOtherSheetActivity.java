/*
 * Shows another user's page: a collapsing header bound to that user's info, one "聊天" tab in a view
 * pager, and a follow/unfollow menu item. onCreate binds the layout, sets colors, builds the pager
 * and starts loadUserInfo, which fetches the user's info on an IO thread and binds it on the main
 * thread. The follow menu title depends on both the loaded info and the inflated menu. Both paths
 * call updateFollowMenu, so the title is set whichever of the two finishes last. Clicks on the
 * focus and fans views open the list screens for the uid taken from the "uid" extra, and menu taps
 * call the focus or unFocus endpoint.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleChatItemFragment;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.holders.CountHolder;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The uid of the user shown always comes from the "uid" intent extra through getUidFromIntent.
 */
public class CircleOtherSheetActivity extends BaseActivity implements View.OnClickListener {

    ViewPager mViewPager;
    SlidingTabLayout mTabLayout;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Posted from onCreate so the tabs are attached after the pager has its adapter and has been
     * laid out.
     */
    void bindPagerToTabs() {
        mTabLayout.setViewPager(mViewPager);
    }

    protected CacheFragmentStatePagerAdapter createPagerAdapter() {
        return new CircleSheetAdapter(getSupportFragmentManager());
    }

    /**
     * Takes a color resource id, not a color value, and applies it to both the status bar tint at
     * 0.9 alpha and the action bar background.
     */
    protected void setStatusBarColor(int purpleBg) {
        tintManager.setStatusBarTintResource(purpleBg);
        tintManager.setStatusBarAlpha(0.9f);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(purpleBg)));
    }
    /**
     * Set in onCreateOptionsMenu; it stays null until the menu is inflated.
     */
    protected MenuItem followMenuItem;

    /**
     * Posted to the pager's queue, so it runs later on the UI thread. It does nothing until both
     * the menu item exists and info is non-null, and it then shows the unfollow or follow label
     * according to isInterest.
     */
    protected void updateFollowMenu(final CircleUserInfo info) {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (followMenuItem != null) {
                    if (info != null) {
                        String title = info.isInterest() ? "取消关注" : "关注TA";
                        followMenuItem.setTitle(title);
                        followMenuItem.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * The nickname extra fills the title at once; the full info arrives asynchronously.
     */
    protected void loadUserInfo() {
        String uid = getUidFromIntent();
        String nickname = getIntent().getStringExtra("nickName");
        getSupportActionBar().setTitle(nickname);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers results on the
        // main thread, where binding and menu updates are allowed.
        VipcApiFactory.getCommunityProviders().getCircleUserInfo(uid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber() {

            public void bindInfo(final CircleUserInfo info) {
                binding.setUserInfo(info);
                // Bindings are applied now, so the header shows the data before the next frame.
                binding.executePendingBindings();
                updateFollowMenu(info);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the stack trace is printed; the header stays unbound and the
                // follow item is not updated.
                e.printStackTrace();
            }

            @Override
            public void onNext(Object result) {
                bindInfo((CircleUserInfo) result);
            }
        });
    }

    protected String getUidFromIntent() {
        return getIntent().getStringExtra("uid");
    }

    public int getActionBarColor() {
        return R.color.purpleBg2;
    }

    protected ActivityCircleNewHomePageBinding binding;

    /**
     * Post, image and like clicks go to CircleActions. The focus and fans views both pass the
     * shown user's uid as "targetUid", which the two list screens read.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_post_layout:
                new CircleActions().openPostDetail(view, false);
                break;
            case R.id.imageView9:
                new CircleActions().openImageBrowser(view);
                break;
            case R.id.like:
            case R.id.unLike:
                new CircleActions().likePost(view);
                break;
            case R.id.focus: {
                Intent intent = new Intent(this, CircleNewOtherFocusActivity.class);
                intent.putExtra("targetUid", getUidFromIntent());
                startActivity(intent);
                break;
            }
            case R.id.fans: {
                Intent intent = new Intent(this, CircleNewOtherFansActivity.class);
                intent.putExtra("targetUid", getUidFromIntent());
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is kept as a field; later code reads the loaded user back through
        // binding.getUserInfo().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_new_home_page);
        mTabLayout = binding.tabBar.slidingTabLayout;
        collapsingToolbar = binding.collapsingToolbar;
        setStatusBarColor(getActionBarColor());
        // Below API 21 the collapsing header is shrunk by one and a half action bar heights
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // Below API 21 the header height is reduced by 1.5 action-bar heights. For example, an
            // actionBarSize of 112 px lowers it by 168 px, and the result is truncated back to int
            // by the compound assignment.
            TypedArray actionbarSizeTypedArray = obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize
            });
            float mActionBarSize = actionbarSizeTypedArray.getDimension(0, 0);
            actionbarSizeTypedArray.recycle();
            collapsingToolbar.getLayoutParams().height -= mActionBarSize * 1.5;
        }
        mViewPager = binding.viewPager;
        // Keeps up to 10 pages on each side alive, so with the single page the adapter gives it is
        // never destroyed.
        mViewPager.setOffscreenPageLimit(10);
        mViewPager.setAdapter(createPagerAdapter());
        mViewPager.post(() -> bindPagerToTabs());
        loadUserInfo();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection posts a CountHolder carrying the new position on the RxBus
                // for any subscriber.
                RxBus.getInstance().post(new CountHolder(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_circle_sheet_page, menu);
        // Takes the first item of menu_circle_sheet_page as the follow item.
        followMenuItem = menu.getItem(0);
        // Covers the case where user info loaded before the menu was built; if it has not loaded
        // yet, getUserInfo is null and the update is skipped until loadUserInfo delivers.
        updateFollowMenu(binding.getUserInfo());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_focus:
                // Logged-out users are sent to LoginActivity instead of calling the API.
                if (LoginManager.getInstance().isLoggedIn()) {
                    final CircleUserInfo user = binding.getUserInfo();
                    // The current isInterest flag chooses the request: focus when not following,
                    // unFocus when following.
                    if (!user.isInterest()) {
                        VipcApiFactory.getCommunityProviders().focus(user.getUid()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber() {

                            public void onFocusResult(CircleRequestInfo info) {
                                switch (info.getStatus()) {
                                    // Only an "ok" status flips the title and the local flag; any
                                    // other status leaves both unchanged.
                                    case "ok": {
                                        followMenuItem.setTitle("取消关注");
                                        user.setInterest(true);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Errors are also reported to the user through
                                // CircleUtils.showHttpError, and the follow state stays as it was.
                                CircleUtils.showHttpError(e);
                            }

                            @Override
                            public void onNext(Object result) {
                                onFocusResult((CircleRequestInfo) result);
                            }
                        });
                    } else {
                        VipcApiFactory.getCommunityProviders().unFocus(user.getUid()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber() {

                            public void onUnFocusResult(CircleRequestInfo info) {
                                switch (info.getStatus()) {
                                    case "ok": {
                                        followMenuItem.setTitle("关注TA");
                                        user.setInterest(false);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                CircleUtils.showHttpError(e);
                            }

                            @Override
                            public void onNext(Object result) {
                                onUnFocusResult((CircleRequestInfo) result);
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }

        // Every item, including the handled follow item, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager adapter for the tab pages; the superclass calls a(position) to create each page.
     */
    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Each fragment a() creates is appended here in creation order.
         */
        public List<BaseFragment> fragments = new ArrayList<>();


        public CircleSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment a(int position) {
            // Only position 0 produces a fragment, a chat fragment for the shown uid; getCount of
            // 1 keeps the pager at that position.
            CircleChatItemFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CircleSheetChatFragment.newInstance(getUidFromIntent(), false);
                    break;
            }

            fragments.add(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title switch mirrors a(): position 0 is "聊天", and any other position gives null.
            String title = null;
            switch (position) {
                case 0:
                    title = "聊天";
                    break;
            }
            return title;
        }
    }
}
