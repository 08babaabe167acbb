// Stand-in for UltimateRecyclerView's single-type adapter: subclasses give the data count, make
// and bind the rows; this base adds the optional header view (UltimateRecyclerView's
// setParallaxHeader) above them and the load-more view below them while load-more is on, and offers
// the rows as sticky-header sections (b_2).
package com.marshalchen.ultimaterecyclerview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.c.b_2;

public abstract class f extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements b_2<RecyclerView.ViewHolder> {

    static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    static final int VIEW_TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;

    /**
     * Row animations offered by a(View, a_2).
     */
    public enum a_2 {
        AlphaIn
    }

    View customHeaderView;
    private View loadMoreView;
    boolean loadMoreEnabled;

    /**
     * Wraps a ready view (the header or the load-more view) in a holder.
     */
    public abstract RecyclerView.ViewHolder a(View view);

    /**
     * Makes the holder of a data row.
     */
    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    /**
     * Number of data rows, without the header and load-more rows.
     */
    public abstract int getAdapterItemCount();

    /**
     * Sticky header id of data row position.
     */
    public abstract long f(int position);

    /**
     * Binds data row position (0 is the first data row, below any header view). Subclasses that
     * bind in onBindViewHolder themselves need not override it.
     */
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The view shown as the last row while load-more is on.
     */
    public void setLoadMoreView(View view) {
        loadMoreView = view;
        notifyDataSetChanged();
    }

    /**
     * A page of more data has been added to the rows: show it.
     */
    public void onLoadMoreFinished() {
        notifyDataSetChanged();
    }

    /**
     * The animators that play the given entrance on a row view.
     */
    public Animator[] a(View view, a_2 type) {
        switch (type) {
            case AlphaIn:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
        return new Animator[0];
    }

    int headerCount() {
        return customHeaderView != null ? 1 : 0;
    }

    boolean hasLoadMoreRow() {
        return loadMoreEnabled && loadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return headerCount() + getAdapterItemCount() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return VIEW_TYPE_HEADER;
        }
        if (hasLoadMoreRow() && position == getItemCount() - 1) {
            return VIEW_TYPE_LOAD_MORE;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return a(detach(customHeaderView));
        }
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            return a(detach(loadMoreView));
        }
        return a(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != VIEW_TYPE_HEADER && viewType != VIEW_TYPE_LOAD_MORE) {
            onBindItem(holder, position - headerCount());
        }
    }

    @Override
    public long a_(int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER || viewType == VIEW_TYPE_LOAD_MORE) {
            return -1;
        }
        return f(position - headerCount());
    }

    /**
     * A header or load-more view may still sit in the list from an earlier holder.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
