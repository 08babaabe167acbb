/*
 * A seed user opens the circle notices through the circle tab's menu sheet, reads the comments on
 * their chats, and replies to one. The reply is sent from the post detail's popup and then checked
 * both in the server's "postComments" collection and on the screen. Last, the test reads replies
 * to the user and the user's own replies on the two pages of the message center, reached from the
 * me tab. The notice's tag must be read before the click, because its commentId is what the stored
 * reply is matched on.
 */
package cn.pririrex.www.circle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.pririrex.www.activities.CircleMessageActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MessageCenterActivity;
import cn.pririrex.www.entities.CircleMessageInfos;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The circle notices (with a reply from one) and the article messages. */
public class CircleMessagesTest extends CircleTestBase {

    /**
     * True once any stored comment has both this replyId and this content. Comments without a
     * replyId are passed over, so has() guards the get.
     */
    static boolean replied(String replyId, String content) {
        for (JsonElement e : server().collection("postComments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("replyId") && replyId.equals(c.get("replyId").getAsString()) && content.equals(c.get("content").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void noticesRepliesToMeAndMyReplies() {
        loginAs("13800000002", "123456");
        MainActivity main = startOnCircleTab();
        shadowOf(main).clickMenuItem(R.id.action_right1);
        Activity sheet = launchNextStarted();
        shadowOf(sheet).clickMenuItem(R.id.action_message);
        Activity notices = launchNextStarted();
        assertTrue(notices instanceof CircleMessageActivity);
        waitUntil("the comments on my chats", () -> text(notices).contains("我也看好皇马。"));
        assertTrue("a reply to my comment", text(notices).contains("同守号，一起加油。"));
        // Notices about plans belong to the other type of notice, so their text must not show on
        // this screen.
        assertFalse("notices of plans are on the other type", text(notices).contains("跟单成功，谢谢老李！"));

        View notice = (View) findText(notices.getWindow().getDecorView(), "我也看好皇马。");
        while (notice.getId() != R.id.circle_message_layout) {
            notice = (View) notice.getParent();
        }
        // The row's tag holds the message item; its commentId later identifies the reply in the
        // store.
        CircleMessageInfos.CircleMessageItemInfo message = (CircleMessageInfos.CircleMessageItemInfo) notice.getTag();
        notice.performClick();
        Activity detail = launchNextStarted();
        assertTrue(detail instanceof CirclePostItemDetailActivity);
        // The detail screen opens the reply popup by itself, and sendInPopup needs that popup to
        // exist before it is called.
        waitUntil("the reply popup", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        CirclePostDetailTest.sendInPopup("谢谢你的支持");
        // The reply counts as sent once it is stored with the notice's commentId as its replyId.
        waitUntil("the reply in the store", () -> replied(message.getCommentId(), "谢谢你的支持"));
        waitUntil("the reply in the post's comments", () -> text(detail).contains("谢谢你的支持"));

        main.findViewById(R.id.tab_05).performClick();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("PersonalFragment");
        // The me fragment is looked up by its tag, and the test waits for it to be visible before
        // clicking the item that opens the message center.
        waitUntil("the me page", () -> me.isVisible());
        find(me.getView(), R.id.itemLayout).performClick();
        Activity center = launchNextStarted();
        assertTrue(center instanceof MessageCenterActivity);
        ViewPager pages = center.findViewById(R.id.viewPager);
        waitUntil("the replies to me", () -> text(center).contains("谢谢支持，继续加油！"));
        // Page 1 of the message center holds the user's own replies.
        pages.setCurrentItem(1);
        waitUntil("my replies", () -> text(center).contains("巴萨客场也不弱，看好平局。"));
    }
}
