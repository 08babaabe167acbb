/*
 * setViewPager builds one title view per adapter page into the inner TabStrip and attaches a
 * PageListener to the pager, which drives everything from then on. While the pager scrolls,
 * PageListener passes the position and fraction to TabStrip, which redraws the bar between two
 * titles, and to scrollToTab, which keeps that title in view. The selected state of the title
 * views is set when they are built and again on each page change. setCustomTabView and
 * setDistributeEvenly only affect titles built later, so they must be called before setViewPager.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * Scrollable row of page titles bound to a ViewPager, with a bar under the current title that
 * follows the pager as it scrolls. A tap on a title turns to its page. The current title's view
 * is marked selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child. It holds the title views in page order, so a child's index
     * equals its page index.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * 0 means a default TextView title is built instead of this layout.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the titles are narrower, which
        // distributeEvenly needs in order to spread them across.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each title is made from this layout, its text shown in the TextView with textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    /**
     * With true the titles share the width equally instead of scrolling.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Bar colours by page; with fewer colours than pages they repeat.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Page i uses colors[i % colors.length]; for example, two colours over five pages give 0,
        // 1, 0, 1, 0.
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old titles are removed first, so a second call rebuilds the row instead of appending to
        // it.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // The pager must already have its adapter. The count is read once, so pages added later
        // get no title until setViewPager is called again.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // The custom layout must contain a TextView with the given id.
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = createDefaultTabView();
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            LinearLayout.LayoutParams params = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Marks the current page when the titles are built; onPageSelected keeps the marks in
            // step afterwards.
            tabView.setSelected(i == viewPager.getCurrentItem());
            tabStrip.addView(tabView, params);
        }
        // Places the bar under the current title straight away, before any scroll event arrives.
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0);
    }

    private TextView createDefaultTabView() {
        TextView textView = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The text colour follows the selected state of the view, so turning pages needs no
        // explicit colour change. The selected entry comes first because the empty state set
        // matches every state.
        textView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.TabTextSelected), getResources().getColor(R.color.TabText)}));
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scrolls to the current page's title when the view joins a window.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so that the title being turned to stays in view.
     */
    private void scrollToTab(int position, float offset) {
        View tabView = tabStrip.getChildAt(position);
        if (tabView == null) {
            return;
        }
        // The target moves with the pager. For example, a title 100 px wide at left 300 with
        // offset 0.4 gives 340; after the half-width step below it becomes 290, and
        // HorizontalScrollView clamps this to its scroll range.
        int targetX = tabView.getLeft() + (int) (offset * tabView.getWidth());
        // Skipped only for the first title at rest, which stays flush left.
        if (position > 0 || offset > 0) {
            // keeps a bit of the previous title visible
            targetX -= tabView.getWidth() / 2;
        }
        scrollTo(targetX, 0);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * Tells a jump made by setCurrentItem without smooth scroll, which leaves the state idle,
         * apart from a drag or animated turn, which report onPageScrolled themselves.
         */
        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // turned without scrolling (setCurrentItem without smooth scroll)
                tabStrip.onPageScrolled(position, 0);
                scrollToTab(position, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }

    /**
     * The row of titles; draws a thin line along its bottom and the bar under the current title.
     */
    private static class TabStrip extends LinearLayout {
        /**
         * A single default colour, replaced by setSelectedIndicatorColors.
         */
        private int[] indicatorColors = {0xFFE03E3F};
        private final Paint indicatorPaint = new Paint();
        private final Paint bottomLinePaint = new Paint();
        private final int indicatorHeight;
        private final int bottomLineHeight;
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns it on so the bar and line get
            // drawn.
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            // The bar is 3 dp high. The bottom line is half a dp but at least 1 px: density 1.5
            // gives max(1, 0) = 1 px, and density 4 gives 2 px.
            indicatorHeight = (int) (3 * density);
            bottomLineHeight = Math.max(1, (int) (density / 2));
            bottomLinePaint.setColor(getResources().getColor(R.color.newDivider3));
        }

        /**
         * position is the page at the left side of a scroll, and offset in [0, 1) is how far the
         * pager has moved towards the next page.
         */
        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            canvas.drawRect(0, height - bottomLineHeight, getWidth(), height, bottomLinePaint);
            View selected = getChildAt(position);
            // With no titles yet, or a position past the last title, only the bottom line is
            // drawn.
            if (selected == null) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            int color = indicatorColors[position % indicatorColors.length];
            View next = getChildAt(position + 1);
            if (offset > 0 && next != null) {
                // slides towards the next title while the pager is between the two pages
                left = left + offset * (next.getLeft() - left);
                right = right + offset * (next.getRight() - right);
                // blend weights its first argument by ratio, so the bar has the current page's
                // colour at offset 0 and approaches the next page's colour as the offset nears 1.
                color = blend(indicatorColors[(position + 1) % indicatorColors.length], color, offset);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
        }

        private static int blend(int color1, int color2, float ratio) {
            float inverse = 1f - ratio;
            // Each channel is mixed on its own, and the result is always opaque, so alpha is
            // dropped. For example, red 0xFF0000 blended with black at ratio 0.5 gives r = (int)
            // 127.5 = 127.
            int r = (int) (((color1 >> 16) & 0xFF) * ratio + ((color2 >> 16) & 0xFF) * inverse);
            int g = (int) (((color1 >> 8) & 0xFF) * ratio + ((color2 >> 8) & 0xFF) * inverse);
            int b = (int) ((color1 & 0xFF) * ratio + (color2 & 0xFF) * inverse);
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }
}
