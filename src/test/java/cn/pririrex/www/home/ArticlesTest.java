/*
 * Tests the article screens reached from the home pages. The first test goes from the 行业 page's
 * 原创文章 entry to an article's web page and uses its comment bar: the count badge, the send panel,
 * the system share chooser and the link to the comment page. The second opens the expert and match
 * column lists directly and follows the recommendation banner into the browser screen. Expected
 * comment counts are read from the store before sending, so they do not depend on the seed data.
 */
package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CommentPageActivity;
import cn.pririrex.www.activities.ExpertArticleActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MatchArticleActivity;
import cn.pririrex.www.activities.OriginalArticleActivity;
import cn.pririrex.www.fragments.MainIndustryFragment;
import cn.pririrex.www.fragments.MainRecommendationFragment;
import cn.pririrex.www.views.MainListBanner;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.readystatesoftware.viewbadger.BadgeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The article lists and pages, with the article's comment bar. */
public class ArticlesTest extends HomeTestBase {

    /**
     * The article a12 is opened through the original-articles list, tapping rows by their exact
     * text.
     */
    @Test
    public void articlePageWithItsCommentBar() {
        MainActivity main = startApp();
        tap(textView(homePage(main, MainIndustryFragment.class).getView(), "原创文章"));
        Activity original = launchNextStarted();
        assertTrue(original instanceof OriginalArticleActivity);
        textView(original.getWindow().getDecorView(), "唯彩观察");
        tap(textView(original.getWindow().getDecorView(), "原创：一个彩民的十年"));
        Activity article = launchNextStarted();
        assertTrue(article instanceof ArticleWebviewActivity);
        WebView page = article.findViewById(R.id.webView);
        // The article loads from the "web" project URL plus /article/a12, and a12 is the topicId
        // its comments carry in the store.
        assertEquals(server().projectUrl("web") + "/article/a12", shadowOf(page).getLastLoadedUrl());
        int count = commentsOn("a12");
        runPageBridge(article);
        BadgeView badge = find(article.getWindow().getDecorView(), BadgeView.class);
        assertEquals(String.valueOf(count), badge.getText().toString());

        // commentPanel sends a bare ACTION_UP to the comment field, which opens the panel;
        // latestPopup returns that panel.
        commentPanel(article.findViewById(R.id.commentActionBarEdt));
        PopupWindow panel = latestPopup();
        ((EditText) panel.getContentView().findViewById(R.id.commentDialogEdt)).setText("十年坚持，佩服");
        panel.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        // After sending, the badge rises by one, from count to count + 1.
        waitUntil("the comment count to go up", () -> String.valueOf(count + 1).equals(badge.getText().toString()));
        // The test expects the new comment at index 0 of the comments collection.
        JsonObject stored = server().collection("comments").get(0).getAsJsonObject();
        assertEquals("a12", stored.get("topicId").getAsString());
        assertEquals("十年坚持，佩服", stored.get("content").getAsString());

        article.findViewById(R.id.commentActionBarShareBtn).performClick();
        // The share popup's system item starts a chooser whose wrapped intent carries the share
        // text.
        latestPopup().getContentView().findViewById(R.id.shareSystem).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the title and a newline, then the summary and a newline, and ends
        // with the article's /web/article/a12 path. The text itself is the assertion message, so a
        // failure shows it.
        assertTrue(text, text.startsWith("原创：一个彩民的十年\n从第一张彩票说起。\n") && text.endsWith("/web/article/a12"));

        // The vote button opens the comment page, where the comment just sent must appear.
        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        Activity comments = launchNextStarted();
        assertTrue(comments instanceof CommentPageActivity);
        textView(comments.getWindow().getDecorView(), "十年坚持，佩服");
    }

    @Test
    public void columnListsAndTheBannersBrowser() {
        // No screen starts the expert and match columns; they need no extras.
        textView(launch(ExpertArticleActivity.class).getWindow().getDecorView(), "名家看盘：周末五大联赛");
        textView(launch(MatchArticleActivity.class).getWindow().getDecorView(), "勇士主场优势分析");

        MainActivity main = startApp();
        // The banner's ImageView appears only once the banner is filled, so the test waits for it
        // before tapping.
        MainListBanner banner = find(homePage(main, MainRecommendationFragment.class).getView(), MainListBanner.class);
        waitUntil("the banner", () -> find(banner, ImageView.class) != null);
        tap(find(banner, ImageView.class));
        Activity browser = launchNextStarted();
        assertTrue(browser instanceof BrowserWebviewActivity);
        // This URL is built from baseUrl rather than projectUrl("web").
        assertEquals(server().baseUrl() + "/web/activity/show", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        // The browser screen hides the comment bar that the article screen shows.
        assertEquals(View.GONE, browser.findViewById(R.id.commentActionBarRoot).getVisibility());
    }
}
