/*
 * Draws a touch ripple on a button and lets the ripple decide when clicks fire. Touch events go to
 * the button first, then to TouchRipple along with the button's result. performClick and
 * performLongClick only report to the ripple; the real click and long click run when the ripple
 * calls back onStart and onEnd.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import cn.pririrex.www.utils.TouchRipple;

import com.app.vipc.R;

public class MaterialButton extends Button
		implements TouchRipple.RippleListener {

	private TouchRipple ripple;

	public MaterialButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRipple(attrs, 0);
	}

	public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initRipple(attrs, defStyleAttr);
	}

	private void initRipple(AttributeSet attrs, int defStyle) {
		// The ripple color is index 0 of the MaterialViews styleable, and it is black when unset.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialViews, defStyle, 0);
		int color = ta.getColor(0, Color.BLACK);
		ta.recycle();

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
		// The ripple is not drawn in the layout editor preview.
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
