/*
 * Industry tab of the main pager. It loads v2/index/industry from the main server, maps the
 * response onto MainIndustryInfo with a default Gson and lists it through MainIndustryAdapter.
 * Page start and end are reported to analytics under the class name.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.MainIndustryAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.entities.MainIndustryInfo;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MainIndustryFragment extends MainBaseFragment {

    public MainIndustryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so analytics can time the visit to this tab.
        MobclickAgent.onPageEnd("MainIndustryFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainIndustryFragment");
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String responseString, int method) {
        Gson gson = new Gson();
        MainIndustryInfo info = gson.fromJson(responseString, MainIndustryInfo.class);
        return info;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(MainFragmentBaseInfo info) {
        // The cast holds because jsonToInfo above always returns a MainIndustryInfo.
        return new MainIndustryAdapter((MainIndustryInfo) info);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "v2/index/industry";
    }

    @Override
    public String getCacheKey() {
        // Distinct from the other tabs' keys so their cached responses stay separate.
        return "main_tab_2_cache";
    }
}
