// Stand-in for shizhefei's OnTransitionTextListener: gives the text of the selected tab of a
// FixedIndicatorView one size and colour and the other tabs another.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {

    private final float selectSize;
    private final float unSelectSize;
    private final int selectColor;
    private final int unSelectColor;

    /**
     * Sizes are in sp.
     */
    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
    }

    /**
     * Styles the text of a tab view (the view itself or the first TextView inside it).
     */
    public void onSelected(View tab, boolean selected) {
        TextView text = findText(tab);
        if (text != null) {
            text.setTextSize(selected ? selectSize : unSelectSize);
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
