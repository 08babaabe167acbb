/*
 * Follows a running basketball match from the live list into its detail screen and checks the
 * live, analysis and history tabs. It switches the live list to basketball, picks the row showing
 * 火箭 and opens it. It then compares the tabs' text with the seeded match that match() returns,
 * including its odds.
 */
package cn.pririrex.www.matches;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.pririrex.www.activities.MatchDetailActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.fragments.BasketBallLiveFragment;
import cn.pririrex.www.fragments.MatchDetailTabAnalyseFragment;
import cn.pririrex.www.fragments.MatchDetailTabHistoryFragment;
import cn.pririrex.www.fragments.MatchDetailTabLiveFragment;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;

/** A basketball match's analysis, history and live tabs, with the companies' odds. */
public class MatchDetailTest extends MatchesTestBase {

    @Test
    public void runningMatchOpensOnItsLiveTabBesideAnalysisAndHistory() {
        MatchLiveActivity live = (MatchLiveActivity) open(homeEntrances().findViewById(R.id.entranceViewThree));
        // Waits for the football list fragment to be attached before switching sports.
        waitUntil("the football matches", () -> live.getSupportFragmentManager().findFragmentById(R.id.match_live_content) != null);
        live.getSupportActionBar().getCustomView().findViewById(R.id.radioGroupTwo).performClick();
        waitUntil("the running basketball matches", () -> text(fragment(live.getSupportFragmentManager(), BasketBallLiveFragment.class)).contains("火箭"));
        View row = null;
        // The loop keeps the last row whose text contains 火箭; row stays null if none does.
        for (View v : all(fragment(live.getSupportFragmentManager(), BasketBallLiveFragment.class).getView(), R.id.match_live_root, new ArrayList<>())) {
            row = visibleText(v).contains("火箭") ? v : row;
        }
        MatchDetailActivity detail = (MatchDetailActivity) open(row);
        JsonObject match = match("马刺", "火箭");
        // The issue passed in the intent ties the screen to the seeded match.
        assertEquals(match.get("issue").getAsString(), detail.getIntent().getStringExtra("issue"));
        // A running match opens on page index 2, the live tab, counting from 0.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());

        waitUntil("the live tab", () -> text(fragment(detail.getSupportFragmentManager(), MatchDetailTabLiveFragment.class)).contains("哈登"));
        Fragment livePage = fragment(detail.getSupportFragmentManager(), MatchDetailTabLiveFragment.class);
        // Quarter scores follow the team line: 火箭 25 and 26, 马刺 28 and 27.
        assertThat(text(livePage), containsString("客队：火箭\n25\n26\n"));
        assertThat(text(livePage), containsString("主队：马刺\n28\n27\n"));
        // Shooting reads made/attempted(percent) on each side of the label: 19/44 rounds to 43%
        // and 21/42 gives 50%.
        assertThat(text(livePage), containsString("19/44(43%)\n投篮\n21/42(50%)"));

        waitUntil("the analysis tab", () -> text(fragment(detail.getSupportFragmentManager(), MatchDetailTabAnalyseFragment.class)).contains(match.get("analysis").getAsString()));
        Fragment analysis = fragment(detail.getSupportFragmentManager(), MatchDetailTabAnalyseFragment.class);
        assertThat(text(analysis), containsString(match.get("strategy").getAsString()));
        JsonObject odds = match.getAsJsonObject("odds");
        // The odds line shows sf entry 1 before entry 0, so the seed's array order appears
        // reversed on screen.
        assertThat(text(analysis), containsString("赔率\n" + odds.getAsJsonArray("sf").get(1).getAsString() + "\n" + odds.getAsJsonArray("sf").get(0).getAsString()));
        assertThat(text(analysis), containsString(odds.get("dxfBase").getAsString()));

        waitUntil("the history tab", () -> text(fragment(detail.getSupportFragmentManager(), MatchDetailTabHistoryFragment.class)).contains("近期战绩"));
        Fragment history = fragment(detail.getSupportFragmentManager(), MatchDetailTabHistoryFragment.class);
        // A past game reads as the date, two teams with the score between them, and a result.
        assertThat(text(history), containsString("2016-03-30\n勇士\n112:98\n马刺\n负"));
    }
}
