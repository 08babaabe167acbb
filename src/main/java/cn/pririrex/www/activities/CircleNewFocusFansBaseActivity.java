/*
 * Abstract base for follow and fans list screens. Subclasses supply the title, list type, target
 * user id, empty hint and adapter. init sets up the recycler view and calls getFirstData, which
 * fetches the first page on an io thread and delivers it on the main thread. The result installs a
 * new adapter and, through checkNeedLoadMore, decides from the server's residue whether paging
 * stays on. Pull-to-refresh repeats the first fetch; load-more sends the last user's id to
 * getNextData, which appends to the current FocusFansAdapter.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import cn.pririrex.www.adapters.FocusFansAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;
import data.VipcDataProviders;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CircleNewFocusFansBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener {
    private UltimateRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_fans_activity);
        init();
    }

    /**
     * 初始化相关操作
     */
    public void init() {
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.f();
        recyclerView.setDefaultOnRefreshListener(this);
        // Refreshing is switched on and a progress dialog appears while the first page loads.
        recyclerView.setRefreshing(true);
        getSupportActionBar().setTitle(getActionBarTitle());
        getFirstData();
    }

    /**
     * 获得页面名称
     */
    public abstract String getActionBarTitle();

    /**
     * 返回类型
     */
    public abstract String getType();

    /**
     * 目标用户
     */
    public abstract String getTargetUid();

    public abstract String getEmptyHint();

    /**
     * 获取数据
     */
    public void getFirstData() {
        // The dialog can be closed with back but not by touching outside it. It is dismissed on
        // completion or error.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "请稍后……");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // getTargetUid and getType are read again for each request, so subclasses may return
        // values that change over time.
        VipcApiFactory.getRetrofit(VipcApiFactory.communityBaseUrl).create(VipcDataProviders.class)
                .getFocusFansList(getTargetUid(), getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<FocusFansInfo>() {
                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        recyclerView.setRefreshing(false);
                        cn.trinea.android.common.util.ToastUtils.show(CircleNewFocusFansBaseActivity.this, R.string.networkError);
                    }

                    @Override
                    public void onNext(FocusFansInfo focusFansInfo) {
                        // An empty list shows the subclass's hint text, but the adapter is still
                        // installed below with that empty list.
                        if (focusFansInfo.getList().size() == 0) {
                            TextView emptyView = (TextView) recyclerView.a(R.layout.message_center_empty);
                            emptyView.setText(getEmptyHint());
                            recyclerView.b();
                        }
                        recyclerView.setAdapter(getAdater(focusFansInfo.getList()));
                        checkNeedLoadMore(focusFansInfo.getResidue());
                    }
                });

    }

    /**
     * 检查是否需要加载更多
     */
    public void checkNeedLoadMore(int residue) {
        // A residue of zero ends paging; any other value, including a negative one, sets this
        // activity as the load-more listener again.
        if (residue == 0) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.g();
            }
        } else {
            recyclerView.f();
            recyclerView.setOnLoadMoreListener(this);
        }
    }

    /**
     * 获取下一页数据
     */
    public void getNextData(String lastId) {
        VipcApiFactory.getRetrofit(VipcApiFactory.communityBaseUrl).create(VipcDataProviders.class)
                .getFocusFansNextList(getTargetUid(), lastId, getType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<FocusFansInfo>() {

            @Override
            public void onCompleted() {
                // The refresh indicator is cleared when a next-page request completes.
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setRefreshing(false);
                cn.trinea.android.common.util.ToastUtils.show(CircleNewFocusFansBaseActivity.this, R.string.networkError);
                // After a failed next page, the items already loaded are bound again.
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onNext(FocusFansInfo focusFansInfo) {
                ((FocusFansAdapter) recyclerView.getAdapter()).addUsers(focusFansInfo.getList());
                checkNeedLoadMore(focusFansInfo.getResidue());
            }
        });


    }

    public abstract FocusFansAdapter getAdater(List<FocusFansInfo.UserInfo> list);


    @Override
    public void onRefresh() {
        // A refresh fetches page one again, opens a new progress dialog and replaces the adapter.
        getFirstData();
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // The cursor is the id of the last user in the adapter, and itemsCount and the position
        // argument are not used.
        String lastId = ((FocusFansAdapter) recyclerView.getAdapter()).getLastUser().get_id();
        getNextData(lastId);
    }
}
