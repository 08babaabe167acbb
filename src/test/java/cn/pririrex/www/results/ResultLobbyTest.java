/*
 * Checks the result lobby in both places the app shows it: as the results tab of MainActivity, and
 * as the screen opened from the home recommendation page's results entry. Both tests wait for the
 * lobby to load, then compare the visible text of its pages with the newest draw of each game in
 * the store. numbers and strings turn a draw's JSON arrays into the string lists that the expected
 * text is built from.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.ResultLobbyActivity;
import cn.pririrex.www.activities.ResultLobbyFragment;
import cn.pririrex.www.fragments.HighFrequencyLotteryFragment;
import cn.pririrex.www.fragments.LocalLotteryResultFragment;
import cn.pririrex.www.fragments.MainRecommendationFragment;
import cn.pririrex.www.fragments.NationwideLotteryResultFragment;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The result lobby, in the results tab and as its own screen. */
public class ResultLobbyTest extends ResultsTestBase {

    @Test
    public void resultsTabShowsTheLatestDrawOfEachGameOnItsThreePages() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_02).performClick();
        ResultLobbyFragment lobby = (ResultLobbyFragment) main.getSupportFragmentManager().findFragmentByTag("ResultLobbyFragment");
        // The same wait that lobbyOf applies, repeated here because the tab's fragment is found by
        // tag rather than through lobbyOf.
        waitUntil("the lobby data", () -> !lobby.isFirst());
        settle(300);

        String nationwide = visibleText(page(lobby, NationwideLotteryResultFragment.class).getView());
        for (String game : new String[]{"ssq", "dlt", "fc3d", "qlc"}) {
            JsonObject draw = draws(game).get(0);
            assertThat(nationwide, containsString(draw.get("issue").getAsString() + "期\n"));
            assertThat(nationwide, containsString(String.join("\n", numbers(draw))));
        }
        // fc3d also shows its sjh array, joined by single spaces, after a label.
        assertThat(nationwide, containsString("试机号: " + String.join(" ", strings(draws("fc3d").get(0), "sjh"))));
        String local = visibleText(page(lobby, LocalLotteryResultFragment.class).getView());
        assertThat(local, containsString("华东15选5\n" + draws("15x5").get(0).get("issue").getAsString() + "期"));
        // every game the page lists shows its latest draw in its row
        for (int i = 0; i < LocalLotteryResultFragment.lotteryCodes.length; i++) {
            JsonObject draw = draws(LocalLotteryResultFragment.lotteryCodes[i]).get(0);
            String row = visibleText(row(page(lobby, LocalLotteryResultFragment.class), i));
            assertThat(row, containsString(draw.get("issue").getAsString() + "期\n"));
            assertThat(row, containsString(String.join("\n", numbers(draw))));
        }
        String highFrequency = visibleText(page(lobby, HighFrequencyLotteryFragment.class).getView());
        // Each high-frequency game defined in the store's highfreq collection must show its name
        // followed by the newest issue of that game.
        for (JsonElement def : server().collection("highfreq")) {
            String game = def.getAsJsonObject().get("game").getAsString();
            assertThat(highFrequency, containsString(def.getAsJsonObject().get("name").getAsString() + "\n"
                    + draws(game).get(0).get("issue").getAsString() + "期"));
        }
    }

    @Test
    public void homeResultsEntryOpensTheLobbyScreenWithItsTabs() {
        MainActivity main = startApp();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment recommendation = null;
        // Keeps the last MainRecommendationFragment among the home fragment's children; if none is
        // found, the getView call below throws.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof MainRecommendationFragment) {
                recommendation = f;
            }
        }
        View view = recommendation.getView();
        waitUntil("the home entries", () -> view.findViewById(R.id.right1) != null);
        ResultLobbyFragment lobby = lobbyOf((ResultLobbyActivity) open(view.findViewById(R.id.right1)));
        Activity activity = lobby.getActivity();
        assertEquals("开奖大厅", ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        // The tab strip's first child is the layout holding one text view per tab, so index 0 and
        // index 2 are the first and third tabs.
        LinearLayout tabs = (LinearLayout) find(activity.getWindow().getDecorView(), PagerSlidingTabStrip.class).getChildAt(0);
        assertEquals("全国彩", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("高频彩", ((TextView) tabs.getChildAt(2)).getText().toString());
        Fragment nationwide = page(lobby, NationwideLotteryResultFragment.class);
        assertThat(visibleText(nationwide.getView()), containsString("大乐透\n" + draws("dlt").get(0).get("issue").getAsString() + "期"));
    }

    static java.util.List<String> numbers(JsonObject draw) {
        return strings(draw, "numbers");
    }

    /**
     * Copies each element of the array under key as a string, keeping array order, so the expected
     * text lists them in the order the store does.
     */
    static java.util.List<String> strings(JsonObject o, String key) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            out.add(e.getAsString());
        }
        return out;
    }
}
