/*
 * Checks the sports result screens against finished matches in the store's matches collection. The
 * football and basketball screens, opened from lobby rows 4 and 6, are checked for yesterday's
 * date computed from the clock, so the store must hold finished matches dated then; done throws
 * otherwise. The single-match screens, rows 7 and 8, are checked first for the issue their intent
 * carries. They are then checked for the other issue picked from the menu's dialog, and teams
 * decides which issue is on screen.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Football and basketball results by day, single-match results by issue. */
public class SportResultTest extends ResultsTestBase {

    @Test
    public void footballAndBasketballResultsOfTheLastDays() throws ReflectiveOperationException {
        Fragment nationwide = page(openLobbyActivity(), NationwideLotteryResultFragment.class);
        String yesterday = day(new Date(System.currentTimeMillis() - 86400000L));

        Activity football = open(row(nationwide, 4));
        waitUntil("the football results", () -> text(football).contains(yesterday + "  星期"));
        assertScreen(football, SoccerLotteryResultActivity.class);
        // the header pinned over the list shows the day of its first rows
        Field pinned = PinnedHeaderExpandableListView.class.getDeclaredField("headerView");
        pinned.setAccessible(true);
        TextView date = ((View) pinned.get(find(football.getWindow().getDecorView(), PinnedHeaderExpandableListView.class))).findViewById(R.id.date);
        assertThat(date.getText().toString(), containsString(yesterday + "  星期"));
        assertTrue(date.getWidth() > 0);
        String shown = text(football);
        for (JsonObject m : done("football", yesterday)) {
            // A football row shows home vs guest, then the full-time score and the half-time score
            // in parentheses, for example 2:1(1:0).
            assertThat(shown, containsString(m.get("home").getAsString() + " vs " + m.get("guest").getAsString() + "\n"
                    + m.get("homeScore").getAsInt() + ":" + m.get("guestScore").getAsInt()
                    + "(" + m.get("homeHalfScore").getAsInt() + ":" + m.get("guestHalfScore").getAsInt() + ")"));
        }

        Activity basketball = open(row(nationwide, 6));
        waitUntil("the basketball results", () -> text(basketball).contains(yesterday + "  星期"));
        assertScreen(basketball, BasketBallLotteryResultActivity.class);
        shown = text(basketball);
        for (JsonObject m : done("basketball", yesterday)) {
            int home = m.get("homeScore").getAsInt();
            int guest = m.get("guestScore").getAsInt();
            String line = m.getAsJsonObject("odds").get("dxfBase").getAsString();
            // Basketball puts the guest first, both in the teams and in the score, followed by the
            // total: guest 95 and home 100 show as 95:100(195).
            assertThat(shown, containsString(m.get("guest").getAsString() + " vs " + m.get("home").getAsString() + "\n"
                    + guest + ":" + home + "(" + (home + guest) + ")"));
            // The first label is expected when the total is above the dxfBase line and the second
            // otherwise; a total of 195 against a line of 190.5 gives the first.
            assertThat(shown, containsString((home + guest > Double.parseDouble(line) ? "大分" : "小分") + "(" + line + ")"));
        }
    }

    @Test
    public void singleMatchResultsOfTheChosenIssue() {
        Fragment nationwide = page(openLobbyActivity(), NationwideLotteryResultFragment.class);
        Activity dc = open(row(nationwide, 7));
        assertScreen(dc, SoccerDCLotteryResultActivity.class);
        checkIssueAndPicker(dc, "dc");

        Activity sfgg = open(row(nationwide, 8));
        assertScreen(sfgg, DCSFCLotteryResultActivity.class);
        checkIssueAndPicker(sfgg, "dcsfgg");
    }

    private static void checkIssueAndPicker(Activity screen, String game) {
        String issue = screen.getIntent().getStringExtra("issue");
        // Takes whichever of the two issues the screen did not open with; teams(game, other) must
        // be non-empty, or get(0) below throws.
        String other = "16072".equals(issue) ? "16071" : "16072";
        waitUntil(game + " results of " + issue, () -> shows(screen, game, issue));
        assertThat(text(screen), not(containsString(teams(game, other).get(0))));

        clickMenu(screen, R.id.action_right1);
        ListView issues = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog entry whose text equals the other issue, passing a freshly built view
        // for that position.
        for (int i = 0; i < issues.getAdapter().getCount(); i++) {
            if (other.equals(issues.getAdapter().getItem(i))) {
                issues.performItemClick(issues.getAdapter().getView(i, null, issues), i, i);
            }
        }
        waitUntil(game + " results of " + other, () -> shows(screen, game, other));
        assertThat(text(screen), not(containsString(teams(game, issue).get(0))));
        // The dc screen shows the bare issue on its own line, while dcsfgg wraps it in the issue
        // label.
        assertThat(text(screen), containsString("dc".equals(game) ? other + "\n" : "第" + other + "期\n"));
    }

    /**
     * True only when every home team of the issue is on screen; an issue with no finished matches
     * gives true at once.
     */
    private static boolean shows(Activity screen, String game, String issue) {
        String shown = text(screen);
        for (String team : teams(game, issue)) {
            if (!shown.contains(team)) {
                return false;
            }
        }
        return true;
    }

    /** The home teams of the finished matches of a single-match issue. */
    private static List<String> teams(String game, String issue) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            // Matching the quoted code inside the games array's JSON text keeps dc from also
            // matching dcsfgg.
            if (m.has("dcIssue") && issue.equals(m.get("dcIssue").getAsString()) && m.get("games").toString().contains("\"" + game + "\"")
                    && "done".equals(m.get("status").getAsString())) {
                out.add(m.get("home").getAsString());
            }
        }
        return out;
    }

    private static List<JsonObject> done(String sport, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (sport.equals(m.get("sport").getAsString()) && "done".equals(m.get("status").getAsString())
                    && m.get("matchTime").getAsString().startsWith(day)) {
                out.add(m);
            }
        }
        // An empty result throws, so the loops over yesterday's matches cannot pass without
        // checking anything.
        if (out.isEmpty()) {
            throw new AssertionError("no finished " + sport + " match on " + day + " in the store");
        }
        return out;
    }

    private static void assertScreen(Activity screen, Class<? extends Activity> type) {
        // Compares exact classes, so a subclass of the expected screen fails.
        org.junit.Assert.assertEquals(type, screen.getClass());
    }
}
