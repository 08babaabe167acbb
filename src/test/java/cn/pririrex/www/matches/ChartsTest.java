/*
 * Checks the rankings page and the leader board against what the server gives a second, direct
 * client. Each test hosts a fragment in a CircleActivity and drives it with taps and logins. It
 * compares the shown text with what ranking() fetches over HTTP. rows() builds the exact expected
 * text, and assertOrder() checks the order of names on the full-list screens. myRank(), record()
 * and nickname() read single fields out of those answers.
 */
package cn.pririrex.www.matches;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ChartDetailSportActivity;
import cn.pririrex.www.activities.ChartDigitAllActivity;
import cn.pririrex.www.activities.ChartSportteryWeekActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.fragments.ChartsFragment;
import cn.pririrex.www.fragments.CircleNewChartFragment;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings page, its full lists (week and overall, recommended and killed numbers) and
 * the rank pages of the leader board. The app hosts ChartsFragment and CircleNewChartFragment
 * nowhere; here the circle home hosts them.
 */
public class ChartsTest extends MatchesTestBase {

    @Test
    public void rankingsShowTheServersOrderAndOpenTheFullLists() {
        // setup() takes the host through create, start and resume, so a fragment can be added at
        // once.
        ActivityController<CircleActivity> host = Robolectric.buildActivity(CircleActivity.class).setup();
        CircleActivity circle = host.get();
        ChartsFragment charts = new ChartsFragment();
        // commitNow adds the fragment synchronously, so its view exists for the next line.
        circle.getSupportFragmentManager().beginTransaction().add(android.R.id.content, charts).commitNow();
        assertThat(visibleText(charts.getView()), containsString("查看排行榜要先登录哦"));
        charts.getView().findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001", "123456");
        // The test relies on a pause and resume after the login for the page to load the rankings.
        host.pause().resume();
        JsonObject sportWeek = ranking("sport/week/1");
        // Waiting for the first nickname only shows that loading has begun; the exact comparison
        // follows once it shows.
        waitUntil("the sport rankings", () -> visibleText(charts.getView().findViewById(R.id.sportWeekRoot)).contains(nickname(sportWeek, 0)));
        assertEquals(rows(sportWeek, "本周胜率"), visibleText(charts.getView().findViewById(R.id.sportWeekRoot)));
        assertEquals(rows(ranking("sport/all/1"), "总胜率"), visibleText(charts.getView().findViewById(R.id.sportAllRoot)));

        Activity week = tapRipple(charts.getView().findViewById(R.id.WeekTitle));
        assertEquals(ChartSportteryWeekActivity.class, week.getClass());
        // Waiting for the last nickname, at index size minus 1, makes sure the whole list is shown
        // before the order is checked.
        waitUntil("the weekly list", () -> text(week).contains(nickname(sportWeek, sportWeek.getAsJsonArray("list").size() - 1)));
        assertOrder(text(week), sportWeek);

        charts.getView().findViewById(R.id.radioGroupTwo).performClick();
        JsonObject digitAll = ranking("digit/jh/all/1");
        waitUntil("the digit rankings", () -> visibleText(charts.getView().findViewById(R.id.digitAllRoot)).contains(nickname(digitAll, 0)));
        // After the switch to the digit tab, the sport section shows no visible text.
        assertEquals("", visibleText(charts.getView().findViewById(R.id.sportWeekRoot)));
        ChartDigitAllActivity all = (ChartDigitAllActivity) tapRipple(charts.getView().findViewById(R.id.AllTitle));
        waitUntil("the recommended-number list", () -> text(all).contains(nickname(digitAll, 0)));
        assertOrder(text(all), digitAll);
        all.findViewById(R.id.radioGroupTwo).performClick();
        JsonObject killed = ranking("digit/sh/all/1");
        settle(500);
        waitUntil("the killed-number list", () -> text(all).contains(nickname(killed, 0)));
        assertOrder(text(all), killed);
    }

    @Test
    public void leaderBoardSectionOpensItsRankPageByWeekAndMonth() {
        loginAs("13800000002", "123456");
        CircleActivity circle = launch(CircleActivity.class);
        CircleNewChartFragment board = new CircleNewChartFragment();
        circle.getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        waitUntil("the leader board", () -> visibleText(board.getView()).contains("竞彩胜率榜"));
        View header = null;
        // Keeps the last header whose parent row's text contains 竞彩胜率榜; header stays null if none
        // matches.
        for (View h : all(board.getView(), R.id.header, new java.util.ArrayList<>())) {
            header = visibleText((View) h.getParent()).contains("竞彩胜率榜") ? h : header;
        }
        ChartDetailSportActivity ranks = (ChartDetailSportActivity) open(header);
        // Asking as the same user adds its uid, so the answer carries that user's own ranks under
        // info.
        JsonObject weekly = ranking("community", "ranks/sport/week/1", "13800000002");
        waitUntil("the weekly ranks", () -> text(ranks).contains(nickname(weekly, 0)));
        assertOrder(text(ranks), weekly);
        // The own rank block puts rank, label, record and label on separate lines. For example,
        // rank 3 with count 12 and bonusCount 5 gives 3\n本周排名\n12中5\n周战绩.
        assertThat(text(ranks), containsString(myRank(weekly, "weekRank") + "\n本周排名\n" + record(weekly, "weekRank") + "\n周战绩"));
        // One tap on the own avatar opens the own sport plans.
        Activity mine = open(ranks.findViewById(R.id.avatar));
        assertEquals(CircleMySheetActivity.class, mine.getClass());
        // Index 0 is the extra the plans screen receives for the sport plans.
        assertEquals(0, mine.getIntent().getIntExtra("index", -1));
        ranks.findViewById(R.id.radioGroupRight).performClick();
        JsonObject monthly = ranking("community", "ranks/sport/month/1", "13800000002");
        waitUntil("the monthly ranks", () -> text(ranks).contains("月战绩"));
        assertOrder(text(ranks), monthly);
        assertThat(text(ranks), containsString(myRank(monthly, "monthRank") + "\n本月排名\n" + record(monthly, "monthRank") + "\n月战绩"));
    }

    private static JsonObject ranking(String path) {
        // Sport and digit rankings come from the gamble project and are fetched without a user.
        return ranking("gamble", "gamble/solutions/rank/" + path, null);
    }

    /** The server's answer, as another client (logged in as the mobile, if given) gets it. */
    private static JsonObject ranking(String project, String path, String mobile) {
        // Scans all users. A matching mobile sets uid and the last match wins; a null or unknown
        // mobile leaves the query empty.
        String query = "";
        for (JsonElement u : server().collection("users")) {
            if (mobile != null && mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                query = "?uid=" + u.getAsJsonObject().get("_id").getAsString();
            }
        }
        // The URL is projectUrl plus /api/ plus the path, e.g. gamble/solutions/rank/sport/week/1.
        // The body is read whole as UTF-8 and must be a JSON object.
        try (InputStream in = new URL(server().projectUrl(project) + "/api/" + path + query).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // A failed request fails the test with the path in its message.
            throw new AssertionError(path, e);
        }
    }

    private static int myRank(JsonObject page, String period) {
        return page.getAsJsonObject("info").getAsJsonObject(period).get("ranking").getAsInt();
    }

    private static String record(JsonObject page, String period) {
        JsonObject rank = page.getAsJsonObject("info").getAsJsonObject(period);
        // Joins count and bonusCount with 中: count 12 and bonusCount 5 read 12中5.
        return rank.get("count").getAsInt() + "中" + rank.get("bonusCount").getAsInt();
    }

    private static String nickname(JsonObject page, int i) {
        return page.getAsJsonArray("list").get(i).getAsJsonObject().get("nickname").getAsString();
    }

    /** The rows of a sport ranking on the rankings page: place, name, record and its label. */
    private static String rows(JsonObject page, String label) {
        StringBuilder out = new StringBuilder();
        int place = 1;
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject u = e.getAsJsonObject();
            // Each entry adds four lines: a place counted from 1, the nickname, total 中 bonus, and
            // the label. For example, total 10 and bonus 6 in first place give
            // 1\nname\n10中6\n本周胜率\n.
            out.append(place++).append('\n').append(u.get("nickname").getAsString()).append('\n')
                    .append(u.get("total").getAsInt()).append('中').append(u.get("bonus").getAsInt()).append('\n').append(label).append('\n');
        }
        return out.toString();
    }

    /** Every name of the page is shown, in the server's order. */
    private static void assertOrder(String shown, JsonObject page) {
        // The search starts at -1, and indexOf gives -1 for a nickname missing from the text, so a
        // missing name fails the first check like a misplaced one.
        int at = -1;
        for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
            // The newlines around the name keep one nickname from matching inside another. indexOf
            // finds the first occurrence, so each name's first occurrence must come after the
            // previous one's.
            int next = shown.indexOf("\n" + nickname(page, i) + "\n");
            if (next <= at) {
                throw new AssertionError(nickname(page, i) + " not after place " + i + " in\n" + shown);
            }
            at = next;
        }
    }
}
