package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import cn.pririrex.www.entities.APIParams;

/**
 * 为相对图片地址补全图片服务器前缀后再加载
 */
public class ImageRequestBuilder extends com.a.a_2 {

    public ImageRequestBuilder(Activity activity) {
        super(activity);
    }

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    /**
     * A URL containing "http" anywhere is used as is. Otherwise IMAGE_SERVER and a slash are put
     * in front, so "a/b.jpg" becomes IMAGE_SERVER + "/a/b.jpg". A null url throws
     * NullPointerException.
     */
    private static String fullImageUrl(String url) {
        if (url.indexOf("http") == -1) {
            return APIParams.IMAGE_SERVER + "/" + url;
        } else {
            return url;
        }
    }

    public com.a.a_2 loadUrl(String url) {
        // These methods must call super.b directly. Calling b here would land in the overrides
        // below, which call loadUrl again and recurse without end.
        return super.b(fullImageUrl(url));
    }


    public com.a.a_2 loadUrl(String url, com.a.b.e listener) {
        return super.b(fullImageUrl(url), listener);
    }

    protected com.a.a_2 loadUrl(String url, com.a.b.e listener, String taskKey) {
        return super.b(fullImageUrl(url), listener, taskKey);
    }


    public <K> com.a.a_2 loadUrl(String url, Class<K> clazz, com.a.b.b<K> listener) {
        return super.b(url, clazz, listener);
    }


    public com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound) {
        return super.b(fullImageUrl(url), isLowQuality, isRound);
    }

    public com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight) {
        return super.b(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight);
    }

    public com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId) {
        return super.b(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId);
    }

    public com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx) {
        return super.b(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx);
    }

    protected com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx, int diskCacheInvalidHour, String taskKey) {
        return super.b(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx, diskCacheInvalidHour, taskKey);
    }

    public com.a.a_2 loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, com.a.b.d listener) {
        return super.b(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight,listener);
    }

    // 父类的加载入口统一转到上面补全地址的方法
    @Override
    public com.a.a_2 b(String url) {
        return loadUrl(url);
    }

    /**
     * Each override only forwards to the loadUrl with the same parameters, so the prefix is added
     * exactly once on the way to super.b.
     */
    @Override
    public com.a.a_2 b(String url, com.a.b.e listener) {
        return loadUrl(url, listener);
    }

    @Override
    protected com.a.a_2 b(String url, com.a.b.e listener, String taskKey) {
        return loadUrl(url, listener, taskKey);
    }

    @Override
    public <K> com.a.a_2 b(String url, Class<K> clazz, com.a.b.b<K> listener) {
        return loadUrl(url, clazz, listener);
    }

    @Override
    public com.a.a_2 b(String url, boolean isLowQuality, boolean isRound) {
        return loadUrl(url, isLowQuality, isRound);
    }

    @Override
    public com.a.a_2 b(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight);
    }

    @Override
    public com.a.a_2 b(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId);
    }

    @Override
    public com.a.a_2 b(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx);
    }

    @Override
    protected com.a.a_2 b(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx, int diskCacheInvalidHour, String taskKey) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx, diskCacheInvalidHour, taskKey);
    }

    @Override
    public com.a.a_2 b(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, com.a.b.d listener) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, listener);
    }

}
