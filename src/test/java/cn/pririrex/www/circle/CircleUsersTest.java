/*
 * Drives the circle screens by clicks and menu items and checks what they show against the
 * server's "follows" collection. The follows helper scans that collection for one uid-to-target
 * record, so a change made in the UI can be confirmed in the store. One test follows and unfollows
 * another user from that user's sheet, then opens the sheet's fans and focus lists. The other
 * walks the user's own sheet and lists, the own and another user's homepage, and the feed's
 * recommended users for an account that follows nobody. Each launchNextStarted call comes right
 * after the click that starts the screen it returns.
 */
package cn.pririrex.www.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CircleMyHomepageActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleNewMyFansActivity;
import cn.pririrex.www.activities.CircleNewMyFocusActivity;
import cn.pririrex.www.activities.CircleNewOtherFansActivity;
import cn.pririrex.www.activities.CircleNewOtherFocusActivity;
import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.events.LoginManager;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The users' sheets and homepages, following, fans and focus lists, recommendations. */
public class CircleUsersTest extends CircleTestBase {

    /**
     * Linear scan that returns true at the first record whose uid and target both match, and false
     * for an empty collection; Gson's get returns null for a missing field, so a record without
     * uid or target makes getAsString throw.
     */
    static boolean follows(String uid, String target) {
        for (JsonElement e : server().collection("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (uid.equals(f.get("uid").getAsString()) && target.equals(f.get("target").getAsString())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Follow state is checked from both sides: the menu title, which reads 取消关注 while following
     * and 关注TA while not, and the store's u1001-to-u1002 record. At the start u1001 follows u1002
     * and the header shows 粉丝 2.
     */
    @Test
    public void otherSheetFollowsUnfollowsAndListsFansAndFocus() {
        loginAs("13800000001", "123456");
        MainActivity main = startOnCircleTab();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        // The post p02 is looked up on pager page 2, and its head portrait opens its author's
        // sheet.
        pager.setCurrentItem(2);
        find(postRow(list(page(pager, 2)), "p02"), R.id.HeadPortrait).performClick();
        Activity sheet = launchNextStarted();
        assertTrue(sheet instanceof CircleOtherSheetActivity);
        waitUntil("the user's header and chats", () -> text(sheet).contains("粉丝 2") && text(sheet).contains("今晚国家德比，皇马主场不败。"));
        waitUntil("the follow menu", () -> text(sheet).contains("取消关注"));

        // While following, the focus item unfollows: the menu switches to 关注TA and the record
        // leaves the store.
        shadowOf(sheet).clickMenuItem(R.id.action_focus);
        waitUntil("the unfollow shown", () -> text(sheet).contains("关注TA"));
        assertFalse(follows("u1001", "u1002"));
        // The sheet read again: one fan fewer, and the follow item.
        Activity reread = launch(CircleOtherSheetActivity.class, sheet.getIntent());
        waitUntil("one fan fewer", () -> text(reread).contains("粉丝 1") && text(reread).contains("关注TA"));
        // The second click follows again, so the fans and focus lists below see the starting
        // state.
        shadowOf(reread).clickMenuItem(R.id.action_focus);
        waitUntil("the follow shown", () -> text(reread).contains("取消关注"));
        assertTrue(follows("u1001", "u1002"));

        // The fans list is opened from the first sheet, and both 彩友小王 and 篮球阿杰 are expected in it.
        sheet.findViewById(R.id.fans).performClick();
        Activity fans = launchNextStarted();
        assertTrue(fans instanceof CircleNewOtherFansActivity);
        waitUntil("the fans", () -> text(fans).contains("彩友小王") && text(fans).contains("篮球阿杰"));
        sheet.findViewById(R.id.focus).performClick();
        Activity focus = launchNextStarted();
        assertTrue(focus instanceof CircleNewOtherFocusActivity);
        waitUntil("the followed users", () -> text(focus).contains("彩友小王"));
        // 篮球阿杰 is among the fans but not among the followed users, which tells the two lists
        // apart.
        assertFalse(text(focus).contains("篮球阿杰"));
    }

    /**
     * 13800000004 adds a chat before anyone logs in; the test later treats that mobile as u1004
     * and its nickname as 幸运星. That chat must show on 幸运星's homepage.
     */
    @Test
    public void mySheetHomepagesAndRecommendedUsers() {
        addChat("13800000004", "幸运星主页上的新帖");
        loginAs("13800000001", "123456");
        MainActivity main = startOnCircleTab();
        // The right menu item of the circle tab opens the logged-in user's own sheet.
        shadowOf(main).clickMenuItem(R.id.action_right1);
        Activity mine = launchNextStarted();
        assertTrue(mine instanceof CircleMySheetActivity);
        // 关注 2 in the header matches the focus list below, which holds 足球老李 and 篮球阿杰.
        waitUntil("my header", () -> text(mine).contains("关注 2"));
        awaitRow(list(mine.getWindow().getDecorView()), "今天双色球守号第三十期");
        mine.findViewById(R.id.fans).performClick();
        Activity fans = launchNextStarted();
        assertTrue(fans instanceof CircleNewMyFansActivity);
        waitUntil("my fans", () -> text(fans).contains("足球老李"));
        mine.findViewById(R.id.focus).performClick();
        Activity focus = launchNextStarted();
        assertTrue(focus instanceof CircleNewMyFocusActivity);
        waitUntil("the users I follow", () -> text(focus).contains("足球老李") && text(focus).contains("篮球阿杰"));

        // The own homepage is launched without extras and must hold both the 2016077期守号 row and
        // the chat seen on the sheet.
        CircleMyHomepageActivity home = launch(CircleMyHomepageActivity.class);
        awaitRow(list(home.getWindow().getDecorView()), "2016077期守号");
        awaitRow(list(home.getWindow().getDecorView()), "今天双色球守号第三十期");

        CircleActivity circle = launch(CircleActivity.class);
        // The football entrance lists football chats, where the nickname 幸运星 is found and clicked
        // to open that user's homepage.
        circle.findViewById(R.id.view_entrance_football).performClick();
        Activity soccer = launchNextStarted();
        View nick = awaitView("the football chat of 幸运星", () -> findText(soccer.getWindow().getDecorView(), "幸运星"));
        nick.performClick();
        Activity other = launchNextStarted();
        assertTrue(other instanceof CircleOtherHomepageActivity);
        waitUntil("the other user's posts", () -> text(other).contains("幸运星主页上的新帖"));
        // Only 幸运星's posts belong here: the new chat is present and the chat from the other user's
        // sheet is absent.
        assertFalse(text(other).contains("今晚国家德比"));
        // The header shows both counts: the users 幸运星 follows (none yet) and the fans.
        waitUntil("the follow and fan counts", () -> text(other).contains("关注 0") && text(other).contains("粉丝 "));

        // 幸运星 follows nobody: the feed offers users to follow instead.
        LoginManager.getInstance().setLoginState(new LogoutState());
        // The login state is replaced with a logout before logging in as 幸运星.
        loginAs("13800000004", "123456");
        CircleActivity empty = launch(CircleActivity.class);
        // The button is looked for in the feed's whole window, which holds it only while the user
        // follows nobody.
        View button = awaitView("the recommended users", () -> find(empty.getWindow().getDecorView(), R.id.my_attention_button));
        button.performClick();
        // Any of u1001, u1002 or u1003 passes, since the test does not fix which recommended
        // user's button is clicked.
        waitUntil("the follow in the store", () -> follows("u1004", "u1001") || follows("u1004", "u1002") || follows("u1004", "u1003"));
        // After the follow, the button's text becomes a single space.
        waitUntil("the button shows the follow", () -> " ".equals(((android.widget.TextView) button).getText().toString()));
        // Read again, the feed shows the posts of the user now followed.
        String followed = null;
        // The loop keeps the last u1004 target; with the single follow just made, that is the
        // newly followed user.
        for (JsonElement e : server().collection("follows")) {
            followed = "u1004".equals(e.getAsJsonObject().get("uid").getAsString()) ? e.getAsJsonObject().get("target").getAsString() : followed;
        }
        String post = null;
        // The condition `post == null` keeps the first chat of that user, trimmed, as the row the
        // reloaded feed must show.
        for (JsonElement e : server().collection("posts")) {
            post = post == null && followed.equals(e.getAsJsonObject().get("uid").getAsString()) && "chat".equals(e.getAsJsonObject().get("kind").getAsString()) ? e.getAsJsonObject().get("content").getAsString().trim() : post;
        }
        String content = post;
        CircleActivity feed = launch(CircleActivity.class);
        awaitRow(list(feed.getWindow().getDecorView()), content);
        // Once the user follows someone, the feed no longer holds the recommendation button.
        assertEquals(null, find(feed.getWindow().getDecorView(), R.id.my_attention_button));
    }
}
