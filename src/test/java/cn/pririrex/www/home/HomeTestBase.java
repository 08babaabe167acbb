package cn.pririrex.www.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.AppTestBase;
import cn.pririrex.www.activities.MainActivity;

import com.app.vipc.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would and finds the home pages and rows by what they show.
 */
public abstract class HomeTestBase extends AppTestBase {

    /** MainActivity after its splash has closed itself. */
    protected static MainActivity startApp() {
        MainActivity main = launch(MainActivity.class);
        Activity splash = launchNextStarted();
        waitUntil("the splash to close itself", splash::isFinishing);
        return main;
    }

    /** The home page of the given class, once it shows text. */
    protected static <T extends Fragment> T homePage(MainActivity main, Class<T> type) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                waitUntil(type.getSimpleName() + " to show data", () -> f.getView() != null && visibleText(f.getView()).length() > 0);
                return type.cast(f);
            }
        }
        throw new AssertionError("no home page " + type.getSimpleName());
    }

    /**
     * The view under root whose text is exactly the given text, once it is there; a list under
     * root is scrolled through to find it.
     */
    protected static TextView textView(View root, String text) {
        return textView(root, View.NO_ID, text);
    }

    /** As textView(root, text), for a view of the given id (NO_ID: any). */
    protected static TextView textView(View root, int id, String text) {
        TextView[] found = new TextView[1];
        RecyclerView list = find(root, RecyclerView.class);
        int[] position = {0};
        waitUntil("\"" + text + "\" to show", () -> {
            if ((found[0] = find(root, id, text)) != null) {
                return true;
            }
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                position[0] = (position[0] + 1) % list.getAdapter().getItemCount();
                list.scrollToPosition(position[0]);
            }
            return false;
        });
        return found[0];
    }

    private static TextView find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && (id == View.NO_ID || id == view.getId())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), id, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view that holds the view, as a tap on it would. */
    protected static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        fail("nothing to tap at " + view);
    }

    /**
     * Does what the loaded page does in a browser: the page tells the app about itself by opening
     * "vipc://" links, which the page's WebViewClient takes.
     */
    protected static void runPageBridge(Activity page) {
        WebView webView = page.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        String html;
        try (java.io.InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        Matcher links = Pattern.compile("vipc://[A-Za-z0-9+/=]+").matcher(html);
        while (links.find()) {
            client.shouldOverrideUrlLoading(webView, links.group());
        }
        client.onPageFinished(webView, url);
    }

    /** Sends a request to the data server as another client would; returns the reply body. */
    protected static String call(String method, String project, String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().projectUrl(project) + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** Pulls the list under root down, as a user does to refresh it. */
    protected static void pullToRefresh(View root) {
        SwipeRefreshLayout swipe = find(root, SwipeRefreshLayout.class);
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the list that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the shown row holding the given text, or "" while there is none. */
    protected static String rowText(View root, String text) {
        for (View view = find(root, View.NO_ID, text); view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getParent() instanceof RecyclerView) {
                return visibleText(view);
            }
        }
        return "";
    }

    /** How many comments the store holds on the topic. */
    protected static int commentsOn(String topicId) {
        int count = 0;
        for (com.google.gson.JsonElement c : server().collection("comments")) {
            count += topicId.equals(c.getAsJsonObject().get("topicId").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /** Lifts a finger off the comment field, which opens the comment panel. */
    protected static void commentPanel(View commentField) {
        commentField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Scrolls the list to its end, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        list.scrollBy(0, 10000);
        settle(100);
    }
}
