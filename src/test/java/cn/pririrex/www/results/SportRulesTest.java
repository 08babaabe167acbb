/*
 * Renders single result rows of the football and basketball result screens and checks what each
 * column shows, then checks the two days listed after a date is picked in the calendar. Each row
 * test builds an adapter bound to a started activity and parses a compact JSON result into the
 * entity with Gson. It then fixes the shared fields through row and reads the rendered view back
 * as "|"-joined text through columns. The day test compares the screen with the match records held
 * by the test server.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.BasketballLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules of the sports result rows and of the day chosen for the results. */
public class SportRulesTest extends ResultsTestBase {

    @Test
    public void footballRowsJudgeTheHandicapHalfAndFullTimeAndCancelledMatches() {
        SoccerLotteryResultActivity screen = Robolectric.buildActivity(SoccerLotteryResultActivity.class).setup().get();
        // An inner adapter instance bound to the activity, built directly so a row can be rendered
        // from a hand-made entity without loading any data.
        SoccerLotteryResultActivity.SoccerResultAdapter adapter = screen.new SoccerResultAdapter(screen);
        // 2:1 after 0:1 at half time, giving one goal
        assertEquals("2:1(0:1)|胜|平(-1)|2:1|3球|负胜", row(adapter, soccer("{full:[2,1],half:[0,1],concede:'-1'}")));
        // 0:0 receiving one goal: the concede is written with a plus
        assertEquals("0:0(0:0)|平|胜(+1)|0:0|0球|平平", row(adapter, soccer("{full:[0,0],half:[0,0],concede:'+1'}")));
        // A cancelled match shows the cancel word in place of the full-time score, yet the
        // half-time score and every other column are still worked out: 1:0 with -1 gives a draw,
        // one goal, and a win at half and full time.
        assertEquals("取消(1:0)|胜|平(-1)|1:0|1球|胜胜", row(adapter, soccer("{full:[1,0],half:[1,0],concede:'-1',cancel:true}")));

        SoccerDCLotteryResultActivity dc = Robolectric.buildActivity(SoccerDCLotteryResultActivity.class).setup().get();
        SoccerDCLotteryResultActivity.DcResultAdapter dcAdapter = dc.new DcResultAdapter(dc);
        // This adapter orders the columns differently: 2:1 receiving one goal gives 2+1-1 = 2 for
        // the home side, a win; the total of 3 goals gives 上单, while the 2 goals of 1:1 below give
        // 下双.
        assertEquals("2:1(1:0)|胜(+1)|上单|2:1|3球|胜胜", row(dcAdapter, soccer("{full:[2,1],half:[1,0],concede:'+1'}")));
        // An empty concede is shown and counted as 0, so 1:1 stays a draw.
        assertEquals("1:1(0:0)|平(0)|下双|1:1|2球|平平", row(dcAdapter, soccer("{full:[1,1],half:[0,0],concede:''}")));
        // a match not played yet shows no score
        assertEquals("()|--|--||--|--", row(dcAdapter, soccer("{concede:'-1'}")));
    }

    @Test
    public void basketballRowsJudgeTheHandicapAndTheTotalPointsLine() {
        BasketBallLotteryResultActivity screen = Robolectric.buildActivity(BasketBallLotteryResultActivity.class).setup().get();
        // With full [101,95] the home side has 101: a 6-point home win, 101-4.5 = 96.5 still beats
        // 95, and the total of 196 is over 195.5.
        BasketBallLotteryResultActivity.BasketBallResultAdapter adapter = screen.new BasketBallResultAdapter(screen);
        // the away team is named first
        assertEquals("95:101(196)|主胜|主胜(-4.5)|大分(195.5)|主胜 6|主胜6",
                row(adapter, basketball("{full:[101,95],concede:'-4.5',dxfx:'195.5'}")));
        // The second value of full is the away score, so 92:90 is a home loss. A concede of 2.5
        // with no sign is written +2.5, and 90+2.5 beats 92, so the handicap goes to the home
        // side; 182 is under 190.5, and the margin of 2 goes to the away side.
        assertEquals("92:90(182)|主负|主胜(+2.5)|小分(190.5)|客胜 2|客胜2",
                row(adapter, basketball("{full:[90,92],concede:'2.5',dxfx:'190.5'}")));
    }

    @Test
    public void aDayChosenInTheCalendarShowsThatDayAndTheDayBefore() {
        SoccerLotteryResultActivity screen = Robolectric.buildActivity(SoccerLotteryResultActivity.class).setup().get();
        // One day is 86400000 ms; the picked day is two days back and the day before it three days
        // back.
        String twoDaysAgo = day(new Date(System.currentTimeMillis() - 2 * 86400000L));
        String threeDaysAgo = day(new Date(System.currentTimeMillis() - 3 * 86400000L));
        // Opens the calendar from the right menu item; pickDay then chooses the date in it.
        clickMenu(screen, R.id.action_right1);
        pickDay(twoDaysAgo);
        ExpandableListView list = screen.findViewById(R.id.listView);
        // Waits for the header of the day before the picked one, written as the date, two spaces
        // and the weekday word.
        waitUntil("the results of " + threeDaysAgo, () -> text(screen).contains(threeDaysAgo + "  星期"));
        // Group 0 is the picked day and group 1 the day before it.
        assertThat((String) list.getExpandableListAdapter().getGroup(0), containsString(twoDaysAgo));
        assertThat((String) list.getExpandableListAdapter().getGroup(1), containsString(threeDaysAgo));
        // Every match the server holds whose game is jczq and whose matchTime starts with the
        // picked date must appear on screen as "home vs guest".
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            if ("jczq".equals(m.get("game").getAsString()) && m.get("matchTime").getAsString().startsWith(twoDaysAgo)) {
                assertThat(text(screen), containsString(m.get("home").getAsString() + " vs " + m.get("guest").getAsString()));
            }
        }
    }

    /**
     * Fields missing from the JSON keep the entity's defaults, as in the not-played case with no
     * score.
     */
    private static SoccerLotteryResultInfo soccer(String json) {
        return new Gson().fromJson(json, SoccerLotteryResultInfo.class);
    }

    private static BasketballLotteryResultInfo basketball(String json) {
        return new Gson().fromJson(json, BasketballLotteryResultInfo.class);
    }

    /** Result, then the five result columns of the row, "|"-joined. */
    private static String row(SoccerLotteryResultActivity.SoccerResultAdapter adapter, AthleticLotteryResultInfo info) {
        // Fixed league, issue and match time, so rows differ only in the fields each case sets.
        info.setLeague("中超");
        info.setIssue("20160101001");
        info.setMatch("2016-01-01 19:30");
        return columns(adapter, info);
    }

    private static String row(BasketBallLotteryResultActivity.BasketBallResultAdapter adapter, AthleticLotteryResultInfo info) {
        info.setLeague("NBA");
        info.setIssue("20160101301");
        info.setMatch("2016-01-01 08:00");
        return columns(adapter, info);
    }

    /**
     * Puts the entity as the only child of a group named "day". It renders child 0 of group 0 with
     * no view to reuse and no parent, so a fresh row is inflated, then joins the tvResult text and
     * result1 to result5 with "|". The adapter must be a ResultAdapter of the athletic result
     * activity, or the cast fails.
     */
    private static String columns(android.widget.BaseExpandableListAdapter adapter, AthleticLotteryResultInfo info) {
        ((cn.pririrex.www.activities.AthleticLotteryResultActivity.ResultAdapter) adapter).setGroup("day", Arrays.asList(info));
        View row = adapter.getChildView(0, 0, false, null, null);
        StringBuilder out = new StringBuilder(((TextView) row.findViewById(R.id.tvResult)).getText());
        for (int id : new int[]{R.id.result1, R.id.result2, R.id.result3, R.id.result4, R.id.result5}) {
            out.append('|').append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }
}
