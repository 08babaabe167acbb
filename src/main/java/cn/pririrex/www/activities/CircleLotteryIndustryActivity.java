/*
 * A community post feed for circle type 5, built on CircleBaseMainActivity, which provides
 * loadingManager and getFirstPageData. Both page URLs put "5" in place of the ":type" placeholder,
 * and the next-page URL also appends the last post time as its cursor. The activity is registered
 * with EventBus from onCreate until onDestroy, so a PostListRefreshEvent reloads the first page.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.holders.PostListRefreshEvent;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;

public class CircleLotteryIndustryActivity extends CircleBaseMainActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "onGossipClicked");
    }

    @Override
    protected int getCircleType() {
        return 5;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so refresh events stop
        // reaching the activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String buildNextPageUrl(String lastTime) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        // Example: ".../community/posts/:type/next/" becomes ".../community/posts/5/next/", and
        // lastTime is then appended with no separator.
        url = loadingManager.regexReplace(url, ":type", "5");
        return url+lastTime;
    }

    @Override
    protected String buildFirstPageUrl() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        url = loadingManager.regexReplace(url, ":type", "5");
        return url;
    }

    /**
     * Under the EventBus onEventMainThread convention this runs on the main thread, so it can
     * reload the list directly.
     */
    public void onEventMainThread(PostListRefreshEvent event) {
        getFirstPageData(false);
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int page, int lastVisibleId) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object obj, int page) {
        return null;
    }
}
