// Stand-in for JazzyViewPager: a support ViewPager that keeps the view of each page by position
// (setObjectForPosition, findViewFromObject), so a PagerAdapter can find the view it made for a
// page when it removes it.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class JazzyViewPager extends ViewPager {

    private final SparseArray<Object> pageObjects = new SparseArray<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(Object object, int position) {
        pageObjects.put(position, object);
    }

    /**
     * The child view of the object kept for page position, or null when there is none.
     */
    public View findViewFromObject(int position) {
        Object object = pageObjects.get(position);
        if (object == null || getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }
}
