/*
 * Builds an album list from the media store in two passes that share the singleton's state.
 * prepare maps image ids to thumbnail paths, then buildBuckets walks all images newest first,
 * groups them by bucket id and attaches thumbnails from that map. init must run first to set the
 * content resolver, and prepare must run before the buckets are built, or the thumbnail paths come
 * out null. Built buckets stay cached until a refresh is requested.
 */
package cn.pririrex.www.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.pririrex.www.entities.ImageBucketInfo;
import cn.pririrex.www.entities.ImageItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store and groups them into albums (buckets).
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    /**
     * Set once by the first init call and kept afterwards; later init calls with other contexts do
     * not replace it.
     */
    private ContentResolver resolver;
    /**
     * Image id -> thumbnail path.
     */
    private HashMap<String, String> thumbnails = new HashMap<String, String>();
    /**
     * Bucket id -> album, in the order the media store lists them.
     */
    private LinkedHashMap<String, ImageBucketInfo> buckets = new LinkedHashMap<String, ImageBucketInfo>();
    /**
     * False until the first build, so the first getImageBuckets call always queries the media
     * store.
     */
    private boolean bucketsBuilt = false;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getInstance() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
    }

    /**
     * Reads the thumbnails, so that the albums can show them.
     */
    public void prepare() {
        // Cleared first so entries from an earlier call do not linger after their thumbnails were
        // removed.
        thumbnails.clear();
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA}, null, null, null);
        // A null cursor leaves the map empty, so every image then gets a null thumbnail path.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is the image id and column 1 the thumbnail path, in projection order; a
            // later row for the same image id overwrites the earlier one.
            thumbnails.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
    }

    private void buildBuckets() {
        // Rebuilt from scratch each time, so albums with no remaining images disappear.
        buckets.clear();
        // Sorted by date added, newest first, so each album's image list follows that order.
        // Because the map keeps insertion order, an album takes the place of its newest image.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String bucketId = cursor.getString(2);
                // Example: images A in bucket 1, B in bucket 2 and C in bucket 1, read in that
                // order, give album 1 with A and C, then album 2 with B.
                ImageBucketInfo bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucketInfo();
                    // The album name comes from the first row seen for that bucket.
                    bucket.setBucketName(cursor.getString(3));
                    bucket.setImageList(new ArrayList<ImageItemInfo>());
                    buckets.put(bucketId, bucket);
                }
                ImageItemInfo item = new ImageItemInfo();
                item.imagePath = cursor.getString(1);
                item.thumbnailPath = thumbnails.get(id);
                bucket.getImageList().add(item);
                // The count mirrors the list size after each add, so it is correct after every
                // row.
                bucket.setCount(bucket.getImageList().size());
            }
            cursor.close();
        }
        // Set even when the cursor was null, so a failed query is cached as an empty album list
        // until a refresh.
        bucketsBuilt = true;
    }

    /**
     * The albums; read again from the media store when refresh is true or not read yet.
     */
    public List<ImageBucketInfo> getImageBuckets(boolean refresh) {
        if (refresh || !bucketsBuilt) {
            buildBuckets();
        }
        // Copies the values into a new list, so callers can change the returned list without
        // touching the cache; the bucket objects themselves are shared.
        return new ArrayList<ImageBucketInfo>(buckets.values());
    }
}
