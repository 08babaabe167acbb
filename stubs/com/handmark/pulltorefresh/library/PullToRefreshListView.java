// Stand-in for handmark's PullToRefreshListView: a PullToRefreshBase around a ListView that also
// tells a listener (c) when the list's last item comes into view, besides any scroll listener set
// on the list.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private c onLastItemVisibleListener;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Here attrs is ignored and the inner list gets no id, whereas the library builds its
        // inner list from attrs and gives it the id android.R.id.list.
        InnerListView listView = new InnerListView(context);
        return listView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0) {
            return true;
        }
        if (listView.getLastVisiblePosition() < count - 1) {
            return false;
        }
        return listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setOnLastItemVisibleListener(c listener) {
        onLastItemVisibleListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    /**
     * The list keeps its own scroll listener, which watches for the last item, and passes scrolls on
     * to the one set from outside.
     */
    private class InnerListView extends ListView implements AbsListView.OnScrollListener {
        private OnScrollListener outerListener;

        InnerListView(Context context) {
            super(context);
            super.setOnScrollListener(this);
        }

        @Override
        public void setOnScrollListener(OnScrollListener listener) {
            outerListener = listener;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
                onLastItemVisibleListener.a();
            }
            if (outerListener != null) {
                outerListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            if (outerListener != null) {
                outerListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
