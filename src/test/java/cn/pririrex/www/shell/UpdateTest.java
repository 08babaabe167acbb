/*
 * Serves a newer currentVersion in the version setting and checks that start shows an update
 * dialog with the served message. Accepting it must queue one download of the served package to a
 * file named from the channel and versions. The value putSetting returned is put back in finally.
 * The second test leaves the setting as served and checks that the manual check on the personal
 * tab reports the app up to date without a dialog.
 */
package cn.pririrex.www.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.pririrex.www.activities.MainActivity;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends ShellTestBase {

    @Test
    public void newerVersionIsOfferedAtStartAndDownloaded() {
        JsonObject version = new JsonObject();
        version.addProperty("currentVersion", "2");
        version.addProperty("packageUrl", server().baseUrl() + "/web/download/app.apk");
        version.addProperty("updateMsg", "新增开奖提醒");
        JsonElement served = server().putSetting("version", version);
        try {
            MainActivity main = start();
            waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新增开奖提醒", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

            // The positive button starts the download.
            prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
            settle(100);
            ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            DownloadManager.Request request = null;
            // The id the download got is not known here, so ids 0 to 99 are tried and the first
            // one with a request is used.
            for (long id = 0; request == null && id < 100; id++) {
                request = downloads.getRequest(id);
            }
            assertEquals(server().baseUrl() + "/web/download/app.apk", shadowOf(request).getUri().toString());
            // channel code, new version, current version name
            assertTrue(shadowOf(request).getDestination().toString(), shadowOf(request).getDestination().toString().endsWith("/vipc2-1.0.apk"));
        } finally {
            server().putSetting("version", served);
        }
    }

    @Test
    public void sameVersionIsNotOfferedAndTheManualCheckSaysSo() {
        MainActivity main = start();
        tab(main, R.id.tab_05);
        // itemLayout4 on the personal tab starts the manual check: a checking toast at once, then
        // the up-to-date toast once the server answers.
        main.findViewById(R.id.itemLayout4).performClick();
        assertEquals("正在检查新版本……", ShadowToast.getTextOfLatestToast());
        waitUntil("the answer of the check", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog at all, so the start check offered nothing with the version as served.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
