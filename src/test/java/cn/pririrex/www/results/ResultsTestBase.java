package cn.pririrex.www.results;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;
import cn.pririrex.www.activities.ResultLobbyFragment;
import cn.pririrex.www.jsbridge.JsBridge;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the result screens as the app joins them, on a tall screen so that whole lists are laid
 * out, and reads the draws the server's store holds.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class ResultsTestBase extends AppTestBase {

    /** The lobby screen as the home page's results entry opens it (the page command "results"). */
    protected static ResultLobbyFragment openLobbyActivity() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JsBridge(null, page, null, 0).navigate("results", "ssq");
        return lobbyOf((ResultLobbyActivity) launchNextStarted());
    }

    /** MainActivity once its splash has closed itself (the start takes long on a busy machine). */
    protected static MainActivity startApp() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close itself", splash::isFinishing);
        return main;
    }

    protected static ResultLobbyFragment lobbyOf(ResultLobbyActivity activity) {
        ResultLobbyFragment lobby = (ResultLobbyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        waitUntil("the lobby data", () -> !lobby.isFirst());
        settle(300);
        return lobby;
    }

    protected static Fragment page(ResultLobbyFragment lobby, Class<? extends Fragment> type) {
        for (Fragment fragment : lobby.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Row i of a lobby page (the order of its layout). */
    protected static View row(Fragment page, int position) {
        return ((LinearLayout) page.getView().findViewById(R.id.lobbyLayout)).getChildAt(position);
    }

    /** Taps the view and starts the screen it asks for. */
    protected static Activity open(View view) {
        view.performClick();
        return launchNextStarted();
    }

    protected static String text(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The game's draws in the store, newest issue first. */
    protected static List<JsonObject> draws(String game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server().collection("draws")) {
            if (game.equals(e.getAsJsonObject().get("game").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> b.get("issue").getAsString().compareTo(a.get("issue").getAsString()));
        return out;
    }

    protected static List<JsonObject> drawsOn(String game, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : draws(game)) {
            if (d.get("time").getAsString().startsWith(day)) {
                out.add(d);
            }
        }
        return out;
    }

    protected static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** Taps the day in the calendar dialog that is showing. */
    protected static void pickDay(String day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        settle(200);
        View cell = findCell(dialog.getWindow().getDecorView(), day);
        CalendarPickerView months = find(dialog.getWindow().getDecorView(), CalendarPickerView.class);
        // scrolls the months up from the last one, as a user looks for the day
        for (int i = months.getAdapter().getCount() - 1; cell == null && i >= 0; i--) {
            months.setSelection(i);
            settle(100);
            cell = findCell(dialog.getWindow().getDecorView(), day);
        }
        if (cell == null) {
            fail("no calendar cell for " + day);
        }
        cell.performClick();
    }

    private static View findCell(View view, String day) {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (day.equals(day((Date) getDate.invoke(view.getTag())))) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
    }
}
