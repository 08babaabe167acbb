package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * List that loads its pages itself through a DataListener: the first page on getFirstData and on
 * pull-to-refresh, the next page when the last row comes into view while the listener says there
 * is more.
 */
public class MyUltimateRecyclerView extends UltimateRecyclerView implements SwipeRefreshLayout.OnRefreshListener {

    public interface DataListener<T> {
        /**
         * Shows a loaded page; isFirstPage is true for the first page (also after a refresh).
         */
        void executeData(Response<T> response, Retrofit retrofit, boolean isFirstPage);

        /**
         * Whether another page follows the one in this response.
         */
        boolean needLoadMore(Response<T> response);

        Call<T> onFirstDataRefresh();

        /**
         * itemsCount is the adapter's row count, maxLastVisiblePosition the position of the last
         * row in view.
         */
        Call<T> onNextDataRefresh(int itemsCount, int maxLastVisiblePosition);
    }

    private DataListener dataListener;
    private int dividerSize;

    public MyUltimateRecyclerView(Context context) {
        super(context);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyUltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRecylerViewRefreshListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Divider height in px between rows; b_ puts it in, so it must be set before.
     */
    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * Sets the list up: pull-to-refresh reloads the first page, the divider goes between rows,
     * and the next page is asked for when the last row comes into view.
     */
    public void b_() {
        setDefaultOnRefreshListener(this);
        a(new com.marshalchen.ultimaterecyclerview.a.b.a_2(getContext())
                .a(getResources().getColor(R.color.ListViewDivider))
                .b(dividerSize)
                .b());
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                Call call = dataListener.onNextDataRefresh(itemsCount, maxLastVisiblePosition);
                if (call != null) {
                    setRefreshing(true);
                    call.enqueue(new PageCallback(false));
                }
            }
        });
    }

    public void getFirstData() {
        Call call = dataListener.onFirstDataRefresh();
        if (call != null) {
            setRefreshing(true);
            call.enqueue(new PageCallback(true));
        }
    }

    @Override
    public void onRefresh() {
        getFirstData();
    }

    /**
     * Removes a decoration added with a(...).
     */
    public void b(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.removeItemDecoration(decoration);
    }

    private class PageCallback extends ProgressCallback {
        private boolean isFirstPage;

        PageCallback(boolean isFirstPage) {
            super(null);
            this.isFirstPage = isFirstPage;
        }

        @Override
        protected void onSuccess(Response response, Retrofit retrofit) {
            super.onSuccess(response, retrofit);
            setRefreshing(false);
            dataListener.executeData(response, retrofit, isFirstPage);
            if (dataListener.needLoadMore(response)) {
                f();
            } else {
                g();
            }
        }

        @Override
        protected void onError(Response response, Retrofit retrofit) {
            super.onError(response, retrofit);
            setRefreshing(false);
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            super.onFailure(call, t);
            setRefreshing(false);
        }
    }
}
