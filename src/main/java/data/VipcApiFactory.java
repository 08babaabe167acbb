/*
 * Hands out Retrofit clients of the VipcDataProviders interface for several hosts, all drawn from
 * one shared, lazily built Retrofit instance. Each getter passes a base URL to getRetrofit.
 * getRetrofit reuses the cached instance when its URL matches, and otherwise builds a replacement
 * with Gson conversion, an RxJava adapter on the io scheduler and OkGo's HTTP client. Clients
 * already created keep the host they were built for, even after the shared instance is replaced.
 */
package data;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.WebDefaultConfig;

import cn.trinea.android.common.util.PreferencesUtils;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class VipcApiFactory {

    private static volatile Retrofit retrofit;

    /**
     * Each base URL ends with a slash, which Retrofit's builder requires of any base URL it
     * accepts.
     */
    public static final String dcBaseUrl = WebDefaultConfig.DC+"/api/";
    public static final String communityBaseUrl = WebDefaultConfig.COMMUNITY+"/api/";
    public static final String commentBaseUrl = WebDefaultConfig.COMMENT+"/api/";
    public static final String dfBaseUrl = WebDefaultConfig.DF+"/api/";
    public static final String gambleBaseUrl = WebDefaultConfig.GAMEBLE+"/api/";
    public static final String settingBaseUrl = WebDefaultConfig.SETTING+"/api/";

    public static VipcDataProviders getCommunityProviders() {
        return getRetrofit(communityBaseUrl).create(VipcDataProviders.class);
    }

    // A single shared instance; it is rebuilt whenever another base URL is requested.
    public static Retrofit getRetrofit(String baseUrl) {
        // The volatile field is read once, so the null test and the later URL check look at the
        // same instance.
        Retrofit current = retrofit;
        if (current == null) {
            // Double-checked creation: only the first caller builds, and a thread that loses the
            // race takes the instance the winner stored.
            synchronized (VipcApiFactory.class) {
                if (retrofit == null) {
                    retrofit = buildRetrofit(baseUrl);
                }
                current = retrofit;
            }
        }
        // The swap happens outside the lock, so concurrent callers with different URLs may each
        // build an instance, and the field keeps the last write. Example: calling community, then
        // comment, then community again builds three times.
        if (!baseUrl.equals(current.baseUrl().url().toString())) {
            current = buildRetrofit(baseUrl);
            retrofit = current;
        }
        return current;
    }

    public static VipcDataProviders getCommentProviders() {
        return getRetrofit(commentBaseUrl).create(VipcDataProviders.class);
    }

    private static Retrofit buildRetrofit(String baseUrl) {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(buildOkHttpClient())
                .build();
    }

    /**
     * Shares OkGo's client, so whatever interceptors, timeouts and cookie handling it was set up
     * with also apply to these calls.
     */
    private static OkHttpClient buildOkHttpClient() {
        return OkGo.getInstance().getOkHttpClient();
    }

    public static VipcDataProviders getDcProviders() {
        return getRetrofit(dcBaseUrl).create(VipcDataProviders.class);
    }

    /**
     * The preference is read on each call, so a changed value takes effect on the next call. A
     * stored URL without a trailing slash makes the builder throw.
     */
    public static VipcDataProviders getTestProviders() {
        // The host of the web config; the preference "testApiUrl" points it elsewhere.
        return getRetrofit(PreferencesUtils.getString(MyApplication.appContext, "testApiUrl", "https://test.api.example/")).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getDfProviders() {
        return getRetrofit(dfBaseUrl).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getGambleProviders() {
        return getRetrofit(gambleBaseUrl).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getDrProviders() {
        // The host of the hot list; the preference "newsApiUrl" points it elsewhere.
        return getRetrofit(PreferencesUtils.getString(MyApplication.appContext, "newsApiUrl", "http://news.api.example/")).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getSettingProviders() {
        return getRetrofit(settingBaseUrl).create(VipcDataProviders.class);
    }

    /**
     * Same host as getCommunityProviders, as are getInstance and getLotteryProviders.
     */
    public static VipcDataProviders getService() {
        return getRetrofit(communityBaseUrl).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getInstance() {
        return getRetrofit(communityBaseUrl).create(VipcDataProviders.class);
    }

    public static VipcDataProviders getArticleApi() {
        return getRetrofit(commentBaseUrl).create(VipcDataProviders.class);
    }

    /**
     * Delegates, so the news preference is also read afresh on each call.
     */
    public static VipcDataProviders getDrApi() {
        return getDrProviders();
    }

    public static VipcDataProviders getLotteryProviders() {
        return getRetrofit(communityBaseUrl).create(VipcDataProviders.class);
    }
}
