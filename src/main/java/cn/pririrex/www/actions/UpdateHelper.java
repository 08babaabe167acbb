/*
 * Checks the setting backend for a newer app version and offers it in a dialog whose confirm
 * button hands the package to the system DownloadManager. checkUpdate sends the channel name and
 * code, stores the reply in the VersionUpdateManager singleton and lets that singleton decide
 * whether the reply is newer. download reads the package URL and the file name back from the same
 * singleton, so it relies on checkUpdate having stored a model first.
 */
package cn.pririrex.www.actions;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import cn.pririrex.www.manager.VersionUpdateManager;
import cn.pririrex.www.model.VersionUpdateModel;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;

import data.VipcApiFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Checks the backend for a newer version of the app and offers to download it.
 */
public class UpdateHelper {

    /**
     * Asks the setting backend for the latest version. A newer one is offered in a dialog; a
     * check the user asked for also says when there is none.
     */
    public static void checkUpdate(final Activity activity, final boolean manual) {
        VipcApiFactory.getSettingProviders().checkUpdate(AppUtils.getUmengChannel(activity), AppUtils.getChannelCode())
                .enqueue(new ProgressCallback<VersionUpdateModel>(null) {
                    @Override
                    protected void onSuccess(Response<VersionUpdateModel> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        VersionUpdateManager manager = VersionUpdateManager.getInstance();
                        // The reply is stored before the finishing check, so the newest model is
                        // kept even when no dialog can be shown.
                        manager.setUpdateModel(response.body());
                        // Nothing is shown over an activity that is already finishing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (manager.hasNewVersion(activity)) {
                            showUpdateDialog(activity, response.body());
                        } else if (manual) {
                            cn.trinea.android.common.util.ToastUtils.show(activity, "当前已是最新版本");
                        }
                    }
                });
    }

    private static void showUpdateDialog(final Activity activity, VersionUpdateModel model) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(model.updateMsg)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Downloads the package into the downloads folder under its versioned file name.
     */
    private static void download(Context context) {
        VersionUpdateManager manager = VersionUpdateManager.getInstance();
        // The file lands in the public Downloads directory, and the system notification stays
        // visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(manager.getPackageUrl(context)));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, manager.getApkFileName(context));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
