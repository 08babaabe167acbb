/*
 * Loads the community's hot-post feed page by page into a recycler list. Page URLs are the
 * community base plus "community/posts/hot/" and a page number, with page 1 first and the next
 * page being the current page plus one. Both requests go through httpHelper.ajax with text
 * callbacks under request code 100 for the first page and 200 for later pages. The Retrofit hooks
 * and jsonToList return null. Loading more needs a login: when logged out, it reloads page one and
 * opens the login screen.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostListAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.events.LoginManager;

import java.util.List;

import retrofit2.Call;

public class HotSpotFragment extends CircleBaseFragment {


    @Override
    protected String getPageUrl() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/hot/1";
        return url;
    }
    @Override
    protected String buildPageUrl(String firstPageUrl) {
        // The firstPageUrl argument is ignored; with currentPage 2 this builds
        // ".../community/posts/hot/3".
        int page = postListInfo.getCurrentPage() + 1;
        String url =APIParams.COMMUNITY_MAIN + "community/posts/hot/"+page;
        return url;
    }

    @Override
    public boolean needLoadMore() {
        return true;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<CirclePostItemInfo> items) {
        // The adapter is given the list of post types it can render.
        BaseRecyclerAdapter adapter = new CirclePostListAdapter(items,
                new Enum[]{CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                        CirclePostItemInfo.Type.TEXT, CirclePostItemInfo.Type.TEXT_IMAGES,
                        CirclePostItemInfo.Type.SHARE_ARTICLE, CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                        CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN, CirclePostItemInfo.Type.FUCAI_3D,
                        CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN, CirclePostItemInfo.Type.PL3});
        return adapter;
    }

    @Override
    public void showFirstPageNoDataView() {
        // With no data on the first page, the adapter is removed so the list shows nothing.
        recyclerView.setAdapter(null);
    }

    @Override
    public void getFirstPageData(boolean loadCache) {
        String url = getPageUrl();
        // loadCache is ignored; request code 100 marks the first page to the loading manager.
        httpHelper.ajax(url, String.class, loadingManager.createTextCallback(100));
    }

    @Override
    public void getNextPageData(int page, int requestCode) {
        // When logged out, the list falls back to page one and the login screen opens instead of
        // loading the next page.
        if (!LoginManager.getInstance().isLoggedIn()) {
            this.getFirstPageData(false);
            startActivity(new Intent(this.getActivity(), LoginActivity.class));
        } else {
            String url = buildPageUrl(null);
            httpHelper.ajax(url, String.class, loadingManager.createTextCallback(200));
        }
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int requestCode, int page) {
        return null;
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int requestCode) {
        return null;
    }
}
