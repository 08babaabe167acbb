/*
 * The list registers itself as its own scroll listener and forwards scroll events to the listener
 * the caller sets, so each scroll refreshes the header before the caller hears of it.
 * refreshHeader asks the OnHeaderUpdateListener to fill the header, re-measures and lays it out,
 * and stores pinnedGroup and headerTop. dispatchDraw reads those two fields to paint the header
 * over the rows, and dispatchTouchEvent reads them to decide whether a tap landed on it. This
 * class does not add the header as a child; it measures, lays out and draws it by hand. Nothing is
 * pinned until setOnHeaderUpdateListener has supplied a header.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Expandable list that keeps the header of the group at the top of the list pinned over the
 * rows; the next group's row pushes it up as it arrives. The header view and its contents come
 * from the OnHeaderUpdateListener. With header clicks on, a tap on the pinned header works like
 * a tap on that group's row.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /**
         * Makes the view pinned at the top.
         */
        View getPinnedHeader();

        /**
         * Fills the pinned view for the group at the top of the list.
         */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private View headerView;
    /**
     * Vertical offset of the pinned header. It is 0 while the header rests at the top and negative
     * while the next group's row pushes it up. It is used both for drawing and for hit testing.
     */
    private int headerTop = 0;
    private OnHeaderUpdateListener headerUpdateListener;
    private OnScrollListener scrollListener;
    private OnGroupClickListener groupClickListener;
    /**
     * True by default, so header taps work even when no group click listener was ever set.
     */
    private boolean headerClickable = true;
    /**
     * Group shown in the header, or -1 when nothing is pinned; while it is -1, dispatchDraw draws
     * no header and dispatchTouchEvent ignores the header.
     */
    private int pinnedGroup = -1;
    /**
     * True from an ACTION_DOWN on the header until the finger drags past touchSlop or the tap
     * completes.
     */
    private boolean headerTouched = false;
    private float downY;
    /**
     * Distance in px a finger may move and still count as a tap.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // Registered through super so that the override below does not store this view as the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only stores the caller's listener; onScrollStateChanged and onScroll forward to it.
        this.scrollListener = listener;
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        setOnGroupClickListener(onGroupClickListener, true);
    }

    /**
     * @param clickHeader whether a tap on the pinned header counts as a tap on its group
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener, boolean clickHeader) {
        // The listener is also kept here because clickPinnedGroup calls it directly, since a tap
        // consumed on the header never reaches the list's row click handling.
        super.setOnGroupClickListener(onGroupClickListener);
        this.groupClickListener = onGroupClickListener;
        this.headerClickable = clickHeader;
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // The header view is fetched only here, so a listener that wants a different view must be
        // set again.
        headerView = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
        refreshHeader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureHeader();
    }

    private void measureHeader() {
        if (headerView != null) {
            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            // A header with no layout params, or with a negative height (MATCH_PARENT or
            // WRAP_CONTENT), is measured at its natural height; only an explicit px height is
            // forced.
            int heightSpec = params == null || params.height < 0
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            // The width always matches the list, so the header spans the full row.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            headerView.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Laid out at the origin; its vertical place comes from headerTop as a canvas
            // translation in dispatchDraw, not from its bounds.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            refreshHeader();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows, so the header covers them.
        super.dispatchDraw(canvas);
        if (headerView != null && pinnedGroup >= 0) {
            canvas.save();
            canvas.translate(0, headerTop);
            canvas.clipRect(0, 0, headerView.getWidth(), headerView.getHeight());
            headerView.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Fills the pinned header for the group at the top of the list and moves it up while the next
     * group's row overlaps it.
     */
    public void refreshHeader() {
        if (headerView == null || headerUpdateListener == null) {
            return;
        }
        // The group of the first visible row is pinned, whether that row is the group's own row or
        // one of its children.
        int firstPosition = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstPosition);
        int group = getPackedPositionGroup(packed);
        // Any of these means there is nothing to pin; -1 hides the header and turns off header
        // taps.
        if (getExpandableListAdapter() == null || getChildCount() == 0
                || getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL || group < 0) {
            pinnedGroup = -1;
            invalidate();
            return;
        }
        pinnedGroup = group;
        headerUpdateListener.updatePinnedHeader(headerView, group);
        // filled, the header takes the size of its new contents
        measureHeader();
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        // Example: with a 48 px header and the next group's row at top 30, headerTop becomes 30 -
        // 48 = -18, so the header's bottom touches that row. Once the row's top is at or below 48,
        // headerTop stays 0.
        headerTop = 0;
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        if (group + 1 < getExpandableListAdapter().getGroupCount()) {
            // If the next group's row is off screen, the index is out of range, getChildAt returns
            // null, and headerTop stays 0.
            View nextGroupView = getChildAt(nextGroupPosition - firstPosition);
            if (nextGroupView != null && nextGroupView.getTop() < headerView.getHeight()) {
                headerTop = nextGroupView.getTop() - headerView.getHeight();
            }
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerView != null && pinnedGroup >= 0 && headerClickable) {
            // Uses the shifted bounds, so a header that is partly pushed up only takes taps on its
            // visible part.
            boolean onHeader = ev.getY() >= headerTop && ev.getY() < headerTop + headerView.getHeight();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The down event still reaches the list below, so a drag that starts on the
                    // header can scroll.
                    headerTouched = onHeader;
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // a drag that starts on the header scrolls the list
                    if (Math.abs(ev.getY() - downY) > touchSlop) {
                        headerTouched = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap needs both the down and the up on the header, with no drag past
                    // touchSlop in between.
                    if (headerTouched && onHeader) {
                        headerTouched = false;
                        // the row under the header gets no click
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The cancel ends the list's own handling of the gesture that began with
                        // the forwarded down.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        clickPinnedGroup();
                        // The up is consumed and never reaches the list.
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void clickPinnedGroup() {
        int group = pinnedGroup;
        // A listener that returns true handles the tap itself; otherwise the group toggles as a
        // tap on its row would.
        if (groupClickListener != null && groupClickListener.onGroupClick(this, headerView, group, getExpandableListAdapter().getGroupId(group))) {
            return;
        }
        if (isGroupExpanded(group)) {
            collapseGroup(group);
            // Brings the collapsed group's row to the top of the list, where the header was.
            setSelectedGroup(group);
        } else {
            expandGroup(group);
        }
        // Re-pinned at once, because the rows below have just changed.
        refreshHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is refreshed only while the list has rows.
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
