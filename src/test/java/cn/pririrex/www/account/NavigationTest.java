/*
 * Robolectric tests of discovery, site detail, rating and subscriptions, run on a tall screen so
 * that every list row is laid out. They drive the screens with clicks and synthetic touch events
 * and follow each opened screen through the application shadow's started Intents. They then check
 * the UI text and also the data that server() holds, such as scores and a user's games, to show
 * that a write happened. The private helpers find list rows, grid cells and stored scores. row and
 * cell walk up from a matched text view to the direct child of the list or grid, so the text must
 * be shown inside that container.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.CustomSubscribeActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.ResultListActivity;
import cn.pririrex.www.activities.WebsitesCommentsActivity;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Navigation and discovery — games and sites, their detail pages, rating a site, subscriptions. */
/** A tall screen, so that every row of the lists below is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class NavigationTest extends AccountTestBase {

    @Test
    public void discoverGamesAndSitesThenRateASite() {
        // The account made here is looked up again later by its mobile, to read its _id and its
        // stored games.
        String mobile = newUser("pass1234");
        loginAs(mobile, "pass1234");
        // As the web pages' "sites" link opens it.
        Bundle extras = new Bundle();
        // Even with game set to false, the pager starts on page 0; clicking the second radio
        // button in the custom action bar moves it to page 1.
        extras.putBoolean("game", false);
        DiscoveryActivity discovery = launch(DiscoveryActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class).putExtras(extras));
        View root = discovery.getWindow().getDecorView();
        // The texts of both pages are found in root at once, because the pager keeps its
        // neighbouring page laid out.
        waitUntil("games and sites", () -> visibleText(root).contains("双色球\n双色球由中国福利彩票发行。") && visibleText(root).contains("彩民之家\n彩民交流社区\n进入"));
        android.support.v4.view.ViewPager pages = discovery.findViewById(R.id.fragment_tabmain_viewPager);
        assertEquals(0, pages.getCurrentItem());
        discovery.getSupportActionBar().getCustomView().findViewById(R.id.radioGroupTwo).performClick();
        assertEquals(1, pages.getCurrentItem());

        // row finds the list row holding the text on either page, so this row is clicked without
        // switching pages back.
        row(root, "双色球").performClick();
        Activity game = launchNextStarted();
        assertTrue(game instanceof DetailMainActivity);
        waitUntil("the game's detail and articles", () -> visibleText(game.getWindow().getDecorView())
                .contains("双色球\n6红1蓝，2元一注，最高奖1000万\n每周二、四、日开奖\n推荐\n技巧\n双色球专家：蓝球杀号法"));
        click(game, R.id.detail_bottom_btn1);
        // The results button starts its screen with game set to ssq, the game whose detail page is
        // shown.
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("ssq", results.getStringExtra("game"));

        row(root, "彩民之家").performClick();
        Activity site = launchNextStarted();
        // One rating with a score of 3.3 is the state before this test adds its own rating.
        waitUntil("the site's score", () -> visibleText(site.getWindow().getDecorView()).contains("彩民之家\n3.3(1人评价"));
        // The ratings tab is tapped once the site's first list (no activities) has come, as a user
        // sees it: a later reply of that list would empty the ratings.
        waitUntil("the site's empty activity list", () -> site.getString(R.string.NoDateInformation).equals(toast()));
        click(site, R.id.radioGroupRight);
        waitUntil("the site's ratings", () -> visibleText(site.getWindow().getDecorView()).contains("幸运星\n交流氛围不错"));
        click(site, R.id.detail_bottom_btn2);
        Activity rate = launchNextStarted();
        assertTrue(rate instanceof WebsitesCommentsActivity);
        ((RatingBar) rate.findViewById(R.id.rbWebsiteExpRatingbar)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rbDataAnaRatingbar)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rbWithdrawRatingbar)).setRating(2);
        type(rate, R.id.etComments, "数据更新很及时");
        clickMenu(rate, R.id.send);
        // A successful send closes the rating screen; the toast and the stored score are checked
        // after that.
        waitUntil("the rating screen to close", rate::isFinishing);
        assertEquals("评价成功", toast());
        // The stored comment matches the typed text, and exp and wid hold the first and third
        // bars' ratings, 5 and 2.
        JsonObject score = score("s03", user(mobile).get("_id").getAsString());
        assertEquals("数据更新很及时", score.get("comment").getAsString());
        assertEquals(5.0, score.get("exp").getAsDouble(), 0);
        assertEquals(2.0, score.get("wid").getAsDouble(), 0);

        // The site screen is finished so that the row opens a new one, which reads the score
        // again.
        site.finish();
        row(root, "彩民之家").performClick();
        Activity again = launchNextStarted();
        // The rating count goes from 1 to 2, and the shown score moves from 3.3 to 3.5.
        waitForText(again.getWindow().getDecorView(), "彩民之家\n3.5(2人评价)");
    }

    /** Rating needs a login and a comment; the captions follow the stars. */
    @Test
    public void ratingChecks() {
        // The site is opened logged out, so its rating button must send the user to login first.
        Intent siteIntent = new Intent(RuntimeEnvironment.getApplication(), DetailMainActivity.class).putExtra("channel_id", "s02").putExtra("page_index", 1);
        Activity site = launch(DetailMainActivity.class, siteIntent);
        waitUntil("the site's detail", () -> visibleText(site.getWindow().getDecorView()).contains("足球资讯网"));
        click(site, R.id.detail_bottom_btn2);
        // While logged out, the rate button starts LoginActivity instead of the rating screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        String mobile = newUser("pass1234");
        loginAs(mobile, "pass1234");
        click(site, R.id.detail_bottom_btn2);
        Activity rate = launchNextStarted();
        ((RatingBar) rate.findViewById(R.id.rbWebsiteExpRatingbar)).setRating(1);
        ((RatingBar) rate.findViewById(R.id.rbDataAnaRatingbar)).setRating(5);
        // Each caption follows its bar: one star on the experience bar gives WebsiteExpOne, five
        // stars on the data bar give DataAnaFive.
        assertEquals(rate.getString(R.string.WebsiteExpOne), visibleText(rate.findViewById(R.id.tvExpText)).trim());
        assertEquals(rate.getString(R.string.DataAnaFive), visibleText(rate.findViewById(R.id.tvDataText)).trim());
        clickMenu(rate, R.id.send);
        // With no comment typed, the send is refused with a toast.
        assertEquals("评价内容不能为空", toast());
        settle(300);
        // After a pause, the screen is still open and no score exists for this user and site.
        assertTrue(!rate.isFinishing() && score("s02", user(mobile).get("_id").getAsString()) == null);
    }

    /** Reaching the end of a game's articles and pulling up before the next page has come fetch that page once. */
    @Test
    public void endReachedThenPulledLoadsTheNextPageOnce() {
        // Adds twelve dlt articles in the experts part, copied from the first stored article.
        // Their submit times run from 2020-01-29 for i = 1 down to 2020-01-18 for i = 12, so
        // article 1 is the newest.
        server().edit("articles", list -> {
            for (int i = 1; i <= 12; i++) {
                JsonObject a = list.get(0).deepCopy();
                a.addProperty("_id", "dltx" + i);
                a.addProperty("title", "大乐透专家" + i);
                a.addProperty("game", "dlt");
                a.addProperty("partId", "experts");
                a.addProperty("submitTime", String.format("2020-01-%02d 09:00", 30 - i));
                list.add(a);
            }
        });
        Activity game = launch(DetailMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailMainActivity.class).putExtra("channel_id", "dlt").putExtra("page_index", 0));
        PullToRefreshListView pull = game.findViewById(R.id.detailListView);
        ListView list = pull.getRefreshableView();
        // Waits for the tenth article and for the last row to be visible, so that the list has
        // reached its end.
        waitUntil("the first page laid out", () -> visibleText(list).contains("大乐透专家10") && list.getLastVisiblePosition() == list.getCount() - 1);
        // The list comes to rest at its end, and the user pulls up before the next page has come.
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A pull at x 100, from y 800 up to 400 in steps of 20 pixels, drags the list upward past
        // its end.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int y = 780; y >= 400; y -= 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        // Right after the release, child 1 of the pull view is visible; it must turn GONE once the
        // next page is shown.
        assertEquals(View.VISIBLE, pull.getChildAt(1).getVisibility());
        waitUntil("the next page", () -> visibleText(list).contains("大乐透专家11") && pull.getChildAt(1).getVisibility() == View.GONE);
        settle(500);
        // The wrapped adapter counts articles only, without header or footer rows, and 12 matches
        // the articles added above, so no page was appended twice.
        assertEquals(12, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    /** At most four subscriptions; unticking, moving to the front and removing each store the new choice. */
    @Test
    public void subscriptionChoice() {
        String mobile = newUser("pass1234");
        loginAs(mobile, "pass1234");
        Activity subscribe = launch(CustomSubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomSubscribeActivity.class).putExtra("page_index", 0));
        View list = subscribe.findViewById(R.id.lvListview);
        waitForText(list, "双色球\n大乐透\n福彩3D\n排列三\n竞彩足球\n");
        waitForText(subscribe.findViewById(R.id.tvTopHint), "暂无可订阅的项目");
        // Each tick stores the whole choice: the next tap comes once it is stored, as a user sees it.
        String[] names = {"大乐透", "福彩3D", "排列三", "竞彩足球"};
        // stored[i] is the games array the server holds after the i-th tick; for example, after
        // the second tick it is dlt then fc3d.
        String[] stored = {"[\"dlt\"]", "[\"dlt\",\"fc3d\"]", "[\"dlt\",\"fc3d\",\"pl3\"]", "[\"dlt\",\"fc3d\",\"pl3\",\"jczq\"]"};
        for (int i = 0; i < names.length; i++) {
            tick(list, names[i]);
            String choice = stored[i];
            waitUntil(choice + " stored", () -> choice.equals(games(mobile)));
        }
        // A fifth tick is refused with the limit toast.
        tick(list, "双色球");
        assertEquals("已达到订阅数量上限", toast());
        // Ticking a chosen game again unticks it: fc3d is dropped and the rest keep their order.
        tick(list, "福彩3D");
        waitUntil("an unticked game dropped", () -> "[\"dlt\",\"pl3\",\"jczq\"]".equals(games(mobile)));
        View grid = subscribe.findViewById(R.id.gvGridview);
        settle(100);
        assertEquals("大乐透\n×\n排列三\n×\n竞彩足球\n×\n", visibleText(grid));
        // Clicking a cell's icon moves that game to the front, so jczq goes before dlt and pl3.
        cell(grid, "竞彩足球").findViewById(R.id.ivIcon).performClick();
        waitUntil("a game moved to the front", () -> "[\"jczq\",\"dlt\",\"pl3\"]".equals(games(mobile)));
        settle(100);
        // The cancel button removes a game from the choice.
        cell(grid, "大乐透").findViewById(R.id.btCancel).performClick();
        waitUntil("a game removed", () -> "[\"jczq\",\"pl3\"]".equals(games(mobile)));

        // A new screen shows the stored order, jczq and then pl3.
        Activity again = launch(CustomSubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomSubscribeActivity.class).putExtra("page_index", 0));
        waitForText(again.findViewById(R.id.gvGridview), "竞彩足球\n×\n排列三\n×\n");
        // Logged out, the picker shows the games but no longer the earlier account's choice.
        click(launch(AccountManageActivity.class), R.id.logoutBtn);
        Activity loggedOut = launch(CustomSubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomSubscribeActivity.class).putExtra("page_index", 0));
        waitForText(loggedOut.findViewById(R.id.lvListview), "双色球\n大乐透\n福彩3D\n排列三\n竞彩足球\n");
        settle(500);
        // Checked after a pause, so the grid is known to stay empty, not just to be empty before a
        // reply arrives.
        assertEquals("", visibleText(loggedOut.findViewById(R.id.gvGridview)));
    }

    /**
     * The user's games array as JSON text, compared exactly with the expected strings.
     */
    private static String games(String mobile) {
        return user(mobile).get("games").toString();
    }

    /**
     * Clicks the checkbox that shares a parent with the row's text, then waits briefly.
     */
    private static void tick(View list, String name) {
        View row = FeedbackAboutAppsTest.findByText(list, name);
        ((View) row.getParent()).findViewById(R.id.ivCheckBox).performClick();
        settle(50);
    }

    /**
     * Walks up from the text to the grid's direct child, the whole cell that holds ivIcon and
     * btCancel.
     */
    private static View cell(View grid, String name) {
        View view = FeedbackAboutAppsTest.findByText(grid, name);
        while (view.getParent() != grid) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list row (of either page) that shows the text. */
    private static View row(View root, String text) {
        View view = FeedbackAboutAppsTest.findByText(root, text);
        // The text must sit inside a ListView row; otherwise the upward walk leaves the view tree.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Returns the first stored score whose siteId and userId both match, or null when none does.
     */
    private static JsonObject score(String siteId, String uid) {
        for (JsonElement e : server().collection("scores")) {
            JsonObject s = e.getAsJsonObject();
            if (siteId.equals(s.get("siteId").getAsString()) && uid.equals(s.get("userId").getAsString())) {
                return s;
            }
        }
        return null;
    }
}
