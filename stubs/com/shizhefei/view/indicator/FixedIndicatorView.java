// Stand-in for shizhefei's FixedIndicatorView: a row of equally wide tabs, one per page of the
// IndicatorViewPager it is joined to; the selected tab gets the scroll bar under it and the text
// style of the transition listener, and a tap on a tab selects its page.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnTabClickListener tabClickListener;
    private int currentItem;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        styleTabs();
    }

    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, OnTabClickListener listener) {
        tabClickListener = listener;
        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getViewForTab(i, convertView, this);
            if (tab != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(tab, i, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabClickListener.onTabClick(position);
                }
            });
        }
        while (getChildCount() > adapter.getCount()) {
            removeViewAt(getChildCount() - 1);
        }
        styleTabs();
    }

    void setCurrentItem(int item) {
        currentItem = item;
        styleTabs();
        invalidate();
    }

    private void styleTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
            if (transitionListener != null) {
                transitionListener.onSelected(getChildAt(i), i == currentItem);
            }
        }
    }

    /**
     * The bar is drawn under the whole of the selected tab and jumps there when the selection
     * changes, whereas shizhefei's indicator moves its scroll bar along with the pager's scroll
     * offset while a page is being swiped.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && currentItem < getChildCount()) {
            View tab = getChildAt(currentItem);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
