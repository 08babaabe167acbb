/*
 * Holds one subscription row's icon and name views so SubscribeAdapter can skip repeated view
 * lookups.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class SubscribeViewHolder {
    public ImageView icon;
    public TextView name;
}
