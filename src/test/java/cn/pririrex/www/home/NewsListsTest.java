/*
 * Drives the app from the home pages into each news list and checks what the screens show. It taps
 * the industry page's entries for lottery news, the observation column and industry data, then the
 * number-lottery page's friends entry and a game. Each time it takes the next started activity and
 * reads its views. The lottery news list is scrolled to its end to load a second page. The
 * industry articles list is launched directly at the end.
 */
package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.IndustryArticlesActivity;
import cn.pririrex.www.activities.LotteryNewsActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.NumberLotteryActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.fragments.MainIndustryFragment;
import cn.pririrex.www.fragments.MainNumberLotteryFragment;

import com.app.vipc.R;

import org.junit.Test;

/** The news lists, each opened from the home pages, paged by the id of the last article. */
public class NewsListsTest extends HomeTestBase {

    @Test
    public void newsListsShowTheStoreAndPageByTheLastId() {
        MainActivity main = startApp();
        View industry = homePage(main, MainIndustryFragment.class).getView();

        tap(textView(industry, "彩市新闻"));
        Activity news = launchNextStarted();
        assertTrue(news instanceof LotteryNewsActivity);
        RecyclerView list = find(news.getWindow().getDecorView(), RecyclerView.class);
        // The first page holds ten articles. The adapter can still be null while the request runs,
        // so it is checked for null before counting.
        waitUntil("the first page of the lottery news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        // Reaching the end asks for the next page, which adds two articles: 10 become 12.
        waitUntil("the next page of the lottery news", () -> list.getAdapter().getItemCount() == 12);
        textView(list, "开奖过程如何公证");

        tap(textView(industry, "观察专栏"));
        Activity column = launchNextStarted();
        assertTrue(column instanceof PictureColumnActivity);
        assertEquals("唯彩观察", ((PictureColumnActivity) column).getSupportActionBar().getTitle());
        RecyclerView articles = find(column.getWindow().getDecorView(), RecyclerView.class);
        textView(articles, "什么是胆拖投注");
        scrollToEnd(articles);
        textView(articles, "开奖过程如何公证");

        // The contentText id narrows the match to the entry's label on the industry page.
        tap(textView(industry, R.id.contentText, "行业数据"));
        Activity data = launchNextStarted();
        assertTrue(data instanceof CommonNewsListActivity);
        textView(data.getWindow().getDecorView(), "一季度彩票销量数据发布");

        View digit = homePage(main, MainNumberLotteryFragment.class).getView();
        digit.findViewById(R.id.entranceView7).performClick();
        Activity friends = launchNextStarted();
        // The cast also checks the screen's type: any other activity fails here with a
        // ClassCastException.
        assertEquals("彩友", ((CommonNewsListActivity) friends).getSupportActionBar().getTitle());
        textView(friends.getWindow().getDecorView(), "排列三和值走势解读");
        tap(textView(digit, R.id.contentText, "大乐透"));
        Activity game = launchNextStarted();
        assertTrue(game instanceof NumberLotteryActivity);
        assertEquals("大乐透", ((NumberLotteryActivity) game).getSupportActionBar().getTitle());
        textView(game.getWindow().getDecorView(), "大乐透16041期分析：前区重号");


        // No screen starts the industry articles list itself (its column subclass above is).
        Activity industryArticles = launch(IndustryArticlesActivity.class);
        textView(industryArticles.getWindow().getDecorView(), "一季度彩票销量数据发布");
    }
}
