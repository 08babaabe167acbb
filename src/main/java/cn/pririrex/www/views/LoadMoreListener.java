package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener that calls onLoadMore when a downward scroll brings the last row into view.
 * It fires once each time the end is reached, so it fires again only after the list has grown or
 * has been scrolled away from the end and back.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    private boolean atEnd = false;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        boolean end = isLastRowVisible(recyclerView);
        if (end && !atEnd && dy > 0) {
            onLoadMore();
        }
        atEnd = end;
    }

    private boolean isLastRowVisible(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || recyclerView.getChildCount() == 0) {
            return false;
        }
        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        return recyclerView.getChildAdapterPosition(lastChild) == adapter.getItemCount() - 1;
    }
}
