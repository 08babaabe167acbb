// Stand-in for shizhefei's ColorBar: the bar of one colour and height drawn along the bottom of the
// selected tab of a FixedIndicatorView.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {

    private final Paint paint = new Paint();
    private final int height;

    /**
     * height is in pixels.
     */
    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    /**
     * Draws the bar between left and right, ending at bottom.
     */
    public void draw(Canvas canvas, int left, int right, int bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
