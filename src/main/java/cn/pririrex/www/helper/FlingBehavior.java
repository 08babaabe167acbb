package cn.pririrex.www.helper;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * AppBarLayout behavior that flings in the direction the user last scrolled.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Direction of the latest nested pre-scroll: true when its dy was positive.
     */
    private boolean scrollingDown;

    public FlingBehavior() {

    }

    /**
     * Needed so the behavior can be created from a layout attribute.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                            View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }

    @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                           View target, float velocityX, float velocityY, boolean consumed) {

        // If the sign of the velocity does not match the last scroll direction, flip it.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // Example: a velocity of -800 after a downward scroll becomes 800. A zero velocity is
            // never flipped.
            velocityY = velocityY * -1;
        }

        // When flinging down in a RecyclerView, the fling counts as consumed only
        // once the first visible child is past adapter position 3.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            consumed = childAdapterPosition > 3;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
