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

import com.a.a_2;
import com.app.vipc.R;

import java.util.List;

/**
 * Binds a post with up to three images.
 */
public class CirclePostImagesBinder extends CirclePostBinder {

    /**
     * Field initializers run once per binder, so the tile size is fixed at construction. It comes
     * from the full display width. Example: a 1080 px screen where dimenToPx(…,122) gives 366
     * yields (1080-366)/3 = 238.
     */
    protected int imageSize = getImageSize();
    /**
     * With a size of 238 this appends "?imageView2/1/w/238/h/238" to every image URL.
     */
    protected String imageSuffix = "?imageView2/1/w/" + imageSize + "/h/" + imageSize;

    public CirclePostImagesBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }

    public static int getImageSize() {
        // Integer division drops the remainder.
        return (Resources.getSystem().getDisplayMetrics().widthPixels - AppUtils.dimenToPx(Resources.getSystem(), 122)) / 3;
    }

    private void setPlaceholders(a_2 holder) {
        holder.b(R.id.Image1).f(R.drawable.news_image_place_holder);
        holder.b(R.id.Image2).f(R.drawable.news_image_place_holder);
        holder.b(R.id.Image3).f(R.drawable.news_image_place_holder);
    }
    private void setImagesVisibility(a_2 holder, int visibility) {
        holder.b(R.id.Image1).g(visibility);
        holder.b(R.id.Image2).g(visibility);
        holder.b(R.id.Image3).g(visibility);
    }
    protected void bindImages(final CirclePostItemInfo info, final a_2 holder) {
        // An empty images array hides all three views; a null array throws.
        int numImages = info.getImages().length;
        com.a.b.e options = new com.a.b.e();
        options.c = holder.l(R.drawable.news_image_place_holder);
        options.f = R.drawable.news_image_place_holder;

        // Image1
        if (numImages > 0) {
            // Placeholders and visibility are reset because recycled rows may still show the
            // previous post's images.
            setPlaceholders(holder);
            setImagesVisibility(holder, View.VISIBLE);

            // Image indexes passed to the browser start at 1.
            setImageClickListener(holder, R.id.Image1, info, 1);

            String image1Url = info.getImages()[0] + imageSuffix;
            holder.b(R.id.Image1).b(image1Url, options);
        } else
            holder.b(R.id.Image1).g(View.GONE);

        // Image2
        if (numImages > 1) {
            String image2Url = info.getImages()[1] + imageSuffix;
            holder.b(R.id.Image2).b(image2Url, options);

            setImageClickListener(holder, R.id.Image2, info, 2);
        } else
            holder.b(R.id.Image2).g(View.GONE);

        // Image3
        if (numImages > 2) {
            String image3Url = info.getImages()[2] + imageSuffix;
            // The count label is shown only once the third image has actually loaded. Example: 5
            // images shows "5" followed by the pic string.
            com.a.b.d imageLoaderParam = new com.a.b.d() {
                @Override
                protected void a(String uri, ImageView imageView, Bitmap loadedImage, com.a.b.c failReason) {
                    super.a(uri, imageView, loadedImage, failReason);
                    if (loadedImage != null) {
                        holder.b(R.id.ImageCount).g(View.VISIBLE)
                                .a(info.getImages().length + imageView.getContext().getString(R.string.pic));
                    }
                }
            };
            imageLoaderParam.a(image3Url);
            imageLoaderParam.b(true);
            imageLoaderParam.b(true);
            imageLoaderParam.d(R.drawable.news_image_place_holder);
            imageLoaderParam.a(holder.l(R.drawable.news_image_place_holder));
            holder.b(R.id.Image3).a(imageLoaderParam);

            setImageClickListener(holder, R.id.Image3, info, 3);
        } else
            holder.b(R.id.Image3).g(View.GONE);
    }
    protected void setImageClickListener(a_2 holder, int imageViewId, CirclePostItemInfo info, int imageIndex) {
        ImageClickListener listener = new ImageClickListener(info, imageIndex);
        holder.b(imageViewId).a(listener);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.circle_post_item_layout, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        CirclePostItemInfo info = items.get(position);
        // ImagesLayout stays a ViewStub until the first bind. Inflating it replaces the stub, so
        // later binds skip this step.
        View imagesView = post.a.findViewById(R.id.ImagesLayout);
        if (imagesView instanceof ViewStub)
            ((ViewStub) imagesView).inflate();

        a_2 holder = bindPostView(post.a, info, position);
        bindImages(info, holder);
    }

    /**
     * putSerializable only compiles because CirclePostItemInfo is Serializable. The index starts
     * at 1.
     */
    class ImageClickListener implements View.OnClickListener {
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
            bundle.putSerializable("post_item_info", post);
            bundle.putInt("index", index);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }
}
