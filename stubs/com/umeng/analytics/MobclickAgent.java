// Stand-in for umeng analytics (com.umeng.analytics.MobclickAgent). Analytics only reports to an
// outside service, and no traffic leaves the machine here, so each call records nothing and sends
// nothing. Written from the app's calls; only the members they use.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
