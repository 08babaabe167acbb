/*
 * Caches a grid cell's ImageView in the view tag for PhotoGridAdapter.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;

public class PhotoViewHolder {
    public ImageView imageView;

}
