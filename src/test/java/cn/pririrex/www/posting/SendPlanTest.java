/*
 * Sends sport plans picked from the football and basketball bet lists. betList opens a list
 * through the circle's plan menu and waits for its bottom bar; matchRow finds a match's row by
 * home team; the row's boxes are tapped and btn_ready opens the send screen, whose preview text is
 * checked; send types the content and reads the stored post back from the test server. assertGame
 * compares the post's first game with the expected picks after taking out its issue, which must
 * end with the match number the row shows. The last test removes a field from the server's match
 * data and puts it back in a finally block.
 */
package cn.pririrex.www.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.BasketBallBetListActivity;
import cn.pririrex.www.activities.SendBasketBallPlanActivity;
import cn.pririrex.www.activities.SendFootballPlanActivity;
import cn.pririrex.www.activities.SoccerBetListActivity;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sport plans picked from the bet lists and sent; the odds choice of the lists. */
public class SendPlanTest extends PostingTestBase {

    /** The bet list's row of the match with this home team. */
    static View matchRow(View root, String homeTeam) {
        // Depth-first search: a TextView with the host id whose text starts with the team is the
        // hit, and its parents are climbed until one contains matchInfo; that ancestor is the row.
        if (root instanceof TextView && root.getId() == R.id.host && ((TextView) root).getText().toString().startsWith(homeTeam)) {
            View row = root;
            while (row.findViewById(R.id.matchInfo) == null) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = matchRow(((ViewGroup) root).getChildAt(i), homeTeam);
                if (row != null) {
                    return row;
                }
            }
        }
        // Null when no host text in this subtree starts with the team, letting the caller's loop
        // try the next child.
        return null;
    }

    static ActivityController<? extends Activity> betList(int position, Class<? extends Activity> type) {
        choosePlan(position);
        ActivityController<? extends Activity> list = nextStarted(type);
        // A visible bottom action bar is taken as the sign that the matches have loaded; frames()
        // then lays out the rows.
        waitUntil("the matches", () -> list.get().findViewById(R.id.bottomActionBar).getVisibility() == View.VISIBLE);
        frames();
        return list;
    }

    static JsonObject send(Activity screen, String content) {
        ((EditText) screen.findViewById(R.id.etComments)).setText(content);
        clickMenu(screen, R.id.action_right2);
        // The send screen finishing marks the post as stored; the server's first post is then read
        // and its content compared.
        waitUntil("the plan to be sent", screen::isFinishing);
        JsonObject plan = server().collection("posts").get(0).getAsJsonObject();
        assertEquals(content, plan.get("content").getAsString());
        return plan;
    }

    @Test
    public void sendsAFootballPlanFromTheBetList() {
        loginAs("13800000002", "123456");
        ActivityController<? extends Activity> list = betList(0, SoccerBetListActivity.class);
        View row = matchRow(list.get().getWindow().getDecorView(), "皇马");
        row.findViewById(R.id.win).performClick();
        list.get().findViewById(R.id.btn_ready).performClick();

        ActivityController<SendFootballPlanActivity> send = nextStarted(SendFootballPlanActivity.class);
        String preview = visibleText(send.get().findViewById(R.id.planRoot));
        // The preview lists home, VS, guest, the play and its three odds for the picked match.
        assertTrue(preview, preview.contains("皇马\nVS\n巴萨\n胜平负\n胜2.3\n平3.4\n负2.7"));
        JsonObject plan = send(send.get(), "皇马主场稳胜");
        // jczq is the football game code; the win pick is stored in spf as "3".
        assertEquals("jczq", plan.get("game").getAsString());
        assertGame("{\"spf\":[\"3\"],\"dan\":false,\"concede\":0}", row, plan);
        // The send screen's result goes back to the list, which then finishes.
        returnResult(send.get(), list.get());
        assertTrue(list.get().isFinishing());
        destroyFinished(send, list);
        // Page 1 of the circle tab is the sport plans, where the sent content appears above the
        // match.
        String plans = circleList(1, "皇马主场稳胜");
        assertTrue(plans, plans.contains("皇马主场稳胜\n皇马\nVS\n巴萨\n"));
    }

    /** The plan's one game: its picks as expected, its issue the one the list row shows. */
    static void assertGame(String picks, View row, JsonObject plan) {
        JsonObject game = plan.getAsJsonArray("games").get(0).getAsJsonObject();
        // The first line of the row's matchInfo text is the match number.
        String number = ((TextView) row.findViewById(R.id.matchInfo)).getText().toString().split("\n")[0];
        // The issue is removed before comparing, so the remaining object must match the picks
        // exactly.
        assertTrue(game.remove("issue").getAsString().endsWith(number));
        // Both sides are parsed JSON, so the comparison ignores spacing and key order.
        assertEquals(JsonParser.parseString(picks), game);
    }

    /**
     * A plan holds one match; a match takes two picks at most, and two only when both odds are
     * 1.8 or more; a plan without a pick is refused.
     */
    @Test
    public void betListRefusesPicksAgainstTheRules() {
        loginAs("13800000003", "123456");
        ActivityController<? extends Activity> list = betList(0, SoccerBetListActivity.class);
        list.get().findViewById(R.id.btn_ready).performClick();
        // A plan without any pick is refused with the atLeastSelectMatch toast.
        assertEquals(list.get().getString(R.string.atLeastSelectMatch), ShadowToast.getTextOfLatestToast());
        View row = matchRow(list.get().getWindow().getDecorView(), "皇马");
        row.findViewById(R.id.win).performClick();
        row.findViewById(R.id.draw).performClick();
        // The third pick on one match is refused: the toast shows and lose stays unchecked while
        // draw stays checked.
        row.findViewById(R.id.lose).performClick();
        assertEquals("最多只能选择两个选项", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) row.findViewById(R.id.draw)).isChecked() && !((CheckBox) row.findViewById(R.id.lose)).isChecked());
        View other = matchRow(list.get().getWindow().getDecorView(), "国际米兰");
        // A pick on a second match is refused with atMoreSelectMatch, since a plan holds one
        // match.
        other.findViewById(R.id.win).performClick();
        assertEquals(list.get().getString(R.string.atMoreSelectMatch), ShadowToast.getTextOfLatestToast());
        assertTrue(!((CheckBox) other.findViewById(R.id.win)).isChecked());

        // Tapping win and draw again unchecks them, clearing the row before the handicap picks.
        row.findViewById(R.id.win).performClick();
        row.findViewById(R.id.draw).performClick();
        row.findViewById(R.id.JCLose).performClick();
        // JCLose is taken; JCWin is refused because a double pick needs both odds at 1.8 or more.
        row.findViewById(R.id.JCWin).performClick();
        assertEquals("双选必须赔率都要在1.8以上哦", ShadowToast.getTextOfLatestToast());
        list.get().findViewById(R.id.btn_ready).performClick();
        JsonObject plan = send(nextStarted(SendFootballPlanActivity.class).get(), "让球客胜");
        // Only the handicap loss remains, stored in rqspf as "0".
        assertGame("{\"rqspf\":[\"0\"],\"dan\":false,\"concede\":0}", row, plan);
    }

    @Test
    public void sendsABasketballPlanWithEachPick() {
        loginAs("13800000002", "123456");
        // Position 5 of the plan popup is basketball.
        ActivityController<? extends Activity> list = betList(5, BasketBallBetListActivity.class);
        View row = matchRow(list.get().getWindow().getDecorView(), "勇士");
        // Both sides of one play can't be picked: the second clears the row but itself.
        row.findViewById(R.id.dxfSmall).performClick();
        row.findViewById(R.id.lose).performClick();
        row.findViewById(R.id.win).performClick();
        assertTrue(!((CheckBox) row.findViewById(R.id.lose)).isChecked() && !((CheckBox) row.findViewById(R.id.dxfSmall)).isChecked());
        // A handicap loss and a total-points large join the win, one pick per play.
        row.findViewById(R.id.JCLose).performClick();
        row.findViewById(R.id.dxfLarge).performClick();
        list.get().findViewById(R.id.btn_ready).performClick();
        ActivityController<SendBasketBallPlanActivity> send = nextStarted(SendBasketBallPlanActivity.class);
        String preview = visibleText(send.get().findViewById(R.id.planRoot));
        assertTrue(preview, preview.contains("雷霆\nVS\n勇士\n胜负\n主负2.45\n主胜1.45\n勇士 -5.5\n主负1.75\n主胜1.75\n总分 225.5"));
        JsonObject plan = send(send.get(), "勇士大胜");
        assertEquals("jclq", plan.get("game").getAsString());
        // jclq is the basketball game code; the three plays are stored as sf "1", rfsf "2" and dxf
        // "1".
        assertGame("{\"sf\":[\"1\"],\"rfsf\":[\"2\"],\"dxf\":[\"1\"]}", row, plan);
    }

    /** A match without the total-points play opens the send screen (its empty base crashed it). */
    @Test
    public void sendsABasketballPlanOnAMatchWithoutTotalPoints() {
        // A one-element array lets the lambda hand the odds object out, since a captured local
        // must be effectively final.
        JsonObject[] odds = new JsonObject[1];
        server().edit("matches", matches -> {
            for (JsonObject m : matches) {
                // The on-sale match whose home team is 勇士 is the one the test opens.
                if ("勇士".equals(m.get("home").getAsString()) && "init".equals(m.get("status").getAsString())) {
                    odds[0] = m.getAsJsonObject("odds");
                }
            }
        });
        // The removed base is kept so the finally block can put it back into the same odds object
        // whether the test passes or fails.
        JsonElement base = odds[0].remove("dxfBase");
        try {
            loginAs("13800000004", "123456");
            ActivityController<? extends Activity> list = betList(5, BasketBallBetListActivity.class);
            matchRow(list.get().getWindow().getDecorView(), "勇士").findViewById(R.id.win).performClick();
            list.get().findViewById(R.id.btn_ready).performClick();
            ActivityController<SendBasketBallPlanActivity> send = nextStarted(SendBasketBallPlanActivity.class);
            String preview = visibleText(send.get().findViewById(R.id.planRoot));
            // The preview still shows the win-or-loss play, only without the total-points line.
            assertTrue(preview, preview.contains("雷霆\nVS\n勇士\n胜负\n主负2.45\n主胜1.45"));
        } finally {
            odds[0].add("dxfBase", base);
        }
    }
}
