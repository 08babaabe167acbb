/*
 * Drives the red point of the circle tab against the test server. The fan test makes one user
 * follow another over HTTP and logs in. It then waits for the hint on tab_03 to show, clears fans
 * and notices, and expects the hint hidden, undoing the follow in every case. The polling test
 * counts the calls a registered CIRCLE_ENTER listener gets while the main looper is moved on a
 * minute at a time.
 */
package cn.pririrex.www.shell;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.manager.RedPointManager;

import com.app.vipc.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class RedPointTest extends ShellTestBase {

    @Test
    public void newFanShowsTheRedPointUntilCleared() throws IOException {
        // The follow is undone in finally, so the server data stays as other tests expect even
        // when an assertion fails.
        follow("u1003", "u1004", true);
        try {
            loginAs("13800000004", "123456");
            MainActivity main = start();
            View hint = main.findViewById(R.id.tab_03).findViewById(R.id.tab_hint);
            waitUntil("the red point on the circle tab", () -> hint.getVisibility() == View.VISIBLE);

            // Both kinds are cleared before the hint is checked as INVISIBLE.
            RedPointManager.getInstance().clearFans();
            RedPointManager.getInstance().clearNotices();
            assertEquals(View.INVISIBLE, hint.getVisibility());
        } finally {
            follow("u1003", "u1004", false);
        }
    }

    @Test
    public void pollingRunsOneLoopAndOnlyWhileLoggedIn() {
        loginAs("13800000001", "123456");
        AtomicInteger polls = new AtomicInteger();
        RedPointManager.getInstance().register(RedPointManager.RedPointSource.CIRCLE_ENTER, polls::incrementAndGet);
        try {
            RedPointManager.getInstance().startPolling();
            // A second start must not add a second loop: after the count is reset, one minute of
            // looper time gives exactly one poll.
            RedPointManager.getInstance().startPolling();
            waitUntil("the first poll", () -> polls.get() > 0);
            settle(1000);

            polls.set(0);
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            waitUntil("the poll a minute later", () -> polls.get() > 0);
            settle(1000);
            assertEquals(1, polls.get());

            // After logout another minute passes with the count still at 1, so polling stops while
            // logged out.
            LoginManager.getInstance().setLoginState(new LogoutState());
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            settle(1000);
            assertEquals(1, polls.get());
        } finally {
            // The manager is a shared instance, so the listener is removed to keep this counter
            // out of later tests.
            RedPointManager.getInstance().unregister(RedPointManager.RedPointSource.CIRCLE_ENTER);
        }
    }

    /** Another user follows (or stops following) from their own device. */
    private static void follow(String uid, String target, boolean on) throws IOException {
        // Sends a PUT to the community project's interests path for the target, with "/cancel"
        // appended to stop following. The follower goes in the form body as uid, and any answer
        // but 200 fails the test.
        URL url = new URL(server().projectUrl("community") + "/api/users/interests/" + target + (on ? "" : "/cancel"));
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream body = http.getOutputStream()) {
            body.write(("uid=" + uid).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }
}
