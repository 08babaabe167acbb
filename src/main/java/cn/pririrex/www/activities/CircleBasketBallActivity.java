package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Basketball circle list (circle type 3), loaded through the URLs built below.
 */
public class CircleBasketBallActivity extends CircleBaseMainActivity {

    @Override
    protected int getCircleType() {
        return 3;
    }

    @Override
    protected String buildFirstPageUrl() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        url = loadingManager.regexReplace(url, ":type", "3");
        return url;
    }

    @Override
    protected String buildNextPageUrl(String lastTime) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        url = loadingManager.regexReplace(url, ":type", "3");
        return url + lastTime;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int requestCode) {
        return null;
    }
}
