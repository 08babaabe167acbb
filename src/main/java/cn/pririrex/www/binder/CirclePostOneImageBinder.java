/*
 * Binds circle posts that show one image. newViewHolder reuses the parent's row layout and
 * inflates the OneImageView stub once per holder. bindViewHolder caps the first image's reported
 * size at three thumbnail sizes and uses that size as the view's minimum. It then loads the first
 * URL with a thumbnail suffix that scales along the shorter side. A tap opens the image browser at
 * the first image.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.views.PostItemImageView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * Only one image
 */
public class CirclePostOneImageBinder extends CirclePostImagesBinder {

    public CirclePostOneImageBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }

    protected void inflateOneImageView(com.marshalchen.ultimaterecyclerview.e holder) {
        final View oneImageView = holder.itemView.findViewById(R.id.OneImageView);
        // Must run only once per holder: after inflate, the view found here is no longer a
        // ViewStub and the cast would fail.
        ImageView tmpImage = (ImageView) ((ViewStub) oneImageView).inflate();
        tmpImage.setMinimumHeight(0);
        tmpImage.setMinimumWidth(0);
        tmpImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        CirclePostItemInfo info = items.get(position);
        AQuery holder = bindPostView(post.itemView, info, position);

        PostItemImageView viewStubLayout = (PostItemImageView) holder.id(R.id.ViewStubLayout).getImageView();
        int colorLightGray =  holder.getContext().getResources().getColor(R.color.ListViewDivider);
        viewStubLayout.setBackgroundColor(colorLightGray);

        // getImages2() must have at least one entry. Its size values drive the view's minimum
        // dimensions.
        int height = info.getImages2()[0].getHeight();
        int width = info.getImages2()[0].getWidth();
        // Caps each side at three times imageSize. For example, with imageSize 238 the cap is 714,
        // so a 1000x600 image becomes 714x600.
        if(height>imageSize*3){
            height = imageSize*3;
        }
        if(width>imageSize*3){
            width = imageSize*3;
        }

        //根据图片的宽和高进行等比例缩放
        imageSuffix = "?imageMogr2/thumbnail/"+width+"x";
        // The wider side is limited by height. The 714x600 example gives
        // "?imageMogr2/thumbnail/x600", while a square or taller image gives "width" followed by
        // "x". This replaces the inherited field on every bind.
        if (width > height) {
            imageSuffix = "?imageMogr2/thumbnail/x"+height;
        }

        viewStubLayout.setMinimumWidth(width);
        viewStubLayout.setMinimumHeight(height);

        // Plain options with no preset or fallback, unlike the multi-image binder.
        com.androidquery.callback.ImageOptions options = new com.androidquery.callback.ImageOptions();
        String image1Url = info.getImages()[0] + imageSuffix;
        holder.id(R.id.ViewStubLayout).image(image1Url, options);

        setImageClickListener(holder, R.id.ViewStubLayout, info, 1);
    }
    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        com.marshalchen.ultimaterecyclerview.e holder = super.newViewHolder(viewGroup);
        inflateOneImageView(holder);
        return holder;
    }
}
