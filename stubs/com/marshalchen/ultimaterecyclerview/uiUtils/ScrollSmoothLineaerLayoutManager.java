// Stand-in for UltimateRecyclerView's LinearLayoutManager whose smooth scrolls to a position take a
// fixed time, whatever the distance.
package com.marshalchen.ultimaterecyclerview.uiUtils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class ScrollSmoothLineaerLayoutManager extends LinearLayoutManager {

    private final int duration;

    /**
     * duration is the time of one smooth scroll in milliseconds.
     */
    public ScrollSmoothLineaerLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        final int distance = Math.max(1, Math.abs(findFirstVisibleItemPosition() - position));
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSmoothLineaerLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // the scroller asks per stretch of pixels; spread the fixed time over the rows to go
                int rowSize = Math.max(1, getChildCount() > 0 ? (getHeight() / getChildCount()) : 1);
                return (int) Math.ceil((double) duration * Math.abs(dx) / (distance * (double) rowSize));
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
