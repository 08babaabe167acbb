// Stand-in for UltimateRecyclerView: a RecyclerView (mRecyclerView) inside a SwipeRefreshLayout
// for pull-to-refresh, with load-more (f()/g() and OnLoadMoreListener, called when the last row
// scrolls into view), an empty view over the list (shown while there is no adapter or no row, and
// by b(); it carries the id "emptyLayout" and the empty-view click listener), a floating button
// and a parallax header view above the rows of an f adapter.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        /**
         * itemsCount is the adapter's row count, maxLastVisiblePosition the position of the last
         * row in view.
         */
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public RecyclerView mRecyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final FrameLayout emptyView;
    private final ImageView floatingButton;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private View parallaxHeader;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub attrs reach only the FrameLayout, and no attribute of the library's own is read
     * from them, unlike the library's view, which also reads its own styled attributes from attrs.
     */
    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new FrameLayout(context);
        int emptyId = getResources().getIdentifier("emptyLayout", "id", context.getPackageName());
        if (emptyId != 0) {
            emptyView.setId(emptyId);
        }
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(0xFFE53935);
        floatingButton = new ImageView(context);
        floatingButton.setImageDrawable(dot);
        floatingButton.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(Math.round(48 * density), Math.round(48 * density), Gravity.BOTTOM | Gravity.RIGHT);
        buttonParams.setMargins(0, 0, Math.round(16 * density), Math.round(16 * density));
        addView(floatingButton, buttonParams);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (parallaxHeader != null && parallaxHeader.getParent() == mRecyclerView) {
                    parallaxHeader.setTranslationY(-parallaxHeader.getTop() / 2f);
                }
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Load-more fires here only with a LinearLayoutManager or a subclass such as
        // GridLayoutManager, so a StaggeredGridLayoutManager never triggers it in this stub,
        // unlike the library, which also finds the last visible row of a staggered grid.
        if (!loadMoreEnabled || loadingMore || onLoadMoreListener == null || adapter == null
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1) {
            loadingMore = true;
            onLoadMoreListener.loadMore(adapter.getItemCount(), last);
        }
    }

    private void onDataChanged() {
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter instanceof f) {
            ((f) adapter).loadMoreEnabled = loadMoreEnabled;
            ((f) adapter).customHeaderView = parallaxHeader;
        }
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        onDataChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * Adds a decoration (a divider, for example) to the list.
     */
    public void a(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        // also called by View's constructor, before the list exists
        if (mRecyclerView != null) {
            mRecyclerView.setVerticalScrollBarEnabled(enabled);
        }
    }

    /**
     * Turns pull-to-refresh on or off.
     */
    public void a(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Turns pull-to-refresh on with this listener.
     */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setDefaultSwipeToRefreshColorScheme(int... colors) {
        swipeRefreshLayout.setColorSchemeColors(colors);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Turns load-more on: the listener is called again once the last row is in view.
     */
    public void f() {
        loadMoreEnabled = true;
        loadingMore = false;
        setAdapterLoadMore();
        post(new Runnable() {
            @Override
            public void run() {
                checkLoadMore();
            }
        });
    }

    /**
     * Turns load-more off.
     */
    public void g() {
        loadMoreEnabled = false;
        setAdapterLoadMore();
    }

    private void setAdapterLoadMore() {
        if (getAdapter() instanceof f && ((f) getAdapter()).loadMoreEnabled != loadMoreEnabled) {
            ((f) getAdapter()).loadMoreEnabled = loadMoreEnabled;
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Fills the empty view with the given layout and returns the layout's root view.
     */
    public View a(int layoutResId) {
        emptyView.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, emptyView, false);
        emptyView.addView(view);
        return view;
    }

    /**
     * Shows the empty view.
     */
    public void b() {
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * Hides the empty view.
     */
    public void c() {
        emptyView.setVisibility(GONE);
    }

    public void setEmptyViewOnclickListener(View.OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    /**
     * Shows the view above the rows of the f adapter, scrolling at half the list's speed.
     */
    public void setParallaxHeader(View header) {
        parallaxHeader = header;
        if (getAdapter() instanceof f) {
            ((f) getAdapter()).customHeaderView = header;
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the floating button.
     */
    public void b(boolean visible) {
        floatingButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFloatingButtonViewClickListener(View.OnClickListener listener) {
        floatingButton.setOnClickListener(listener);
    }

    public View getCustomFloatingActionView() {
        return floatingButton;
    }
}
