/*
 * Decodes pictures at reduced size and keeps them in a map of soft references keyed by path, so a
 * repeated path is served from memory until the garbage collector clears its entry. displayBmp
 * picks the path and checks the map. On a miss it decodes and stores the picture on a new thread,
 * then posts the callback to the main thread. get and put are synchronized because both the
 * caller's thread and the worker threads use the map.
 */
package cn.pririrex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Loads the small pictures of the album grids off the main thread and keeps them in memory. The
 * callback gets the source path as its first parameter.
 */
public class BitmapCache {

    /**
     * Longest side of a decoded picture, in pixels.
     */
    private static final int MAX_SIZE = 256;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A soft reference whose bitmap was collected reads as null in get, which counts as a miss and
     * leads to a fresh decode.
     */
    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    public interface Callback {
        void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... params);
    }

    /**
     * Shows the thumbnail when there is one, else a scaled-down copy of the source.
     */
    public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath, final Callback callback) {
        // With neither path set, the method returns without calling the callback.
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String path = !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
        Bitmap cached = get(path);
        if (cached != null) {
            // A hit calls back at once on the caller's thread, with no new thread.
            callback.onBitmapLoaded(iv, cached, sourcePath);
            return;
        }
        iv.setImageBitmap(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result from decode is not cached, yet the callback below still runs with
                // the null bitmap.
                final Bitmap bitmap = decode(path);
                if (bitmap != null) {
                    put(path, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(iv, bitmap, sourcePath);
                    }
                });
            }
        }).start();
    }

    private synchronized Bitmap get(String path) {
        SoftReference<Bitmap> reference = cache.get(path);
        return reference != null ? reference.get() : null;
    }

    private synchronized void put(String path, Bitmap bitmap) {
        cache.put(path, new SoftReference<Bitmap>(bitmap));
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until both sides, divided by it, are at most MAX_SIZE. For
        // example, a 1000x600 picture gives 1000, then 500, then 250 with 150, so the sample size
        // stops at 4 for about 250x150.
        while (options.outWidth / options.inSampleSize > MAX_SIZE || options.outHeight / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
