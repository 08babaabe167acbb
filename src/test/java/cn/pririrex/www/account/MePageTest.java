/*
 * Robolectric tests of the me page. One test logs in, checks the name, the unread-reply badge and
 * the balance, then taps each entry and checks the screen and extras of the Intent it started. The
 * other test stays logged out and checks that the entries bound to a user lead to LoginActivity.
 * Both use the private opened helper, which clicks a view and takes the next started Intent from
 * the application shadow. Each click is therefore followed by one read before the next click, so
 * every Intent is matched to the entry that started it.
 */
package cn.pririrex.www.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.pririrex.www.activities.AppRecommendActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MessageCenterActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The me page — name, counts (unread replies, balance), my messages, entries to the other screens. */
public class MePageTest extends AccountTestBase {

    @Test
    public void countsMessagesAndEntries() {
        loginAs("13800000002", "123456");
        MainActivity main = startOnMeTab();
        View page = mePage(main).getView();
        assertEquals("足球老李", meName(main));
        // The badge and the balance come in later, so the row text is polled until it reads the
        // label, a newline, then the value.
        waitUntil("the unread replies badge", () -> visibleText(page.findViewById(R.id.itemLayout)).equals("我的消息\n1\n"));
        waitUntil("the balance", () -> visibleText(page.findViewById(R.id.itemLayout_my_dami)).equals("我的大米\n120  大米\n"));

        page.findViewById(R.id.itemLayout).performClick();
        // Opening the messages clears the badge at once, so the row loses its count before the new
        // screen is even launched.
        assertEquals("我的消息\n", visibleText(page.findViewById(R.id.itemLayout)));
        // The click above queued the messages screen; it is launched here so that its reply can be
        // awaited.
        Activity messages = launchNextStarted();
        assertTrue(messages instanceof MessageCenterActivity);
        waitUntil("the reply to my comment", () -> visibleText(messages.getWindow().getDecorView()).contains("谢谢支持，继续加油！"));

        assertEquals(FeedBackActivity.class.getName(), opened(page, R.id.itemLayout3).getComponent().getClassName());
        assertEquals(AppRecommendActivity.class.getName(), opened(page, R.id.itemLayoutGoodApp).getComponent().getClassName());
        Intent sheet = opened(page, R.id.itemLayout6);
        assertEquals(CircleMySheetActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet screen gets the uid of the account logged in above as an extra.
        assertEquals("u1002", sheet.getStringExtra("uid"));
        Intent game = opened(page, R.id.itemLayout1);
        assertEquals(BrowserWebviewActivity.class.getName(), game.getComponent().getClassName());
        // The game entry opens the web view with the APIParams.VIPCBETGAME constant as its
        // parameters.
        assertEquals(APIParams.VIPCBETGAME, game.getStringExtra("webview_params"));
    }

    /** Logged out, the entries that need a user open the login screen; the me screen of other pages shows the same. */
    @Test
    public void loggedOutEntriesAskForLogin() {
        // There is no loginAs call in this test, so the personal screen comes up logged out.
        Activity personal = launch(PersonalActivity.class);
        View page = personal.findViewById(R.id.personal_fragment); // the fragment tag's id names the page's root
        assertEquals("未登录", ((android.widget.TextView) page.findViewById(R.id.personal_user_name)).getText().toString());
        // The avatar and the itemLayout, itemLayout1, itemLayout6 and itemLayout2 entries each
        // start login while nobody is logged in.
        for (int id : new int[]{R.id.personal_head_portrait, R.id.itemLayout, R.id.itemLayout1, R.id.itemLayout6, R.id.itemLayout2}) {
            assertEquals(LoginActivity.class.getName(), opened(page, id).getComponent().getClassName());
        }
        // Feedback needs no user, so it opens directly even when logged out.
        assertEquals(FeedBackActivity.class.getName(), opened(page, R.id.itemLayout3).getComponent().getClassName());

        loginAs("13800000001", "123456");
        // Logging in while the page is shown must refresh the name in place, without a relaunch.
        waitUntil("the name after login", () -> "彩友小王".equals(((android.widget.TextView) page.findViewById(R.id.personal_user_name)).getText().toString()));
    }

    /**
     * Clicks the view with the given id and returns the Intent that the click started, consuming
     * it from the shadow's queue. It fails, naming the resource entry, when nothing was started.
     */
    private static Intent opened(View page, int id) {
        page.findViewById(id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("a screen opens from " + page.getResources().getResourceEntryName(id), next != null);
        return next;
    }
}
