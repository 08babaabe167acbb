package cn.pririrex.www.manager;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.WebConfig;

import com.google.gson.Gson;

// URL 的配置文件解析和存储
public class WebConfigManager {

    /**
     * Lazy singleton; volatile is needed for the double-checked locking below.
     */
    private static volatile WebConfigManager instance = null;
    private WebConfig webConfig = null;

    public static WebConfigManager getInstance(){
        if(instance == null){
            synchronized (WebConfigManager.class){
                if(instance == null){
                    instance = new WebConfigManager();
                }
            }
        }
        return  instance;
    }

    public void saveWebConfig(WebConfig w) {
        Gson gson =new Gson();
        String config =gson.toJson(w);
        // Stored as JSON under "urlCache", the key getWebConfig reads back from.
        cn.trinea.android.common.util.PreferencesUtils.putString(MyApplication.appContext,"urlCache",config);
        webConfig = w;
    }

    public WebConfig getWebConfig() {
        if(webConfig == null) {
            Gson gson = new Gson();
            String config = cn.trinea.android.common.util.PreferencesUtils.getString(
                    MyApplication.appContext, "urlCache",null);
            // A null or empty stored value leaves webConfig null, so callers must handle null and
            // the read repeats on the next call.
            if (config != null && config.length() > 0) {
                webConfig = gson.fromJson(config, WebConfig.class);
            }
        }
        return webConfig;
    }
}
