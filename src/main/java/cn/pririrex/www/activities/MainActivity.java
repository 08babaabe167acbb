/*
 * Runs the app's main screen, where a bottom tab group switches among four fragments found by tag
 * and changes the action bar's custom view, status bar tint and menu items to suit each tab.
 * onCreate either removes fragments the system restored or opens the welcome screen. It then sets
 * the layout, posts the remaining setup to run once the tab group is attached, and starts
 * background requests for web config and a welcome image. The menu items are captured in
 * onCreateOptionsMenu, and hideMenuItems, setMenu and updateRedPoint read them. Further helpers
 * look up a visitor id, log in with saved credentials and report device details.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.actions.UpdateHelper;
import cn.pririrex.www.application.AppManager;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.CounttingStatus;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.SubscribesCounts;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.manager.RedPointManager;
import cn.pririrex.www.manager.WebConfigManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.BottomTab;
import cn.pririrex.www.views.BottomTabGroup;
import cn.pririrex.www.views.ListenableCheckable;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.afinal.simplecache.ACache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Acts as the click handler for circle list views, the red point listener for the message menu
 * icon, and the checked-change listener that switches tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, RedPointManager.RedPointListener, ListenableCheckable.CheckedChangeListener{
    BottomTabGroup bottomTabGroup;
    /**
     * Set as the action bar's custom view when tab_01 is checked.
     */
    PagerSlidingTabStrip homeTabStrip;
    /**
     * Set as the action bar's custom view when tab_02 is checked.
     */
    PagerSlidingTabStrip resultTabStrip;
    /**
     * Assigned from menu positions 0, 1 and 2 in onCreateOptionsMenu, and null until then.
     */
    private MenuItem secondMenuItem, firstMenuItem, messageMenuItem;
    BottomTab messageTab;
    FrameLayout maskLayout;

    /**
     * Inflates a tab strip bound to the pager and styles its first tab as selected (white, 20dip).
     * Because the listener restyles every tab on each selection, picking page 1 of three makes tab
     * 1 white at 20dip and tabs 0 and 2 indicatorText at 18dip.
     */
    PagerSlidingTabStrip createTabStrip(ViewPager viewPager) {
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) LayoutInflater.from(this).inflate(R.layout.main_tabs_indicator, null);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        LinearLayout tabsContainer = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabView = (TextView) tabsContainer.getChildAt(0);
        tabView.setTextColor(getResources().getColor(android.R.color.white));
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout tabsContainer = (LinearLayout) tabStrip.getChildAt(0);
                for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                    TextView tabView = (TextView) tabsContainer.getChildAt(i);
                    if (i == position) {
                        tabView.setTextColor(getResources().getColor(android.R.color.white));
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    } else {
                        tabView.setTextColor(getResources().getColor(R.color.indicatorText));
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return tabStrip;
    }

    /**
     * Zero makes the first back press always count as more than a second after the last one.
     */
    private long lastBackPressTime = 0;

    /**
     * Caches the first welcome image under two keys so a later launch can show it without a
     * network call.
     */
    private void cacheWelcomeImage() {
        VipcApiFactory.getDcProviders().getWelcomeImage().enqueue(new ProgressCallback<WelcomeInfo[]>(null) {
            @Override
            protected void onSuccess(Response<WelcomeInfo[]> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                final ACache cache = ACache.get(MainActivity.this);
                String tempurl;

                WelcomeInfo[] texts = response.body();
                // The length check leaves at least one character after the four trailing ones are
                // cut. With no entries or a short name the url becomes empty.
                if (texts.length > 0 && texts[0].getImage().length() > 4) {
                    String imgurl = texts[0].getImage();
                    int[] sizes = texts[0].getSizes();
                    // Replaces the last four characters with "-<first size>.jpg". For example,
                    // "a/b.png" with sizes [720] becomes "a/b-720.jpg", which is then prefixed
                    // with IMAGE_SERVER.
                    imgurl = imgurl.substring(0, imgurl.length() - 4).toString();
                    StringBuffer imagebuff = new StringBuffer(imgurl);
                    imgurl = imagebuff.append("-" + sizes[0] + ".jpg").toString();
                    tempurl = APIParams.IMAGE_SERVER + imgurl;
                } else {
                    tempurl = "";
                }
                final String url = tempurl;
                // Downloads only when the url differs from the cached one.
                if (!url.equals(cache.getAsString("welcome_image_url"))) {
                    Glide.with(MainActivity.this).load(url)
                            .asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            // The url is stored only after the bitmap arrives, so a failed load
                            // keeps the old cache and the same url is tried again on the next
                            // launch.
                            cache.put("welcome_image_url", url);
                            cache.put("welcome_image_cache", bitmap);
                        }
                    });
                }
            }
        });

    }

    /**
     * Grid positions 0 to 5 each open one fixed web page. Any other position opens nothing, but
     * the popup is still dismissed.
     */
    final void onSummaryItemSelected(PopupWindow summaryPopup, AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/ProportionList/Sporttrey320.html");
                break;
            case 1:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/ProportionList/Sporttrey307.html");
                break;
            case 2:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/New/ssq.html");
                break;
            case 3:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/New/ChaoJiDaLeTou.html");
                break;
            case 4:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/New/3d.html");
                break;
            case 5:
                AppUtils.openWebview(MainActivity.this, "http://lottery.example/New/PaiLieSan.html");
                break;
        }
        summaryPopup.dismiss();
    }

    /**
     * Page 2 of the circle fragment shows the second menu item and hides the first, and every
     * other page does the opposite.
     */
    void updateMenuForFragment(CircleMainFragment circleFragment) {
        if (circleFragment.getCurrentItem() == 2) {
            setMenu(false);
        } else {
            setMenu(true);
        }
    }

    /**
     * The flag means "nothing new", as passed from updateRedPoint: false shows the hint and true
     * hides it. When the tab or its hint is absent, the method logs and returns.
     */
    private void setHintVisible(boolean visible) {
        if (this.messageTab == null || this.messageTab.getHint() == null) {
            Log.i("devlog", "hint null");
            return;
        }
        if (!visible) {
            this.messageTab.getHint().setVisibility(View.VISIBLE);
        } else {
            this.messageTab.getHint().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An id stored under "vid" is reused. Otherwise one is requested and saved both in the login
     * state and in preferences, so later launches skip the request.
     */
    final void ensureVisitorId() {
        String vid = cn.trinea.android.common.util.PreferencesUtils.getString(this, "vid");

        if (vid == null || "".equals(vid)) {
            VipcApiFactory.getDcProviders().getVid().enqueue(new ProgressCallback<VidInfo>(null) {
                @Override
                protected void onSuccess(Response<VidInfo> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);
                    String vid = response.body().getVid();
                    VideoBase value = LoginManager.getInstance().getLoginState();
                    value.setVId(vid);
                    LoginManager.getInstance().setLoginState(value);
                    cn.trinea.android.common.util.PreferencesUtils.putString(MainActivity.this, "vid", vid);
                }
            });
        } else {
            VideoBase value = LoginManager.getInstance().getLoginState();
            value.setVId(vid);
            LoginManager.getInstance().setLoginState(value);
        }
    }

    final void setActionBarContainerVisible(boolean visible) {
        int actionBarContainerId;
        View decorView = getWindow().getDecorView();
        // Between API 11 and 20 the container id belongs to the framework, otherwise to the app
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBarContainerId = getResources().getIdentifier("action_bar_container", "id", getPackageName());
        } else {
            Resources resources = Resources.getSystem();
            actionBarContainerId = resources.getIdentifier("action_bar_container", "id", "android");
        }
        // An id of 0 means the lookup found nothing, and then visibility is left unchanged.
        if (actionBarContainerId != 0) {
            View container = decorView.findViewById(actionBarContainerId);
            if (container != null) {
                // INVISIBLE keeps the container's space in the layout. If no container view is
                // found, the support action bar is shown or hidden instead.
                container.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            } else if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }


    /**
     * Runs only when "isPass" is true and both the phone number and the password are stored.
     */
    final void autoLogin() {
        if (cn.trinea.android.common.util.PreferencesUtils.getBoolean(getApplicationContext(), "isPass", false)) {
            String userPhone = cn.trinea.android.common.util.PreferencesUtils.getString(getApplicationContext(), "phoneNum", null);
            String pass = cn.trinea.android.common.util.PreferencesUtils.getString(getApplicationContext(), "pass", null);
            if (userPhone == null || pass == null) {
                return;
            }
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("mobile", userPhone);
            param.put("password", pass);
            VipcApiFactory.getDcProviders().login(param).enqueue(new ProgressCallback<LoginState>(null) {
                @Override
                protected void onSuccess(Response<LoginState> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);
                    LoginState data = response.body();
                    LoginManager.getInstance().setLoginState(data);
                    // Records how many games and sites the user subscribes to, then starts red
                    // point polling now that a login state exists.
                    SubscribesCounts.GAME_COUNT =   data.getGames().getList().size();
                    SubscribesCounts.WEBSITE_COUNT =   data.getSites().getList().size();
                    RedPointManager.getInstance().startPolling();
                    AppUtils.syncCookies(data);
                }
            });
        }
    }

    /**
     * Sends the device model, OS release, app version name, channel and device id. Both callbacks
     * are empty, so the result is ignored.
     */
    final void reportPlatformCount() {
        String app_code = AppUtils.getAppCode();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("model", Build.MODEL);
        data.put("sys_version", Build.VERSION.RELEASE);
        data.put("soft_version", AppUtils.getVersionName(this));
        data.put("channel", AppUtils.getUmengChannel(this));
        data.put("imei", AppUtils.getDeviceId(this));
        VipcApiFactory.getSettingProviders().platformCount(app_code, data).enqueue(new Callback<CounttingStatus>() {
            @Override
            public void onResponse(Call<CounttingStatus> call, Response<CounttingStatus> response) {

            }

            @Override
            public void onFailure(Call<CounttingStatus> call, Throwable t) {

            }
        });

    }

    private void fetchWebConfig() {
        long time = System.currentTimeMillis();
        Call<WebConfig> call = VipcApiFactory.getTestProviders().getWebConfig(time);
        call.enqueue(new Callback<WebConfig>() {
            @Override
            public void onResponse(Call<WebConfig> call, Response<WebConfig> response) {
                // The update check runs only after a successful response has been saved, and
                // failures are dropped.
                if (response.isSuccessful()) {
                    WebConfigManager.getInstance().saveWebConfig(response.body());
                    UpdateHelper.checkUpdate(MainActivity.this, false);
                }
            }

            @Override
            public void onFailure(Call<WebConfig> call, Throwable t) {

            }
        });
    }

    /**
     * Needs onCreateOptionsMenu to have run, or the items are still null.
     */
    final void hideMenuItems() {
        this.firstMenuItem.setVisible(false);
        this.secondMenuItem.setVisible(false);
        this.messageMenuItem.setVisible(false);
    }

    /**
     * Two presses within 1000 ms close the screen. A press at 5000 ms shows a toast and a press at
     * 5600 ms (600 ms later) finishes, but a press at 6200 ms would show the toast again and
     * restart the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - this.lastBackPressTime) > 1000) {
            cn.trinea.android.common.util.ToastUtils.show(this, this.getString(R.string.exit));
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.removeActivity(this);
            this.finish();
        }
    }

    @Override
    public void onCheckedChanged(ListenableCheckable checkable, boolean checked) {
        // Only the newly checked tab acts, so the unchecking of the previous tab does nothing. The
        // common steps below set defaults that individual cases may override.
        if (checked) {
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Posted so it runs after this call. tab_03 posts updateMenuForFragment later on the
            // same view, so that call runs afterwards and shows items again.
            bottomTabGroup.post(() -> hideMenuItems());
            setActionBarVisible(true);
            tintManager.setStatusBarTintResource(R.color.NewRedTheme);
            switch (checkable.getId()) {
                // Each case hides the other three fragments and shows its own, and all four tags
                // have to exist in the fragment manager.
                case R.id.tab_01:
                    MobclickAgent.onEvent(this, "Bottom_Tab1");
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    transaction.show(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    getSupportActionBar().setCustomView(homeTabStrip, params);
                    break;
                case R.id.tab_02:
                    MobclickAgent.onEvent(this, "Bottom_Tab2");
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    ResultLobbyFragment newFragment = (ResultLobbyFragment) getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment");
                    transaction.show(newFragment);
                    // The result lobby loads its first page only on its first display.
                    if (newFragment.isFirst()) {
                        newFragment.getFirstPageData();
                    }
                    getSupportActionBar().setCustomView(resultTabStrip, params);
                    break;
                case R.id.tab_03:
                    MobclickAgent.onEvent(this, "Bottom_Tab3");
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("PersonalFragment"));
                    CircleMainFragment circleFragment = (CircleMainFragment) getSupportFragmentManager().findFragmentByTag("CircleMainFragment");
                    transaction.show(circleFragment);
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    // Shows a plain titled action bar in place of a tab strip.
                    setupActionBar(getSupportActionBar());
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    bottomTabGroup.post(() -> updateMenuForFragment(circleFragment));
                    break;
                case R.id.tab_05:
                    MobclickAgent.onEvent(this, "Bottom_Tab5");
                    // Overrides the red tint and the shown action bar set above, because this tab
                    // has no bar.
                    tintManager.setStatusBarTintResource(R.color.transparent);
                    setActionBarVisible(false);
                    PersonalFragment personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag("PersonalFragment");
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("CircleMainFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("MainFragment"));
                    transaction.hide(getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment"));
                    transaction.show(personalFragment);
                    getSupportActionBar().setDisplayShowCustomEnabled(false);
                    // Posts an unread-article event on the default EventBus when the personal tab
                    // opens.
                    de.greenrobot.event.EventBus.getDefault().post(new ArticleUnreadInfo());
                    break;
            }
            // Lets the switch commit even after state has been saved, at the cost of the change
            // not surviving a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        // Each click creates a new CircleActions chosen by view id, and like and unlike share one
        // handler.
        switch (view.getId()) {
            case R.id.HeadPortrait:
                new CircleActions().openUserSheet(view);
                break;
            case R.id.like:
            case R.id.unLike:
                new CircleActions().likePost(view);
                break;
            case R.id.circle_post_layout:
                new CircleActions().openPostDetail(view, false);
                break;
            case R.id.imageView9:
                new CircleActions().openImageBrowser(view);
                break;
            case R.id.my_attention_button:
                new CircleActions().followUser(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // A non-empty list means the activity was recreated. On a fresh start the welcome screen
        // opens instead, without animation.
        if (fragments != null && !fragments.isEmpty()) {
            // Drop fragments restored by the system; the tabs add fresh ones
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Observable.from(getSupportFragmentManager().getFragments()).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object fragment) {
                    removeFragment((Fragment) fragment);
                }

                public void removeFragment(Fragment fragment) {
                    transaction.remove(fragment);
                }
            });
            transaction.commit();
        } else {
            Intent startIntent = new Intent(getApplicationContext(), WelcomeActivity.class);
            this.startActivity(startIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        setContentView(R.layout.main);
        bottomTabGroup = (BottomTabGroup) findViewById(R.id.main_bottom_tab_group);
        // The rest of the setup is posted so it runs after the tab group is attached.
        bottomTabGroup.post(new MainScreenSetup(this));
        fetchWebConfig();
        cacheWelcomeImage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.circle_menu_actions, menu);
        // Items are taken by position, so the order in the menu resource sets which field gets
        // which item.
        this.messageMenuItem = menu.getItem(2);
        this.secondMenuItem = menu.getItem(1);
        this.firstMenuItem = menu.getItem(0);
        // The start shows the home tab without passing through onCheckedChanged
        hideMenuItems();
        RedPointManager.getInstance().register(RedPointManager.RedPointSource.MAIN_ACTIVITY, this);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit and super is skipped, so the default back handling does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When logged out, any menu item opens the login screen.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_right3: {
                View view = View.inflate(this, R.layout.layout_windows_summary, null);
                final PopupWindow summaryPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                java.util.List<Integer> icons = new ArrayList<Integer>();
                java.util.List<String> texts = new ArrayList<String>();
                java.util.List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
                icons.add(R.drawable.jczq);
                texts.add("竞足");
                icons.add(R.drawable.jclq);
                texts.add("竞篮");
                icons.add(R.drawable.ssq);
                texts.add("双色球");
                icons.add(R.drawable.dlt);
                texts.add("大乐透");
                icons.add(R.drawable.fc3d);
                texts.add("福彩3D");
                icons.add(R.drawable.pl3);
                texts.add("排列3");
                texts.add(getString(R.string.basketball));
                // Pairs each icon with the text at the same index, and the loop bound is the icon
                // count.
                for (int i = 0; i < icons.size(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("Image", icons.get(i));
                    map.put("Text", texts.get(i));
                    items.add(map);
                }
                SimpleAdapter adapter = new SimpleAdapter(this, items, R.layout.circle_summary_popup_gird_item, new String[]{"Image", "Text"},
                        new int[]{R.id.iv_item, R.id.tv_item});
                ((GridView) view).setAdapter(adapter);
                ((GridView) view).setOnItemClickListener((parent, itemView, position, id) ->
                        onSummaryItemSelected(summaryPopup, parent, itemView, position, id));
                summaryPopup.setTouchable(true);
                summaryPopup.setOutsideTouchable(true);
                // Opaque black at alpha 125 of 255 dims the background to about half.
                ColorDrawable dw = new ColorDrawable(0xFF000000);
                dw.setAlpha(125);
                summaryPopup.setBackgroundDrawable(dw);
                summaryPopup.setAnimationStyle(R.style.alphaAnimation2);
                // The mask shown after the popup opens is hidden again whenever the popup is
                // dismissed.
                summaryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        maskLayout.setVisibility(View.GONE);
                    }
                });
                // The popup is placed at the top, offset by the status bar height plus the action
                // bar height, so it opens just below the bar.
                summaryPopup.showAtLocation((View) findViewById(R.id.main_layout), Gravity.TOP, 0, AppUtils.getStatusBarHeight(this) + getSupportActionBar().getHeight());
                maskLayout.setVisibility(View.VISIBLE);
                return true;
            }
            case R.id.action_right2:
                Intent intent = new Intent(this, SendCircleChatActivity.class);
                this.startActivity(intent);
                return true;
            case R.id.action_right1:
                Intent intent1 = new Intent(this, CircleMySheetActivity.class);
                // Assumes the stored login state is a LoginState, which holds after autoLogin.
                LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                intent1.putExtra("uid", loginState.get_id());
                intent1.putExtra("nickName", loginState.getNickname());
                this.startActivity(intent1);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setActionBarVisible(boolean visible) {
        // Schedules the change on the main thread worker, so it happens on a later main loop pass.
        rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(() -> setActionBarContainerVisible(visible));
    }

    /**
     * The first and second items are always opposite, and the message item is always shown.
     */
    public void setMenu(boolean visible) {
        this.firstMenuItem.setVisible(visible);
        this.secondMenuItem.setVisible(!visible);
        this.messageMenuItem.setVisible(true);
    }

    @Override
    public void updateRedPoint() {
        // Resets the icon first, then swaps in the new-message icon when there are fans or
        // notices.
        this.messageMenuItem.setIcon(R.drawable.personal);
        boolean visible = RedPointManager.getInstance().hasNoFansOrNotices();
        if (!visible) {
            this.messageMenuItem.setIcon(R.drawable.new_message_circle_home_page);
        }
        setHintVisible(visible);
    }


}
