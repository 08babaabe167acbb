/*
 * Draws a press ripple for a host view that passes in touch events, its size and its Canvas.
 * onTouchEvent starts a growing radius animation on press and calls releaseRipple on lift, cancel
 * or a move outside the bounds. ObjectAnimators drive setRadius and setAlpha by property name,
 * each step invalidates the view, and draw paints the overlay and circle while touching, entering
 * or exiting is set. On release the circle grows to maxRadius while fadeOut lowers alpha from 33
 * to 0, then restores 33 and fires any listener callbacks queued by checkAndMarkStart or
 * checkAndMarkEnd. setSize must be called before touches, because maxRadius, the bounds test and
 * the release timing all depend on it.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 触摸效果处理
 */
public class TouchRipple {

    public interface RippleListener {
        void onStart();
        void onEnd();
    }

    /**
     * The host view; each radius step and each alpha change invalidates it so that draw runs
     * again.
     */
    View view;

    RippleListener listener;
    /**
     * True from ACTION_DOWN until releaseRipple runs, which keeps draw painting even after the
     * enter animation ends.
     */
    private boolean touching;
    /**
     * touching, entering and exiting together decide whether draw paints anything. Each animation
     * callback clears its own flag in onAnimationEnd.
     */
    boolean entering;
    boolean exiting;
    boolean drawn;
    /**
     * Set by checkAndMarkStart and cleared only at the end of fadeOut, after listener.onStart
     * fires.
     */
    private boolean startPending;
    /**
     * Set by checkAndMarkEnd and cleared only at the end of fadeOut, after listener.onEnd fires.
     */
    private boolean endPending;

    private int overlayColor;
    private int rippleColor;
    private int baseColor;

    /**
     * The scaled edge slop, used as the starting radius of each ripple.
     */
    private int edgeSlop;
    private int viewWidth;
    private int viewHeight;

    /**
     * Fixed at the press point; draw uses this center, not touchX and touchY.
     */
    private float centerX;
    private float centerY;
    private float touchX;
    private float touchY;
    /**
     * Half the view's diagonal, from setSize; the radius that both animations grow toward.
     */
    private float maxRadius;
    private float radius;


    private Paint paint;

    private Interpolator interpolator;

    /**
     * entering is set in onAnimationStart and cleared in onAnimationEnd. While it is true, ACTION_DOWN skips startRipple, so a
     * second press does not restart the ripple.
     */
    private com.nineoldandroids.animation.Animator.AnimatorListener enterListener = new com.nineoldandroids.animation.Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            entering = true;
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            // Clears entering and redraws, so the ripple disappears unless touching is still true.
            drawn = false;
            entering = false;
            view.invalidate();
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
        }
    };
    /**
     * Same pattern for release: exiting is set in onAnimationStart and cleared in onAnimationEnd. While it is true,
     * releaseRipple does nothing.
     */
    private com.nineoldandroids.animation.Animator.AnimatorListener exitListener = new com.nineoldandroids.animation.Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            exiting = true;
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            drawn = false;
            exiting = false;
            view.invalidate();
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
        }
    };
    private com.nineoldandroids.animation.ObjectAnimator animator;

    public TouchRipple(Context context, View view, RippleListener l, int color) {
        interpolator = new AccelerateDecelerateInterpolator();
        this.view = view;
        listener = l;
        // setBaseColor builds the colors and the paint at alpha 33.
        setBaseColor(color);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled for screen density, so the starting circle is the same physical size on every
        // device.
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    private void setTouchPoint(float x, float y) {
        drawn = false;
        touchX = x;
        touchY = y;
    }

    private void startRipple(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        centerX = touchX;
        centerY = touchY;
        // "radius" makes the animator call setRadius on each frame; the circle grows from edgeSlop
        // to maxRadius over 1200 ms.
        animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "radius", new float[]{(float) edgeSlop, maxRadius});
        animator.setDuration(1200);
        animator.setInterpolator(interpolator);
        animator.addListener(enterListener);
        animator.start();
    }

    private int blendRippleColor(int baseColor, int alpha) {
        return ColorAlphaUtils.withAlpha(baseColor, alpha);
    }

    private void setBaseColor(int color) {
        // A color equal to the current baseColor skips the recomputation.
        if (baseColor != color) {
            baseColor = color;
            applyAlpha(33);
        }
    }

    private int blendOverlayColor(int baseColor, int alpha) {
        return ColorAlphaUtils.withAlpha(baseColor, alpha);
    }

    private void updatePaint() {
        // The Paint is created on first use and then recolored in place.
        if (paint == null) {
            paint = new Paint();
        }

        paint.setColor(rippleColor);
    }


    /**
     * 松开动画
     */
    private void releaseRipple() {
        if (!exiting) {
            touching = false;
            // Stops the enter animation so that the exit animator takes over radius from its
            // current value.
            cancelAnimation();
            touchX = centerX;
            touchY = centerY;
            // The radius is raised to at least 10% of maxRadius, so the exit animation lasts at
            // most 270 ms. With maxRadius 100 and radius 40: 300 * 60 / 100 = 180 ms.
            radius = Math.max(radius, 0.1f * maxRadius);
            int speed = (int) (300 * (maxRadius - radius) / maxRadius);
            if (speed > 0) {
                animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "radius", new float[]{radius, maxRadius});
                animator.setDuration(speed);
                animator.setInterpolator(interpolator);
                animator.addListener(exitListener);
                animator.start();
            }
            // When the circle has already reached maxRadius, speed is 0, so neither the exit nor
            // the fade runs and any queued callbacks keep waiting.
            if (speed > 0) fadeOut();
            view.invalidate();
        }
    }

    /**
     * 透明度逐渐变为0的动画
     */
    private void fadeOut() {
        // "alpha" makes the animator call setAlpha on each frame, fading 33 down to 0 over 300 ms.
        com.nineoldandroids.animation.ObjectAnimator fadeAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(this, "alpha", new int[]{33, 0});
        fadeAnimator.setDuration(300);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                // The fade sets entering, not exiting, which keeps draw painting during the fade
                // and makes a press in that window skip startRipple.
                entering = true;
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                drawn = false;
                entering = false;
                // Resets the colors to alpha 33 so the next ripple starts at full strength.
                applyAlpha(33);
                if (startPending) {
                    if (listener != null) {
                        listener.onStart();
                    }
                    startPending = false;
                }
                if (endPending) {
                    if (listener != null) {
                        listener.onEnd();
                    }
                    endPending = false;
                }
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }
        });
        fadeAnimator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Set by the "radius" animators on each frame. */
    public void setRadius(float radius) {
        this.radius = radius;
        view.invalidate();
    }

    /** Set by the "alpha" fade animator on each frame. */
    public void setAlpha(int alpha) {
        // Each fade frame recomputes both colors and the paint through applyAlpha.
        applyAlpha(alpha);
    }

    public void applyAlpha(int overlayAlpha) {
        // Both colors come from the same call with the same arguments, so the overlay and the
        // circle share one tint.
        overlayColor = blendOverlayColor(baseColor, overlayAlpha);
        rippleColor = blendRippleColor(baseColor, overlayAlpha);
        updatePaint();

        // ViewGroups skip onDraw by default; clearing willNotDraw lets the host's drawing, and so
        // this ripple, run.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setWillNotDraw(false);
        }
        view.invalidate();
    }

    public void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        // The squares use integer division: 200x100 gives sqrt(10000 + 2500), about 111.8.
        this.maxRadius = (float) Math.sqrt(w * w / 4 + h * h / 4);
    }

    public void draw(Canvas canvas) {
        if (touching || entering || exiting) {
            drawn = true;
            // The overlay fills the whole clip area, and the circle is drawn over it in the same
            // tint.
            canvas.drawColor(overlayColor);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    public boolean onTouchEvent(MotionEvent event, boolean handled) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (!entering) {
                    startRipple(event);
                }
                // ACTION_DOWN always reports handled; a View that returns true for ACTION_DOWN
                // goes on to receive the rest of the gesture.
                handled = handled || true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                releaseRipple();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                // The edges count as inside: x equal to viewWidth is still on the view.
                boolean offView =
                        (x < 0 || x > viewWidth || y < 0 || y > viewHeight);

                if (!offView) {
                    // Only the touch coordinates move; the circle stays centered where the press
                    // began.
                    setTouchPoint(x, y);
                } else {
                    releaseRipple();
                }

                break;
        }
        return handled;
    }

    public boolean checkAndMarkStart() {
        // Returns the previous state, so true means a start callback is already queued for the end
        // of the fade.
        boolean was = startPending;
        startPending = true;
        return was;
    }

    public boolean checkAndMarkEnd() {
        // Same pattern as checkAndMarkStart, for onEnd.
        boolean was = endPending;
        endPending = true;
        return was;
    }
}
