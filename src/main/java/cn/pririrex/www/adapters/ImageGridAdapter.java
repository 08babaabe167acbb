/*
 * Shows a grid of image thumbnails and lets the user tick up to nine. Ticks are kept on each
 * ImageItemInfo, and the chosen paths are kept in selectedPaths. Thumbnails load through
 * BitmapCache, and its callback sets a bitmap only if the ImageView's tag still holds that image's
 * path. Each tap updates selectedCount, tells the SelectionListener and redraws the grid; a tap
 * that would go past nine sends message 0 to the handler instead.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pririrex.www.entities.ImageItemInfo;
import cn.pririrex.www.utils.BitmapCache;
import cn.pririrex.www.utils.BitmapUtils;

import com.app.vipc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter{

	private Activity activity;
	private List<ImageItemInfo> images;
	private BitmapCache bitmapCache;
	private Handler handler;
    private SelectionListener listener=null;

    private final String tag = getClass().getSimpleName();

	/**
	 * Each path is both key and value, so the map works as a set of selected paths.
	 */
	public Map<String, String> selectedPaths = new HashMap<String, String>();
	private int selectedCount=0;

	public ImageGridAdapter(Activity activity, List<ImageItemInfo> images, Handler handler){
		this.activity = activity;
		this.images = images;
        bitmapCache = new BitmapCache(); 
        // The count starts from the size of BitmapUtils.pathCache, so entries already there count
        // toward the limit of nine.
        selectedCount = BitmapUtils.pathCache.size();
        this.handler = handler;
	}

    public void setOnSelectionListener(SelectionListener listener){
        this.listener = listener;
    }

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    private BitmapCache.Callback callback = new BitmapCache.Callback() {
		@Override
		public void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... params) {
            // Without both a view and a bitmap, there is nothing to show.
            if(iv==null || bmp==null){
                Log.e(tag,"callback, bmp null");
                return;
            }

			final String path = (String)params[0];
			// A mismatch means the cell was reused for another image after the load began, so the
			// bitmap is dropped.
			if (path != null && path.equals((String) iv.getTag())) {
				iv.setImageBitmap(bmp);
			} else {
                Log.e(tag,"callback, bmp not match");
            }
		}
	};


	@Override
	public View getView(final int position, View view, ViewGroup parent){
		final ImageViewHolder holder;
		if(view == null){
			holder = new ImageViewHolder();
			view = View.inflate(activity, R.layout.item_image_grid, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.image);
            holder.checkMark = (ImageView) view.findViewById(R.id.isselected);
			view.setTag(holder);
		}else{
			holder = (ImageViewHolder) view.getTag();
		}

		final ImageItemInfo item = images.get(position);
		holder.thumbnail.setTag(item.imagePath);//防止错位
		bitmapCache.displayBmp(holder.thumbnail, item.thumbnailPath, item.imagePath, callback);

		// The check mark is redrawn from the item's flag on every bind, because a reused cell may
		// still show another item's mark.
		if(!item.isSelected){
			holder.checkMark.setImageResource(0);
			item.isSelected = false;
		}else{
			holder.checkMark.setImageResource(R.drawable.pictures_selected);
			item.isSelected = true;
		}

		holder.thumbnail.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				final String path = images.get(position).imagePath;

				// Below nine, a tap toggles the image. At nine or more, only unticking works. For
				// example, with eight ticked, ticking one more makes nine, and the next tap on an
				// unticked image sends message 0 instead.
				if(selectedCount < 9){
					if(!item.isSelected){
						item.isSelected = true;
						holder.checkMark.setImageResource(R.drawable.pictures_selected);
						selectedCount++;
						selectedPaths.put(path, path);
                        if(listener!=null)
                            listener.onCountChanged(selectedCount);
					}else if(item.isSelected){
						item.isSelected = false;
						holder.checkMark.setImageResource(0);
						// This guard keeps the count from going below zero.
						if(selectedCount > 0){
							selectedCount--;
							selectedPaths.remove(path);
                            if(listener!=null)
                                listener.onCountChanged(selectedCount);
						}
					}
				}else if(selectedCount >= 9){
					if(item.isSelected){
						item.isSelected = false;
						holder.checkMark.setImageResource(0);
						selectedCount--;
						selectedPaths.remove(path);
                        if(listener!=null)
                            listener.onCountChanged(selectedCount);
					}else{
						// Sent only when an unticked image is tapped while nine or more are
						// selected.
						Message.obtain(handler, 0).sendToTarget();	
					}
				}

				notifyDataSetChanged();
			}
		});

		return view;
	}


	class ImageViewHolder{
		private ImageView thumbnail;
		private ImageView checkMark;
	}

    /**
     * Receives the new selected count after every tick or untick.
     */
    public interface SelectionListener{

        void onCountChanged(int count);
    }
}
