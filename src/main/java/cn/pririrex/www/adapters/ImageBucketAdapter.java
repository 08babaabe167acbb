/*
 * Each grid cell is inflated once and then reused through a BucketViewHolder kept as its tag.
 * Covers load through one BitmapCache and a single shared callback. The ImageView tag holds the
 * cover path the cell expects, and the callback compares against it, so a late bitmap for a
 * recycled cell is dropped.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.ImageBucketInfo;
import cn.pririrex.www.entities.ImageItemInfo;
import cn.pririrex.www.utils.BitmapCache;

import com.app.vipc.R;

import java.util.List;

/**
 * Album grid: one cell per image bucket, showing its first image, its name and its image count.
 * Positions follow the order of the bucket list.
 */
public class ImageBucketAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * May be null; the grid then has no cells.
	 */
	private List<ImageBucketInfo> buckets;
	private BitmapCache bitmapCache;

	public ImageBucketAdapter(Activity activity, List<ImageBucketInfo> buckets) {
		this.activity = activity;
		this.buckets = buckets;
		bitmapCache = new BitmapCache();
	}

	@Override
	public int getCount() {
		return buckets != null ? buckets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it is not stable when the list changes.
		return position;
	}

	/**
	 * Shared by every cell; which cell a bitmap belongs to is decided by the tag check, not by
	 * this instance.
	 */
	private BitmapCache.Callback callback = new BitmapCache.Callback() {
		@Override
		public void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... params) {
			// A recycled cell may show another bucket by now: only the cover it was loaded for is set.
			if (iv != null && bmp != null && params[0] != null && params[0].equals(iv.getTag())) {
				iv.setImageBitmap(bmp);
			}
		}
	};

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final BucketViewHolder holder;
		// Inflates only when no recycled view is offered; otherwise the stored holder is reused.
		if (view == null) {
			holder = new BucketViewHolder();
			view = View.inflate(activity, R.layout.item_image_bucket, null);
			holder.cover = (ImageView) view.findViewById(R.id.image);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.count = (TextView) view.findViewById(R.id.count);
			view.setTag(holder);
		} else {
			holder = (BucketViewHolder) view.getTag();
		}

		ImageBucketInfo bucket = buckets.get(position);
		holder.name.setText(bucket.getBucketName());
		// For example, a bucket of 12 images shows "(12)".
		holder.count.setText("(" + bucket.getCount() + ")");
		if (bucket.getImageList() != null && bucket.getImageList().size() > 0) {
			ImageItemInfo cover = bucket.getImageList().get(0);
			// Set before the load starts, so the callback's check compares against this cell's
			// current cover.
			holder.cover.setTag(cover.imagePath);
			bitmapCache.displayBmp(holder.cover, cover.thumbnailPath, cover.imagePath, callback);
		} else {
			// Clearing both the tag and the image stops a recycled cell from keeping its old cover
			// and makes a late load for the old path fail the tag check.
			holder.cover.setTag(null);
			holder.cover.setImageBitmap(null);
		}
		return view;
	}

	class BucketViewHolder {
		private ImageView cover;
		private TextView name;
		private TextView count;
	}
}
