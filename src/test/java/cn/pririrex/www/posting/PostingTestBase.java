package cn.pririrex.www.posting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.GridView;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.MainActivity;

import com.app.vipc.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers of the posting tests: views in popups and dialogs, screens kept as controllers so that
 * the test can bring them back to the front as the system does when a screen above closes, the
 * circle's send menu and lists. A phone-sized screen, so the pickers' ball grids are laid out.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class PostingTestBase extends AppTestBase {

    /** The view with the id in the newest window that shows one (popups and dialogs included). */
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
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + (next == null ? "nothing" : next.getComponent().getClassName()) + ", not " + type.getName());
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        frames();
        return screen;
    }

    /** Lets the screen draw its next frames (layout included). */
    protected static void frames() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The screen comes back to the front after the one above it closed. */
    protected static void backTo(ActivityController<?> below) {
        below.pause().stop().restart().start().resume();
        frames();
    }

    /** The result a finished screen leaves is handed to the screen that started it. */
    protected static void returnResult(Activity finished, Activity caller) {
        Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The system destroys the screens that finished. */
    protected static void destroyFinished(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    protected static void clickMenu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
    }

    /** The circle screen's send menu, then the plan choice at position (0 football ... 5 basketball). */
    protected static void choosePlan(int position) {
        CircleActivity circle = launch(CircleActivity.class);
        clickMenu(circle, R.id.action_right2);
        frames();
        inWindows(R.id.plan_button).performClick();
        frames();
        GridView games = (GridView) inWindows(R.id.plan_popup_grid_view);
        games.performItemClick(games.getChildAt(position), position, position);
    }

    /** Taps the balls with these labels in a picker grid. */
    protected static void pick(GridView grid, String... balls) {
        for (String ball : balls) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                CheckBox box = (CheckBox) grid.getChildAt(i);
                if (box.getText().toString().equals(ball)) {
                    box.performClick();
                }
            }
        }
    }

    /** The text of a page of the circle tab (0 digit plans, 1 sport plans, 2 chats), freshly loaded. */
    protected static String circleList(int page, String expected) {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close", splash::isFinishing);
        main.findViewById(R.id.tab_03).performClick();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        pager.setCurrentItem(page);
        waitUntil("the circle list to show " + expected, () -> visibleText(pager).contains(expected));
        return visibleText(pager);
    }
}
