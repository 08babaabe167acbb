/*
 * Shows a paged NumberLotteryListInfo feed in a recycler view, and RecyclerViewLoadingManager
 * calls back here to parse pages, build the adapter and decide whether to load more. The next page
 * is keyed by the id of the last item the adapter holds. Each next-page response is merged into
 * the adapter's own info object, so the adapter keeps one growing list.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.MainFragmentAdapter;
import cn.pririrex.www.entities.NumberLotteryListInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class BaseCommonNewsListActivity extends BaseActivity implements RecyclerViewLoadingManager.PageDataProvider<NumberLotteryListInfo> {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected NewsListAdapter adapter;

    protected void initList() {
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // Loading starts as soon as the list is found, so setContentView must come before
        // initList.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        loadingManager.loadFirstPage(RecyclerViewLoadingManager.RequestMethod.GET);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_news_list);
        initList();
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(NumberLotteryListInfo items) {
        // Kept in the adapter field because paging and merging read its info later.
        adapter = new NewsListAdapter(items);
        return adapter;
    }

    @Override
    public void onRefresh() {
        loadingManager.onReload(RecyclerViewLoadingManager.RequestMethod.GET);
    }

    @Override
    public String getNextPageId(int count, int page) {
        // Needs at least one recommend item in the adapter, or the size - 1 index is -1 and get
        // throws.
        return adapter.getLastRecommendId();
    }

    @Override
    public NumberLotteryListInfo jsonToInfo(String json, int method) {
        NumberLotteryListInfo info = new Gson().fromJson(json, NumberLotteryListInfo.class);
        // Only method 200 merges, copying residue and list into the adapter's info. Any other
        // method leaves the adapter untouched and just returns the parsed info.
        switch (method){
            case 200:
                NumberLotteryListInfo numberLotteryListInfo = adapter.getInfo();
                numberLotteryListInfo.setResidue(info.getResidue());
                numberLotteryListInfo.getList().addAll(info.getList());
                break;
        }

        return info;
    }

    @Override
    public boolean needLoadMore() {
        // Residue is parsed as an integer string, and more pages load only while it is above zero:
        // "3" continues and "0" stops. A non-numeric residue throws NumberFormatException.
        return adapter != null && adapter.getInfo() != null && Integer.valueOf(adapter.getInfo().getResidue()) > 0;
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    class NewsListAdapter extends MainFragmentAdapter<NumberLotteryListInfo>{

        public NewsListAdapter(NumberLotteryListInfo info) {
            super(info);
        }

        public String getLastRecommendId(){
            // Takes the last entry of info's recommend list and casts it to RecommendInfo.
            return ((RecommendInfo) info.getRecommendInfos().get(info.getRecommendInfos().size() - 1)).get_id();
        }

        public NumberLotteryListInfo getInfo(){
            return (NumberLotteryListInfo)info;
        }
    }
}
