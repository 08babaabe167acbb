/*
 * Extends the base post item with a list of comments of this same type, so replies can nest inside
 * replies to any depth.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子的一条评论, 与帖子同放在评论列表里; replies 为它所回复的评论, 没有时为 null
 */
public class CirclePostItemCommentInfo extends CircleBasePostItemInfo implements Serializable {
    private List<CirclePostItemCommentInfo> replies;

    public List<CirclePostItemCommentInfo> getReplies() {
        return replies;
    }
}
