/*
 * Binds circle posts that carry image thumbnails. bindViewHolder inflates the ImagesLayout stub on
 * first use and fills the shared post fields through the inherited bindPostView. bindImages then
 * loads up to three URLs, each with a size suffix, into Image1 to Image3. Each instance computes
 * the thumbnail size once from the screen width. Every shown image gets an ImageClickListener that
 * opens ImageBrowserActivity on the post's full image list. Subclasses reuse imageSize,
 * imageSuffix and setImageClickListener.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds a post with up to three images.
 */
public class CirclePostImagesBinder extends CirclePostBinder {

    /**
     * Evaluated once per instance at construction, from the display metrics of
     * Resources.getSystem().
     */
    protected int imageSize = getImageSize();
    /**
     * Requests each thumbnail at imageSize in both width and height. For example, imageSize 238
     * gives "?imageView2/1/w/238/h/238".
     */
    protected String imageSuffix = "?imageView2/1/w/" + imageSize + "/h/" + imageSize;

    public CirclePostImagesBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }

    public static int getImageSize() {
        // Splits the screen width, minus what dimenToPx returns for 122, into three, and integer
        // division drops any remainder. For example, with a 1080-pixel width and 366 from
        // dimenToPx: (1080 - 366) / 3 = 238.
        return (Resources.getSystem().getDisplayMetrics().widthPixels - AppUtils.dimenToPx(Resources.getSystem(), 122)) / 3;
    }

    private void setPlaceholders(AQuery holder) {
        holder.id(R.id.Image1).image(R.drawable.news_image_place_holder);
        holder.id(R.id.Image2).image(R.drawable.news_image_place_holder);
        holder.id(R.id.Image3).image(R.drawable.news_image_place_holder);
    }
    private void setImagesVisibility(AQuery holder, int visibility) {
        holder.id(R.id.Image1).visibility(visibility);
        holder.id(R.id.Image2).visibility(visibility);
        holder.id(R.id.Image3).visibility(visibility);
    }
    protected void bindImages(final CirclePostItemInfo info, final AQuery holder) {
        // getImages() must not be null. Its length decides how many of the three slots stay
        // visible.
        int numImages = info.getImages().length;
        com.androidquery.callback.ImageOptions options = new com.androidquery.callback.ImageOptions();
        // preset shows the cached placeholder while a URL loads, and fallback shows it when
        // loading fails.
        options.preset = holder.getCachedImage(R.drawable.news_image_place_holder);
        options.fallback = R.drawable.news_image_place_holder;

        // Image1
        if (numImages > 0) {
            // Placeholders and visibility are reset only when there is at least one image. This
            // clears images and GONE states left by a previous post bound to the same recycled
            // row.
            setPlaceholders(holder);
            setImagesVisibility(holder, View.VISIBLE);

            setImageClickListener(holder, R.id.Image1, info, 1);

            // Only the first three URLs are loaded. Extra images are reached through the browser
            // and counted in ImageCount.
            String image1Url = info.getImages()[0] + imageSuffix;
            holder.id(R.id.Image1).image(image1Url, options);
        } else
            holder.id(R.id.Image1).visibility(View.GONE);

        // Image2
        if (numImages > 1) {
            String image2Url = info.getImages()[1] + imageSuffix;
            holder.id(R.id.Image2).image(image2Url, options);

            setImageClickListener(holder, R.id.Image2, info, 2);
        } else
            holder.id(R.id.Image2).visibility(View.GONE);

        // Image3
        if (numImages > 2) {
            String image3Url = info.getImages()[2] + imageSuffix;
            // The third slot uses its own callback so that ImageCount appears only once that
            // bitmap has loaded. For example, a post with 5 images shows 5 followed by the
            // R.string.pic text.
            com.androidquery.callback.BitmapAjaxCallback imageLoaderParam = new com.androidquery.callback.BitmapAjaxCallback() {
                @Override
                protected void callback(String uri, ImageView imageView, Bitmap loadedImage, com.androidquery.callback.AjaxStatus failReason) {
                    // The parent callback runs first so the loaded bitmap is still placed into the
                    // image view.
                    super.callback(uri, imageView, loadedImage, failReason);
                    if (loadedImage != null) {
                        holder.id(R.id.ImageCount).visibility(View.VISIBLE)
                                .text(info.getImages().length + imageView.getContext().getString(R.string.pic));
                    }
                }
            };
            imageLoaderParam.url(image3Url);
            imageLoaderParam.memCache(true);
            imageLoaderParam.memCache(true);
            imageLoaderParam.fallback(R.drawable.news_image_place_holder);
            imageLoaderParam.preset(holder.getCachedImage(R.drawable.news_image_place_holder));
            holder.id(R.id.Image3).image(imageLoaderParam);

            setImageClickListener(holder, R.id.Image3, info, 3);
        } else
            holder.id(R.id.Image3).visibility(View.GONE);
    }
    /**
     * imageIndex counts from 1. A new listener replaces any earlier one on the view, so a recycled
     * row never opens an older post.
     */
    protected void setImageClickListener(AQuery holder, int imageViewId, CirclePostItemInfo info, int imageIndex) {
        ImageClickListener listener = new ImageClickListener(info, imageIndex);
        holder.id(imageViewId).clicked(listener);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.circle_home_page_post_item, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        CirclePostItemInfo info = items.get(position);
        View imagesView = post.itemView.findViewById(R.id.ImagesLayout);
        // After inflation the stub is gone from the hierarchy, so later binds of the same row skip
        // this. Inflating before binding makes Image1 to Image3 exist when bindImages looks them
        // up.
        if (imagesView instanceof ViewStub)
            ((ViewStub) imagesView).inflate();

        AQuery holder = bindPostView(post.itemView, info, position);
        bindImages(info, holder);
    }

    /**
     * Opens the image browser on the post's images; the index given here starts at 1, the
     * browser's at 0.
     */
    class ImageClickListener implements View.OnClickListener {
        /**
         * The post whose image list is passed to the browser.
         */
        private CirclePostItemInfo post;
        private int index;

        public ImageClickListener(CirclePostItemInfo post, int index) {
            this.post = post;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ImageBrowserActivity.class);
            Bundle bundle = new Bundle();
            // Copies every URL of the post, not just the three shown.
            bundle.putStringArrayList("imageUrls", new ArrayList<>(Arrays.asList(post.getImages())));
            // Converts to the browser's zero-based index. For example, a tap on Image3 (index 3)
            // sends 2.
            bundle.putInt("index", index - 1);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }
}
