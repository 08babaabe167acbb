// Stand-in for handmark's PullToRefreshBase: holds a scrollable view and, in mode PULL_FROM_END,
// lets the user pull it up from its end; pulled far enough and let go, it shows a progress bar below
// the view and calls the refresh listener's b. j() ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_END
    }

    /**
     * Told when the last item of the list comes into view.
     */
    public interface c {
        void a();
    }

    /**
     * Refresh listener: a for a pull from the start (no mode here offers it), b for a pull from the
     * end.
     */
    public interface f<V extends View> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final ProgressBar endProgress;
    private final int touchSlop;
    private final float releaseDistance;
    private Mode mode = Mode.DISABLED;
    private f<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = 64 * getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        endProgress = new ProgressBar(context);
        endProgress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(endProgress, progressParams);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the view is scrolled to its end, so that a pull up starts a refresh.
     */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setMode(enabled ? Mode.PULL_FROM_END : Mode.DISABLED);
    }

    public void setOnRefreshListener(f<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Ends the refresh.
     */
    public void j() {
        refreshing = false;
        endProgress.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode != Mode.PULL_FROM_END || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - event.getY() > touchSlop && isReadyForPullEnd()) {
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = Math.max(0, downY - event.getY()) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(-distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                refreshableView.animate().translationY(0).start();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance >= releaseDistance) {
                    refreshing = true;
                    endProgress.setVisibility(VISIBLE);
                    if (onRefreshListener != null) {
                        onRefreshListener.b(this);
                    }
                }
                return true;
        }
        return true;
    }
}
