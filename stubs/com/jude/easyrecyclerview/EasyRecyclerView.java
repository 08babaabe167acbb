// Stand-in for EasyRecyclerView: a RecyclerView (b) inside a SwipeRefreshLayout whose refresh
// listener is set with setRefreshListener, and an empty view shown while the adapter has no rows.
// Setting an adapter or a change of its data ends the refresh indicator.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    protected RecyclerView b;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final FrameLayout emptyView;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showData();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showData();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showData();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads none of the library's own XML attributes from attrs, such as the empty,
     * progress and error layouts or the list's padding and clipping; the real EasyRecyclerView
     * applies them when it is built.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        b = new RecyclerView(context);
        swipeRefreshLayout.addView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new FrameLayout(context);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showData() {
        swipeRefreshLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = b.getAdapter();
        emptyView.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    /**
     * Applies to the list inside.
     */
    @Override
    public void setClipToPadding(boolean clipToPadding) {
        b.setClipToPadding(clipToPadding);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        b.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (b.getAdapter() != null) {
            b.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        b.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        showData();
    }

    public RecyclerView.Adapter getAdapter() {
        return b.getAdapter();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
