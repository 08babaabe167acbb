/*
 * Shows skill news in an UltimateRecyclerView through RecyclerViewLoadingManager, with this
 * activity acting as its ListLoader. onCreate creates the manager and then calls getFirstPageData,
 * which enqueues getSkillNews with the manager's callback for request type 100. The parsed list is
 * kept in skillList by jsonToList(Object, int) and shown through generateAdapter. needLoadMore
 * returns false, getRetrofitNextPageCall returns null and the other next-page methods do nothing.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;

import java.util.List;

import retrofit2.Call;

public class NumberLotterySkillActivity extends BaseActivity implements RecyclerViewLoadingManager.ListLoader {
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    private List<LotterySkillInfo> skillList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_main);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager must exist before getFirstPageData, since that method takes its callback
        // from it.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        getFirstPageData(true);
    }


    @Override
    public void onNextPageDataLoaded(List list) {

    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public int getFirstPageDataSize() {
        // Reports 0 until the first response has been passed through jsonToList.
        return skillList == null ? 0 : skillList.size();
    }

    @Override
    public Call getRetrofitNextPageCall(int page, int size) {
        return null;
    }

    @Override
    public void getFirstPageData(boolean showProgress) {
        // showProgress is ignored; the request is always enqueued the same way.
        getRetrofitFirstCall().enqueue(loadingManager.createResponseCallback(100));
    }

    @Override
    public void getNextPageData(int page, int size) {

    }

    @Override
    public List jsonToList(Object object, int requestType) {
        // Casts the response object to a list without checking and keeps it for
        // getFirstPageDataSize.
        skillList = (List<LotterySkillInfo>) object;
        return skillList;
    }

    @Override
    public List jsonToList(String object, int requestType) {
        return null;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List list) {
        return new LotterySkillAdapter(list, ListType.SKILL);
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public Call getRetrofitFirstCall() {
        return VipcApiFactory.getDcProviders().getSkillNews();
    }

    /**
     * Only SKILL is used in the code shown.
     */
    public enum ListType {
        SKILL, NODATA
    }
}
