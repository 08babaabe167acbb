/*
 * Robolectric tests of the circle tab and the circle screens, using the posts that the server
 * holds. They add posts through the API or the helpers, open screens or host fragments in
 * CircleActivity, then wait for rows by their text, holder class or ball drawables. Each assert
 * helper builds a reading from a row, either the holder's class name with its text or the ball
 * texts marked by their backgrounds. It polls that reading through awaitReading until a predicate
 * passes and reports the last reading on a timeout. collectBalls walks the visible views in child
 * order, so the order of balls in the expected strings follows the layout.
 */
package cn.pririrex.www.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CircleLotteryCollectionsActivity;
import cn.pririrex.www.activities.CircleLotteryActivity;
import cn.pririrex.www.activities.CircleLotteryIndustryActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CircleSoccerActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.fragments.CircleNewChartFragment;
import cn.pririrex.www.fragments.CircleNewPlanFragment;
import cn.pririrex.www.fragments.CirclePostAdapter;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The circle tab and the circle screens, from the server's data. */
public class CircleMainTest extends CircleTestBase {

    @Test
    public void circleTabShowsDigitAndSportPlansAndPagesTheChats() {
        // Ten extra chats make the chats longer than the first page, so the oldest chat, p03, can
        // only arrive after paging.
        for (int i = 1; i <= 10; i++) {
            addChat("13800000004", "分页聊天" + i);
        }
        MainActivity main = startOnCircleTab();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);

        View digit = page(pager, 0);
        // Page 0 holds digit plans and page 1 sport plans, and neither page shows the other's
        // plans.
        awaitRow(list(digit), "2016077期守号");
        assertFalse(visibleText(digit).contains("国家德比单关"));
        pager.setCurrentItem(1);
        View sport = page(pager, 1);
        awaitRow(list(sport), "国家德比单关");
        assertTrue(visibleText(sport), visibleText(sport).contains("皇马"));
        assertFalse(visibleText(sport).contains("2016077期守号"));

        pager.setCurrentItem(2);
        RecyclerView chats = list(page(pager, 2));
        // Exactly ten items after the first load is the size of the first page.
        waitUntil("the first page of chats", () -> chats.getAdapter() != null && chats.getAdapter().getItemCount() == 10);
        assertTrue(rows(chats), rows(chats).contains("分页聊天10"));
        CirclePostAdapter adapter = (CirclePostAdapter) chats.getAdapter();
        assertFalse("the oldest chat is on the second page", "p03".equals(adapter.getLastId()));
        // Scrolls down at most 30 times, 2000 pixels each, and stops once the adapter's last id is
        // p03.
        for (int i = 0; i < 30 && !"p03".equals(adapter.getLastId()); i++) {
            chats.scrollBy(0, 2000);
            settle(100);
        }
        assertEquals("the oldest chat after the last page", "p03", adapter.getLastId());
        // More than ten items shows that later pages were appended.
        assertTrue(adapter.getItemCount() > 10);
    }

    @Test
    public void sportPlanListLoadsEachPageOnce() {
        String utk = token("13800000004");
        // The eight jczq plans reuse the games of post s07.
        for (int i = 1; i <= 8; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("type", "jczq");
            plan.add("games", stored("posts", "s07").get("games"));
            JsonObject body = new JsonObject();
            body.addProperty("content", "分页方案" + i);
            body.add("solution", plan);
            body.addProperty("utk", utk);
            api("POST", "/community/api/solutions", body);
        }
        MainActivity main = startOnCircleTab();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        pager.setCurrentItem(1);
        RecyclerView sport = list(page(pager, 1));
        // 分页方案8 is the newest plan, so it is on the first page.
        waitUntil("the first page of plans", () -> rows(sport).contains("分页方案8"));
        // the plan rows by position, as the list pages down to its end
        Map<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < 30; i++) {
            for (int c = 0; c < sport.getChildCount(); c++) {
                int position = sport.getChildAdapterPosition(sport.getChildAt(c));
                // Only rows of view type 1 are recorded; keying them by position merges repeated
                // sightings of one row across scrolls.
                if (position >= 0 && sport.getAdapter().getItemViewType(position) == 1) {
                    rows.put(position, visibleText(sport.getChildAt(c)));
                }
            }
            // Steps of 600 pixels let every row be seen as the list pages down.
            sport.scrollBy(0, 600);
            settle(100);
        }
        assertTrue("the second page came", rows.size() > 10);
        // A page fetched twice would put the same plan text at two positions, making the set
        // smaller than the map.
        assertEquals(rows.values().toString(), rows.size(), new HashSet<>(rows.values()).size());
    }

    @Test
    public void circleHomeShowsTheFocusFeedAndOpensTheCircles() {
        loginAs("13800000001", "123456");
        CircleActivity circle = launch(CircleActivity.class);
        awaitRow(list(circle.getWindow().getDecorView()), "国家德比单关");
        // The logged-in user's own post, 2016077期守号, is left out of the focus feed.
        assertFalse("the user's own posts are not in the feed", text(circle).contains("2016077期守号"));

        circle.findViewById(R.id.view_entrance_football).performClick();
        Activity soccer = launchNextStarted();
        assertTrue(soccer instanceof CircleSoccerActivity);
        waitUntil("the football circle's header", () -> text(soccer).contains("圈内人数："));
        awaitRow(list(soccer.getWindow().getDecorView()), "今晚国家德比，皇马主场不败。");
        // The football circle does not show the gossip chats.
        assertFalse(text(soccer).contains("一季度销量数据出来了，体彩增长明显。"));

        circle.findViewById(R.id.view_entrance_gossip).performClick();
        Activity gossip = launchNextStarted();
        assertTrue(gossip instanceof CircleLotteryIndustryActivity);
        waitUntil("the gossip chats", () -> text(gossip).contains("一季度销量数据出来了，体彩增长明显。"));

        // The basketball and the digit circles list the plans of their games.
        circle.findViewById(R.id.view_entrance_basketball).performClick();
        Activity basketball = launchNextStarted();
        awaitRow(list(basketball.getWindow().getDecorView()), "骑士主胜");
        assertFalse(text(basketball).contains("国家德比单关"));
        circle.findViewById(R.id.view_entrance_digital).performClick();
        Activity digit = launchNextStarted();
        awaitRow(list(digit.getWindow().getDecorView()), "3D直选复式");
        assertFalse(text(digit).contains("骑士主胜"));

        // A lottery_type of ssq selects the double colour collection, with its title and without
        // 3D plans.
        Intent ssq = new Intent(RuntimeEnvironment.getApplication(), CircleLotteryCollectionsActivity.class).putExtra("lottery_type", "ssq");
        CircleLotteryCollectionsActivity collections = launch(CircleLotteryCollectionsActivity.class, ssq);
        awaitRow(list(collections.getWindow().getDecorView()), "2016077期守号");
        assertEquals("双色球汇总", collections.getSupportActionBar().getTitle());
        assertFalse(text(collections).contains("3D直选复式"));
    }

    /** Given the status bar a phone has (as AppStart does), a circle's first row is below the action bar. */
    @Test
    public void circleListStartsBelowTheActionBar() {
        CircleSoccerActivity soccer = launch(CircleSoccerActivity.class);
        waitUntil("the football circle's header", () -> text(soccer).contains("圈内人数："));
        View root = soccer.getWindow().getDecorView();
        // Applies a top system inset the height of the status bar before the positions are
        // measured.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, AppUtils.getStatusBarHeight(soccer), 0, 0)).build());
        settle(300);
        View bar = soccer.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        int[] barAt = new int[2];
        int[] rowAt = new int[2];
        bar.getLocationInWindow(barAt);
        list(root).getChildAt(0).getLocationInWindow(rowAt);
        // The first row's top must be at or below the bar's bottom, both measured in window
        // coordinates.
        assertTrue(rowAt[1] + " < " + (barAt[1] + bar.getHeight()), rowAt[1] >= barAt[1] + bar.getHeight());
    }

    /** The circle screen's bar offers posting and the user's own page, not the summary. */
    @Test
    public void circleScreenBarShowsPostAndMine() {
        CircleActivity circle = launch(CircleActivity.class);
        // The bar's ActionMenuView may appear late, so awaitView polls for it.
        Menu menu = ((ActionMenuView) awaitView("the bar", () -> find(circle.getWindow().getDecorView(), ActionMenuView.class))).getMenu();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden items are skipped, and each title shown is followed by a space.
            if (menu.getItem(i).isVisible()) {
                shown.append(menu.getItem(i).getTitle()).append(' ');
            }
        }
        assertEquals("发帖 我的 ", shown.toString());
    }

    /**
     * The leader board and the plan page (pro recommendations, then the plans) are fragments the
     * app hosts nowhere; here the circle home hosts them.
     */
    @Test
    public void leaderBoardAndPlanPagesShowRanksRecommendationsAndPlans() {
        loginAs("13800000001", "123456");
        CircleActivity circle = launch(CircleActivity.class);
        CircleNewChartFragment chart = new CircleNewChartFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        circle.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        waitUntil("the leader board", () -> visibleText(chart.getView()).contains("足球老李"));
        ((android.view.ViewGroup) find(chart.getView(), R.id.itemRoot)).getChildAt(0).performClick();
        // Clicking the first ranked entry opens another user's sheet.
        Activity sheet = launchNextStarted();
        assertTrue(sheet instanceof CircleOtherSheetActivity);

        CircleNewPlanFragment planPage = CircleNewPlanFragment.newInstance();
        // replace removes the chart, leaving only the plan page in the content.
        circle.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, planPage).commitNow();
        RecyclerView plans = list(planPage.getView());
        // Each plan takes the row form of its game: football and basketball rows show the first
        // match (score once played), digit rows the numbers (3D straight plans their own form).
        assertForm(plans, "s07", "CirclePostJczqHolder", "皇马|VS|巴萨");
        assertForm(plans, "s06", "CirclePostJczqHolder", "广州恒大|2:1|上海上港");
        assertForm(plans, "s08", "CirclePostJclqHolder", "猛龙|95:101|骑士");
        // Scrolls back to the top so that the radio group is laid out before switching to the
        // digit plans.
        plans.scrollToPosition(0);
        settle(100);
        ((android.widget.RadioGroup) find(plans, R.id.radioGroupRight).getParent()).check(R.id.radioGroupRight);
        // s03 has not been drawn yet, so its draw line says so.
        assertForm(plans, "s03", "DigitHolder", "双色球 2016077期|荐号|04|09|13|21|26|31|05|开奖号码:|尚未开奖");
        assertForm(plans, "s01", "DigitHolder", "开奖号码:|03   09   14   21   27   31   12");
        assertForm(plans, "s04", "DigitHolder", "大乐透 16040期");
        // The 3D straight plan lists its picks by place: hundreds 1 and 2, tens 6 and 7, units 9.
        assertForm(plans, "s05", "Digit3ZxHolder", "福彩3D 2016150期 (直选)|荐号|百位|1|2|十位|6|7|个位|9");
        assertFalse(rows(plans).contains("国家德比单关"));
    }

    /**
     * A drawn plan lights the balls it picked that were drawn, and only those: red and blue, picked
     * and killed, of a double colour plan, a 3D straight plan and a group-three plan.
     */
    @Test
    public void drawnPlansLightThePickedBallsThatWereDrawn() {
        JsonObject body = new JsonObject();
        body.addProperty("content", "排列三组三");
        // drawn 6 0 6
        body.add("solution", JsonParser.parseString("{\"type\":\"pl3\",\"issue\":\"16149\",\"z3\":{\"jh\":[\"0\",\"6\",\"8\"],\"sh\":[\"1\",\"6\"]}}"));
        body.addProperty("utk", token("13800000004"));
        // The new plan's id is kept so that its row can be found below.
        String groupThree = api("POST", "/community/api/solutions", body).get("_id").getAsString();
        CircleActivity circle = launch(CircleActivity.class);
        CircleNewPlanFragment planPage = CircleNewPlanFragment.newInstance();
        circle.getSupportFragmentManager().beginTransaction().add(android.R.id.content, planPage).commitNow();
        // The plan page lists the newest plans first; this list is read for the lit balls below.
        RecyclerView plans = list(planPage.getView());
        ((RadioGroup) awaitView("the plan kinds", () -> find(plans, R.id.radioGroupRight)).getParent()).check(R.id.radioGroupRight);
        // drawn 03 09 14 21 27 31 + 12
        assertLit(plans, "s01", "03* 09* 14* 21* 27* 33 12* 01 03* 09* 14* 21* 27* 31* 12* 16");
        // the latest plans, newest first
        assertLit(plans, groupThree, "0* 6* 8 1 6*");
        // drawn 2 6 9: hundreds 1 2, tens 6 7, units 9, then the killed 2 6 9
        assertLit(plans, "s05", "1 2* 6* 7 9* 2* 6* 9*");

        // A drawn plan whose reds hit nothing shows them as lost balls, in the digit circle's list
        // and in the post's detail.
        body.addProperty("content", "双色球红球全空");
        // A plan for issue 2016076 whose six reds all missed, with the blue 12 hit.
        body.add("solution", JsonParser.parseString("{\"type\":\"ssq\",\"issue\":\"2016076\",\"jh\":{\"red\":[\"01\",\"02\",\"04\",\"05\",\"06\",\"07\"],\"blue\":[\"12\"]}}"));
        api("POST", "/community/api/solutions", body);
        CircleLotteryActivity digit = launch(CircleLotteryActivity.class);
        View content = awaitView("the plan in the digit circle", () -> findText(digit.getWindow().getDecorView(), "双色球红球全空"));
        // findContainingItemView limits the reading to the plan's own row.
        assertBalls(list(digit.getWindow().getDecorView()).findContainingItemView(content), "01 02 04 05 06 07 12*");
        ((View) content.getParent()).performClick();
        Activity detail = launchNextStarted();
        // The post's detail screen shows the same balls with the same marks.
        assertBalls(detail.getWindow().getDecorView(), "01 02 04 05 06 07 12*");
    }

    /** Waits until the post's row has the holder class and shows a run of texts ('|' between views). */
    static void assertForm(RecyclerView list, String postId, String holder, String texts) {
        // The reading is the holder's simple class name, a space, then the row's visible text with
        // each newline turned into '|'.
        awaitReading(() -> {
            View row = postRow(list, postId);
            return list.getChildViewHolder(row).getClass().getSimpleName() + " " + visibleText(row).replace('\n', '|');
        }, form -> form.startsWith(holder + " ") && form.contains(texts));
    }

    /** Waits until the post's row shows the balls in order, a '*' after each one lit as a hit. */
    static void assertLit(RecyclerView list, String postId, String balls) {
        awaitReading(() -> {
            StringBuilder out = new StringBuilder();
            collectBalls(postRow(list, postId), out);
            return out.toString().trim();
        }, balls::equals);
    }

    /** Waits until the view shows the balls in order, a '*' after each one lit as a hit. */
    static void assertBalls(View view, String balls) {
        awaitReading(() -> {
            StringBuilder out = new StringBuilder();
            collectBalls(view, out);
            return out.toString().trim();
        }, balls::equals);
    }

    /** Reads until the reading passes; fails with the last reading when it never does. */
    private static void awaitReading(Supplier<String> read, Predicate<String> passes) {
        // A one-element array lets the lambda keep the latest reading for the failure message.
        String[] last = {""};
        try {
            waitUntil("the row to show its form", () -> passes.test(last[0] = read.get()));
        } catch (AssertionError timedOut) {
            // Rethrows with the last reading as the message and keeps the timeout as the cause.
            throw new AssertionError(last[0], timedOut);
        }
    }

    private static void collectBalls(View view, StringBuilder out) {
        // Invisible and gone subtrees are skipped, so hidden balls never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getBackground() != null) {
            int res = shadowOf(view.getBackground()).getCreatedFromResId();
            // A red or blue ball drawable marks a hit, so a drawn 03 reads as 03*; a lose drawable
            // gives a plain ball such as 33; any other background adds nothing.
            if (res == R.drawable.circle_red_ball || res == R.drawable.circle_blue_ball) {
                out.append(((TextView) view).getText()).append("* ");
            } else if (res == R.drawable.red_ball_lose || res == R.drawable.blue_ball_lose) {
                out.append(((TextView) view).getText()).append(' ');
            }
        }
        // Children are visited in index order, which gives the order of the expected strings.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBalls(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
