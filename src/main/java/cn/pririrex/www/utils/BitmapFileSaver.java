/*
 * Writes bitmaps as JPEG at quality 90 into a "photos" folder under the cache directory of
 * MyApplication.appContext. It also deletes one named file or every file there. Each method
 * rebuilds the folder from that context, so the context must be set before any call.
 */
package cn.pririrex.www.utils;

import android.graphics.Bitmap;

import cn.pririrex.www.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the picked photos as JPEG files ("name.JPEG") in one folder of the app's cache.
 */
public class BitmapFileSaver {

    private static File getFolder() {
        return new File(MyApplication.appContext.getCacheDir(), "photos");
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        File folder = getFolder();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Because ".JPEG" is appended here, deleteFile needs the name with this extension to
            // reach the same file.
            out = new FileOutputStream(new File(folder, name + ".JPEG"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteFile(String fileName) {
        File file = new File(getFolder(), fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    public static void deleteAll() {
        // listFiles returns null when the folder does not exist, so nothing is deleted then.
        File[] files = getFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void clearSavedFiles() {
        deleteAll();
    }
}
