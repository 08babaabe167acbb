/*
 * Shows the all-time sport ranking with no radio group. getRequestUrl ignores its flag and always
 * builds the sport/all path, and init starts loading page one right after base setup.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.entities.APIParams;

import java.util.List;

import retrofit2.Call;

/**
 * 竞技彩总榜
 */
public class ChartSportteryTotalActivity extends ChartsBaseActivity {
    @Override
    protected String getActionBarTitle() {
        return "竞技彩总榜";
    }

    @Override
    protected String getRequestUrl(boolean selected) {
        return APIParams.CHARTS + "api/gamble/solutions/rank/sport/all/" + currentPage;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List dataList) {
        // The rows come from the chartsInfo that the base class parsed, not from the dataList
        // argument.
        return new ChartsAdapter(this.chartsInfo.getList(), false, ChartCategory.SPORTTERY);
    }

    @Override
    public Call getRetrofitFirstCall() { return null; }

    @Override
    public Call getRetrofitNextPageCall(int currentPage, int positionToLoadAfter) { return null; }

    @Override
    public void init() {
        super.init();

        getFirstPageData(true);
    }

    @Override
    public List jsonToList(Object json, int loadType) { return null; }
}
