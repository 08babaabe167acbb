/*
 * Holds a grid cell's icon, name and cancel-button views so that reused cells skip view lookups.
 */
package cn.pririrex.www.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder {
    public ImageView icon;
    public TextView name;
    public Button cancelButton;
}
