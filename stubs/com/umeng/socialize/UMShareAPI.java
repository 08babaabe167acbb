// Stand-in for umeng sharing (com.umeng.socialize.UMShareAPI). Nothing is shared with an outside
// service here, so no share is ever waiting for a result and a returned activity result has
// nothing to finish. Written from the app's calls; only the members they use.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static volatile UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI();
                }
            }
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
