// Stand-in for UltimateRecyclerView's sticky-header decoration: above the first row of each header
// id it leaves room for and draws that header, made and bound by the b_2 adapter; the header of the
// top visible row stays pinned to the top of the list until the next header pushes it up.
package com.marshalchen.ultimaterecyclerview.c;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class c_2 extends RecyclerView.ItemDecoration {

    private final b_2 adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public c_2(b_2 adapter) {
        this.adapter = adapter;
    }

    private boolean startsSection(int position) {
        long id = adapter.a_(position);
        return id >= 0 && (position == 0 || adapter.a_(position - 1) != id);
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.a_(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.b(parent);
            headers.put(id, holder);
        }
        adapter.c(holder, position);
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = position != RecyclerView.NO_POSITION && startsSection(position)
                ? getHeader(parent, position).getHeight() : 0;
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int pinnedBottom = Integer.MAX_VALUE;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.a_(position) < 0) {
                continue;
            }
            boolean first = i == 0;
            if (!first && !startsSection(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // pinned: at the top, unless the next section's header pushes it up
                top = Math.min(Math.max(top, parent.getPaddingTop()), pinnedBottom - header.getHeight());
            } else {
                pinnedBottom = top;
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
