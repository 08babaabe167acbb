/*
 * Loads a circle's post list page by page through RecyclerViewLoadingManager, which calls back
 * into the ListLoader methods here. onCreate builds the manager and requests the first page.
 * getFirstPageData and getNextPageData fetch text through httpClient with request codes 100 and
 * 200. jsonToList(String) parses each reply into postListInfo, and that latest parsed reply drives
 * needLoadMore, getFirstPageDataSize and the adapter from generateAdapter. Subclasses only supply
 * getCircleType.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.binder.CirclePostTypeAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

import retrofit2.Call;

/**
 * Post list of one circle. Subclasses give the circle type, which the page URLs name; a next page
 * starts after the submit time of the last post loaded. The first row is the circle's header. Taps
 * on the post rows (android:onClick in their layouts) are routed by view id.
 */
public abstract class CircleBaseMainActivity extends BaseActivity implements View.OnClickListener, RecyclerViewLoadingManager.ListLoader<CirclePostItemInfo> {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected CirclePostListInfo postListInfo;

    protected abstract int getCircleType();

    /**
     * For example, circle type 3 gives a URL ending in community/posts/3/first.
     */
    protected String buildFirstPageUrl() {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/first";
        return loadingManager.regexReplace(url, ":type", String.valueOf(getCircleType()));
    }

    protected String buildNextPageUrl(String lastTime) {
        String url = APIParams.COMMUNITY_MAIN + "community/posts/:type/next/";
        // The cursor is appended after the trailing slash, for example .../posts/3/next/12345.
        return loadingManager.regexReplace(url, ":type", String.valueOf(getCircleType())) + lastTime;
    }

    /** The lists load through AQuery (getFirstPageData), not Retrofit. */
    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    /**
     * Replies are parsed by the String overload further down; this overload only returns null.
     */
    @Override
    public List<CirclePostItemInfo> jsonToList(Object json, int requestCode) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The view id picks the action, and the action reads the row item from that same view's
        // tag. Any other id does nothing.
        switch (v.getId()) {
            case R.id.HeadPortrait:
                new CircleActions().openUserSheet(v);
                break;
            case R.id.like:
            case R.id.unLike:
                new CircleActions().likePost(v);
                break;
            case R.id.circle_post_layout:
                new CircleActions().openPostDetail(v, false);
                break;
            case R.id.imageView9:
                new CircleActions().openImageBrowser(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_main);
        getSupportActionBar().setTitle(CircleUtils.getCategoryTitle(getCircleType(), this));
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager must exist before getFirstPageData runs, because the URL builders and the
        // callback both come from it.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean forceRefresh) {
        httpClient.ajax(buildFirstPageUrl(), String.class, loadingManager.createTextCallback(100));
    }

    @Override
    public void getNextPageData(int itemsCount, int maxLastVisiblePosition) {
        CirclePostAdapter adapter = (CirclePostAdapter) recyclerView.getAdapter();
        // The cursor is the submit time of the last post in the adapter, so this needs at least
        // one loaded post.
        String lastTime = String.valueOf(adapter.getPost(adapter.getAdapterItemCount() - 1).getSubmitTime());
        httpClient.ajax(buildNextPageUrl(lastTime), String.class, loadingManager.createTextCallback(200));
    }

    @Override
    public List<CirclePostItemInfo> jsonToList(String json, int requestCode) {
        // Each reply replaces postListInfo, so needLoadMore and getFirstPageDataSize reflect the
        // latest page only, not the total loaded.
        postListInfo = new Gson().fromJson(json, CirclePostListInfo.class);
        return postListInfo.getList();
    }

    @Override
    public boolean needLoadMore() {
        // Residue is the count the server reports as remaining; 0, or no reply parsed yet, stops
        // paging.
        return postListInfo != null && postListInfo.getResidue() > 0;
    }

    @Override
    public int getFirstPageDataSize() {
        return postListInfo != null ? postListInfo.getList().size() : 0;
    }

    @Override
    public void showFirstPageNoDataView() {
        // Removing the adapter leaves an empty list rather than the rows of an earlier load.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onNextPageDataLoaded(List<CirclePostItemInfo> data) {
        ((CirclePostAdapter) recyclerView.getAdapter()).addPosts(data);
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<CirclePostItemInfo> data) {
        // The adapter also gets the circle type and the parsed list info. The row kinds start with
        // CIRCLE_TYPE, which matches the circle header in the first row.
        return new CirclePostTypeAdapter(data, getCircleType(), postListInfo, new Enum[]{
                CirclePostItemInfo.Type.CIRCLE_TYPE,
                CirclePostItemInfo.Type.TEXT,
                CirclePostItemInfo.Type.TEXT_IMAGES,
                CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.SHARE_ARTICLE,
                CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN,
                CirclePostItemInfo.Type.FUCAI_3D,
                CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3
        });
    }
}
