package cn.pririrex.www.manager;

import android.content.Context;

import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.holders.EnabledHolder;
import cn.pririrex.www.model.VersionUpdateModel;
import cn.pririrex.www.utils.AppUtils;

public class VersionUpdateManager {
    /**
     * Double-checked locking; volatile keeps other threads from seeing a partly built instance.
     */
    private static volatile VersionUpdateManager instance = null;
    private int versionCode;//当前版本
    private String versionName;//当前版本名称
    private VersionUpdateModel updateModel;

    public static VersionUpdateManager getInstance(){
        if(instance ==null){
            synchronized (VersionUpdateManager.class){
                if (instance ==null){
                    instance =new VersionUpdateManager();
                }
            }
        }
        return instance;
    }

    public String getVersionName(Context context) {
        // Cached after the first non-null result; a null result is fetched again on the next call.
        if(versionName ==null)
            versionName = AppUtils.getVersionName(context);
        return versionName;
    }

    public void setCheckStatus(Context context, boolean status){
        cn.trinea.android.common.util.PreferencesUtils.putBoolean(context,PreferencesNames.CHECK_STATUS,status);
        EnabledHolder holder = new EnabledHolder();
        holder.setEnabled(status);
        de.greenrobot.event.EventBus.getDefault().post(holder);
    }

    public void setUpdateModel(VersionUpdateModel  model){
        updateModel = model;
    }

    public int getVersionCode(Context context) {
        // 0 means not loaded yet, so a real code of 0 is re-read on every call.
        if(versionCode ==0)
            versionCode = AppUtils.getVersionCode(context);
        return versionCode;
    }

    public String getApkFileName(Context context){
        String channel =AppUtils.getChannelCode();
        // updateModel must be set first or this throws. E.g. channel "c", currentVersion "25",
        // name "n" gives "c25-n.apk".
        String name =channel+updateModel.currentVersion+"-"+getVersionName(context)+".apk";
        return name;
    }

    public String  getPackageUrl(Context context){
        if(updateModel !=null)
            return updateModel.packageUrl;
        return "";
    }

    //最新版本是否大于当前版本
    public boolean hasNewVersion(Context context) {
        if(updateModel ==null)
            return false;
        // Integer.valueOf throws NumberFormatException if currentVersion is not an integer string.
        int newVersion=Integer.valueOf(updateModel.currentVersion);
        int  currentVersion =getVersionCode(context);
        if(newVersion >currentVersion)
            return true;
        return false;
    }

    public boolean getCheckStatus(Context context){
        // Defaults to true when no status has been saved.
        return cn.trinea.android.common.util.PreferencesUtils.getBoolean(context,PreferencesNames.CHECK_STATUS,true);
    }
}
