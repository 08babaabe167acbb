/*
 * Checks the bet lists reached from the circle's plan menu. openFromPlanMenu taps the menu, picks
 * a game in the latest popup's grid and launches the screen that was started;
 * showsTheMatchesOnSale compares the list's text with the server's on-sale matches; row and box
 * find a match's row and its check boxes. One test follows a draw pick into the send screen's
 * intent, the other checks the pick rules through toasts and box states.
 */
package cn.pririrex.www.results;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.BasketBallBetListActivity;
import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.SendFootballPlanActivity;
import cn.pririrex.www.activities.SoccerBetListActivity;
import cn.pririrex.www.entities.SoccerBetPlanInfo;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The lists of matches on sale, opened from the circle's plan menu. */
public class BetListTest extends ResultsTestBase {

    @Test
    public void betListsShowTheMatchesOnSaleAndHandOnThePick() {
        loginAs("13800000001", "123456");
        Activity football = openFromPlanMenu(0);
        assertEquals(SoccerBetListActivity.class, football.getClass());
        showsTheMatchesOnSale(football, "jczq");

        row(football, "皇马").findViewById(R.id.draw).performClick();
        football.findViewById(R.id.btn_ready).performClick();
        Intent send = shadowOf(football).getNextStartedActivity();
        assertEquals(SendFootballPlanActivity.class.getName(), send.getComponent().getClassName());
        // The pick travels to the send screen as a SoccerBetPlanInfo extra named "bet_plan".
        SoccerBetPlanInfo plan = send.getExtras().getParcelable("bet_plan");
        assertEquals(1, plan.getIssues().size());
        // One issue, with "1" at index 1 of its spf array for the draw pick.
        assertEquals("1", plan.getIssues().valueAt(0).getSpf()[1]);

        Activity basketball = openFromPlanMenu(5);
        assertEquals(BasketBallBetListActivity.class, basketball.getClass());
        showsTheMatchesOnSale(basketball, "jclq");
    }

    @Test
    public void picksKeepToOneMatchTwoOptionsAndOddsOfAtLeastOnePointEight() {
        loginAs("13800000001", "123456");
        Activity list = openFromPlanMenu(0);
        waitUntil("the matches", () -> text(list).contains("皇马"));
        list.findViewById(R.id.btn_ready).performClick();
        // With no match picked, btn_ready only toasts.
        assertEquals("请至少选择一场比赛", ShadowToast.getTextOfLatestToast());

        View real = row(list, "皇马");
        box(real, R.id.win).performClick();
        box(real, R.id.draw).performClick();
        box(real, R.id.lose).performClick();
        assertEquals("最多只能选择两个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(box(real, R.id.lose).isChecked());
        box(row(list, "国际米兰"), R.id.win).performClick();
        // A pick on a second match is refused, and its box stays unchecked.
        assertEquals("已达到可选比赛的上限", ShadowToast.getTextOfLatestToast());
        assertFalse(box(row(list, "国际米兰"), R.id.win).isChecked());

        // Unchecking win and draw clears the row for the handicap case.
        box(real, R.id.win).performClick();
        box(real, R.id.draw).performClick();
        // the handicap loss of this match pays under 1.8: no second option goes with it
        box(real, R.id.JCLose).performClick();
        assertTrue(box(real, R.id.JCLose).isChecked());
        box(real, R.id.win).performClick();
        assertEquals("双选必须赔率都要在1.8以上哦", ShadowToast.getTextOfLatestToast());
        assertFalse(box(real, R.id.win).isChecked());
    }

    private static Activity openFromPlanMenu(int position) {
        CircleActivity circle = launch(CircleActivity.class);
        clickMenu(circle, R.id.action_right2);
        // The popup is taken from Robolectric's record of the latest popup window rather than from
        // the window views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.plan_popup_grid_view);
        // The item view is built from the adapter, so the click does not depend on the popup's
        // laid-out children.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return launchNextStarted();
    }

    private static void showsTheMatchesOnSale(Activity list, String game) {
        List<JsonObject> onSale = new ArrayList<>();
        for (JsonElement e : server().collection("matches")) {
            JsonObject m = e.getAsJsonObject();
            // On sale means the requested game code with status "init".
            if (game.equals(m.get("game").getAsString()) && "init".equals(m.get("status").getAsString())) {
                onSale.add(m);
            }
        }
        // The last on-sale match's guest showing up is taken as the list having loaded.
        waitUntil("the matches on sale", () -> text(list).contains(onSale.get(onSale.size() - 1).get("guest").getAsString()));
        String shown = text(list);
        assertThat(shown, containsString("今日还可选择"));
        for (JsonObject m : onSale) {
            // Each match shows the first ten characters of its matchTime followed by a space.
            assertThat(shown, containsString(m.get("matchTime").getAsString().substring(0, 10) + " "));
            // The home team carries its concede in brackets before VS and the guest.
            assertThat(shown, containsString(m.get("home").getAsString() + "(" + concede(m) + ")\nVS\n" + m.get("guest").getAsString()));
        }
    }

    private static String concede(JsonObject m) {
        double c = m.get("concede").getAsDouble();
        // Whole values drop the decimal part: -1.0 gives "-1", while 0.5 stays "0.5".
        return c == Math.rint(c) ? String.valueOf((int) c) : String.valueOf(c);
    }

    private static View row(Activity list, String home) {
        ExpandableListView rows = list.findViewById(R.id.expandListView);
        // Only the rows laid out as children are searched; a match scrolled out of view ends in
        // the AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView host = rows.getChildAt(i).findViewById(R.id.host);
            if (host != null && host.getText().toString().startsWith(home)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + home);
    }

    private static CheckBox box(View row, int id) {
        return row.findViewById(id);
    }
}
