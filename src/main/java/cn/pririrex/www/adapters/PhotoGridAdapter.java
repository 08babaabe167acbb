/*
 * Grid of photos drawn from the static caches in BitmapUtils. loadBitmaps walks pathCache on one
 * background thread, loading each path and saving the bitmap to a file. It posts each bitmap into
 * bitmapCache on the handler's thread. getCount and getView read bitmapCache, so the grid grows as
 * each bitmap arrives.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pririrex.www.utils.BitmapFileSaver;
import cn.pririrex.www.utils.BitmapUtils;

import com.app.vipc.R;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 列表頁面適配器<br>
 * 用於圖片列表頁面
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * 待命ID
     */
    private int pendingIndex = -1;

    /**
     * Context
     */
    private Context context;

    /**
     * Runs one load at a time over the shared caches: a load asked for while another runs (on
     * restart and on the camera's result) waits, then finds only what is still pending.
     */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    /**
     * 圖片列表頁面適配器
     *
     * @param context Context
     */
    public PhotoGridAdapter(Context context) {
        // Used only to inflate grid cells.
        this.context = context;
    }

    /**
     * 開始讀取圖片
     */
    public void startLoading() {
        loadBitmaps();
    }

    /**
     * 加載圖片
     */
    public void loadBitmaps() {
        loader.execute(new Runnable() {

            @Override
            public void run() {
                // The loop stops only when pendingCount equals the number of paths. pendingCount
                // moves forward after each path, whether its load and save succeed or fail.
                while (BitmapUtils.pendingCount != BitmapUtils.pathCache.size())
                    try {
                        Bitmap bitmap;
                        // pendingCount indexes pathCache and lives in BitmapUtils, so a path
                        // already handled is not taken again by a later run.
                        String path = BitmapUtils.pathCache.get(BitmapUtils.pendingCount);
                        System.out.println(path);
                        bitmap = BitmapUtils.loadBitmap(path);
                        // The bitmap joins bitmapCache on the handler's thread, not this one; the
                        // post is queued before the refresh message below, so the new cell exists
                        // when the grid redraws.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                BitmapUtils.bitmapCache.add(bitmap);
                            }
                        });
                        // The file name is the path's last segment without its extension, so
                        // "/sdcard/DCIM/cat.jpg" is saved as "cat".
                        BitmapFileSaver.saveBitmap(bitmap, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")) + "");
                        BitmapUtils.pendingCount++;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } catch (IOException e) {
                        BitmapUtils.pendingCount++;
                        e.printStackTrace();
                    }
                // One more refresh after the loop, sent even when nothing was pending.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Handler消息句柄
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The handler was built without a looper, so it runs on the thread that constructed
            // the adapter; what 1 redraws the grid and other codes are ignored.
            switch (msg.what) {
                case 1:
                    PhotoGridAdapter.this.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public int getCount() {
        // The count follows loaded bitmaps, not paths, so cells appear one by one while loading
        // runs.
        return BitmapUtils.bitmapCache.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;


        // Only a new cell is inflated and has its ImageView stored in the tag; a recycled one
        // reuses the tag.
        if (convertView == null) {
            holder = new PhotoViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_gridview, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivPhoto);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        holder.imageView.setImageBitmap(BitmapUtils.bitmapCache.get(position));

        return convertView;
    }

}
