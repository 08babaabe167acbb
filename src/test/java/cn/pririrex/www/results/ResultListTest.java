/*
 * Checks the draw-history screens: the paged past-draw list of fc3d, reached from its detail
 * screen's menu, and the one-day lists of a high-frequency game and a kuai3 game. Expected rows
 * come from the store through draws and drawsOn. checkDayAndPreviousDay runs one sequence for both
 * day lists: check the day from the intent, pick the previous day in the calendar dialog, check
 * again, then trigger a pull-to-refresh and check that the row count is unchanged. Row views are
 * read by child index, which relies on the base class's tall screen laying out whole lists.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.pririrex.www.activities.HighFrequencyListActivity;
import cn.pririrex.www.activities.Kuai3ResultListActivity;
import cn.pririrex.www.activities.ResultListActivity;
import cn.pririrex.www.activities.ResultLobbyFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.views.RedBallView;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;

/** One game's past draws, and one day of high-frequency and kuai3 draws. */
public class ResultListTest extends ResultsTestBase {

    @Test
    public void pastDrawsOfAGameLoadPageAfterPage() {
        ResultLobbyFragment lobby = openLobbyActivity();
        Activity detail = open(row(page(lobby, NationwideLotteryResultFragment.class), 3));
        clickMenu(detail, R.id.recent_list);
        ResultListActivity list = (ResultListActivity) launchNextStarted();
        List<JsonObject> draws = draws("fc3d");
        UltimateRecyclerView rows = list.findViewById(R.id.RecyclerView);
        // Waits for at least as many rows as the store has draws, so the wait ends once the list
        // has paged through them all; the exact assert that follows fails if extra rows were
        // added.
        waitUntil("all pages of fc3d draws", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= draws.size());
        settle(300);
        assertEquals(draws.size(), rows.getAdapter().getItemCount());
        String shown = text(list);
        assertThat(shown, containsString("第" + draws.get(0).get("issue").getAsString() + "期\n开奖时间:" + draws.get(0).get("time").getAsString()));
        assertThat(shown, containsString("第" + draws.get(draws.size() - 1).get("issue").getAsString() + "期"));
        // the latest draw shows filled balls, the earlier ones plain figures
        assertNotNull(ball(rows, 0).getBackground());
        assertNull(ball(rows, 1).getBackground());
    }

    /**
     * Takes the first ball of the given laid-out row, the view whose background tells a filled
     * ball from a plain figure.
     */
    private static TextView ball(UltimateRecyclerView rows, int row) {
        RedBallView balls = find(rows.mRecyclerView.getChildAt(row), RedBallView.class);
        return (TextView) balls.getChildAt(0);
    }

    @Test
    public void highFrequencyDayAndAnotherDayChosenInTheCalendar() throws ParseException {
        ResultLobbyFragment lobby = openLobbyActivity();
        HighFrequencyListActivity list = (HighFrequencyListActivity) open(highFrequencyRow(lobby, "山东11选5"));
        checkDayAndPreviousDay(list, "11x5sd");
    }

    @Test
    public void kuai3DayAndAnotherDayChosenInTheCalendar() throws ParseException {
        ResultLobbyFragment lobby = openLobbyActivity();
        Kuai3ResultListActivity list = (Kuai3ResultListActivity) open(highFrequencyRow(lobby, "江苏快3"));
        checkDayAndPreviousDay(list, "k3js");
        // the latest draw shows dice, the earlier ones figures
        UltimateRecyclerView rows = list.findViewById(R.id.RecyclerView);
        TextView latest = rows.mRecyclerView.getChildAt(0).findViewById(R.id.ivOne);
        TextView earlier = rows.mRecyclerView.getChildAt(1).findViewById(R.id.ivOne);
        // The latest kuai3 draw shows its first die as a background with no text, while the second
        // row shows the first number of the day's second draw as text; getTime(false) is used as
        // the day the list is on.
        assertEquals("", latest.getText().toString());
        assertNotNull(latest.getBackground());
        assertEquals(drawsOn("k3js", list.getTime(false)).get(1).getAsJsonArray("numbers").get(0).getAsString(), earlier.getText().toString());
    }

    private static void checkDayAndPreviousDay(ResultListActivity list, String game) throws ParseException {
        String day = list.getIntent().getStringExtra("date");
        UltimateRecyclerView rows = list.findViewById(R.id.RecyclerView);
        showsTheDraws(rows, game, day);
        assertThat(text(list), containsString("第" + drawsOn(game, day).get(0).get("issue").getAsString() + "期"));

        // Parses the day at midnight and subtracts 86400000 ms, one day, then formats the result
        // back to yyyy-MM-dd for the calendar and the store query.
        String before = day(new java.util.Date(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() - 86400000L));
        clickMenu(list, R.id.action_right1);
        pickDay(before);
        showsTheDraws(rows, game, before);
        JsonObject latest = drawsOn(game, before).get(0);
        assertThat(text(list), containsString("第" + latest.get("issue").getAsString() + "期\n开奖时间:" + latest.get("time").getAsString()));

        // pulling the list down reloads the day chosen, once
        refresh(rows);
        settle(1000);
        // The exact count check in showsTheDraws fails if the reload appends the day's rows a
        // second time.
        showsTheDraws(rows, game, before);
    }

    /**
     * Waits for exactly the day's number of rows and for the newest issue to be visible, so a list
     * still holding another day's rows of the same count does not pass.
     */
    private static void showsTheDraws(UltimateRecyclerView rows, String game, String day) {
        List<JsonObject> draws = drawsOn(game, day);
        waitUntil("the draws of " + day, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == draws.size()
                && visibleText(rows).contains(draws.get(0).get("issue").getAsString()));
    }

    /**
     * Simulates a pull gesture: reads SwipeRefreshLayout's private listener by reflection, sets
     * the refreshing state and calls onRefresh directly; a missing field or failed access becomes
     * an AssertionError that fails the test.
     */
    private static void refresh(UltimateRecyclerView rows) {
        SwipeRefreshLayout swipe = find(rows, SwipeRefreshLayout.class);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the high-frequency page that shows the game's name. */
    static View highFrequencyRow(ResultLobbyFragment lobby, String name) {
        ExpandableListView list = page(lobby, HighFrequencyLotteryFragment.class).getView().findViewById(R.id.listView);
        // Scans only the laid-out children of the expandable list and skips those without a
        // game-name view; contentEquals compares the name with the CharSequence the view holds
        // without converting it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvGamesName);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
