/*
 * A LinearLayout that, when pressed, draws a flat tint and a translucent circle growing from the
 * touch point toward the center, then delays clicks so the animation shows. ACTION_DOWN records
 * the touch point, and startRipple derives per-frame steps from bounds, which onMeasure sets. Each
 * onDraw advances the radius and center by one step and requests another frame until the radius
 * passes maxRadius. Release or cancel multiplies the steps by five to finish faster, and
 * performClick runs the real click 150 ms later.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RippleLinearLayout extends LinearLayout {


    /**
     * Delay in milliseconds before the real click runs.
     */
    private final int durationMs = 150;
    private final int rippleMargin = 10;
    /**
     * The measured size, refreshed in onMeasure and read by startRipple and onDraw.
     */
    private final Rect bounds = new Rect();
    private int touchX;
    private int touchY;
    /**
     * Used as the number of frames a full ripple takes: density × 15, for example 30 frames at
     * density 2.
     */
    private float densityScale;
    private float rippleX;
    private float rippleY;
    private float currentRadius;
    private float maxRadius;
    private float stepX;
    private float stepY;
    private float radiusStep;
    /**
     * Set on release; if the ripple finishes with it set, one more redraw removes the tint.
     */
    private boolean releasePending = false;
    /**
     * True when idle, which makes onDraw draw only the children without a tint.
     */
    private boolean rippleDone;
    private Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple(context);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple(context);
    }

    // Sets up the ripple to grow from the touch point towards the center
    private void startRipple() {
        // Example: with 200×100 bounds, a touch at (20,80) and densityScale 30, the center is
        // (100,50) and maxRadius is sqrt(10000+2500) ≈ 111.8. That gives radiusStep ≈ 3.73, stepX
        // = 80/30 ≈ 2.67 and stepY = -30/30 = -1.
        int outerX = bounds.width() / 2;
        int outerY = bounds.height() / 2;

        maxRadius = (float) Math.sqrt(bounds.width() / 2 * bounds.width() / 2 + bounds.height() / 2 * bounds.height() / 2);

        int startX = touchX;
        int startY = touchY;

        int stopX = outerX;
        int stopY = outerY;

        radiusStep = maxRadius / densityScale;

        stepX = (stopX - startX) / densityScale;
        stepY = (stopY - startY) / densityScale;

        rippleX = startX;
        rippleY = startY;
    }

    private void initRipple(Context context) {

        ripplePaint.setColor(0x25000000);
        densityScale = 15;
        densityScale = getResources().getDisplayMetrics().density * densityScale;

        rippleDone = true;
        // The press tint and the ripple are painted in onDraw, which a view group skips unless
        // will-not-draw is cleared.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rippleDone) {
            super.onDraw(canvas);
        } else {
            // flat press effect
            canvas.drawColor(0x15000000);

            super.onDraw(canvas);

            // radiusStep stays 0 for zero-sized bounds, so only the tint is drawn and no further
            // frames are requested.
            if (radiusStep != 0) {
                currentRadius += radiusStep;
                rippleX += stepX;
                rippleY += stepY;

                // On the last frame, a full-size circle is drawn at the center. The tint is
                // cleared on the next draw, which comes right away if already released, or from
                // the later ACTION_UP otherwise.
                if (currentRadius > maxRadius) {
                    currentRadius = 0;
                    canvas.drawCircle(bounds.width() / 2, bounds.height() / 2, maxRadius,
                            ripplePaint);
                    rippleDone = true;

                    if (releasePending) {
                        invalidate();
                    }
                } else {
                    canvas.drawCircle(rippleX, rippleY, currentRadius, ripplePaint);
                    // Requests the next frame on the display's animation timing, which drives the
                    // loop.
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (MotionEventCompat.getActionMasked(event)) {

            case MotionEvent.ACTION_DOWN:

                releasePending = false;
                rippleDone = false;

                int actionIndex = MotionEventCompat.getActionIndex(event);
                int currentPointerID = MotionEventCompat.getPointerId(event, actionIndex);
                // Touch coordinates are taken only for a valid pointer id; otherwise no ripple is
                // set up for this press.
                if (currentPointerID != MotionEvent.INVALID_POINTER_ID) {

                    touchX = (int) MotionEventCompat.getX(event, actionIndex);
                    touchY = (int) MotionEventCompat.getY(event, actionIndex);

                    startRipple();
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The products are truncated to whole pixels; for example, 3.73 × 5 = 18.65
                // becomes 18, and 2.67 × 5 becomes 13.
                radiusStep = (int) (radiusStep * 5);
                stepX = (int) (stepX * 5);
                stepY = (int) (stepY * 5);

                releasePending = true;
                invalidate();
                break;

        }

        // LinearLayout's own handling decides whether the event is consumed and, for a clickable
        // view, leads to performClick.
        return super.onTouchEvent(event);
    }

    // delays the click so the ripple can be seen
    @Override
    public boolean performClick() {
        // Reports the click as handled at once, while listeners run 150 ms later via the parent
        // implementation.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                RippleLinearLayout.super.performClick();
            }
        }, durationMs);
        return true;
    }
}
