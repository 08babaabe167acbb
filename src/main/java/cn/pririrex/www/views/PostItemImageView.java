package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The single image of a post. It takes the size set as its minimum width and height (the image's
 * size scaled for the list) instead of the size of the picture it shows, so the row keeps its
 * height while the picture loads.
 */
public class PostItemImageView extends ImageView {

    public PostItemImageView(Context context) {
        super(context);
    }

    public PostItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
