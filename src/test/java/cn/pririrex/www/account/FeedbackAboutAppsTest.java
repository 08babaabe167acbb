/*
 * Covers the feedback, about and app recommendation screens against the data server. Feedback is
 * checked in the server's feedback collection: the newest entry after a send, an unchanged count
 * after refusals. The about pages are checked by their visible text and by the intent the about-us
 * button records; the recommendations by their rows and by the ACTION_VIEW intent that a row's
 * download button starts.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.pririrex.www.activities.AboutActivity;
import cn.pririrex.www.activities.AboutDetailActivity;
import cn.pririrex.www.activities.AppRecommendActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.PersonalActivity;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Feedback, about, about detail, app recommendations. */
public class FeedbackAboutAppsTest extends AccountTestBase {

    @Test
    public void sendFeedbackFromTheMeScreen() {
        // Seed user 13800000003, so the stored feedback carries its uid, u1003.
        loginAs("13800000003", "123456");
        Activity me = launch(PersonalActivity.class);
        me.findViewById(R.id.itemLayout3).performClick();
        Activity feedback = launchNextStarted();
        assertTrue(feedback instanceof FeedBackActivity);
        type(feedback, R.id.etSuggestion, "开奖结果页希望能加上走势图入口");
        type(feedback, R.id.etContact, "13800000003");
        click(feedback, R.id.btSubmit);
        waitUntil("the feedback screen to close", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The newest entry, as a send appends to the collection.
        JsonObject stored = last("feedback");
        assertEquals("开奖结果页希望能加上走势图入口", stored.get("content").getAsString());
        assertEquals("13800000003", stored.get("mobile").getAsString());
        assertEquals("u1003", stored.get("uid").getAsString());
        // The request also stores a data object whose type is android.
        assertEquals("android", stored.getAsJsonObject("data").get("type").getAsString());
    }

    /** Empty fields, a short text and a contact of the wrong length are refused and nothing is sent. */
    @Test
    public void feedbackChecks() {
        Activity feedback = launch(FeedBackActivity.class);
        // Counted first, so that the end of the test can show that no refused case reached the
        // server.
        int before = server().collection("feedback").size();
        // Each case holds content, contact and the expected toast; the last contact has 12 digits,
        // one more than an 11-digit mobile.
        String[][] cases = {
                {"", "13800000003", "反馈内容和联系方式不能为空"},
                {"开奖结果页希望能加上走势图入口", "", "反馈内容和联系方式不能为空"},
                {"太慢了", "13800000003", "反馈内容不能少于10个字"},
                {"开奖结果页希望能加上走势图入口", "138000000031", "手机号格式不正确"},
        };
        for (String[] c : cases) {
            // Cleared per case, so toast() cannot return the previous case's text, as the first
            // two cases expect the same one.
            org.robolectric.shadows.ShadowToast.reset();
            type(feedback, R.id.etSuggestion, c[0]);
            type(feedback, R.id.etContact, c[1]);
            click(feedback, R.id.btSubmit);
            settle(100);
            assertEquals(c[2], toast());
        }
        assertFalse(feedback.isFinishing());
        assertEquals(before, server().collection("feedback").size());
    }

    @Test
    public void aboutPages() {
        Activity about = launch(AboutActivity.class);
        String info = visibleText(about.findViewById(R.id.tvInfo));
        // The version comes from the app's own AppUtils, so the check follows any version.
        assertTrue(info, info.trim().endsWith("V " + versionName()));
        click(about, R.id.btAboutUs);
        // Only the recorded intent is checked; the browser screen is not started.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), page.getComponent().getClassName());

        Activity detail = launch(AboutDetailActivity.class);
        // The about text loads from the server, so the test waits for its closing sentence before
        // checking how it starts.
        waitUntil("the about text from the server", () -> visibleText(detail.findViewById(R.id.tvAboutContent)).contains("本地数据服务版本。"));
        assertTrue(visibleText(detail.findViewById(R.id.tvAboutContent)).startsWith("本应用提供彩票开奖、资讯、比分与彩友社区。"));
    }

    @Test
    public void appRecommendationsFromTheMeScreen() {
        Activity me = launch(PersonalActivity.class);
        me.findViewById(R.id.itemLayoutGoodApp).performClick();
        Activity apps = launchNextStarted();
        assertTrue(apps instanceof AppRecommendActivity);
        waitUntil("the recommended apps", () -> visibleText(apps.findViewById(R.id.RecyclerView)).contains("开奖助手"));
        String rows = visibleText(apps.findViewById(R.id.RecyclerView));
        // Title and description are separate TextViews, which visibleText gives one per line.
        assertTrue(rows, rows.contains("比分直播\n足球篮球比分实时直播"));
        View first = findByText(apps.findViewById(R.id.RecyclerView), "比分直播");
        ((View) first.getParent().getParent()).findViewById(R.id.app_recommend_downlaod_button).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server().baseUrl() + "/web/apps/live", download.getDataString());
    }

    private static String versionName() {
        return cn.pririrex.www.utils.AppUtils.getVersionName(RuntimeEnvironment.getApplication());
    }

    /**
     * The last element; an empty collection makes the index -1 and JsonArray.get throws.
     */
    private static JsonObject last(String collection) {
        com.google.gson.JsonArray all = server().collection(collection);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * A depth-first search for the first TextView whose text equals the given text exactly; unlike
     * visibleText it ignores visibility.
     */
    static View findByText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
