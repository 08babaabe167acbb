/*
 * End-to-end tests of a circle post's detail. Posts and comments are seeded through the server's
 * API, and the app then logs in and opens them from the chats page (index 2) of the circle pager.
 * Each comment, like, dislike and delete is checked twice: on the screen, and in the server's
 * stored "posts" or "postComments". The second test pages through twelve comments and then opens
 * the same post from the beauty circle, which uses the older detail screen. sendInPopup and
 * comments are package-level helpers, and sendInPopup is also used by the messages test.
 */
package cn.pririrex.www.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.fragments.CircleChatItemFragment;

import com.app.vipc.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A post's detail with its comments; comment, like and delete reach the store. */
public class CirclePostDetailTest extends CircleTestBase {

    /** Types the text into the comment popup the activity shows and sends it. */
    static void sendInPopup(String text) {
        // Takes the latest popup the application has shown, so it has to be called after the
        // screen has opened its comment popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
    }

    /**
     * Counts the matching stored comments instead of just finding one, so a caller can require
     * exactly one copy.
     */
    static int comments(String postId, String content) {
        int n = 0;
        for (JsonElement e : server().collection("postComments")) {
            JsonObject c = e.getAsJsonObject();
            n += postId.equals(c.get("postId").getAsString()) && content.equals(c.get("content").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void postDetailTakesACommentALikeAndDeletesTheOwnPost() {
        // Posts are seeded before loginAs, because addChat logs its author in on the server.
        String theirs = addChat("13800000004", "详情页测试帖");
        String mine = addChat("13800000001", "我要删除的帖子");
        loginAs("13800000001", "123456");
        MainActivity main = startOnCircleTab();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        // Page 2 is the chats page; selecting it first lets page() wait for its view.
        pager.setCurrentItem(2);
        RecyclerView chats = list(page(pager, 2));

        postRow(chats, theirs).performClick();
        Activity detail = launchNextStarted();
        assertTrue(detail instanceof CirclePostItemDetailActivity);
        // "全部评论(0)" appearing shows the detail has loaded the post and its zero comments.
        waitUntil("the post and its comment count", () -> text(detail).contains("全部评论(0)"));
        assertTrue(text(detail).contains("详情页测试帖"));

        detail.findViewById(R.id.commentActionBarEdt).performClick();
        sendInPopup("说得好");
        waitUntil("the comment in the store", () -> comments(theirs, "说得好") == 1);
        waitUntil("the comment in the list", () -> text(detail).contains("说得好") && text(detail).contains("全部评论(1)"));

        // The first like view in the detail's list is the post's own.
        TextView like = (TextView) find(list(detail.getWindow().getDecorView()), R.id.like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        waitUntil("the like counted", () -> "1".equals(like.getText().toString()));
        // The stored likes are expected to hold the id "u1001" once the logged-in user has liked
        // the post.
        assertTrue(stored("posts", theirs).get("likes").toString().contains("u1001"));
        detail.finish();

        // The next read shows the comment and the like; a post is rated once.
        postRow(chats, theirs).performClick();
        Activity again = launchNextStarted();
        waitUntil("the comment and the like read again", () -> text(again).contains("说得好") && text(again).contains("全部评论(1)"));
        RecyclerView againList = list(again.getWindow().getDecorView());
        TextView liked = (TextView) find(againList, R.id.like);
        assertEquals("1", liked.getText().toString());
        // A second like and a dislike are both tapped here. settle gives any request time to
        // finish, and the asserts below check that the count stayed 1, the likes array still has
        // one entry and the unlikes list lacks the user.
        liked.performClick();
        find(againList, R.id.unLike).performClick();
        settle(300);
        assertEquals("1", liked.getText().toString());
        assertEquals(1, stored("posts", theirs).getAsJsonArray("likes").size());
        assertFalse(String.valueOf(stored("posts", theirs).get("unlikes")).contains("u1001"));
        again.finish();

        // A dislike counts apart from the likes; then the own post is deleted.
        postRow(chats, mine).performClick();
        Activity own = launchNextStarted();
        // The second post belongs to the logged-in user, so its detail has the delete action in
        // its menu.
        TextView unLike = (TextView) awaitView("the own post", () -> find(list(own.getWindow().getDecorView()), R.id.unLike));
        unLike.performClick();
        waitUntil("the dislike counted", () -> "1".equals(unLike.getText().toString()));
        assertTrue(stored("posts", mine).get("unlikes").toString().contains("u1001"));
        assertEquals(0, stored("posts", mine).getAsJsonArray("likes").size());
        shadowOf(own).clickMenuItem(R.id.action_right1);
        // The delete menu item asks for confirmation, and the positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
        waitUntil("the post deleted", () -> stored("posts", mine) == null && own.isFinishing());
        assertNull(stored("posts", mine));

        // The list read again (pull to refresh) no longer has it.
        RecyclerView.Adapter before = chats.getAdapter();
        ((CircleChatItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 2)).onRefresh();
        waitUntil("the chats read again", () -> chats.getAdapter() != before && rows(chats).contains("详情页测试帖"));
        assertFalse(rows(chats).contains("我要删除的帖子"));
    }

    @Test
    public void commentsPageAndTheOlderDetailTakesAComment() {
        String post = addChat("13800000004", "评论分页测试帖");
        String token = token("13800000002");
        // Twelve comments from another user are posted through the API, more than the first page
        // of ten holds.
        for (int i = 1; i <= 12; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("content", "第" + i + "条评论");
            comment.addProperty("utk", token);
            api("POST", "/community/api/comments/" + post, comment);
        }
        loginAs("13800000001", "123456");
        MainActivity main = startOnCircleTab();
        ViewPager pager = main.findViewById(R.id.circle_main_viewPager);
        pager.setCurrentItem(2);
        postRow(list(page(pager, 2)), post).performClick();
        Activity detail = launchNextStarted();
        RecyclerView comments = list(detail.getWindow().getDecorView());
        // The list holds 2 rows besides the comments, so 2 + 10 means the first page of ten
        // comments.
        waitUntil("the first page of comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2 + 10);
        for (int i = 0; i < 10; i++) {
            // Ten scrolls of 2000 px reach the list's end and make it load the next page; the wait
            // below expects 2 + 12 rows.
            comments.scrollBy(0, 2000);
            settle(100);
        }
        waitUntil("the second page of comments", () -> comments.getAdapter().getItemCount() == 2 + 12);
        assertTrue(rows(comments), rows(comments).contains("第1条评论"));

        // The older post lists (here the beauty circle) open the older detail screen.
        CircleActivity circle = launch(CircleActivity.class);
        circle.findViewById(R.id.view_entrance_beauty).performClick();
        Activity beauty = launchNextStarted();
        View row = awaitView("the post in the beauty circle", () -> findText(beauty.getWindow().getDecorView(), "评论分页测试帖"));
        // Two parents up from the title is the whole row, whose visible text shows the "评论" label
        // followed by the count 12.
        assertTrue("the row counts the comments", visibleText((View) row.getParent().getParent()).contains("评论分页测试帖\n评论\n12\n"));
        ((View) row.getParent()).performClick();
        Activity older = launchNextStarted();
        assertTrue(older instanceof CirclePostDetailActivity);
        waitUntil("the comments in the older detail", () -> text(older).contains("第12条评论"));
        assertTrue(text(older), text(older).contains("\n12\n评论\n"));
        // The older screen's comment box gets a raw ACTION_UP touch instead of a click; the popup
        // it opens is the one sendInPopup then fills.
        older.findViewById(R.id.commentActionBarEdt).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        sendInPopup("旧版详情的评论");
        waitUntil("the comment in the store", () -> comments(post, "旧版详情的评论") == 1);
        waitUntil("the comment in the older list", () -> text(older).contains("旧版详情的评论"));
    }
}
