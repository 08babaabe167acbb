package cn.pririrex.www.utils;

import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

/**
 * Data-binding adapters for avatars and the red point.
 */
public class ImageBindings {

    /**
     * Loads the avatar with the avatar placeholder. No fade, since a circle view cannot draw one.
     */
    public static void loadAvatar(CircleImageView view, String url) {
        Glide.with(view.getContext()).load(AppUtils.getFullImageUrl(url)).dontAnimate()
                .placeholder(R.drawable.new_avatar_place_holder).error(R.drawable.new_avatar_place_holder).into(view);
    }

    public static void setRedPointVisible(ImageView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
