/*
 * Drives each lottery picker the way a user does: open it from the plan menu, tap balls, press
 * ready, then either assert the refusal toast or follow through to the send screen. After sending,
 * the stored post is compared as JSON with a fixed plan. The helpers must run in order: picker
 * waits for the issue before any grid is read, ready clears old toasts first, and send expects the
 * picker to have already started the send screen. Balls go in as labels with leading zeros and
 * come back in the plan as plain integers, sorted ascending.
 */
package cn.pririrex.www.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.activities.DaletouActivity;
import cn.pririrex.www.activities.FC3DLotterySelectActivity;
import cn.pririrex.www.activities.NumberLotteryExaminationActivity;
import cn.pririrex.www.activities.Pl3LotterySelectActivity;
import cn.pririrex.www.activities.SSQActivity;
import cn.pririrex.www.activities.Send3DActivity;
import cn.pririrex.www.activities.SendDltActivity;
import cn.pririrex.www.activities.SendPl3Acticity;
import cn.pririrex.www.activities.SendSsqActivity;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The number pickers from the circle's plan menu, their limits, the digit plans they send; the
 * check-up of picked numbers.
 */
public class NumberPickerTest extends PostingTestBase {

    static <T extends Activity> ActivityController<T> picker(int position, Class<T> type) {
        // Takes the picker started by the plan-menu entry at this position. The bottom bar turns
        // visible once the issue has loaded, and the extra frames let the pager lay out its pages
        // before any grid is read.
        choosePlan(position);
        ActivityController<T> picker = nextStarted(type);
        waitUntil("the issue", () -> picker.get().findViewById(R.id.bottomActionBar).getVisibility() == View.VISIBLE);
        frames();
        return picker;
    }

    /** The grid with this id on page i of the picker (the 3D pickers: inside the part bai/shi/ge). */
    static GridView grid(Activity picker, int page, int part, int id) {
        View root = ((ViewPager) picker.findViewById(R.id.ViewPager)).getChildAt(page);
        // Part 0 means the grid sits directly on the page. Otherwise it is looked up inside that
        // part first, because each of bai, shi and ge has its own numberGrid.
        return (GridView) (part == 0 ? root : root.findViewById(part)).findViewById(id);
    }

    static void ready(Activity picker, String refusal) {
        // Clears earlier toasts so an old message can't pass for this refusal; if nothing is
        // shown, the assert compares against null.
        ShadowToast.reset();
        picker.findViewById(R.id.btn_ready).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /** Sends the plan the picker opened the send screen with; the stored plan without its ids and times. */
    static JsonObject send(Activity picker, Class<? extends Activity> type, String content, String preview) {
        ActivityController<? extends Activity> send = nextStarted(type);
        String shown = visibleText(send.get().findViewById(R.id.planRoot));
        assertTrue(shown, shown.contains(preview));
        // With null the comment stays empty, and the plan is stored with the game's default text,
        // as the dlt and pl3 tests expect.
        if (content != null) {
            ((EditText) send.get().findViewById(R.id.etComments)).setText(content);
        }
        clickMenu(send.get(), R.id.action_right2);
        waitUntil("the plan to be sent", send.get()::isFinishing);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        // Hands the send screen's result back to the picker, which must then close as well.
        returnResult(send.get(), picker);
        assertTrue(picker.isFinishing());
        // Takes element 0 of posts as the plan just sent, then removes the fields the server fills
        // in so the rest can equal fixed JSON.
        JsonObject plan = server().collection("posts").get(0).getAsJsonObject();
        for (String key : new String[]{"_id", "uid", "submitTime", "likes", "kind"}) {
            plan.remove(key);
        }
        return plan;
    }

    static CheckBox ball(GridView grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((CheckBox) grid.getChildAt(i)).getText().toString().equals(label)) {
                return (CheckBox) grid.getChildAt(i);
            }
        }
        // A missing label fails here with its name, not later as a null.
        throw new AssertionError("no ball " + label);
    }

    @Test
    public void sendsAnSsqPlanFromThePicker() {
        loginAs("13800000001", "123456");
        ActivityController<SSQActivity> picker = picker(1, SSQActivity.class);
        SSQActivity ssq = picker.get();
        // Five plans a game and issue: those the user has sent are shown as used.
        int used = 0;
        for (JsonElement p : server().collection("posts")) {
            // Compares the JSON forms of uid, game and issue, quotes included, so one string test
            // matches all three; a post missing any of them prints null and never counts.
            used += (p.getAsJsonObject().get("uid") + " " + p.getAsJsonObject().get("game") + " " + p.getAsJsonObject().get("issue")).equals("\"u1001\" \"ssq\" \"2016077\"") ? 1 : 0;
        }
        assertTrue(used > 0);
        // The count left is five minus the plans this user has already sent for that game and
        // issue.
        assertEquals("今日还可选择" + (5 - used) + "次", ((TextView) ssq.findViewById(R.id.tv_select_match)).getText().toString());
        pick(grid(ssq, 0, 0, R.id.redGrid), "10", "01", "05", "20", "15");
        pick(grid(ssq, 0, 0, R.id.blueGrid), "07");
        ready(ssq, "红球：最少选择6个");
        pick(grid(ssq, 0, 0, R.id.redGrid), "25");
        // 31 and 32 on page 1 end up under sh below.
        pick(grid(ssq, 1, 0, R.id.redGrid), "31", "32");
        ssq.findViewById(R.id.btn_ready).performClick();
        JsonObject plan = send(ssq, SendSsqActivity.class, "本期看好小号", "双色球 2016077期\n荐号\n01\n05\n10\n15\n20\n25\n07");
        // Picked as 10 01 05 20 15 25, the red balls are stored ascending without leading zeros.
        assertEquals(JsonParser.parseString("{game:'ssq',content:'本期看好小号',issue:'2016077',"
                + "jh:{red:[1,5,10,15,20,25],blue:[7]},sh:{red:[31,32]}}"), plan);
        circleList(0, "本期看好小号");
    }

    /**
     * Front balls 5 to 9 and back balls 2 to 3 on the plan page; a ball picked there can't be
     * killed on the second page; leaving by the up button offers to send the plan; an untitled
     * plan takes the default text; no plan once the day's are used up.
     */
    @Test
    public void daletouLimitsAndKilledBalls() {
        loginAs("13800000002", "123456");
        DaletouActivity dlt = picker(2, DaletouActivity.class).get();
        GridView red = grid(dlt, 0, 0, R.id.redGrid);
        GridView killed = grid(dlt, 1, 0, R.id.redGrid);
        pick(red, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10");
        // The tenth front ball is refused with a toast and stays unchecked, so at most nine are
        // held.
        assertEquals("最多选择9个", ShadowToast.getTextOfLatestToast());
        assertFalse(ball(red, "10").isChecked());
        // Tapping 06 to 09 again clears them, leaving 01 to 05.
        pick(red, "06", "07", "08", "09");
        pick(grid(dlt, 0, 0, R.id.blueGrid), "12");
        ready(dlt, "蓝球：最少选择2个");
        assertFalse(ball(killed, "05").isEnabled());
        pick(red, "05");
        // Once 05 is unpicked, its kill ball is enabled again.
        assertTrue(ball(killed, "05").isEnabled());
        pick(red, "35");
        pick(grid(dlt, 0, 0, R.id.blueGrid), "01");
        // The final plan is front 01-04 and 35, back 01 and 12, with kills 31 and 05.
        pick(killed, "31", "05");
        // Leaving with a plan picked offers to send it.
        clickMenu(dlt, android.R.id.home);
        // The dialog is found among the open windows, not in the picker's own views.
        assertEquals(dlt.getString(R.string.planHintTwo), ((TextView) inWindows(R.id.tvMessage)).getText().toString());
        inWindows(R.id.btPositiveButton).performClick();
        JsonObject plan = send(dlt, SendDltActivity.class, null, "大乐透 16041期");
        assertEquals(JsonParser.parseString("{game:'dlt',content:'分享了一个大乐透方案',issue:'16041',"
                + "jh:{red:[1,2,3,4,35],blue:[1,12]},sh:{red:[5,31]}}"), plan);

        // With one plan a day, the one sent uses the day up: the picker refuses to go on.
        JsonElement limit = server().putSetting("planLimit", new JsonPrimitive(1));
        try {
            DaletouActivity full = picker(2, DaletouActivity.class).get();
            assertEquals("今日还可选择0次", ((TextView) full.findViewById(R.id.tv_select_match)).getText().toString());
            pick(grid(full, 0, 0, R.id.redGrid), "01", "02", "03", "04", "05");
            pick(grid(full, 0, 0, R.id.blueGrid), "01", "02");
            // A valid plan of five front and two back balls is still refused, because the single
            // allowed plan was sent just above.
            ready(full, "本日推荐次数已经用完");
        } finally {
            server().putSetting("planLimit", limit);
        }
    }

    /** Direct choice: each place needs a number, kills go on the second page; both are sent. */
    @Test
    public void fc3dDirectChoiceNeedsEachPlace() {
        loginAs("13800000002", "123456");
        FC3DLotterySelectActivity fc3d = picker(3, FC3DLotterySelectActivity.class).get();
        // Hundreds, tens and units are the parts bai, shi and ge; with ge empty, ready is refused.
        pick(grid(fc3d, 0, R.id.bai, R.id.numberGrid), "2", "1");
        pick(grid(fc3d, 0, R.id.shi, R.id.numberGrid), "6");
        ready(fc3d, "每区最少选择1个");
        pick(grid(fc3d, 0, R.id.ge, R.id.numberGrid), "9");
        // Kills tapped in page 1's bai part are stored as one flat sh list, sorted as [3,4].
        pick(grid(fc3d, 1, R.id.bai, R.id.numberGrid), "4", "3");
        fc3d.findViewById(R.id.btn_ready).performClick();
        JsonObject plan = send(fc3d, Send3DActivity.class, "3D看好", "福彩3D 2016151期 (直选)");
        assertEquals(JsonParser.parseString("{game:'fc3d',content:'3D看好',issue:'2016151',"
                + "zx:{jh:{bai:[1,2],shi:[6],ge:[9]},sh:[3,4]}}"), plan);
    }

    /** Group choices from the title's menu: nothing picked, too few for group six, then sent. */
    @Test
    public void pl3GroupSixNeedsThreeNumbers() {
        loginAs("13800000002", "123456");
        Pl3LotterySelectActivity pl3 = picker(4, Pl3LotterySelectActivity.class).get();
        TextView title = (TextView) pl3.getSupportActionBar().getCustomView();
        title.performClick();
        inWindows(R.id.radioButton2).performClick();
        // The frames let the pager rebuild its pages for the newly chosen mode before they are
        // read.
        frames();
        ready(pl3, "亲，还没有选号哦");
        title.performClick();
        inWindows(R.id.radioButton3).performClick();
        frames();
        assertEquals("排三组六", title.getText().toString());
        // The group-six page states its minimum in the page title before any ball is picked.
        assertEquals("最少选择3个", ((TextView) ((ViewPager) pl3.findViewById(R.id.ViewPager)).getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        pick(grid(pl3, 0, R.id.bai, R.id.numberGrid), "5", "1");
        // Two numbers are refused; the third one completes the plan, stored sorted as [1,2,5].
        ready(pl3, "荐号最少选择3个");
        pick(grid(pl3, 0, R.id.bai, R.id.numberGrid), "2");
        pl3.findViewById(R.id.btn_ready).performClick();
        JsonObject plan = send(pl3, SendPl3Acticity.class, null, "排列三 16150期 (组六)");
        assertEquals(JsonParser.parseString("{game:'pl3',content:'分享排列三方案',issue:'16150',z6:{jh:[1,2,5]}}"), plan);
    }

    /** The check-up takes exactly six red balls and one blue, or a random set, and shows the server's report. */
    @Test
    public void checksUpPickedNumbers() {
        // A bare activity hosts the check-up fragment on its own, so no login or plan menu is
        // needed.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SsqCheckUpSelectFragment()).commitNow();
        frames();
        GridView red = host.findViewById(R.id.redGrid);
        GridView blue = host.findViewById(R.id.blueGrid);
        pick(red, "01", "05", "10", "15", "20");
        ready(host, "请选择6个红球和1个蓝球");
        // 25 makes six red balls; 33 is then refused with the upper-limit toast.
        pick(red, "25", "33");
        assertEquals("最多选择6个红球", ShadowToast.getTextOfLatestToast());
        pick(blue, "07");
        host.findViewById(R.id.btn_ready).performClick();
        // Ready starts the report screen, so the test waits until that start is queued before
        // reading the screen.
        waitUntil("the report", () -> shadowOf(host).peekNextStartedActivity() != null);
        String report = visibleText(nextStarted(NumberLotteryExaminationActivity.class).get().getWindow().getDecorView());
        assertTrue(report, report.contains("45分\n第2016076期  01 05 10 15 20 25 07\n01  当前遗漏 3  最大遗漏 3"));
        // The draw time comes from the seed draws, not a fixed string; if several match, the last
        // ssq draw of issue 2016075 wins.
        String drawn = "";
        for (JsonElement e : server().collection("draws")) {
            JsonObject draw = e.getAsJsonObject();
            if ("ssq".equals(draw.get("game").getAsString()) && "2016075".equals(draw.get("issue").getAsString())) {
                drawn = draw.get("time").getAsString();
            }
        }
        assertTrue(report, report.contains("五等奖  0次  最近 -- --\n六等奖  1次  最近 2016075 " + drawn + " 03 08 12 18 24 31 07"));

        // The random button checks exactly six red balls and one blue.
        host.findViewById(R.id.random).performClick();
        frames();
        assertEquals(6, checked(red));
        assertEquals(1, checked(blue));
    }

    static int checked(GridView grid) {
        // Counts only the checked balls among the grid's current children.
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            n += ((CheckBox) grid.getChildAt(i)).isChecked() ? 1 : 0;
        }
        return n;
    }
}
