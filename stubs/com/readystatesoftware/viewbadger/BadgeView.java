// Stand-in for viewbadger's BadgeView: a small TextView drawn over a corner or edge of a target
// view. On the first a() (show) the target is wrapped, in its place in its parent, in a FrameLayout
// that also holds the badge; b() hides the badge.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

    private final View target;
    private int badgePosition = 2;
    private int badgeMargin;

    /**
     * minSize is the badge's least width and height in dp.
     */
    public BadgeView(Context context, View target, int minSize) {
        super(context);
        this.target = target;
        int px = Math.round(minSize * getResources().getDisplayMetrics().density);
        setMinWidth(px);
        setMinHeight(px);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setBadgeBackground(GradientDrawable background) {
        setBackground(background);
    }

    /**
     * 2 puts the badge at the top right corner of the target, 7 at its right edge, centred
     * vertically.
     */
    public void setBadgePosition(int position) {
        badgePosition = position;
        if (getParent() != null) {
            setLayoutParams(badgeParams());
        }
    }

    /**
     * Distance in px from the target's edges.
     */
    public void setBadgeMargin(int margin) {
        badgeMargin = margin;
        if (getParent() != null) {
            setLayoutParams(badgeParams());
        }
    }

    private FrameLayout.LayoutParams badgeParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case 7:
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, badgeMargin, 0);
                break;
            case 2:
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.setMargins(0, badgeMargin, badgeMargin, 0);
                break;
        }
        return params;
    }

    private void attach() {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this, badgeParams());
    }

    /**
     * Shows the badge.
     */
    public void a() {
        if (getParent() == null) {
            attach();
        }
        setVisibility(VISIBLE);
    }

    /**
     * Hides the badge.
     */
    public void b() {
        setVisibility(GONE);
    }
}
