/*
 * Drives the nationwide lobby into draw-detail screens and compares what they render with the
 * newest draw of each game in the server's store. Each test taps a lobby row by its layout index
 * to start a detail screen. It waits until the detail's list holds one row more than the store's
 * data calls for. It then matches the window's visible text against strings built from the draw's
 * JSON fields, covering ssq balls and prize tiers, the dlt prize-checker link, three football
 * pools and scrolling on a short screen.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;
import cn.pririrex.www.views.RedBallView;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The draw detail (balls and prize table), and the match rows of the football pools. */
public class ResultDetailTest extends ResultsTestBase {

    /**
     * Groups digits in threes with commas and drops any fraction, so a pool of 5000000 is expected
     * as 5,000,000 and a count of 12040 as 12,040.
     */
    private static final DecimalFormat MONEY = new DecimalFormat("#,###,###");

    @Test
    public void drawDetailShowsTheBallsAndThePrizeTableOfTheStore() {
        Fragment nationwide = page(openLobbyActivity(), NationwideLotteryResultFragment.class);
        ResultDetailActivity detail = (ResultDetailActivity) open(row(nationwide, 1));
        JsonObject draw = draws("ssq").get(0);
        ListView list = detail.findViewById(R.id.lvListView);
        int tiers = draw.getAsJsonArray("details").size();
        // The detail list holds one row per prize tier plus one more, so a draw with six tiers has
        // finished loading when the adapter counts seven.
        waitUntil("the prize table", () -> list.getAdapter().getCount() == tiers + 1);
        settle(300);

        RedBallView balls = detail.findViewById(R.id.rvRedballView);
        List<String> shownBalls = new ArrayList<>();
        // Reads the balls back from the adapter in order, so the comparison also checks that they
        // appear in the order the store lists them.
        for (int i = 0; i < balls.getAdapter().getCount(); i++) {
            shownBalls.add((String) balls.getAdapter().getItem(i));
        }
        assertEquals(ResultLobbyTest.numbers(draw), shownBalls);
        String shown = text(detail);
        assertThat(shown, containsString("双色球\n第" + draw.get("issue").getAsString() + "期"));
        // Draw time, then sales and pool, each grouped by MONEY and followed by the currency
        // label, must appear as consecutive texts.
        assertThat(shown, containsString(draw.get("time").getAsString() + "\n" + MONEY.format(draw.get("sale").getAsLong())
                + " 元\n" + MONEY.format(draw.get("pool").getAsLong()) + " 元"));
        assertThat(shown, containsString("奖级\n中奖注数\n单注奖金\n"));
        for (JsonElement e : draw.getAsJsonArray("details")) {
            JsonObject tier = e.getAsJsonObject();
            // Count and bonus are read as doubles and formatted with MONEY, so a fractional value
            // is rounded to a whole number before matching.
            assertThat(shown, containsString(tier.get("awards").getAsString() + "\n" + MONEY.format(tier.get("count").getAsDouble())
                    + "\n" + MONEY.format(tier.get("bonus").getAsDouble()) + "\n"));
        }

        // the prize checker of a dlt draw is the dlt one
        Activity dlt = open(row(nationwide, 2));
        // The bottom button starts a further screen; the started intent is inspected rather than
        // launched, and its webview_params extra must end with the dlt checkup path.
        dlt.findViewById(R.id.bottomOne).performClick();
        assertThat(shadowOf(dlt).getNextStartedActivity().getStringExtra("webview_params"), endsWith("/dlt/checkup"));
    }

    @Test
    public void poolDetailsListTheMatchesOfTheDraw() {
        Fragment nationwide = page(openLobbyActivity(), NationwideLotteryResultFragment.class);
        // the lobby rows of sfc, scjqc and lcbqc; each game shows its matches in its own form
        String[][] games = {{"5", "sfc"}, {"13", "scjqc"}, {"14", "lcbqc"}};
        for (String[] game : games) {
            Activity detail = open(row(nationwide, Integer.parseInt(game[0])));
            JsonObject draw = draws(game[1]).get(0);
            ListView list = detail.findViewById(R.id.lvListView);
            // Each pool's list holds its prize tiers and its matches plus one more row, so the
            // wait compares against the sum of both arrays plus one.
            int rows = draw.getAsJsonArray("details").size() + draw.getAsJsonArray("matches").size();
            waitUntil("the rows of " + game[1], () -> list.getAdapter().getCount() == rows + 1);
            settle(300);
            String shown = text(detail);
            assertThat(shown, containsString(String.join("\n", ResultLobbyTest.numbers(draw))));
            for (JsonElement e : draw.getAsJsonArray("matches")) {
                JsonObject m = e.getAsJsonObject();
                String seq = m.get("seq").getAsString();
                // The three games lay out a match differently: sfc joins the teams with VS and
                // shows one result, lcbqc adds half-time and full-time results on separate lines,
                // and scjqc, reached by default, puts each team on its own line followed by that
                // team's result.
                switch (game[1]) {
                    case "sfc":
                        assertThat(shown, containsString(seq + "\n" + m.get("home").getAsString() + "VS" + m.get("away").getAsString()
                                + "\n" + m.get("winnum").getAsString()));
                        break;
                    case "lcbqc":
                        assertThat(shown, containsString(seq + "\n" + m.get("home").getAsString() + "VS" + m.get("away").getAsString()
                                + "\n" + m.get("halfResult").getAsString() + "\n" + m.get("fullResult").getAsString()));
                        break;
                    default:
                        assertThat(shown, containsString(seq + "\n" + m.get("home").getAsString() + "\n" + m.get("homeResult").getAsString()
                                + "\n" + m.get("away").getAsString() + "\n" + m.get("awayResult").getAsString()));
                        break;
                }
            }
            // Closes this detail before the next game's row is tapped in the same lobby.
            detail.finish();
        }
    }

    /** On a short screen the scjqc list scrolls to its end and back; its prize and match rows have their own layouts. */
    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void scjqcDetailScrollsDownAndBack() {
        Fragment nationwide = page(openLobbyActivity(), NationwideLotteryResultFragment.class);
        Activity detail = open(row(nationwide, 13));
        JsonObject draw = draws("scjqc").get(0);
        ListView list = detail.findViewById(R.id.lvListView);
        int rows = draw.getAsJsonArray("details").size() + draw.getAsJsonArray("matches").size();
        waitUntil("the rows of scjqc", () -> list.getAdapter().getCount() == rows + 1);
        // Indexes run from 0 to rows, since the adapter holds rows + 1 items, so selecting rows
        // jumps to the last match.
        list.setSelection(rows);
        waitUntil("the last match", () -> list.getLastVisiblePosition() == rows);
        // back up in steps of half a screen, as a flick scrolls, until the prize row shows again
        for (int i = 0; i < 10 && list.getFirstVisiblePosition() > 1; i++) {
            list.scrollListBy(-list.getHeight() / 2);
        }
        waitUntil("the prize table", () -> text(detail).contains("奖级\n中奖注数\n单注奖金\n"));
    }
}
