/*
 * Walks the four bottom tabs of MainActivity and checks the visible fragment, the first tab title
 * in the action bar, the up arrow, and which of the three right-hand menu items show. A second
 * test checks that the circle menu items send a logged-out user to login and, once logged in, open
 * the summary popup, the sheet and the chat sender. The third checks that exiting takes two back
 * presses within a second. The helpers read texts and views back from the view tree and the
 * Robolectric shadows.
 */
package cn.pririrex.www.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.fragments.BaseFragment;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends ShellTestBase {

    @Test
    public void bottomTabsSwitchPagesAndActionBar() {
        MainActivity main = start();
        ActionBar bar = main.getSupportActionBar();

        assertShown(main, "MainFragment");
        // The first tab of the bar's custom view must read as the first page title of the shown
        // fragment's own pager.
        assertEquals(pageTitle(main, "MainFragment"), firstTab(bar));
        // Zero after masking means the main tab shows no up arrow.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertFalse(barText(main).contains("圈子"));
        assertNoMenu(main);

        tab(main, R.id.tab_02);
        assertShown(main, "ResultLobbyFragment");
        assertEquals(pageTitle(main, "ResultLobbyFragment"), firstTab(bar));
        assertFalse(barText(main).contains("圈子"));
        assertNoMenu(main);

        tab(main, R.id.tab_03);
        assertShown(main, "CircleMainFragment");
        assertTrue(barText(main).contains("圈子"));
        // The circle tab shows the first and third right items but not the second.
        assertNotNull(menuItem(main, R.id.action_right3));
        assertNull(menuItem(main, R.id.action_right2));
        assertNotNull(menuItem(main, R.id.action_right1));

        tab(main, R.id.tab_05);
        assertShown(main, "PersonalFragment");
        assertTrue(visibleText(main.findViewById(R.id.main_layout)).contains("未登录"));
        // The personal tab hides the action bar container; going back to tab_01 below shows it
        // again.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.action_bar_container).getVisibility());

        tab(main, R.id.tab_01);
        assertShown(main, "MainFragment");
        assertEquals(View.VISIBLE, main.findViewById(R.id.action_bar_container).getVisibility());
        assertEquals(pageTitle(main, "MainFragment"), firstTab(bar));
        assertNoMenu(main);
    }

    @Test
    public void menuAsksForLoginThenOpensSummarySheetAndChat() {
        MainActivity main = start();
        tab(main, R.id.tab_03);
        // While logged out, each item only starts LoginActivity.
        menuItem(main, R.id.action_right3).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        menuItem(main, R.id.action_right1).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000001", "123456");
        menuItem(main, R.id.action_right3).performClick();
        settle(300);
        // After login the third item opens a popup over a visible mask, and the popup's text must
        // include 双色球.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mask).getVisibility());
        assertTrue(visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("双色球"));
        // Dismissed before the next item is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        menuItem(main, R.id.action_right1).performClick();
        Intent sheet = nextStarted();
        assertEquals(CircleMySheetActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet opens for the logged-in user's uid, u1001 for this account.
        assertEquals("u1001", sheet.getStringExtra("uid"));

        // The chat page (the third) trades the summary for "send".
        ((ViewPager) main.findViewById(R.id.circle_main_viewPager)).setCurrentItem(2);
        settle(300);
        // On page index 2 the third item is hidden and the second opens the chat sender.
        assertNull(menuItem(main, R.id.action_right3));
        menuItem(main, R.id.action_right2).performClick();
        assertEquals(SendCircleChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinASecondExits() throws InterruptedException {
        MainActivity main = start();
        back(main);
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping past one second makes the next press count as a first press again, so it shows
        // the toast without finishing; the reset clears the latest toast so the assert sees a new
        // one.
        Thread.sleep(1100);
        ShadowToast.reset();
        back(main);
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press follows the last one within a second, so the activity finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The texts the action bar shows: its text views that are shown and have room. */
    private static String barText(MainActivity main) {
        StringBuilder out = new StringBuilder();
        collect(main.findViewById(R.id.action_bar), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only shown text views with width and non-empty text count, so hidden or collapsed titles
        // are left out; children are walked depth-first in order.
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void back(MainActivity main) {
        // Down then up, as a real key press arrives.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Intent nextStarted() {
        // Takes the next started intent off the application, so each call sees a later start; null
        // fails with the message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return next;
    }

    private static void assertShown(MainActivity main, String tag) {
        for (String t : new String[]{"MainFragment", "ResultLobbyFragment", "CircleMainFragment", "PersonalFragment"}) {
            // Exactly the named fragment is visible among the four, with its tag as the failure
            // message; a tag with no fragment makes findFragmentByTag return null and the check
            // throw.
            assertEquals(t, t.equals(tag), main.getSupportFragmentManager().findFragmentByTag(t).isVisible());
        }
    }

    private static void assertNoMenu(MainActivity main) {
        assertNull(menuItem(main, R.id.action_right3));
        assertNull(menuItem(main, R.id.action_right2));
        assertNull(menuItem(main, R.id.action_right1));
    }

    private static String pageTitle(MainActivity main, String tag) {
        // The fragment under the tag must be a BaseFragment with a pager; the title of its page 0
        // is returned.
        return ((BaseFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getViewPager().getAdapter().getPageTitle(0).toString();
    }

    private static String firstTab(ActionBar bar) {
        assertTrue(bar.getCustomView().isShown());
        // The strip's child 0 is the layout holding the tabs, and its child 0 is the first tab's
        // TextView; the assertion above requires the strip to be shown.
        return ((TextView) ((LinearLayout) ((PagerSlidingTabStrip) bar.getCustomView()).getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
