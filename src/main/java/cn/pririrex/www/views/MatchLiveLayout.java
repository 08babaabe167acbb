/*
 * Lets a horizontal ViewPager nested in a scrolling parent keep swipes to itself except at its
 * ends. On touch down it forbids the parent to intercept. On each move it hands the gesture back
 * when the user pushes past the first or last page, and up or cancel always releases it. It never
 * intercepts events itself.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MatchLiveLayout extends RelativeLayout {
    ViewPager viewPager;
    float downX;
    public MatchLiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager is taken by position, so it must stay the second child in the layout XML.
        viewPager = (ViewPager) getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                Log.i("dzj","down");
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("dzj","up");
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("dzj","up");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("dzj","move");
                // Example with 3 pages: on index 2, a leftward drag (downX 300, x 250) hands the
                // gesture to the parent, while on index 1 the pager keeps it.
                if(downX == e.getX()){
                    if(viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if(downX > e.getX()){
                    if(viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if(downX < e.getX()){
                    if(viewPager.getCurrentItem() == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return false;
    }

}
