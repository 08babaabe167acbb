// Stand-in for UltimateRecyclerView's divider decoration base: paints a divider of one colour and
// thickness below each row, except below rows the visibility provider (g) hides it for.
package com.marshalchen.ultimaterecyclerview.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class a_2 extends RecyclerView.ItemDecoration {

    /**
     * Says whether the divider below a row is hidden.
     */
    public interface g {
        boolean a(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final int size;
    protected final g visibilityProvider;

    protected a_2(int color, int size, g visibilityProvider) {
        paint.setColor(color);
        this.size = size;
        this.visibilityProvider = visibilityProvider;
    }

    protected boolean isHidden(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION
                || (visibilityProvider != null && visibilityProvider.a(position, parent));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isHidden(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHidden(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
        }
    }
}
