/*
 * ScrollView that takes over a touch sequence only when its own interception logic agrees and the
 * gesture detector sees a drag at least as vertical as it is horizontal, leaving mainly horizontal
 * drags to child views.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SynopsisScrollView extends ScrollView {

    private GestureDetector mGestureDetector;
    private class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                // 当列表在竖直方向滚动时，distanceY会大于distanceX
                return true;
            } else {
                return false;
            }
        }
    }

    public SynopsisScrollView(Context context) {
        super(context);
        initGesture();
    }

    public SynopsisScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture();
    }

    public SynopsisScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture();
    }

    private void initGesture() {
        // Every constructor runs this, so fading edges are off in all cases.
        mGestureDetector = new GestureDetector(getContext(), new VerticalScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must pass; the detector returns the onScroll result, so a move with
        // distanceY 12 and distanceX 30 is not intercepted.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

}
