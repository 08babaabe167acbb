package cn.pririrex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    public static int pendingCount = 0;
    public static boolean loading = false;
    public static List<Bitmap> bitmapCache = new ArrayList<Bitmap>();
    public static List<String> pathCache = new ArrayList<String>();

    // 按宽高不超过1000像素的采样率解码图片
    public static Bitmap loadBitmap(String path) throws IOException {
        int exifRot = AppUtils.getExifRotation(path);

        BufferedInputStream is = new BufferedInputStream(new FileInputStream(new File(path)));

        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        // A bounds-only pass reads the size without decoding pixels. It consumes the stream, so
        // the file is opened again below.
        BitmapFactory.decodeStream(is, null, ops);

        is.close();

        // Halve until both sides are at most 1000. E.g. 4000x3000 gives shift 2 and inSampleSize
        // 4, about 1000x750.
        int shift = 0;
        while((ops.outWidth >> shift) > 1000 || (ops.outHeight >> shift) > 1000) shift++;

        is = new BufferedInputStream(new FileInputStream(new File(path)));
        ops.inSampleSize = (int)Math.pow(2.0, shift);
        ops.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeStream(is, null, ops);

        is.close();

        // rotate bmp to correct orientation
        bmp = AppUtils.rotateBitmap(exifRot, bmp);

        return bmp;
    }
}
