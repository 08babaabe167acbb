// Stand-in for OkGo's entry class (com.lzy.okgo.OkGo): one shared okhttp3 client for the app.
// Written from the app's calls; only the members they use.
package com.lzy.okgo;

import okhttp3.OkHttpClient;

public class OkGo {

    private static volatile OkGo instance;

    private final OkHttpClient okHttpClient;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder().build();
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
