/*
 * Checks the five home tab pages against the store. It covers their titles and order, sample rows
 * on each page, a digit-page row's comment count before and after pull-to-refresh, and the
 * hot-spot list's next page with and without login. Chats and comments are added over HTTP with
 * call, and the expected counts are read from the store instead of being fixed. The last test
 * keeps one of today's matches and restores the full collection in a finally block.
 */
package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.fragments.HotSpotFragment;
import cn.pririrex.www.fragments.MainCompetitionLotteryFragment;
import cn.pririrex.www.fragments.MainIndustryFragment;
import cn.pririrex.www.fragments.MainNumberLotteryFragment;
import cn.pririrex.www.fragments.MainRecommendationFragment;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home tab pages, their pull-to-refresh and the hot spots' next page. */
public class HomePagesTest extends HomeTestBase {

    /**
     * The first page of hot spots must hold exactly ten rows and the next page must add more. Six
     * chats are added first, and a duplicate check over the whole list ends the test.
     */
    @Test
    public void homePagesShowTheStoreRefreshAndLoadMore() {
        loginAs("13800000001", "123456");
        for (int i = 1; i <= 6; i++) {
            call("POST", "community", "chats", "application/json", "{\"content\":\"守号日记第" + i + "天\"}");
        }
        MainActivity main = startApp();

        // The ViewPager sits inside the fragment tagged MainFragment, and its id comes from the
        // app's R class.
        ViewPager pager = (ViewPager) main.getSupportFragmentManager().findFragmentByTag("MainFragment").getView().findViewById(com.app.vipc.R.id.ViewPager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        // Titles are compared in pager order, from index 0 (推荐) to index 4 (热点).
        assertEquals(Arrays.asList("推荐", "行业", "竞技彩开奖", "数字彩开奖", "热点"), titles);

        View recommendation = homePage(main, MainRecommendationFragment.class).getView();
        textView(recommendation, "彩友圈晒单活动");
        textView(recommendation, "号码体检");
        textView(recommendation, "国家德比前瞻：皇马vs巴萨");
        textView(homePage(main, MainIndustryFragment.class).getView(), "体彩公益金助力社区体育");
        textView(homePage(main, MainCompetitionLotteryFragment.class).getView(), "名家看盘：周末五大联赛");

        View digit = homePage(main, MainNumberLotteryFragment.class).getView();
        textView(digit, "双色球2016077期前瞻：蓝球看小号");
        // The expected text comes from the store: with 3 comments on a02 the row must contain 评论
        // 3. After one more is posted, the row must show 评论 4 following the refresh.
        String count = "评论 " + commentsOn("a02");
        assertTrue(rowText(digit, "双色球2016077期前瞻：蓝球看小号").contains(count));
        call("POST", "comment", "comment", "application/x-www-form-urlencoded", "topicId=a02&content=%E8%93%9D%E7%90%83%E7%9C%8B%E5%A5%BD05");
        // pullToRefresh calls the page's refresh listener directly, and the count is read again
        // from the store afterwards.
        pullToRefresh(digit);
        String refreshed = "评论 " + commentsOn("a02");
        waitUntil("the refreshed comment count", () -> rowText(digit, "双色球2016077期前瞻：蓝球看小号").contains(refreshed));

        View hot = homePage(main, HotSpotFragment.class).getView();
        RecyclerView list = find(hot, RecyclerView.class);
        // The wait needs exactly ten rows, the size of the first page.
        waitUntil("the first page of hot spots", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitUntil("the next page of hot spots", () -> list.getAdapter().getItemCount() > 10);
        // After the pause, Set.add returns false for any id seen before, and the failure message
        // names that post's content.
        settle(500);
        CirclePostAdapter posts = (CirclePostAdapter) list.getAdapter();
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < posts.getItemCount(); i++) {
            assertTrue("shown twice: " + posts.getPost(i).getContent(), ids.add(posts.getPost(i).get_id()));
        }
    }

    /**
     * Nobody is logged in here: the chats are posted with a token from login(13800000002).
     * Scrolling to the end must start the login screen instead of loading more.
     * peekNextStartedActivity looks at the next started intent without taking it off the queue.
     */
    @Test
    public void hotSpotsAskForLoginBeforeTheNextPage() {
        for (int i = 1; i <= 6; i++) {
            call("POST", "community", "chats?utk=" + login("13800000002"), "application/json", "{\"content\":\"看球笔记" + i + "\"}");
        }
        MainActivity main = startApp();
        RecyclerView posts = find(homePage(main, HotSpotFragment.class).getView(), RecyclerView.class);
        waitUntil("the first page of hot spots", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 10);
        scrollToEnd(posts);
        waitUntil("the login screen", () -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        settle(500);
        // With no login the list keeps its first ten rows.
        assertEquals(10, posts.getAdapter().getItemCount());
    }

    /** With one match today, the 推荐 page shows its 竞彩 section (the two-match row read a second match and crashed). */
    @Test
    public void recommendationShowsTheSportSectionWithOneMatchToday() {
        // seeds keeps every match so the finally block can put the collection back.
        List<JsonObject> seeds = new ArrayList<>();
        String today = LocalDate.now().toString();
        // The one-element array is a counter that the lambda can change. The first match today
        // sees 0 > 0, so it is kept, and the counter rises; every later match today is removed.
        // With three matches today, the first stays and the other two go, and matches on other
        // days are untouched.
        int[] kept = {0};
        server().edit("matches", matches -> {
            seeds.addAll(matches);
            matches.removeIf(m -> m.get("matchTime").getAsString().startsWith(today) && kept[0]++ > 0);
        });
        // The finally block restores the matches even when the text is not found, by clearing the
        // collection and adding all seeds back.
        try {
            textView(homePage(startApp(), MainRecommendationFragment.class).getView(), "国家德比前瞻：皇马vs巴萨");
        } finally {
            server().edit("matches", matches -> {
                matches.clear();
                matches.addAll(seeds);
            });
        }
    }

    private static String login(String mobile) {
        // Logs in with the fixed password 123456 through the dc project's login form and returns
        // the "token" field of the JSON reply.
        String reply = call("POST", "dc", "login", "application/x-www-form-urlencoded", "mobile=" + mobile + "&password=123456");
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("token").getAsString();
    }
}
