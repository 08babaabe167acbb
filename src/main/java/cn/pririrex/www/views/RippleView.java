package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Clickable row that shows the touch ripple of MaterialRelativeLayout; its click runs once the
 * ripple has faded.
 */
public class RippleView extends MaterialRelativeLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
