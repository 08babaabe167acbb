// Stand-in for viewbadger's BadgeView2: the same badge as BadgeView, over a ViewGroup, with its
// background given as a colour (a rounded rectangle of it).
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

public class BadgeView2 extends BadgeView {

    public BadgeView2(Context context, ViewGroup target) {
        super(context, target, 0);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setBadgeBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBadgeBackground(background);
    }
}
