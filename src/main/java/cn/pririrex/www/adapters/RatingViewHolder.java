/*
 * Groups six widgets of one row so they are looked up once and then reused.
 */
package cn.pririrex.www.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

public class RatingViewHolder {
    public TextView title;
    public TextView author;
    public RatingBar ratingBar;
    public TextView date;
    public TextView summary;
    public TextView views;
}
