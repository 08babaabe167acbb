/*
 * Holds a list row's name and check-box views so that reused rows skip view lookups.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
	public TextView name;
	public ImageView checkBox;
}
