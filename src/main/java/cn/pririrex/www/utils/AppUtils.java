/*
 * Static helpers with no state of their own besides constants. They cover app and device identity,
 * read from the package manager and secure settings, login checks through LoginManager, and
 * cookies that hand the login to web pages. They also cover pixel and bar sizes, the soft
 * keyboard, image urls and Glide loading, relative time text, advert and subscription requests
 * through AQuery, and bitmap decoding, rotation and compression. Several identity getters return
 * the same app code, so every backend path built from them shares one id.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.events.LoginManager;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import data.VipcApiFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Static helpers used all over the app: app and device identity, sizes, the soft keyboard,
 * images, cookies of the web pages, adverts and subscriptions. The data-binding image adapters
 * come from BindingAdapters.
 */
public class AppUtils extends BindingAdapters {

    /**
     * The app's id at its backends ("app/{id}/...").
     */
    private static final String APP_CODE = "vipc";

    /**
     * Advert space of the result pages.
     */
    private static final String RESULT_ADVERT_SPACE = "kaijiangshouye";

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Called only when an advert with content arrived; on any failure nothing is called.
     */
    public interface AdvertCallback {
        void onAdvert(AdvertInfo advertInfo);
    }

    /**
     * Opens the url in the in-app browser.
     */
    public static void openWebview(Context context, String url) {
        // The url travels as the string extra webview_params.
        context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", url));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // disconnected; a network that is still connecting also gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidJson(String data) {
        // Null gives false before any parsing.
        if (data == null) {
            return false;
        }
        // Accepts text that parses as a JSON object or, failing that, as a JSON array; bare
        // strings and numbers are rejected. Example: "{}" and "[1]" pass, "abc" and "42" fail.
        try {
            new JSONObject(data);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(data);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /**
     * getAppCode, getChannelCode and getAppId all return APP_CODE, so changing that constant moves
     * every backend path built from any of them.
     */
    public static String getAppCode() {
        return APP_CODE;
    }

    /**
     * The app id the setting backend's advert and version paths take.
     */
    public static String getChannelCode() {
        return APP_CODE;
    }

    /**
     * The tid the partner pages and the hot list take.
     */
    public static String getAppId() {
        return APP_CODE;
    }

    /**
     * Delegates to getAppId, so it yields the same app code.
     */
    public static String getRequestParam() {
        return getAppId();
    }

    /**
     * The distribution channel, from the manifest's UMENG_CHANNEL meta-data.
     */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // When meta-data is present but lacks the UMENG_CHANNEL key, the result is null; a
            // failed package lookup gives the empty string.
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Uses the int versionCode field, deprecated on newer Android; 0 when the package lookup
     * fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The device id sent as "imei".
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID from the secure settings, not a hardware IMEI, despite the name it is sent
        // under.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app-recommendation entry is hidden in builds whose manifest sets the HIDE_RECOMMEND
     * meta-data.
     */
    public static boolean isRecommendHidden(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Guarded against null meta-data; the flag defaults to false when absent.
            return info.metaData != null && info.metaData.getBoolean("HIDE_RECOMMEND", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when a user is logged in; otherwise the login screen is opened.
     */
    public static boolean checkLoginOrRedirect(Activity activity) {
        // Checks only that LoginManager holds a LoginState; the token is not validated here.
        if (LoginManager.getInstance().isLoggedIn()) {
            return true;
        }
        // The caller gets false at once; the login screen opens on top, and the original action is
        // not retried here.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /**
     * Same result as checkLoginOrRedirect, so opening a page requires a logged-in user.
     */
    public static boolean canOpenPage(Activity activity) {
        return checkLoginOrRedirect(activity);
    }

    /**
     * Gives the web pages the user's login through cookies on the web domain.
     */
    public static void syncCookies(LoginState state) {
        // Each setCookie call adds one name=value pair, so the four pairs sit side by side under
        // WebDefaultConfig.WEB.
        CookieManager cookieManager = CookieManager.getInstance();
        // Lets web views send and accept cookies, so the pages see these values.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(WebDefaultConfig.WEB, "uid=" + state.get_id());
        cookieManager.setCookie(WebDefaultConfig.WEB, "utk=" + state.getToken());
        cookieManager.setCookie(WebDefaultConfig.WEB, "vid=" + state.getVId());
        // The device id uses the application context, so this method needs no context argument.
        cookieManager.setCookie(WebDefaultConfig.WEB, "imei=" + getDeviceId(cn.pririrex.www.application.MyApplication.appContext));
    }

    /**
     * Passes the login on only through cookies.
     */
    public static void syncLoginState(LoginState state) {
        syncCookies(state);
    }

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        // Removes every WebView cookie, including the login pairs syncCookies set; this older call
        // is deprecated, hence the suppression.
        CookieManager.getInstance().removeAllCookie();
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the screen density and the cast truncates. Example: 10 dp
        // at density 1.5 gives 15 px, and 3 dp at 1.5 gives 4.5, cut to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion as dpToPx but starting from Resources; the input is a dp value, not a
     * dimension resource id.
     */
    public static int dimenToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimen by name; getIdentifier returns 0 when it is not found, and
        // the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // Same lookup as for the status bar; 0 when the dimen is not found.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The offset that keeps a popup shown at the bottom above the navigation bar.
     */
    public static int getBottomOffset(Context context) {
        // Equals the navigation bar height, 0 where that dimen is missing.
        return getNavigationBarHeight(context);
    }

    public static void toggleSoftInput(boolean show, View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // Focus comes first, since showSoftInput acts on the focused view.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding needs only the window token, not focus.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Alias of toggleSoftInput with the same arguments.
     */
    public static void setKeyboardVisible(boolean show, View view) {
        toggleSoftInput(show, view);
    }

    /**
     * Relative image paths are put under the image server; full URLs stay as they are.
     */
    public static String getFullImageUrl(String url) {
        // Null, empty and anything starting with http, including https, come back unchanged.
        if (url == null || url.length() == 0 || url.startsWith("http")) {
            return url;
        }
        // Adds a slash only when the path lacks one. Example: "img/a.jpg" and "/img/a.jpg" both
        // become IMAGE_SERVER + "/img/a.jpg".
        return APIParams.IMAGE_SERVER + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Alias of getFullImageUrl.
     */
    public static String toImageUrl(String url) {
        return getFullImageUrl(url);
    }

    /**
     * Keeps the item in the view's tag (click handlers read it there) and loads the image. The
     * load does not use the view's tag, and a load that arrives after the view was bound to
     * another item is dropped.
     */
    public static void bindImageWithTag(final ImageView view, final Object tag, String url, Drawable placeholder) {
        // The tag is set before the load, so the callback checks compare against the item now
        // bound to this view.
        view.setTag(tag);
        // The placeholder doubles as the error image, and asBitmap makes the target receive a
        // Bitmap.
        Glide.with(view.getContext()).load(getFullImageUrl(url)).asBitmap().placeholder(placeholder).error(placeholder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        // Shows the placeholder at once, without a tag check, because the load has
                        // just started for the current item.
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A reference comparison: if the view was rebound, its tag is another
                        // object and the stale result is ignored.
                        if (view.getTag() == tag) {
                            view.setImageDrawable(errorDrawable);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        if (view.getTag() == tag) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * Runs the action on clicks of the view, at most once a second.
     */
    public static void onClickThrottled(View view, Action1<Object> action) {
        // throttleFirst passes the first click and drops any others within the following second.
        // Example: clicks at 0 ms, 400 ms and 1200 ms run the action at 0 and at 1200.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
    }

    /**
     * "刚刚", "n分钟前", "n小时前", "n天前", then the date.
     */
    public static String formatTimeAgo(Date date) {
        // Integer division rounds down to whole minutes; a date in the future gives a negative
        // count and so "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / DateUtils.MINUTE_IN_MILLIS;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            // Example: 150 minutes gives 2小时前; 2000 minutes, past one day, gives 1天前.
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        // From 43200 minutes (30 days) on, the plain date replaces the relative text; a new
        // formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Today's date in the same yyyy-MM-dd pattern, in the device's default time zone.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The Chinese name of a day of the week, 0 (Sunday) to 6: "日", "一", ... "六".
     */
    public static String weekdayName(int day, Context context) {
        // Valid only for 0 to 6; any other value throws ArrayIndexOutOfBoundsException. The
        // context is not consulted.
        return WEEKDAYS[day];
    }

    /**
     * Despite its name, returns the weekday name, exactly as weekdayName does.
     */
    public static String toLocalizedDigits(int day, Context context) {
        return weekdayName(day, context);
    }

    /**
     * Loads the result pages' advert and hands it on to the callback.
     */
    public static void loadAdvert(AQuery aq, final AdvertCallback callback) {
        // The path is settingBaseUrl + "advert/" + app code + "/" + channel + "/" + space; an
        // empty channel leaves an empty path segment.
        String url = VipcApiFactory.settingBaseUrl + "advert/" + getChannelCode() + "/"
                + getUmengChannel(aq.getContext()) + "/" + RESULT_ADVERT_SPACE;
        aq.ajax(url, String.class, new com.androidquery.callback.AjaxCallback<String>() {
            @Override
            public void callback(String url, String json, com.androidquery.callback.AjaxStatus status) {
                // The base callback runs first, so AQuery's own handling happens before the result
                // is used.
                super.callback(url, json, status);
                // Only a non-null body with HTTP 200 is parsed; every other outcome is dropped
                // silently.
                if (json != null && status.getCode() == 200) {
                    AdvertInfo advertInfo = new Gson().fromJson(json, AdvertInfo.class);
                    // The advert counts only when it has content.
                    if (advertInfo != null && advertInfo.getContent() != null) {
                        callback.onAdvert(advertInfo);
                    }
                }
            }
        });
    }

    /**
     * Saves the user's subscriptions in the given order: sites for type 1, games otherwise.
     */
    public static void updateSubscribes(AQuery aq, List<SubscribeInfo> subscribes, int type, final Context context) {
        // The ids go out as one JSON array string in list order, which is how the order is saved.
        // Example: ids a and b become ["a","b"].
        JSONArray ids = new JSONArray();
        for (SubscribeInfo info : subscribes) {
            ids.put(info.get_id());
        }
        // Copies the auth parameters into a new map, so adding the list key does not touch the map
        // CircleUtils returned.
        Map<String, Object> params = new HashMap<String, Object>(CircleUtils.buildAuthMap());
        // Any type other than 1, including 0, saves games.
        params.put(type == 1 ? "sites" : "games", ids.toString());
        com.androidquery.callback.AjaxCallback<JSONObject> callback = new com.androidquery.callback.AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, com.androidquery.callback.AjaxStatus status) {
                super.callback(url, object, status);
                // A null body counts as a network error and shows a toast; a non-null body is not
                // checked further.
                if (object == null) {
                    cn.trinea.android.common.util.ToastUtils.show(context, R.string.networkError);
                }
            }
        };
        // Sends the params as a PUT to the users endpoint of the main server.
        callback.url(APIParams.MAIN_SERVER + "users").type(JSONObject.class).method(AQuery.METHOD_PUT).params(params);
        aq.ajax(callback);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 90, so any transparency is lost and each call re-encodes with
        // some loss.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Decodes the image at the uri, scaled down to at most 1000 pixels a side.
     */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            // An undecodable stream leaves outWidth and outHeight at -1, so the loop below ends at
            // once and the second decode returns null.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until both sides fit. Example: 3000x2000 goes from 1 to 2
            // (1500x1000, width still over) and then to 4 (750x500).
            while (options.outWidth / options.inSampleSize > 1000 || options.outHeight / options.inSampleSize > 1000) {
                options.inSampleSize *= 2;
            }
            // The stream is opened again for the real decode, because the bounds pass consumed the
            // first one.
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable uri gives null after the stack trace is printed.
            return null;
        }
    }

    /**
     * The file path of a content or file uri.
     */
    public static String getFilePath(Context context, Uri uri) {
        // File uris give their path directly; other uris go to the content resolver for the DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Null when the query finds no row; the finally block closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The rotation in degrees the image file's EXIF orientation asks for.
     */
    public static int getExifRotation(String path) {
        try {
            // A missing orientation defaults to normal and so to 0; only the three plain rotations
            // map to angles, and mirrored orientations also fall to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Unreadable files count as unrotated.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // Returns the same bitmap, not a copy, when there is nothing to rotate or no bitmap at
        // all.
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new filtered bitmap and leaves the source as it is; 90 or 270 degrees swap
        // width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
