/*
 * Sporttery tab of the main pager. It fetches v3/index/sporttery from the main server, parses the
 * whole response into a CompetitionInfo with Gson and shows it through a CompetitionAdapter. Page
 * start and end are reported to analytics under the class name, and the response is cached under
 * this tab's own key.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.CompetitionAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.MainFragmentBaseInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

public class MainCompetitionLotteryFragment extends MainBaseFragment {

    public MainCompetitionLotteryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so analytics records the time the page was visible.
        MobclickAgent.onPageEnd("MainCompetitionLotteryFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainCompetitionLotteryFragment");
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String responseString, int method) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        CompetitionInfo info = gson.fromJson(responseString, CompetitionInfo.class);
        return info;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(MainFragmentBaseInfo info) {
        // The cast holds because this fragment's jsonToInfo always builds a CompetitionInfo.
        return new CompetitionAdapter((CompetitionInfo) info);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "v3/index/sporttery";
    }

    @Override
    public String getCacheKey() {
        // Each main tab uses a distinct cache key so cached responses do not overwrite each other.
        return "main_tab_3_cache";
    }
}
