package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

/**
 * Round number ball that can be checked: it is filled with the normal drawable while unchecked
 * and with the checked one while checked, inside an optional border ring. It has no check mark
 * and is as high as it is wide.
 */
public class ColorCheckBox extends CheckBox {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private Paint borderPaint;
    private final Path clipPath = new Path();

    public ColorCheckBox(Context context, Drawable normalDrawable, Drawable checkedDrawable) {
        super(context);
        this.normalDrawable = normalDrawable;
        this.checkedDrawable = checkedDrawable;
        setButtonDrawable(null);
        // white on the checked colour, dark on the normal one, pale while disabled
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{Color.LTGRAY, Color.WHITE, Color.DKGRAY}));
    }

    /**
     * @param color border colour
     * @param width border width in dp
     */
    public void setBorder(int color, float width) {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
        float radius = Math.min(cx, cy) - borderWidth;
        Drawable fill = isChecked() ? checkedDrawable : normalDrawable;
        if (fill != null && radius > 0) {
            canvas.save();
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            fill.setBounds(0, 0, getWidth(), getHeight());
            fill.draw(canvas);
            canvas.restore();
        }
        if (borderPaint != null && radius > 0) {
            canvas.drawCircle(cx, cy, radius + borderWidth / 2, borderPaint);
        }
        super.onDraw(canvas);
    }
}
