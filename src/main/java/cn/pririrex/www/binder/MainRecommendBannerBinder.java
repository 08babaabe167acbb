/*
 * Binds the recommendation header on top of BannerHeaderBinder. It supplies the header layout,
 * wires the search bar, routes taps on four entrance views, and adds badges to the fourth entrance
 * from RxBus events. Two static fields let this class keep at most one EventBus registration and
 * one RxBus subscription alive. Creating a binder replaces the former, and creating a holder
 * replaces the latter. Every entrance tap logs a MobclickAgent event before starting its activity.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.MessageHolder;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainRecommendBannerBinder extends BannerHeaderBinder {

    /** Static, so a new binder's holder also releases the subscription of an earlier binder's. */
    private static rx.Subscription hotSubscription;

    /** Static for the same reason: a new binder unregisters the one made before it. */
    private static MainRecommendBannerBinder registeredBinder;

    public MainRecommendBannerBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<BannerInfo> headerInfos) {
        super(adapter, headerInfos);
        if (registeredBinder != null) {
            // The previous binder is unregistered before this one registers, so it stops receiving
            // events and is no longer held by the default EventBus.
            de.greenrobot.event.EventBus.getDefault().unregister(registeredBinder);
        }
        registeredBinder = this;
        de.greenrobot.event.EventBus.getDefault().register(this);
    }


    /**
     * greenrobot EventBus refuses to register a subscriber class that has no onEvent method, so
     * this handler lets the constructor's register call succeed.
     */
    public void onEventMainThread(MessageHolder holder) {
        // Intentionally empty
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recommendation_header;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final com.marshalchen.ultimaterecyclerview.e holder = super.newViewHolder(parent);
        // This wrapper is captured by both the subscription and the search-bar listener, which
        // look up views inside this holder.
        final AQuery checkable = new AQuery(holder.itemView);
        // Every created holder subscribes, replacing the previous holder's subscription. Objects
        // other than HotEntity are ignored. Each HotEntity received builds a new badge over the
        // fourth entrance showing its pop tips text.
        if (hotSubscription != null) {
            hotSubscription.unsubscribe();
        }
        hotSubscription = RxBus.getInstance().toObservable().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof RecommendationInfo.HotEntity) {
                    RecommendationInfo.HotEntity hotInfo = (RecommendationInfo.HotEntity) obj;
                    ViewGroup parent = (ViewGroup) checkable.id(R.id.entranceViewFour).getView();
                    BadgeView2 badgeView = new BadgeView2(checkable.getContext(), parent);
                    badgeView.setText(hotInfo.getPopTips());
                    badgeView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 10);
                    badgeView.setTextColor(Color.WHITE);
                    // The badge color is read through MyApplication.appContext rather than the
                    // holder's context.
                    badgeView.setBadgeBackgroundColor(MyApplication
                            .appContext.getResources().getColor(R.color.newOrange));
                    badgeView.setBadgePosition(2);
                    badgeView.setBadgeMargin(
                            AppUtils.dimenToPx(holder.itemView.getResources(), 8));
                    badgeView.a();
                }
            }
        });

        // Tapping the search bar opens MainSearchActivity.
        checkable.id(R.id.layout_search_bar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(checkable.getContext(), MainSearchActivity.class);
                checkable.getContext().startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        switch (v.getId()) {
            case R.id.entranceViewOne:
                MobclickAgent.onEvent(context, "RcmTab_Icon1");
                // Opens a fixed URL in BrowserWebviewActivity.
                Intent checkIntent = new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", "https://app.example/ssq/checkup");
                context.startActivity(checkIntent);
                break;
            case R.id.entranceViewTwo:
                MobclickAgent.onEvent(context, "RcmTab_Icon2");
                context.startActivity(new Intent(context, MatchRecommendActivity.class));
                break;
            case R.id.entranceViewThree:
                MobclickAgent.onEvent(context, "RcmTab_Icon3");
                Intent intent3 = new Intent(context, MatchLiveActivity.class);
                context.startActivity(intent3);
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(context, "RcmTab_Icon4");
                // Cookies are synced from the current login state before the page at
                // APIParams.VIPCBETGAME is opened. A logged-out user is sent to LoginActivity
                // instead, and the page is not opened.
                if (LoginManager.getInstance().isLoggedIn()) {
                    AppUtils.syncCookies((LoginState) LoginManager.getInstance().getLoginState());
                    // This second event is logged only for logged-in users.
                    MobclickAgent.onEvent(context, "onBetGameClicked");
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.VIPCBETGAME));
                } else
                    context.startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }
}
