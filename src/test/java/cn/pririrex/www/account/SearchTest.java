/*
 * Robolectric tests of the search screen, run on a tall screen. They cover the hot keywords that
 * server() supplies, searches typed into the action bar, and the history list. The private search
 * helper sets the query, fires the search action and returns the started web view Intent, which
 * next reads from the application shadow. The tests then read the search fragment's text, where
 * the keywords come first and the history follows after the last keyword.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MainSearchActivity;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search — hot keywords from the server, searching, the history of searches. */
/** A tall screen, so that every row of the lists below is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class SearchTest extends AccountTestBase {

    @Test
    public void searchFromTheHomePage() {
        MainActivity main = startApp();
        // The search bar may not exist until the home page is built, so the test polls both that
        // it exists and that it is shown.
        waitUntil("the home page's search bar", () -> main.findViewById(R.id.layout_search_bar) != null && main.findViewById(R.id.layout_search_bar).isShown());
        main.findViewById(R.id.layout_search_bar).performClick();
        Activity search = launchNextStarted();
        assertTrue(search instanceof MainSearchActivity);
        View list = search.findViewById(R.id.search_fragment);
        // The six hot keywords, with no history shown yet.
        waitForText(list, "双色球\n大乐透\n福彩3D\n竞彩足球\n杀号技巧\n走势图\n");

        Intent page = search(search, "双色球开奖");
        assertEquals(BrowserWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The search opens the web view with the query in its parameters.
        assertTrue(page.getStringExtra("webview_params").contains("q=双色球开奖"));
        waitForText(list, "走势图\n双色球开奖\n");
        search(search, "蓝球杀号");
        // The newest search comes first, so 蓝球杀号 goes above 双色球开奖.
        waitForText(list, "走势图\n蓝球杀号\n双色球开奖\n");

        // Tapping a hot keyword also starts a search for it.
        FeedbackAboutAppsTest.findByText(list, "大乐透").performClick();
        assertTrue(next().getStringExtra("webview_params").contains("q=大乐透"));
        FeedbackAboutAppsTest.findByText(list, "双色球开奖").performClick();
        assertTrue(next().getStringExtra("webview_params").contains("q=双色球开奖"));
        settle(600);
        // Tapping the keyword 大乐透 and the history entry 双色球开奖 leaves the history as it was:
        // nothing is added or moved.
        assertTrue(visibleText(list).endsWith("走势图\n蓝球杀号\n双色球开奖\n"));

        ((View) FeedbackAboutAppsTest.findByText(list, "蓝球杀号").getParent()).findViewById(R.id.item_history_delete).performClick();
        // The delete button next to an entry removes that entry only.
        waitForText(list, "走势图\n双色球开奖\n");
        assertTrue(visibleText(list).endsWith("走势图\n双色球开奖\n"));
    }

    /** The history keeps the five newest searches, newest first, each once, across visits. */
    @Test
    public void historyRules() {
        Activity search = launch(MainSearchActivity.class);
        View list = search.findViewById(R.id.search_fragment);
        waitForText(list, "走势图\n");
        // Seven searches, with 三 repeated: 一 falls off beyond five entries, and the repeat moves 三
        // to the top instead of adding it twice, which leaves 三 六 五 四 二.
        for (String query : new String[]{"一", "二", "三", "四", "五", "六", "三"}) {
            search(search, query);
            settle(600);
        }
        assertTrue(visibleText(list), visibleText(list).endsWith("走势图\n三\n六\n五\n四\n二\n"));

        Activity again = launch(MainSearchActivity.class);
        View list2 = again.findViewById(R.id.search_fragment);
        // A new screen shows the same history, so the history outlives the activity.
        waitForText(list2, "走势图\n三\n六\n五\n四\n二\n");
    }

    /** Eight hot keywords from the server fill four rows of two. */
    @Test
    public void eightHotKeywordsFillFourRows() {
        // putSetting returns the previous keywords, which the finally block puts back so that
        // other tests see them unchanged.
        JsonElement served = server().putSetting("keywords", JsonParser.parseString(
                "{_id:'keywords',list:['双色球','大乐透','福彩3D','竞彩足球','杀号技巧','走势图','排列三','七星彩']}"));
        try {
            Activity search = launch(MainSearchActivity.class);
            // With eight keywords, 排列三 and 七星彩 come after 走势图 and form the fourth row.
            waitForText(search.findViewById(R.id.search_fragment), "走势图\n排列三\n七星彩\n");
        } finally {
            server().putSetting("keywords", served);
        }
    }

    private static Intent search(Activity search, String query) {
        // The query box sits in the custom action bar view, not in the content view.
        EditText edit = ((AppCompatActivity) search).getSupportActionBar().getCustomView().findViewById(R.id.search_edt);
        edit.setText(query);
        // Fires the IME search action, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
