package cn.pririrex.www.posting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import cn.pririrex.www.AppTestBase;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers of the posting tests: views in popups and dialogs, and screens kept as controllers so
 * that the test can bring them back to the front as the system does when a screen above closes.
 */
public abstract class PostingTestBase extends AppTestBase {

    /** The view with the id in the newest window that has one (popups and dialogs included). */
    protected static View inWindows(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        fail("no window shows view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        return null;
    }

    /** Starts the activity the app last asked for, kept as a controller. */
    protected static <T extends Activity> ActivityController<T> nextStarted(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            fail("no activity was started");
        }
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The screen comes back to the front after the one above it closed. */
    protected static void backTo(ActivityController<?> below) {
        below.pause().stop().restart().start().resume();
    }

    /** Clicks an action-bar menu item of the activity. */
    protected static void clickMenu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
    }
}
