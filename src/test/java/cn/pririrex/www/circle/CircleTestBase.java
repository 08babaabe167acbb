package cn.pririrex.www.circle;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the circle tests: the circle tab, views found by id, the text of list rows. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class CircleTestBase extends AppTestBase {

    /** Starts the app from its launcher, skips the splash and opens the circle tab. */
    protected static MainActivity startOnCircleTab() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        splash.findViewById(R.id.passText).performClick();
        // The tabs are set up 1.5 s after the start.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitUntil("the bottom tabs", () -> main.findViewById(R.id.tab_03) != null
                && main.getSupportFragmentManager().findFragmentByTag("CircleMainFragment") != null);
        main.findViewById(R.id.tab_03).performClick();
        waitUntil("the circle pages", () -> main.findViewById(R.id.circle_main_viewPager) != null);
        return main;
    }

    /**
     * Sends a request to the data server as a client other than the app would (to set up data),
     * and returns the parsed answer.
     */
    protected static JsonObject api(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() >= 300) {
                throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds a chat of the user to the store (through the server's API, logging that user in there:
     * do it before the app's own login) and returns its id.
     */
    protected static String addChat(String mobile, String content) {
        JsonObject chat = new JsonObject();
        chat.addProperty("content", content);
        chat.addProperty("utk", token(mobile));
        return api("POST", "/community/api/chats", chat).get("_id").getAsString();
    }

    /** Logs the seed user in through the server's API (not the app's) and returns the token. */
    protected static String token(String mobile) {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("password", "123456");
        return api("POST", "/dc/api/login", login).get("token").getAsString();
    }

    /** The stored object of a collection with the id; null when there is none. */
    protected static JsonObject stored(String collection, String id) {
        for (JsonElement e : server().collection(collection)) {
            if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Scrolls the list down until a row with the post id is laid out, and returns that row. */
    protected static View postRow(RecyclerView list, String postId) {
        for (int i = 0; i < 40; i++) {
            for (View row : findAll(list, R.id.circle_post_layout)) {
                if (row.getTag() instanceof CircleBasePostItemInfo && postId.equals(((CircleBasePostItemInfo) row.getTag()).get_id())) {
                    return row;
                }
            }
            list.scrollBy(0, 400);
            settle(100);
        }
        throw new AssertionError("no row of post " + postId);
    }

    /**
     * Scrolls the list down until a laid-out row shows the text (rows other tests add may push it
     * down); fails when none does.
     */
    protected static void awaitRow(RecyclerView list, String text) {
        for (int i = 0; i < 60; i++) {
            if (rows(list).contains(text)) {
                return;
            }
            list.scrollBy(0, 300);
            settle(100);
        }
        fail("no row shows " + text + ":\n" + rows(list));
    }

    /** Runs the main looper until the supplier gives a view, and returns it. */
    protected static View awaitView(String what, Supplier<View> view) {
        View[] found = new View[1];
        waitUntil(what, () -> (found[0] = view.get()) != null);
        return found[0];
    }

    /** The first shown TextView under the root whose text contains the given text. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view of one page of a ViewPager, by position, once it is there. */
    protected static View page(ViewPager pager, int position) {
        android.support.v4.app.FragmentStatePagerAdapter adapter = (android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter();
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment) adapter.instantiateItem(pager, position);
        waitUntil("page " + position, () -> page.getView() != null);
        return page.getView();
    }

    /** The first view with the id under the root, depth first; null when there is none. */
    protected static View find(View root, int id) {
        List<View> all = findAll(root, id);
        return all.isEmpty() ? null : all.get(0);
    }

    protected static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The first RecyclerView under the root. */
    protected static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The visible text of the list's laid-out rows. */
    protected static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(visibleText(list.getChildAt(i)));
        }
        return out.toString();
    }

    protected static String text(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }
}
