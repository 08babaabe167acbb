/*
 * Pages through one user's posts with the same RecyclerViewLoadingManager flow as the circle list,
 * keyed by userId in the URL. onCreate calls readExtras before anything builds a URL, because
 * getFirstPageData puts userId in place of :uid in community/user/:uid/posts/first. Later pages
 * append the last loaded post's submit time to the .../next/ URL. Each parsed reply replaces
 * postListInfo, which then decides needLoadMore and getFirstPageDataSize.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.adapters.CirclePostTypeAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * A user's homepage: the posts of the user that readExtras sets. A next page starts after the
 * submit time of the last post loaded.
 */
public abstract class CircleHomepageActivity extends BaseActivity implements RecyclerViewLoadingManager.ListLoader<CirclePostItemInfo> {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected CirclePostListInfo postListInfo;
    protected String userId;
    protected String userAvatarUrl;
    protected String userNickname;

    /**
     * Gets the intent's extras (null when it has none) and sets userId, userAvatarUrl and
     * userNickname.
     */
    protected abstract void readExtras(Bundle bundle);

    protected abstract int getHeaderLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_main);
        // This must run before the first request so that userId is set when the URL is built.
        readExtras(getIntent().getExtras());
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean forceRefresh) {
        String url = loadingManager.regexReplace(APIParams.COMMUNITY_MAIN + "community/user/:uid/posts/first", ":uid", userId);
        httpClient.ajax(url, String.class, loadingManager.createTextCallback(100));
    }

    @Override
    public void getNextPageData(int itemsCount, int maxLastVisiblePosition) {
        CirclePostAdapter adapter = (CirclePostAdapter) recyclerView.getAdapter();
        // As in the circle list, the cursor is the last loaded post's submit time, so at least one
        // post must be loaded already.
        String lastTime = String.valueOf(adapter.getPost(adapter.getAdapterItemCount() - 1).getSubmitTime());
        String url = loadingManager.regexReplace(APIParams.COMMUNITY_MAIN + "community/user/:uid/posts/next/", ":uid", userId);
        // For example, userId u1 and cursor 12345 give .../community/user/u1/posts/next/12345.
        httpClient.ajax(url + lastTime, String.class, loadingManager.createTextCallback(200));
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(String json, int requestCode) {
        // Only the latest page is kept, so paging decisions follow the last reply.
        postListInfo = new Gson().fromJson(json, CirclePostListInfo.class);
        return postListInfo.getList();
    }

    @Override
    public boolean needLoadMore() {
        return postListInfo != null && postListInfo.getResidue() > 0;
    }

    @Override
    public int getFirstPageDataSize() {
        return postListInfo != null ? postListInfo.getList().size() : 0;
    }

    @Override
    public void onNextPageDataLoaded(List<CirclePostItemInfo> data) {
        ((CirclePostAdapter) recyclerView.getAdapter()).addPosts(data);
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<CirclePostItemInfo> data) {
        // Unlike the circle list, HEADER leads the row kinds, and neither a circle type nor the
        // list info is passed to the adapter.
        return new CirclePostTypeAdapter(data, new Enum[]{
                CirclePostItemInfo.Type.HEADER,
                CirclePostItemInfo.Type.TEXT,
                CirclePostItemInfo.Type.TEXT_IMAGES,
                CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN,
                CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3
        });
    }
}
