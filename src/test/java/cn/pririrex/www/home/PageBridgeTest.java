package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;

import com.app.vipc.R;
import com.readystatesoftware.viewbadger.BadgeView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The commands a web page gives an article page through "vipc://" links (JsBridge). */
public class PageBridgeTest extends HomeTestBase {

    /**
     * Builds the link by pasting the parts into a JSON string and base64-encoding it with NO_WRAP,
     * so the link holds no newline. For example, command("put", "commentCount", "7") encodes
     * {"action":"put","type":"commentCount","arguments":{"item0":"7"}}. The parts are pasted
     * unescaped, so they must not contain quotes.
     */
    private static String command(String action, String type, String item0) {
        String json = "{\"action\":\"" + action + "\",\"type\":\"" + type + "\",\"arguments\":{\"item0\":\"" + item0 + "\"}}";
        return "vipc://" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void pageCommandsPutGetAndOpen() {
        Activity article = launch(ArticleWebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), ArticleWebviewActivity.class).putExtra("webview_params", "a12"));
        WebView webView = article.findViewById(R.id.webView);
        WebViewClient page = shadowOf(webView).getWebViewClient();
        // Kept before any command runs, because answers to get commands replace the last loaded
        // URL; it is checked at the end.
        String articleUrl = shadowOf(webView).getLastLoadedUrl();

        // the comment badge waits for both the topic and the count
        assertTrue(page.shouldOverrideUrlLoading(webView, command("put", "commentCount", "7")));
        assertNull(find(article.getWindow().getDecorView(), BadgeView.class));
        page.shouldOverrideUrlLoading(webView, command("put", "topicId", "a12"));
        assertEquals("7", find(article.getWindow().getDecorView(), BadgeView.class).getText().toString());

        // a get answers a callback by name; anything else than a name is not run
        page.shouldOverrideUrlLoading(webView, command("get", "pageConfig", "window.onConfig"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:window.onConfig({"));
        // The earlier callback URL is still the last one loaded, which shows this call loaded
        // nothing.
        page.shouldOverrideUrlLoading(webView, command("get", "pageConfig", "alert(1);x"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:window.onConfig({"));
        page.shouldOverrideUrlLoading(webView, command("get", "user", "cb"));
        // No one logs in during this test, and the user query answers undefined.
        assertEquals("javascript:cb(undefined)", shadowOf(webView).getLastLoadedUrl());

        // pages open screens: a column, and a link in the in-app browser
        page.shouldOverrideUrlLoading(webView, command("page", "column", "weicaiguancha"));
        // getNextStartedActivity takes the intent off Robolectric's queue, so each page command's
        // intent is read once.
        Intent column = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("weicaiguancha", ((OriginalArticleInfo) column.getSerializableExtra("OriginalArticleInfo")).get_id());
        page.shouldOverrideUrlLoading(webView, command("page", "browser", "http://127.0.0.1/web/ssq"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/ssq", browser.getStringExtra("webview_params"));

        // links to apps that are not installed, and broken commands
        assertTrue(page.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals("您没有安装微信哦~", ShadowToast.getTextOfLatestToast());
        page.shouldOverrideUrlLoading(webView, "vipc://" + Base64.encodeToString("not json".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals("加载出错", ShadowToast.getTextOfLatestToast());
        // The previous toast had the same text, so clearing the toasts makes the next check depend
        // on this command alone.
        ShadowToast.reset();
        page.shouldOverrideUrlLoading(webView, command("put", "commentCount", "many"));
        assertEquals("加载出错", ShadowToast.getTextOfLatestToast());
        // A count that is not a number leaves the badge at 7 and loads no callback.
        assertEquals("7", find(article.getWindow().getDecorView(), BadgeView.class).getText().toString());
        assertEquals("javascript:cb(undefined)", shadowOf(webView).getLastLoadedUrl());
        // The page first loaded the article named by the a12 extra from the web project.
        assertEquals(server().projectUrl("web") + "/article/a12", articleUrl);
    }
}
