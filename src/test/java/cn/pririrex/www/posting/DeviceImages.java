package cn.pririrex.www.posting;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's pictures for the album screens: real image files in the external storage, listed
 * by a media store that answers the images table (as the system's media scanner fills it).
 */
public class DeviceImages extends ContentProvider {

    private static final List<ContentValues> images = new ArrayList<>();

    /** Registers the media store of this sandbox, with no pictures yet. */
    static void install() {
        images.clear();
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
    }

    /** Writes a small solid picture (png or jpg by the name) to DCIM/album and lists it. */
    static String put(String album, String name, int rgb) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 40, 30);
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getPath().hashCode()));
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 + images.size());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.Images.Media._ID, images.size() + 1);
        images.add(row);
        return ContentUris.withAppendedId(uri, images.size());
    }

    /** The images table newest first; no thumbnails are made. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.getPath().contains("thumbnails")) {
            return cursor;
        }
        for (int i = images.size() - 1; i >= 0; i--) {
            Object[] values = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                values[k] = images.get(i).get(projection[k]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
