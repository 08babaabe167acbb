// Stand-in for okhttputils' GET request builder, which the app only ever names by its shortened
// name com.zhy.http.okhttp.b.b.a_2: a(url) sets the address, a(callback) sends the GET on okhttp3
// and hands the body text, or the failure with the request (in the com.squareup.okhttp form the
// callback takes), to the callback on the main thread. Written from the app's calls; only the
// members they use.
package com.zhy.http.okhttp.b.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {

    private static final OkHttpClient client = new OkHttpClient();

    private String url;

    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(final com.zhy.http.okhttp.a.a_2<String> callback) {
        final Request request = new Request.Builder().url(url).get().build();
        final com.squareup.okhttp.Request reported = new com.squareup.okhttp.Request.Builder().url(url).get().build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(mainHandler, callback, reported, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        fail(mainHandler, callback, reported, new IOException("HTTP " + response.code() + " for " + url));
                        return;
                    }
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(body);
                        }
                    });
                } catch (IOException e) {
                    fail(mainHandler, callback, reported, e);
                }
            }
        });
    }

    private static void fail(Handler mainHandler, final com.zhy.http.okhttp.a.a_2<String> callback,
            final com.squareup.okhttp.Request request, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.a(request, e);
            }
        });
    }
}
