/*
 * Tests a topic's comments by reaching the skill article a01 from the digit home page. It covers
 * the comment page's paging, sending from the page and from the article, supporting a comment,
 * refusing comments that are too short, and refreshing a list that has no comments. Comments are
 * seeded over the HTTP api and counted in the store's "comments" collection. The title 评论(n), the
 * article's badge and the list adapter are all compared with those counts. skillArticle, send and
 * shows are shared by the tests: they open an article with its bridge run, send through the
 * comment panel, and look up a comment id in the adapter.
 */
package cn.pririrex.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.pririrex.www.activities.CommentPageActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.adapters.CommentAdapter;
import cn.pririrex.www.fragments.MainNumberLotteryFragment;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.google.gson.JsonElement;
import com.readystatesoftware.viewbadger.BadgeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A topic's comments, their next page, sending one and supporting one. */
public class CommentsTest extends HomeTestBase {

    /** A skill article from the digit page's skills, its page told about itself. */
    private static Activity skillArticle(String title) {
        MainActivity main = startApp();
        // On the digit home page the third entrance opens the skills list, where the article is
        // tapped by its title.
        homePage(main, MainNumberLotteryFragment.class).getView().findViewById(R.id.entranceViewThree).performClick();
        Activity skills = launchNextStarted();
        tap(textView(skills.getWindow().getDecorView(), title));
        Activity article = launchNextStarted();
        runPageBridge(article);
        return article;
    }

    /**
     * This works on both the article and the comment page, since both have the comment bar field.
     * It does not wait for the send to finish, so callers wait or check afterwards.
     */
    private static void send(Activity screen, String text) {
        commentPanel(screen.findViewById(R.id.commentActionBarEdt));
        PopupWindow panel = latestPopup();
        ((EditText) panel.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        panel.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
    }

    /**
     * Only the adapter's items are checked, by comment id, whether or not they are on screen; an
     * empty adapter gives false.
     */
    private static boolean shows(RecyclerView list, String commentId) {
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (commentId.equals(adapter.getComment(i).get_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the comments of all topics, not of one topic.
     */
    private static int storedComments() {
        return server().collection("comments").size();
    }

    @Test
    public void commentsListPageSendAndSupport() {
        // Ten comments are posted on a01 as a form; the support step below finds one of them by
        // the content 第2楼.
        for (int i = 1; i <= 10; i++) {
            call("POST", "comment", "comment", "application/x-www-form-urlencoded", "topicId=a01&content=%E7%AC%AC" + i + "%E6%A5%BC");
        }
        // The login comes before the count, and the support check later looks for u1004 among a
        // comment's supports.
        loginAs("13800000004", "123456");
        int count = commentsOn("a01");
        Activity article = skillArticle("双色球选号技巧：冷热号搭配");
        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        CommentPageActivity comments = (CommentPageActivity) launchNextStarted();
        // The title carries the topic's total, for example 评论(12) when the store holds 12 comments
        // on a01.
        assertEquals("评论(" + count + ")", comments.getSupportActionBar().getTitle());
        RecyclerView list = find(comments.getWindow().getDecorView(), RecyclerView.class);
        // the supported comments first, then the first page of ten, the oldest c02 not among them
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // c01 is on the first screen, and c02 comes only with the next page.
        assertTrue(shows(list, "c01"));
        assertFalse(shows(list, "c02"));
        // scrollToEnd jumps to the last item and then scrolls 10000 pixels further, settling after
        // each step, which asks for the next page.
        scrollToEnd(list);
        waitUntil("the next page", () -> shows(list, "c02"));

        // Each send puts the text in the list and raises the title by one: count + 1, then count +
        // 2.
        send(comments, "冷热号我也在用");
        textView(list, "冷热号我也在用");
        assertEquals("评论(" + (count + 1) + ")", comments.getSupportActionBar().getTitle());
        send(comments, "第二条评论也到了");
        textView(list, "第二条评论也到了");
        assertEquals("评论(" + (count + 2) + ")", comments.getSupportActionBar().getTitle());
        // Back on the article, its badge, its comment page and the store agree, also after a
        // comment from the article's own bar.
        BadgeView badge = find(article.getWindow().getDecorView(), BadgeView.class);
        // The article screen stays open underneath, and its badge must count both comments sent
        // from the comment page.
        waitUntil("the badge counting both", () -> String.valueOf(count + 2).equals(badge.getText().toString()));
        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        // A freshly opened comment page reads the same count + 2.
        assertEquals("评论(" + (count + 2) + ")", ((CommentPageActivity) launchNextStarted()).getSupportActionBar().getTitle());
        send(article, "文章页上的评论");
        // The store is checked first, so the badge wait afterwards expects a known count + 3.
        waitUntil("the article's comment stored", () -> commentsOn("a01") == count + 3);
        waitUntil("the badge counting it", () -> String.valueOf(count + 3).equals(badge.getText().toString()));

        // row climbs to the RecyclerView's direct child, and the binding attached to that row
        // gives its support view.
        ItemCommentPageListviewBinding second = DataBindingUtil.getBinding(row(textView(list, "第2楼")));
        second.supportView.performClick();
        // The first stored comment with the content 第2楼 counts as supported when its supports JSON
        // text contains u1004; the check stays false while no such comment is found.
        waitUntil("the support in the store", () -> {
            for (JsonElement c : server().collection("comments")) {
                if ("第2楼".equals(c.getAsJsonObject().get("content").getAsString())) {
                    return c.getAsJsonObject().get("supports").toString().contains("u1004");
                }
            }
            return false;
        });
    }

    /**
     * A single character and "  ab  " are both refused with the same toast. The second is six
     * characters long with its spaces, so only the characters without the surrounding spaces
     * count.
     */
    @Test
    public void tooShortCommentsAreRefused() {
        Activity article = skillArticle("双色球选号技巧：冷热号搭配");
        int before = storedComments();
        send(article, "好");
        assertEquals("评论最少需要三个字喔~", ShadowToast.getTextOfLatestToast());
        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        Activity comments = launchNextStarted();
        send(comments, "  ab  ");
        assertEquals("评论最少需要三个字喔~", ShadowToast.getTextOfLatestToast());
        // The pause lets any request still under way land before the stored count is compared with
        // the count taken before.
        settle(300);
        assertEquals(before, storedComments());
    }

    /** Pulling the list of a topic without comments keeps its hint (it crashed). */
    @Test
    public void refreshingAnEmptyCommentList() {
        Activity article = skillArticle("福彩3D组六玩法入门");
        article.findViewById(R.id.commentActionBarVoteBtn).performClick();
        // The article 福彩3D组六玩法入门 has no comments, so its comment page shows the empty hint.
        View root = launchNextStarted().getWindow().getDecorView();
        textView(root, "暂时没有评论哦~");
        SwipeRefreshLayout swipe = find(root, SwipeRefreshLayout.class);
        // pullToRefresh reads SwipeRefreshLayout's private mListener by reflection and calls
        // onRefresh directly, without a gesture.
        pullToRefresh(root);
        // The hint is checked again only after the refresh indicator has stopped.
        waitUntil("the refresh to end", () -> !swipe.isRefreshing());
        textView(root, "暂时没有评论哦~");
    }
}
