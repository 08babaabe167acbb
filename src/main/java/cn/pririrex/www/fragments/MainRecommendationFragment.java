/*
 * Recommendation tab, the first page of the main pager. It loads v2/index/recommend, maps it onto
 * RecommendationInfo with Gson and shows it through RecommendationAdapter. Unlike the other tabs,
 * it also gives the adapter the recycler view.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.RecommendationAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.RecommendationInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 推荐Fragment
 */
public class MainRecommendationFragment extends MainBaseFragment {


    public MainRecommendationFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume to time the visit in analytics.
        MobclickAgent.onPageEnd("MainRecommendationFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainRecommendationFragment");
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String responseString, int method) {
        Gson gson = new Gson();
        MainFragmentBaseInfo info = gson.fromJson(responseString, RecommendationInfo.class);
        return info;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(MainFragmentBaseInfo info) {
        // recyclerView is the base class's field, set in onCreateView before loading starts.
        return new RecommendationAdapter((RecommendationInfo) info, recyclerView);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "v2/index/recommend";
    }

    @Override
    public String getCacheKey() {
        // Tab 1's key, separate from the other tabs' cache keys.
        return "main_tab_1_cache";
    }
}
