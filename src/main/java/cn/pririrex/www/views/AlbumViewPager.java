/*
 * Swipes through a list of image addresses and stops taking touches while a page's image is being
 * moved. Each MatrixImageView page reports the start and end of a move through the
 * OnMovingListener callbacks. The flag those callbacks set decides whether onInterceptTouchEvent
 * lets the pager claim the gesture. The inner adapter inflates one page per URL, wires the moving
 * callback and the current single-tap listener into it, and loads the bitmap with Glide. The
 * progress bar is hidden once the bitmap is ready.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.List;

public class AlbumViewPager extends ViewPager implements MatrixImageView.OnMovingListener {

    /**
     * True between a page's onMovingStart and onMovingEnd; only onInterceptTouchEvent reads it.
     */
    private boolean moving = false;
    private MatrixImageView.OnSingleTapListener singleTapListener;

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMovingStart() {
        moving = true;
    }

    @Override
    public void onMovingEnd() {
        moving = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // While an image is being moved, returning false keeps the gesture with the child, so
        // dragging a zoomed image does not turn into a page swipe.
        if (moving){
            return false;
        }else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {

        /**
         * Held as given, not copied; getCount reads its size on every call, so the count follows
         * any later change to this list.
         */
        private List<String> urls;
        public ViewPagerAdapter(List<String> urls){
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the item key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-create every page on
            // notifyDataSetChanged instead of keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            View convertView = View.inflate(getContext(), R.layout.item_album_pager, null);
            container.addView(convertView);

            assert convertView != null;
            MatrixImageView imageView = (MatrixImageView) convertView.findViewById(R.id.image);
            // Routes each page's move events back to this pager, which is what drives the moving
            // flag.
            imageView.setOnMovingListener(AlbumViewPager.this);
            // The listener is read when the page is created, so pages already built keep whatever
            // listener was set at that time.
            imageView.setOnSingleTapListener(AlbumViewPager.this.singleTapListener);

            String url = urls.get(position);

            final GoogleProgressBar progressBar = (GoogleProgressBar) convertView.findViewById(R.id.progressBar);

            convertView.setTag(url);

            Glide.with(imageView.getContext())
                    .load(AppUtils.getFullImageUrl(url))
                    .asBitmap()
                    .error(R.drawable.vipc_banner_place_holder)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, which shows the
                            // error drawable; the progress bar is not hidden on this path.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Hides the spinner as soon as the bitmap arrives; returning false
                            // still lets Glide set the bitmap into the image view.
                            progressBar.setVisibility(GONE);
                            return false;
                        }
                    })
                    .into(imageView);

            return convertView;
        }
    }

    /**
     * 设置弹起监听
     *
     * @param singleTapListener
     */
    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener singleTapListener) {
        // Takes effect only for pages instantiated after this call.
        this.singleTapListener = singleTapListener;
    }
}
