/*
 * Lists posts of circle type 2, building first-page and next-page URLs by putting "2" in place of
 * ":type". The activity registers with EventBus in onCreate and unregisters in onDestroy, and
 * while registered each PostListRefreshEvent reloads the first page.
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

public class CircleSoccerActivity extends CircleBaseMainActivity {


    @Override
    protected String buildNextPageUrl(String pageToken) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        url = loadingManager.regexReplace(url, ":type", "2");
        // The page token is appended after the trailing slash, so a token "abc" gives
        // ".../posts/2/next/abc".
        return url + pageToken;
    }


    @Override
    protected int getCircleType() {
        // Matches the "2" placed into both URLs.
        return 2;
    }

    @Override
    protected String buildFirstPageUrl() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        url = loadingManager.regexReplace(url, ":type", "2");
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so refresh events reach
        // the activity only while it exists.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "onFootballClicked");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object jsonArray, int type) {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int pageIndex, int itemCount) {
        return null;
    }

    /**
     * EventBus calls this on the main thread for each posted PostListRefreshEvent, and it reloads
     * the first page.
     */
    public void onEventMainThread(PostListRefreshEvent event) {
        getFirstPageData(false);
    }
}
