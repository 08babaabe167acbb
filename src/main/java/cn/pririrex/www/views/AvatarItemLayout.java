/*
 * A relative layout that shows the logged-in user's avatar in a circular image, or a placeholder
 * drawable otherwise. The avatar view is looked up in onFinishInflate, so loadAvatar and
 * setBitmapImage both rely on the layout having been inflated from XML.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;

import com.app.vipc.R;

public class AvatarItemLayout extends RelativeLayout {

    private CircleImageView avatarView;

    public AvatarItemLayout(Context context) {
        super(context);
    }

    public AvatarItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadAvatar() {
        com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(this);
        // Stays null when nobody is logged in, and is then passed on as an empty string rather
        // than null.
        String avatarUrl = null;
        if (LoginManager.getInstance().isLoggedIn()) {
            avatarUrl = ((LoginState) LoginManager.getInstance().getLoginState()).getAvatar();
        }

        com.androidquery.callback.BitmapAjaxCallback params = new com.androidquery.callback.BitmapAjaxCallback();
        params.url(avatarUrl == null ? "" : avatarUrl);
        // The placeholder drawable is the fallback if the load fails.
        params.fallback(R.drawable.new_avatar_place_holder);
        // Shows the cached placeholder immediately while the request runs.
        params.preset(checkableViewHolder.getCachedImage(R.drawable.new_avatar_place_holder));

        checkableViewHolder.id(avatarView).image(params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The only place avatarView is assigned; an instance built in code without inflation
        // leaves it null.
        avatarView = (CircleImageView) findViewById(R.id.ivAvatar);
    }

    public void setBitmapImage(Bitmap bitmapImage){
        avatarView.setImageBitmap(bitmapImage);
    }

}
