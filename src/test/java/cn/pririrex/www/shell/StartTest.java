/*
 * Checks the first start of the app against the test server and local storage. It expects a new
 * visitor record whose id is saved as vid, the web config fetched again after an empty one
 * replaced it, a start report for this device, and the welcome image stored in the ACache. A
 * second launch then shows that cached image on the splash, which closes on skip. report finds
 * this device's record in the platforms collection by DEVICE_ID.
 */
package cn.pririrex.www.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.WelcomeActivity;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.manager.WebConfigManager;

import cn.trinea.android.common.util.PreferencesUtils;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import data.VipcApiFactory;

import org.afinal.simplecache.ACache;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ShellTestBase {

    @Test
    public void firstStartRecordsVisitorFetchesConfigReportsAndCachesWelcomeImage() {
        Application app = RuntimeEnvironment.getApplication();
        // The count before start, so that exactly one new visitor record can be checked.
        int visitors = server().collection("visitors").size();
        assertNotNull(VipcApiFactory.dcBaseUrl); // the hosts are fixed before the stored config is dropped
        // An empty WebConfig replaces the stored one, so the projects wait below passes only once
        // the app has fetched the config again.
        WebConfigManager.getInstance().saveWebConfig(new WebConfig());

        MainActivity main = start();

        waitUntil("the visitor id", () -> !PreferencesUtils.getString(app, "vid", "").isEmpty());
        JsonArray recorded = server().collection("visitors");
        assertEquals(visitors + 1, recorded.size());
        // The first record of the collection is the one just created, and its _id is the saved
        // vid.
        assertEquals(recorded.get(0).getAsJsonObject().get("_id").getAsString(), PreferencesUtils.getString(app, "vid"));
        waitUntil("the web config", () -> WebConfigManager.getInstance().getWebConfig().getProjects() != null);
        // The urlCache preference must contain the dc project URL of the test server.
        assertTrue(PreferencesUtils.getString(app, "urlCache").contains(server().projectUrl("dc")));
        waitUntil("the start report", () -> report() != null);
        assertEquals("1.0", report().get("soft_version").getAsString());
        assertEquals("local", report().get("channel").getAsString());
        waitUntil("the welcome image in the cache", () -> ACache.get(app).getAsBitmap("welcome_image_cache") != null);
        String tabs = visibleText(main.findViewById(R.id.main_bottom_tab_group));
        assertTrue(tabs, tabs.contains("首页") && tabs.contains("开奖") && tabs.contains("圈子") && tabs.contains("我的"));

        // The next start's splash shows the cached image; "skip" closes it.
        launch(MainActivity.class);
        WelcomeActivity splash = (WelcomeActivity) launchNextStarted();
        Bitmap shown = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.ivWelcomeImage)).getDrawable()).getBitmap();
        // The splash bitmap is identified as the cached one by its width of 180.
        assertEquals(180, shown.getWidth());
        splash.findViewById(R.id.passText).performClick();
        assertTrue(splash.isFinishing());
    }

    /**
     * Returns the platforms record whose imei equals DEVICE_ID, or null until the app has sent
     * one, which the report wait relies on.
     */
    private static JsonObject report() {
        for (com.google.gson.JsonElement e : server().collection("platforms")) {
            if (DEVICE_ID.equals(e.getAsJsonObject().get("imei").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
