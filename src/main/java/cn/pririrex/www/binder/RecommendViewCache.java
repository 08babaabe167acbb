/*
 * Holds a header, title, tag layout, info view, footer and an AQuery as mutable static fields, so
 * all code in the package shares one set of references.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

import com.androidquery.AQuery;

class RecommendViewCache {

    public static View headerView;
    
    public static TextView titleView;

    public static FlowLayout tagLayout;

    public static TextView infoView;

    public static AQuery holder;

    public static View footerView;

}
