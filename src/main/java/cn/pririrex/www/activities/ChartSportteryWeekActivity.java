/*
 * Shows the weekly sport ranking: getRequestUrl ignores the flag passed to it, the sport/week path
 * takes currentPage, and init loads page one right after base setup.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.entities.APIParams;

import java.util.List;

import retrofit2.Call;

public class ChartSportteryWeekActivity extends ChartsBaseActivity {
    @Override
    protected String getActionBarTitle() {
        return "竞技彩周榜";
    }

    @Override
    protected String getRequestUrl(boolean selected) {
        return APIParams.CHARTS + "api/gamble/solutions/rank/sport/week/" + currentPage;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List dataList) {
        // Built from the chartsInfo parsed in the base class; the only difference from the
        // all-time sport list is that the second constructor argument is true.
        return new ChartsAdapter(this.chartsInfo.getList(), true, ChartCategory.SPORTTERY);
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
