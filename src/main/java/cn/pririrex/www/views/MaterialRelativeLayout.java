/*
 * Gives a RelativeLayout the same touch ripple as MaterialButton, reading its color from the
 * MaterialRelativeLayout styleable instead. Clicks are gated the same way: performClick and
 * performLongClick return the ripple's checkAndMarkStart and checkAndMarkEnd results. The
 * listeners run only when onStart and onEnd call the superclass methods.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.pririrex.www.utils.TouchRipple;

import com.app.vipc.R;

public class MaterialRelativeLayout extends RelativeLayout implements TouchRipple.RippleListener {

    private TouchRipple ripple;

    public MaterialRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple(attrs, 0);
    }

    public MaterialRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple(attrs, defStyleAttr);
    }

    private void initRipple(AttributeSet attrs, int defStyle) {
        TypedArray ta =getContext().obtainStyledAttributes(attrs, R.styleable.MaterialRelativeLayout, defStyle, 0);
        int color = ta.getColor(0, Color.BLACK);
        ta.recycle();
        // The ripple is created in the constructor because onSizeChanged, onDraw and onTouchEvent
        // all use it without a null check.
        ripple = new TouchRipple(getContext(), this, this, color);
    }
    @Override
    public void onStart() {
        super.performClick();
    }
    @Override
    public void onEnd() {
        super.performLongClick();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            ripple.draw(canvas);
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ripple.setSize(w, h);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchResult = super.onTouchEvent(event);
        // The ripple receives the layout's own touch result, and its return value replaces that
        // result.
        return ripple.onTouchEvent(event, touchResult);
    }
    @Override
    public boolean performClick() {
        return ripple.checkAndMarkStart();
    }
    @Override
    public boolean performLongClick() {
        return ripple.checkAndMarkEnd();
    }
}
