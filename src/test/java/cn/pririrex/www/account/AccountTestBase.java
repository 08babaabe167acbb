package cn.pririrex.www.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.PersonalFragment;

import com.app.vipc.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the account tests: the main screen on its "me" tab, toasts, typed text. */
public abstract class AccountTestBase extends AppTestBase {

    /** Starts the app from its launcher, skips the splash and switches to the "me" tab. */
    protected static MainActivity startOnMeTab() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_05).performClick();
        waitUntil("the me page", () -> mePage(main).isVisible());
        return main;
    }

    /** Starts the app from its launcher, skips the splash and waits for the bottom tabs. */
    protected static MainActivity startApp() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        splash.findViewById(R.id.passText).performClick();
        waitUntil("the bottom tabs", () -> main.getSupportFragmentManager().findFragmentByTag("PersonalFragment") != null
                && main.findViewById(R.id.tab_05) != null && main.findViewById(R.id.mask) != null);
        return main;
    }

    /** Waits until the view shows the text; a timeout names what it shows instead. */
    protected static void waitForText(View view, String text) {
        try {
            waitUntil("\"" + text + "\"", () -> visibleText(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + visibleText(view).replace('\n', '|'));
        }
    }

    protected static Fragment mePage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("PersonalFragment");
    }

    protected static String meName(MainActivity main) {
        return ((TextView) mePage(main).getView().findViewById(R.id.personal_user_name)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    protected static void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        settle(100);
    }

    private static int nextMobile = 50000000;

    /**
     * Registers a fresh user straight at the data server (SMS code, then register), for tests
     * that change a user: the seed users stay as other tests expect them. Returns the mobile.
     */
    protected static String newUser(String password) {
        String mobile = "139" + (nextMobile++);
        post("sms/register", "mobile=" + mobile);
        post("users", "mobile=" + mobile + "&password=" + password + "&messageCode=" + server().smsCode("register", mobile));
        return mobile;
    }

    private static void post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().projectUrl("dc") + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException(path + " answered " + c.getResponseCode());
            }
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored user with this mobile, or null. */
    protected static JsonObject user(String mobile) {
        for (JsonElement u : server().collection("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}
