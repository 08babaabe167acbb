/*
 * Write-only request body for a new comment: content and an optional replyId, set through setters
 * and never read back in this class.
 */
package cn.pririrex.www.entities;

/**
 * 发表帖子评论的请求; replyId 为 null 时是对帖子的评论
 */
public class CircleSendCommentInfo {
    private String content;
    private String replyId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
