/*
 * Digit-lottery tab of the main pager. It loads index/digit from the main server, parses the
 * response into a DigitLotteryInfo with Gson and shows it through DigitLotteryAdapter. Analytics
 * page start and end use the class name, and the response is cached under this tab's key.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.DigitLotteryAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.DigitLotteryInfo;
import cn.pririrex.www.entities.MainFragmentBaseInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

public class MainNumberLotteryFragment extends MainBaseFragment {

    public MainNumberLotteryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so analytics can time the visit.
        MobclickAgent.onPageEnd("MainNumberLotteryFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainNumberLotteryFragment");
    }

    @Override
    public MainFragmentBaseInfo jsonToInfo(String responseString, int method) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        DigitLotteryInfo info = gson.fromJson(responseString, DigitLotteryInfo.class);
        return info;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(MainFragmentBaseInfo info) {
        // The cast holds because jsonToInfo above always returns a DigitLotteryInfo.
        return new DigitLotteryAdapter((DigitLotteryInfo) info);
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "index/digit";
    }

    @Override
    public String getCacheKey() {
        // Distinct from the other tabs' keys so cached responses stay separate.
        return "main_tab_4_cache";
    }
}
