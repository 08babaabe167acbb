/*
 * Feeds hand-built JSON straight into the live fragments' jsonToInfo, binds adapter rows off
 * screen, and calls the rank formatter and paging methods directly, checking each result against
 * fixed strings. feed and homes turn a match list into one short string of home names, so a single
 * assert checks both which matches were kept and their order. The league test depends on call
 * order: flags posted halfway through change what the later jsonToInfo calls return. The chart
 * part waits for the week screen's first real page before replacing its page counts by hand.
 */
package cn.pririrex.www.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ChartSportteryWeekActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.BasketballLiveAdapter;
import cn.pririrex.www.adapters.SoccerLiveAdapter;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.BasketballLiveEndFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.holders.FlagsHolder;
import cn.pririrex.www.utils.RankFormatter;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** The rules the match and chart screens rest on: which matches a list keeps, how a row reads, ranks and paging. */
public class MatchRulesTest extends MatchesTestBase {

    /** Matches as the live feed sends them: home team name, league, state. */
    private static String feed(String... matches) {
        // Every three arguments make one match, so a count that is not a multiple of three runs
        // past the array. The issue is the match's argument index (0, 3, 6...), so no two issues
        // are equal. The state goes in unquoted and must be a number.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < matches.length; i += 3) {
            // A comma goes before every object except the first.
            json.append(i == 0 ? "" : ",").append("{\"issue\":\"").append(i).append("\",\"home\":\"").append(matches[i])
                    .append("\",\"guest\":\"G\",\"league\":\"").append(matches[i + 1]).append("\",\"matchState\":").append(matches[i + 2]).append('}');
        }
        return json.append(']').toString();
    }

    /**
     * Joins the home names in list order, so "BCA" checks membership and order in one compare; a
     * null list stays null and an empty list gives "".
     */
    private static String homes(List<? extends MatchLiveBaseInfo> list) {
        if (list == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (MatchLiveBaseInfo m : list) {
            out.append(m.getHome());
        }
        return out.toString();
    }

    @Test
    public void listsKeepTheirStatesInOrderAndOnlyTheChosenLeagues() {
        MatchLiveActivity live = launch(MatchLiveActivity.class);
        // The fragments are looked up only once the finished page has a view, so both football
        // pages exist by then.
        waitUntil("the football pages", () -> fragment(live.getSupportFragmentManager(), SoccerLiveEndFragment.class) != null
                && fragment(live.getSupportFragmentManager(), SoccerLiveEndFragment.class).getView() != null);
        MatchLiveFragment<SoccerLiveInfo> running = fragment(live.getSupportFragmentManager(), SoccerLiveFragment.class);
        MatchLiveFragment<SoccerLiveInfo> finished = fragment(live.getSupportFragmentManager(), SoccerLiveEndFragment.class);
        // Traced: running keeps B (2) and C (0) in feed order, then A (-11), and leaves out F (5);
        // finished keeps E and D.
        String soccer = feed("A", "英超", "-11", "B", "英超", "2", "C", "德甲", "0", "D", "英超", "-1", "E", "德甲", "-12", "F", "英超", "5");
        // running: states 0 to 4 in feed order, then the half-time states; finished: newest first
        assertEquals("BCA", homes(running.jsonToInfo(soccer, 0)));
        // E (-12) comes before D (-1), the reverse of their feed order.
        assertEquals("ED", homes(finished.jsonToInfo(soccer, 0)));
        // With no match left, the list comes back as null rather than empty; an empty array gives
        // null for the finished list too.
        assertNull(running.jsonToInfo(feed("D", "英超", "-1"), 0));
        assertNull(finished.jsonToInfo("[]", 0));

        HashMap<String, Boolean> leagues = new HashMap<>();
        leagues.put("英超", true);
        leagues.put("德甲", false);
        FlagsHolder chosen = new FlagsHolder();
        chosen.setFlags(leagues);
        // The flags reach the fragments through the default EventBus, and only the calls after
        // this post are filtered.
        EventBus.getDefault().post(chosen);
        // C, in the league mapped to false, drops out of the running list, and E drops out of the
        // finished list.
        assertEquals("BA", homes(running.jsonToInfo(soccer, 0)));
        assertEquals("D", homes(finished.jsonToInfo(soccer, 0)));

        // The action bar's custom view holds the switch to the basketball pages.
        live.getSupportActionBar().getCustomView().findViewById(R.id.radioGroupTwo).performClick();
        waitUntil("the basketball pages", () -> fragment(live.getSupportFragmentManager(), BasketballLiveEndFragment.class) != null
                && fragment(live.getSupportFragmentManager(), BasketballLiveEndFragment.class).getView() != null);
        MatchLiveFragment<BasketballLiveInfo> bbRunning = fragment(live.getSupportFragmentManager(), BasketBallLiveFragment.class);
        MatchLiveFragment<BasketballLiveInfo> bbFinished = fragment(live.getSupportFragmentManager(), BasketballLiveEndFragment.class);
        // Traced: B (1), D (50) and G (0) in feed order, then A (-2) and F (-5); finished H (-3),
        // E (-4), C (-1), reversed. D stays although the posted flags name no CBA.
        String basketball = feed("A", "NBA", "-2", "B", "NBA", "1", "C", "NBA", "-1", "D", "CBA", "50", "E", "NBA", "-4", "F", "NBA", "-5", "G", "NBA", "0", "H", "NBA", "-3");
        // running: playing and not started first, then the undecided and postponed; finished: newest first
        assertEquals("BDGAF", homes(bbRunning.jsonToInfo(basketball, 0)));
        assertEquals("HEC", homes(bbFinished.jsonToInfo(basketball, 0)));
    }

    @Test
    public void rowsShowScoresPeriodsStatesAndHandicaps() {
        MatchLiveActivity host = launch(MatchLiveActivity.class);
        List<SoccerLiveInfo> soccer = new Gson().fromJson("["
                + "{\"home\":\"A\",\"matchState\":3,\"homeScore\":1,\"guestScore\":0,\"minute\":58.7},"
                + "{\"home\":\"B\",\"matchState\":50,\"homeScore\":1,\"guestScore\":1,\"minute\":45},"
                + "{\"home\":\"C\",\"matchState\":-1,\"homeScore\":2,\"guestScore\":1,\"letGoal\":1},"
                + "{\"home\":\"D\",\"matchState\":-1,\"homeScore\":0,\"guestScore\":0,\"letGoal\":-1},"
                + "{\"home\":\"E\",\"matchState\":0,\"homeHalfScore\":0,\"guestHalfScore\":0},"
                + "{\"home\":\"F\",\"matchState\":-14},{\"home\":\"G\",\"matchState\":-12}]", new TypeToken<List<SoccerLiveInfo>>() {
        }.getType());
        List<String> rows = rows(host, new SoccerLiveAdapter(soccer));
        // A minute of 58.7 shows as 58', so the minute is cut, not rounded.
        assertEquals("1 : 0|下半场 58'", rows.get(0));
        assertEquals("1 : 1|中场", rows.get(1));
        // A letGoal of 1 gets a plus sign and -1 shows as is; these rows show the handicap in the
        // place where a running row shows its period.
        assertEquals("2 : 1|+1", rows.get(2));
        assertEquals("0 : 0|-1", rows.get(3));
        // A match that has not started swaps the two views: the state text is in the score view
        // and the half-time score is in the state view.
        assertEquals("未开始|0 : 0", rows.get(4));
        // Rows with no scores in the JSON still read 0 : 0.
        assertEquals("推迟|0 : 0", rows.get(5));
        assertEquals("腰斩|0 : 0", rows.get(6));

        List<BasketballLiveInfo> basketball = new Gson().fromJson("["
                + "{\"home\":\"H\",\"guest\":\"G\",\"matchState\":2,\"homeScore\":55,\"guestScore\":51,\"remainTime\":\"05:12\"},"
                + "{\"home\":\"H\",\"guest\":\"G\",\"matchState\":-1,\"homeScore\":118,\"guestScore\":109,\"rf\":-7.5},"
                + "{\"home\":\"H\",\"guest\":\"G\",\"matchState\":-5,\"homeScore\":0,\"guestScore\":0}]", new TypeToken<List<BasketballLiveInfo>>() {
        }.getType());
        rows = rows(host, new BasketballLiveAdapter(basketball));
        // the guest is shown first, on the left
        assertEquals("51 : 55|第2节 05:12", rows.get(0));
        // A finished game shows rf in the handicap place, with one decimal kept.
        assertEquals("109 : 118|-7.5", rows.get(1));
        assertEquals("推迟|总分 0", rows.get(2));
    }

    /** The score and state text of each row the adapter binds. */
    private static List<String> rows(MatchLiveActivity host, BaseRecyclerAdapter adapter) {
        // The parent only supplies layout params for inflating. Each position gets its own holder,
        // made with that position's view type and bound by hand, so no RecyclerView is needed.
        FrameLayout parent = new FrameLayout(host);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(R.id.bf)).getText() + "|" + ((TextView) holder.itemView.findViewById(R.id.state)).getText());
        }
        return out;
    }

    @Test
    public void ranksReadAsRatesOrRecordsAndListsPageOnWhileThereIsMore() {
        // count 10, bonusCount 7, rate 0.456 give "10中7" for sport and bluemaster, and 45.6% for
        // ssq.
        CircleNewChartBaseInfo.InfoEntity.RankEntity rank = new Gson().fromJson("{\"count\":10,\"bonusCount\":7,\"rate\":0.456}", CircleNewChartBaseInfo.InfoEntity.RankEntity.class);
        assertEquals("10中7", RankFormatter.formatRankValue("sport", rank));
        assertEquals("10中7", RankFormatter.formatRankValue("bluemaster", rank));
        assertEquals("45.6%", RankFormatter.formatRankValue("ssq", rank));
        // A missing rank reads "--" and does not fail.
        assertEquals("--", RankFormatter.formatRankValue("ssq", null));
        assertEquals("周战绩", RankFormatter.getRateLabel(true, "sport"));
        assertEquals("月命中率", RankFormatter.getRateLabel(false, "dlt"));

        ChartSportteryWeekActivity week = launch(ChartSportteryWeekActivity.class);
        // A set adapter shows that the first page from the server has been loaded.
        waitUntil("the first page", () -> find(week.getWindow().getDecorView(), RecyclerView.class).getAdapter() != null);
        assertFalse("one page of three users", week.needLoadMore());
        // At page 2 of 3 there is more to load, even with an empty list: needLoadMore follows the
        // page counts, not the rows received.
        week.jsonToList("{\"list\":[],\"currentPage\":2,\"totalPageCount\":3}", 0);
        assertTrue(week.needLoadMore());
        week.jsonToList("{\"list\":[],\"currentPage\":3,\"totalPageCount\":3}", 0);
        assertFalse(week.needLoadMore());
    }
}
