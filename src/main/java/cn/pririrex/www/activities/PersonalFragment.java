package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.actions.UpdateHelper;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.holders.DamiRefreshEvent;
import cn.pririrex.www.holders.StringHolder;
import cn.pririrex.www.holders.VersionUpdateEvent;
import cn.pririrex.www.manager.RedPointManager;
import cn.pririrex.www.manager.VersionUpdateManager;
import cn.pririrex.www.model.AdditionModel;
import cn.pririrex.www.model.BaseDataModel;
import cn.pririrex.www.model.NewsModel;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.views.ItemLayout;

import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import data.VipcApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/*
 * 我的 页面
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener,
        LoginManager.LoginStateListener, RedPointManager.RedPointListener {

    private BadgeView badgeView;
    private String userId;
    private String token;

    @Override
    public void updateRedPoint() {
    }

    /**
     * Creates the badge only on the first positive count, on the contentText of itemLayout. A
     * count of zero or less never creates one and only calls b() on a badge that already exists.
     */
    private void updateBadgeCount(int num) {
        if (num > 0) {
            if (badgeView == null) {
                TextView textView = (TextView) ((ItemLayout) findViewById(R.id.itemLayout)).findViewById(R.id.contentText);
                // The 15dp right padding is applied once, when the badge is first attached to this
                // text.
                textView.setPadding(0, 0, AppUtils.dpToPx(getApplicationContext(), 15), 0);
                badgeView = new BadgeView(getApplicationContext(), textView, 20);
            }
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            badgeView.setTextColor(Color.WHITE);
            badgeView.setBadgeBackground((GradientDrawable) getResources().getDrawable(R.drawable.shape_badge_view_bg));
            badgeView.setBadgePosition(7);
            // Shows the count as plain text, e.g. 3 becomes "3".
            badgeView.setText(num + "");
            badgeView.a();
        } else {
            if (null != badgeView) {
                badgeView.b();
            }
        }
    }

    /**
     * A null url is passed on as "" so the placeholder drawable is used. Every avatar load also
     * refreshes the balance through getDaMi, so both a login change and a StringHolder event
     * update it.
     */
    private void loadAvatar(String url) {
        com.androidquery.callback.BitmapAjaxCallback params = new com.androidquery.callback.BitmapAjaxCallback();
        params.url(url == null ? "" : url);
        params.fallback(R.drawable.new_avatar_place_holder);
        params.preset(httpHelper.getCachedImage(R.drawable.new_avatar_place_holder));
        httpHelper.id(R.id.personal_head_portrait).image(params);
        getDaMi();
    }

    /**
     * Only the first keepUpdate value is used. With none, no "updateDami" extra is added. Nothing
     * opens when canOpenPage returns false.
     */
    private void openBrowser(String url, boolean... keepUpdate) {
        if (AppUtils.canOpenPage(getActivity())) {
            Intent intent = new Intent(getApplicationContext(), BrowserWebviewActivity.class);
            intent.putExtra("webview_params", url);
            if (keepUpdate.length > 0) {
                intent.putExtra("updateDami", keepUpdate[0]);
            }
            startActivity(intent);
        }
    }

    /**
     * Comparing from the literal keeps a null Key from throwing, but model itself must not be
     * null. getDaMi uses this as its filter.
     */
    static Boolean isMoneyAddition(AdditionModel model) {
        return "money".equals(model.Key);
    }

    /**
     * httpHelper is built over scrollView, so every lookup here and later searches inside it.
     */
    private void initViews() {
        this.httpHelper = new com.androidquery.AQuery(this.findViewById(R.id.scrollView));
        httpHelper.id(R.id.itemLayout).clicked((android.view.View.OnClickListener) this);
        httpHelper.id(R.id.itemLayout1).getView().setOnClickListener((android.view.View.OnClickListener) this);
        httpHelper.id(R.id.itemLayout2).clicked(this);
        httpHelper.id(R.id.itemLayout3).clicked(this);
        httpHelper.id(R.id.itemLayout4).clicked(this);
        httpHelper.id(R.id.itemLayout6).clicked(this);
        httpHelper.id(R.id.itemLayout_my_dami).clicked(this);
        httpHelper.id(R.id.itemLayout_buy_dami).clicked(this);
        httpHelper.id(R.id.itemLayout_purchased).clicked(this);
        httpHelper.id(R.id.personal_head_portrait).clicked(this);
        // When recommendations are hidden, the item is gone and its click listener is cleared as
        // well.
        if (AppUtils.isRecommendHidden(getApplicationContext())) {
            httpHelper.id(R.id.itemLayoutGoodApp).visibility(View.GONE).clicked(null);
        } else {
            httpHelper.id(R.id.itemLayoutGoodApp).visibility(View.VISIBLE).clicked(this);
        }
        // onStateChange is called with the current state right after registering, so the name and
        // avatar are filled in before any change arrives.
        LoginManager.getInstance().addListener(this);
        onStateChange(LoginManager.getInstance().getLoginState());
        EventBus.getDefault().register(this);

        // The cast relies on isLoggedIn being true only while the state is a LoginState.
        if (LoginManager.getInstance().isLoggedIn()) {
            LoginState state = (LoginState) LoginManager.getInstance().getLoginState();
            loadAvatar(state.getAvatar());
        }
    }

    protected void refreshData() {
        displayUpdate();
    }

    /**
     * setContentView must come before initViews, which looks up views in that layout.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        initViews();
        refreshData();
    }

    /**
     * The version name is always shown. Only promptText depends on hasNewVersion.
     */
    public void displayUpdate() {
        com.androidquery.AQuery holder = new com.androidquery.AQuery(this.findViewById(R.id.itemLayout4));
        if (VersionUpdateManager.getInstance().hasNewVersion(getApplicationContext())) {
            holder.id(R.id.promptText).visibility(View.VISIBLE);
            holder.id(R.id.rightPromptText).text(AppUtils.getVersionName(MyApplication.appContext));
        } else {
            holder.id(R.id.promptText).visibility(View.GONE);
            holder.id(R.id.rightPromptText).text(AppUtils.getVersionName(MyApplication.appContext));
        }
    }

    /**
     * Runs only when logged in. A failed call or an unsuccessful response leaves the badge as it
     * is. A successful one is assumed to carry a body.
     */
    public void getArtocleUnread() {
        if (LoginManager.getInstance().isLoggedIn()) {
            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put("uid", CircleUtils.getUid());
            queryMap.put("utk", CircleUtils.getToken());
            VipcApiFactory.getArticleApi().getArticleUnread(queryMap).enqueue(new Callback<ArticleUnreadInfo>() {
                @Override
                public void onResponse(Call<ArticleUnreadInfo> call, Response<ArticleUnreadInfo> dataResponse) {
                    if (dataResponse.isSuccessful()) {
                        updateBadgeCount(dataResponse.body().getCount());
                    }
                }

                @Override
                public void onFailure(Call<ArticleUnreadInfo> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Takes the additions of the response, keeps only those whose Key is "money" and writes each
     * one into itemLayout_my_dami. The two "1" arguments are passed as they stand. Errors are only
     * printed.
     */
    public void getDaMi() {
        if (LoginManager.getInstance().isLoggedIn()) {
            VipcApiFactory.getDrApi().getDrHotListModel("1", "1",
                    AppUtils.getRequestParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseDataModel<NewsModel>, Observable<AdditionModel>>() {
                        @Override
                        public Observable<AdditionModel> call(BaseDataModel<NewsModel> dataModel) {
                            return Observable.from(dataModel.addition);
                        }
                    })
                    .filter(PersonalFragment::isMoneyAddition)
                    .subscribe(new rx.Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Object additionModel) {
                            showAddition((AdditionModel) additionModel);
                        }

                        public void showAddition(AdditionModel moneyAddition) {
                            // The span covers all but the last two characters. With Value "120"
                            // and a two-character unit the length is 7 and the span is 0..5, so
                            // only the unit stays uncolored.
                            SpannableString s = new SpannableString(moneyAddition.Value + "  " + getString(R.string.currency_unit));
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 0, s.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            httpHelper.id(R.id.itemLayout_my_dami).id(R.id.rightPromptText).text(s);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // The state is read once for the instanceof checks. Other cases ask isLoggedIn again.
        VideoBase state = LoginManager.getInstance().getLoginState();
        switch (v.getId()) {
            case R.id.personal_head_portrait: {
                if (state instanceof LoginState) {
                    startActivity(new Intent(getApplicationContext(), AccountManageActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayout_my_dami: {
                openBrowser("http://members.example/member/MoneyList.html");
                break;
            }
            case R.id.itemLayout_buy_dami: {
                openBrowser("http://recharge.example/knack/recharge.html", true);
                break;
            }
            case R.id.itemLayout_purchased: {
                openBrowser("http://members.example/paylist.html");
                break;
            }
            case R.id.itemLayout1: {
                if (LoginManager.getInstance().isLoggedIn()) {
                    // The login state is synced before the game page opens.
                    AppUtils.syncLoginState((LoginState) LoginManager.getInstance().getLoginState());
                    MobclickAgent.onEvent(getApplicationContext(), "onPersonalMyGameClicked");
                    Intent intent = new Intent(getApplicationContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.VIPCBETGAME);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayout6: {
                if (state instanceof LoginState) {
                    Intent intent = new Intent(getActivity(), CircleMySheetActivity.class);
                    LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                    intent.putExtra("uid", loginState.get_id());
                    intent.putExtra("nickName", loginState.getNickname());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayout4: {
                // The toast is shown first, then the check is started with true.
                ToastUtils.show(getActivity().getApplicationContext(), "正在检查新版本……");
                UpdateHelper.checkUpdate(getActivity(), true);
                break;
            }
            case R.id.itemLayout3: {
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
                break;
            }
            case R.id.itemLayout2: {
                if (state instanceof LoginState) {
                    startActivity(new Intent(getApplicationContext(), AccountManageActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayout: {
                // The badge's b() is called on any click here, whether or not the user is logged
                // in.
                if (badgeView != null) {
                    badgeView.b();
                }
                if (LoginManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getApplicationContext(), MessageCenterActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.itemLayoutGoodApp: {
                startActivity(new Intent(getApplicationContext(), AppRecommendActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * FLAG_TRANSLUCENT_NAVIGATION exists from API 19, hence the version check. It is cleared on
     * the host activity's window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Undoes both registrations made in initViews. Without this, the singleton and the bus keep
     * referring to the detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LoginManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The string value is used as the avatar url.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(StringHolder sh) {
        loadAvatar(sh.getValue());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DamiRefreshEvent sh) {
        getDaMi();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(VersionUpdateEvent sh) {
        displayUpdate();
    }

    /**
     * The event only triggers a fresh request. Its own count is not used.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ArticleUnreadInfo sh) {
        getArtocleUnread();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The mobile number is set first and replaced by the nickname only when that is non-empty.
     * Login also stores userId and token and starts polling. Logout resets the name, the avatar
     * and the balance text. Other state types change nothing.
     */
    @Override
    public void onStateChange(VideoBase state) {
        // httpHelper must already exist, so this can only run after initViews has created it.
        TextView nameText = httpHelper.id(R.id.personal_user_name).getTextView();
        if (state instanceof LoginState) {
            LoginState loginState = (LoginState) state;
            String nickName = loginState.getNickname();
            nameText.setText(loginState.getMobile());
            if (!(nickName == null || nickName.equals(""))) {
                nameText.setText(nickName);
            }
            loadAvatar(loginState.getAvatar());
            userId = loginState.get_id();
            token = loginState.getToken();
            RedPointManager.getInstance().startPolling();
        }
        if (state instanceof LogoutState) {
            nameText.setText(getString(R.string.NotLogin));
            httpHelper.id(R.id.personal_head_portrait).image(R.drawable.new_avatar_place_holder);
            httpHelper.id(R.id.itemLayout_my_dami).id(R.id.rightPromptText).text("");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
