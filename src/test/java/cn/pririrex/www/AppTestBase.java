package cn.pririrex.www;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.manager.WebConfigManager;

import cn.trinea.android.common.util.PreferencesUtils;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.app.vipc.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import server.DataServer;

/**
 * Runs the app under Robolectric against the local data server: one server per Robolectric
 * sandbox, its store back at the seeds for each test class, its web config stored under
 * "urlCache" before each test, nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String DEVICE_ID = "test-device";

    private static DataServer server;
    /** The test class the store was last reset for: each class starts from the seeds. */
    private static Class<?> storeUser;

    protected static DataServer server() {
        if (server == null) {
            try {
                server = DataServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Before
    public void pointAppAtServer() {
        // View animations run as drawn, as on a device: the app's endless pulse animations would
        // otherwise keep Robolectric's main looper busy for ever.
        ShadowView.setUseRealViewAnimations(true);
        // Frames come only as the clock moves, as on a device: the home page's endless title fade
        // (two animators starting each other) would otherwise keep the looper's idle() busy.
        ShadowChoreographer.setPaused(true);
        // A device has an id; Robolectric has none, and the start report sends it as "imei".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        if (storeUser != getClass()) {
            server().reset();
            storeUser = getClass();
        }
        pointAt(server());
        LoginManager.getInstance().setLoginState(new LogoutState());
    }

    /**
     * The app's EventBus is a static that outlives a test, and its screens stay registered on it:
     * a later test's events (a filter request, a chosen day) would reach them. They leave it here.
     */
    @After
    public void leaveEventBus() {
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            unregister(screen);
            if (screen instanceof FragmentActivity) {
                unregister(((FragmentActivity) screen).getSupportFragmentManager());
            }
        }
    }

    private static void unregister(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            unregister(f);
            unregister(f.getChildFragmentManager());
        }
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Stores the settings that point the app at the server: its web config and two hosts. */
    static void pointAt(DataServer server) {
        WebConfigManager.getInstance().saveWebConfig(new Gson().fromJson(server.webConfigJson(), WebConfig.class));
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "testApiUrl", server.projectUrl("setting") + "/api/");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "newsApiUrl", server.projectUrl("news") + "/");
    }

    /**
     * Runs the main looper (and the time it takes) until the condition holds, for at most two
     * minutes: the first start of the main screen in a JVM loads many classes.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending work, network replies included, settle for the given wall-clock time. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity that the app last asked to start, as the system would. */
    protected static Activity launchNextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            fail("no activity was started");
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own login screen, as a user would. */
    protected static void loginAs(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneNumEdit)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.landBtn).performClick();
        waitUntil("the login of " + mobile, () -> LoginManager.getInstance().isLoggedIn());
    }

    /** The first view of the type in the tree. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
