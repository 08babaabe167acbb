/*
 * An AQuery subclass that turns relative image paths into full image-server URLs before loading.
 * Every image overload of AQuery is overridden to forward to the loadUrl with the same parameters.
 * That loadUrl prefixes the path through fullImageUrl and then calls super.image with the same
 * signature, and it is this direct super call that ends the chain. Because of dynamic dispatch,
 * code holding this object as a plain AQuery and calling image still gets the prefix. The ajax
 * override follows the same forwarding path, but its loadUrl passes the URL to super.ajax
 * unchanged.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import cn.pririrex.www.entities.APIParams;

/**
 * 为相对图片地址补全图片服务器前缀后再加载
 */
public class ImageRequestBuilder extends com.androidquery.AQuery {

    public ImageRequestBuilder(Activity activity) {
        super(activity);
    }

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    /**
     * Any URL that contains "http" anywhere is kept as is; everything else gets IMAGE_SERVER + "/"
     * in front, so "avatar/1.png" becomes IMAGE_SERVER/avatar/1.png. A path that already starts
     * with "/" ends up with two slashes, and a null url throws NullPointerException from indexOf.
     */
    private static String fullImageUrl(String url) {
        if (url.indexOf("http") == -1) {
            return APIParams.IMAGE_SERVER + "/" + url;
        } else {
            return url;
        }
    }

    public com.androidquery.AQuery loadUrl(String url) {
        // These methods must call super.image directly. Calling image here would land in the overrides
        // below, which call loadUrl again and recurse without end.
        return super.image(fullImageUrl(url));
    }


    public com.androidquery.AQuery loadUrl(String url, com.androidquery.callback.ImageOptions listener) {
        // Display options pass through untouched; only the URL is rewritten.
        return super.image(fullImageUrl(url), listener);
    }

    protected com.androidquery.AQuery loadUrl(String url, com.androidquery.callback.ImageOptions listener, String taskKey) {
        // The taskKey is forwarded as given, so callers that key tasks see the same key with the
        // rewritten URL.
        return super.image(fullImageUrl(url), listener, taskKey);
    }


    /**
     * Unlike every image overload, this one skips fullImageUrl, so ajax requests go to url exactly
     * as passed.
     */
    public <K> com.androidquery.AQuery loadUrl(String url, Class<K> clazz, com.androidquery.callback.AjaxCallback<K> listener) {
        return super.ajax(url, clazz, listener);
    }


    public com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound) {
        // The quality and rounding flags go straight to AQuery; only the address changes.
        return super.image(fullImageUrl(url), isLowQuality, isRound);
    }

    public com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight) {
        // maxWidth and maxHeight pass through unchanged, so any size limit AQuery applies is the
        // caller's.
        return super.image(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight);
    }

    public com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId) {
        return super.image(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId);
    }

    public com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx) {
        // roundPx is passed on unchanged along with the fallback bitmap and loading resource.
        return super.image(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx);
    }

    protected com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx, int diskCacheInvalidHour, String taskKey) {
        // diskCacheInvalidHour and taskKey are handed to AQuery unchanged after the URL is
        // completed.
        return super.image(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx, diskCacheInvalidHour, taskKey);
    }

    public com.androidquery.AQuery loadUrl(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, com.androidquery.callback.BitmapAjaxCallback listener) {
        // The BitmapAjaxCallback receives the result for the completed URL, not the relative one
        // passed in.
        return super.image(fullImageUrl(url), isLowQuality, isRound, maxWidth, maxHeight,listener);
    }

    // 父类的加载入口统一转到上面补全地址的方法
    @Override
    public com.androidquery.AQuery image(String url) {
        // Every image call on this instance lands here and is prefixed once in loadUrl.
        return loadUrl(url);
    }

    /**
     * Each override only forwards to the loadUrl with the same parameters, so the prefix is added
     * exactly once on the way to super.image.
     */
    @Override
    public com.androidquery.AQuery image(String url, com.androidquery.callback.ImageOptions listener) {
        return loadUrl(url, listener);
    }

    @Override
    protected com.androidquery.AQuery image(String url, com.androidquery.callback.ImageOptions listener, String taskKey) {
        return loadUrl(url, listener, taskKey);
    }

    @Override
    public <K> com.androidquery.AQuery ajax(String url, Class<K> clazz, com.androidquery.callback.AjaxCallback<K> listener) {
        // Routed through loadUrl for symmetry with the image overrides; no prefix is added on this
        // path.
        return loadUrl(url, clazz, listener);
    }

    @Override
    public com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound) {
        return loadUrl(url, isLowQuality, isRound);
    }

    @Override
    public com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight);
    }

    @Override
    public com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId);
    }

    @Override
    public com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx);
    }

    @Override
    protected com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, Bitmap defaultImageBitmap, int loadingResId, float roundPx, int diskCacheInvalidHour, String taskKey) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, defaultImageBitmap, loadingResId, roundPx, diskCacheInvalidHour, taskKey);
    }

    @Override
    public com.androidquery.AQuery image(String url, boolean isLowQuality, boolean isRound, int maxWidth, int maxHeight, com.androidquery.callback.BitmapAjaxCallback listener) {
        return loadUrl(url, isLowQuality, isRound, maxWidth, maxHeight, listener);
    }

}
