/*
 * Shows one navigation list chosen by the "page_index" argument. An index of 1 loads websites and
 * 0 loads games through VipcApiFactory, and each result goes into a new NavigationAdapter.
 * onRefresh, registered through setDefaultOnRefreshListener, repeats the fetch, while the
 * pull-to-refresh list keeps its own pull mode disabled. The scroll callbacks enable the swipe
 * only when the list is idle at its top, so scrolling up inside the list does not start a reload.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pririrex.www.adapters.NavigationAdapter;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcApiFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NavigationLotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private int pageIndex;//1:网站  0:游戏

    private com.androidquery.AQuery requestHelper;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_navigation);
        init();
    }
    /**
     * Posted rather than set directly, so the change runs through the view's message queue.
     */
    protected void setRefreshingState(final boolean refreshing)
    {
        swipeRefreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * The indicator is switched on first. An index other than 0 or 1 starts no request, so nothing
     * here switches it off again.
     */
    public void getData() {
        setRefreshingState(true);
        if (pageIndex == 1) {
            VipcApiFactory.getDcProviders().getWebsites().enqueue(new ProgressCallback<List<NavigationInfo>>(null) {
                @Override
                protected void onSuccess(Response<List<NavigationInfo>> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);
                    setRefreshingState(false);
                    setData(response.body());
                }

                @Override
                public void onFailure(Call<List<NavigationInfo>> call, Throwable t) {
                    super.onFailure(call, t);
                    setRefreshingState(false);
                }

                @Override
                public void onResponse(Call<List<NavigationInfo>> call, Response<List<NavigationInfo>> response) {
                    super.onResponse(call, response);
                    setRefreshingState(false);
                }
            });
        } else if (pageIndex == 0) {
            VipcApiFactory.getDcProviders().getGames().enqueue(new ProgressCallback<List<NavigationInfo>>(null) {
                @Override
                protected void onSuccess(Response<List<NavigationInfo>> response, Retrofit retrofit) {
                    super.onSuccess(response, retrofit);
                    setRefreshingState(false);
                    setData(response.body());
                }

                @Override
                protected void onError(Response<List<NavigationInfo>> response, Retrofit retrofit) {
                    super.onError(response, retrofit);
                    setRefreshingState(false);
                }

            });
        }
    }

    public void init() {
        requestHelper = new com.androidquery.AQuery(getActivity());

        // A missing "page_index" key reads as 0, which selects games.
        pageIndex = getArguments().getInt("page_index");
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.ptlListView);
        pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        setDefaultOnRefreshListener(this);
        listView = pullToRefreshList.getRefreshableView();

        pullToRefreshList.setOnScrollListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Starts at -1, so the swipe stays disabled on a state change until onScroll has reported a
     * position.
     */
    private int firstVisibleItem = -1;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {//解决下滑刷新的冲突
        // For example, idle with item 0 at the top enables the swipe, while idle at item 5, or any
        // touch or fling state, disables it.
        if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }

    }

    public void setData(List<NavigationInfo> infos) {
        // A new adapter is built on each load, replacing the list contents rather than appending
        // to them.
        NavigationAdapter adapter = new NavigationAdapter(pageIndex, infos);
        listView.setAdapter(adapter);
    }
}
