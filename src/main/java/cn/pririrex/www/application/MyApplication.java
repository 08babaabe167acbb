package cn.pririrex.www.application;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context in a static field for code that has no context of its own.
 */
public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
