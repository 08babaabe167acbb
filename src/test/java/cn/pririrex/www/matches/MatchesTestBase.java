package cn.pririrex.www.matches;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.fragments.MainRecommendationFragment;
import cn.pririrex.www.views.MaterialRelativeLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.annotation.Config;

/** Starts the app as a user does and finds the match and chart screens' pages and rows. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MatchesTestBase extends AppTestBase {

    /** The home tab's recommendation page (its entrances lead to the match screens), from the start. */
    protected static View homeEntrances() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close itself", splash::isFinishing);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment[] page = new Fragment[1];
        waitUntil("the recommendation page", () -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof MainRecommendationFragment && f.getView() != null
                        && f.getView().findViewById(com.app.vipc.R.id.entranceViewThree) != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0].getView();
    }

    /** Taps the view and starts the screen it asks for. */
    protected static Activity open(View view) {
        view.performClick();
        return launchNextStarted();
    }

    /**
     * Taps a ripple row: it only marks the tap, and clicks when its ripple has faded (frames that
     * a test doesn't draw), which is when it calls onStart.
     */
    protected static Activity tapRipple(MaterialRelativeLayout view) {
        view.performClick();
        view.onStart();
        return launchNextStarted();
    }

    protected static void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    /** The fragment of exactly that class among the fragments (and their children) of the manager. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (f.getClass() == type && !f.isRemoving()) {
                return type.cast(f);
            }
            if (f.getView() != null) {
                T child = fragment(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen) {
        return visibleText(screen.getWindow().getDecorView());
    }

    protected static String text(Fragment page) {
        return page == null || page.getView() == null ? "" : visibleText(page.getView());
    }

    /** Every view under root with the id. */
    protected static List<View> all(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The seed match of the store with the two teams. */
    protected static JsonObject match(String home, String guest) {
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (home.equals(m.get("home").getAsString()) && guest.equals(m.get("guest").getAsString())) {
                return m;
            }
        }
        fail("no match " + home + " - " + guest);
        return null;
    }
}
