// Stand-in for ACache (org.afinal.simplecache.ACache): a small disk cache of strings and bitmaps,
// one file per key under the app's cache directory, kept across restarts. Written from the app's
// calls; only the members they use.
package org.afinal.simplecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class ACache {

    private static final Map<String, ACache> instances = new HashMap<String, ACache>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * One cache per directory, so every caller shares the same files.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Keys may hold any characters (URLs included), so the file is named by the key's SHA-1.
     */
    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void write(String key, byte[] data) {
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A half-written file is dropped, so the key reads as not cached.
            file(key).delete();
        }
    }

    /**
     * Null when nothing is stored under the key or the file cannot be read.
     */
    private synchronized byte[] read(String key) {
        File target = file(key);
        if (!target.exists()) {
            return null;
        }
        try {
            return Files.readAllBytes(target.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stored as PNG, so the bitmap comes back without loss.
     */
    public void put(String key, Bitmap value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        write(key, out.toByteArray());
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public String getAsString(String key, String defaultValue) {
        String value = getAsString(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Null when nothing is stored under the key or the stored bytes are not an image.
     */
    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
