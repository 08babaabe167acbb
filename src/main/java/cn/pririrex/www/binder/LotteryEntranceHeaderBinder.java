/*
 * Fills the banner header with the number-lottery layout and routes its eight entrance shortcuts
 * to their screens. The parent builds the view and wires every shortcut to this binder, so onClick
 * receives the tapped view and picks a destination by its id. Most destinations open the browser
 * activity with a page address under the webview_params extra. The others open the skill screen, a
 * news list, or the bet game through openBetGame, which checks the login first.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.NumberLotterySkillActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LotteryEntranceHeaderBinder extends BannerHeaderBinder {


    public LotteryEntranceHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                                       List<BannerInfo> banners) {
        super(adapter, banners);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the banner and the eight entrance ids that the parent's
        // newViewHolder looks up.
        return R.layout.view_number_lottery_header;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        // Adds nothing to the parent's construction.
        return super.newViewHolder(parent);
    }

    /**
     * Needs only the tapped view for its context, so it uses no binder state.
     */
    public static void openBetGame(View v) {
        if (LoginManager.getInstance().isLoggedIn()) {
            // Syncs cookies from the current login state before the page opens. A logged-out user
            // goes to the login screen instead, and no event is recorded.
            AppUtils.syncCookies((LoginState) LoginManager.getInstance().getLoginState());
            MobclickAgent.onEvent(MyApplication.appContext, "onPersonalMyGameClicked");
            v.getContext().startActivity(
                    new Intent(v.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.VIPCBETGAME));
        } else {
            v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Only the first four shortcuts record an analytics event; taps on five to eight go
        // uncounted. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.entranceViewOne:
                MobclickAgent.onEvent(context, "DgtTab_Icon1");
                openBetGame(v);
                break;
            case R.id.entranceViewTwo:
                MobclickAgent.onEvent(context, "DgtTab_Icon2");
                context.startActivity(
                        new Intent(context, BrowserWebviewActivity.class)
                                .putExtra("webview_params", APIParams.SSQ_ANALYSE));
                break;
            case R.id.entranceViewThree:

                MobclickAgent.onEvent(context, "DgtTab_Icon3");
                context.startActivity(new Intent(context,
                        NumberLotterySkillActivity.class));
                break;
            case R.id.entranceViewFour:
                MobclickAgent.onEvent(context, "DgtTab_Icon4");
                context.startActivity(new Intent(context,
                        BrowserWebviewActivity.class).putExtra("webview_params",
                        "https://lottery.example/ssq/checkup"));
                break;
            case R.id.entranceView5:
                context.startActivity(new Intent(context,
                        BrowserWebviewActivity.class).putExtra("webview_params",
                        "http://lottery.example/ssq/excluder?fr=android"));
                break;
            case R.id.entranceView6:
                context.startActivity(new Intent(context,
                        BrowserWebviewActivity.class).putExtra("webview_params",
                        "http://lottery.example/ssq/calculator?fr=android"));
                break;
            case R.id.entranceView7:
                // Opens the news list filtered by a fixed game name and game identifier, passed as
                // bundle extras.
                Bundle bundle = new Bundle();
                bundle.putString("game_name", "彩友");
                bundle.putString("game", "56139e07b44a8c420311fe65");
                v.getContext().startActivity(new Intent(v.getContext(), CommonNewsListActivity.class)
                        .putExtras(bundle));
                break;
            case R.id.entranceView8:
                context.startActivity(new Intent(context,
                        BrowserWebviewActivity.class).putExtra(
                        "webview_params", "http://daren.lottery.example/"));
                break;
        }
    }
}
