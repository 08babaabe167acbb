/*
 * Shows the "interest" post feed. The first and later pages are fetched as text through httpHelper
 * with the auth map, tagged 100 and 200 for the loading manager's text callback, and parsed by the
 * inherited string jsonToList. When the first page is empty, showFirstPageNoDataView replaces the
 * feed with a recommend list. EventBus registration in setupContent and removal in onDestroy let
 * an AdapterRefreshEvent redraw the current adapter.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.adapters.CirclePostListAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.holders.AdapterRefreshEvent;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class MyFocusFragment extends CircleBaseFragment {



    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getPageUrl() {
        // regexReplace is given the ':type' placeholder and "interest" to form the first-page URL
        // under COMMUNITY_MAIN.
        String replyTemplate=APIParams.COMMUNITY_MAIN+"community/posts/:type/first";
        replyTemplate=loadingManager.regexReplace(replyTemplate,":type","interest");
        return replyTemplate;
    }

    @Override
    protected String buildPageUrl(String firstItemId) {
        String replyTemplate=APIParams.COMMUNITY_MAIN+"community/posts/:type/next/";
        replyTemplate=loadingManager.regexReplace(replyTemplate,":type","interest");
        // The id goes after "next/", so an id of abc ends the URL in "next/abc".
        return replyTemplate+firstItemId;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<CirclePostItemInfo> list) {

        return new CirclePostListAdapter(list,true, 0, new Enum[]{CirclePostItemInfo.Type.ONE_TEXT_IMAGE,
                CirclePostItemInfo.Type.TEXT,CirclePostItemInfo.Type.TEXT_IMAGES, CirclePostItemInfo.Type.SHARE_ARTICLE, CirclePostItemInfo.Type.SHARE_SOCCER_PLAN,
                CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN, CirclePostItemInfo.Type.FUCAI_3D,CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN,
                CirclePostItemInfo.Type.PL3
        });
    }

    /**
     * Both Retrofit calls return null because pages load through httpHelper in getFirstPageData
     * and getNextPageData.
     */
    @Override
    public Call<CirclePostItemInfo> getRetrofitFirstCall() {
        return null;
    }

    @Override
    public Call<CirclePostItemInfo> getRetrofitNextPageCall(int pageIndex, int lastFlagId) {
        return null;
    }

    @Override
    public boolean needLoadMore() {
        // More pages are requested while postListInfo reports a positive residue. A residue of 0,
        // or no info yet, stops loading.
        return postListInfo!=null&&postListInfo.getResidue()>0;
    }

    @Override
    public void getFirstPageData(boolean forceRefresh) {
        String firstUrl=getPageUrl();
        httpHelper.ajax(firstUrl, CircleUtils.buildAuthMap(),String.class,loadingManager.createTextCallback(100));
    }

    @Override
    public void showFirstPageNoDataView() {
        loadRecommendList();
    }

    private void loadRecommendList()
    {
        String url= APIParams.COMMUNITY_MAIN+"community/user/:type/recommend";
        url=loadingManager.regexReplace(url,":type","interests");
        httpHelper.ajax(url,String.class,new com.androidquery.callback.AjaxCallback<String>()
        {
            @Override
            public void callback(String url, String cacheDate, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, cacheDate, error);
                // The body string in cacheDate is used only when present and the status message is
                // "OK". It is read as a JSON array of CirclePostItemInfo and shown with the HEADER
                // and RECOMMEND_FOCUS types.
                if (cacheDate!=null&&error.getMessage().equals("OK"))
                {
                    Gson gson =new Gson();
                    CirclePostItemInfo[] values=gson.fromJson(cacheDate,CirclePostItemInfo[].class);
                    ArrayList<CirclePostItemInfo> infoList=new ArrayList<>(Arrays.asList(values));
                    CirclePostListAdapter adapter=new CirclePostListAdapter(infoList,new Enum[]{CirclePostItemInfo.Type.HEADER,
                            CirclePostItemInfo.Type.RECOMMEND_FOCUS});
                    recyclerView.setAdapter(adapter);
                }
                else
                {
                    // On failure a network error toast appears only if an adapter is already set.
                    if (recyclerView.getAdapter()==null)
                    {
                        recyclerView.setAdapter(null);
                    }
                    else
                    {
                        cn.trinea.android.common.util.ToastUtils.show(getActivity(),R.string.networkError);
                    }
                }
            }
        });
    }

    @Override
    public void getNextPageData(int pageIndex, int lastFlagId) {
        // lastFlagId is used as an adapter position, and the post there supplies the id for the
        // next-page URL. The cast expects a CirclePostAdapter.
        CirclePostAdapter adapter=(CirclePostAdapter)recyclerView.getAdapter();
        String url=buildPageUrl(adapter.getPost(lastFlagId).get_id());
        httpHelper.ajax(url, CircleUtils.buildAuthMap(),String.class,loadingManager.createTextCallback(200));
    }



    @Override
    public List<CirclePostItemInfo> jsonToList(Object data, int flag) {
        return null;
    }

    @Override
    public List jsonToList(String json, int flag) {
        return super.jsonToList(json, flag);
    }
    /**
     * Redraws the current adapter's rows in place. Nothing happens before an adapter is set.
     */
    public void onEventMainThread(AdapterRefreshEvent event)
    {
        CirclePostAdapter adapter=(CirclePostAdapter) recyclerView.getAdapter();
        if (adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
