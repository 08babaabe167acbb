package cn.pririrex.www.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Views of the plan row last bound, shared between the post binders.
 */
public class SharedViews {
    public static TextView firstText;
    public static TextView secondText;
    public static View sharedView;
}
