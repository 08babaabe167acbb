/*
 * Holds one comment on a circle post: author, content, icon, submit time, type, a wonderful count,
 * a supported flag, a reviewing flag and one attached CircleCommentReplyInfo. It implements
 * Serializable and exposes the public string constant POST_COMMENT_INFO.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleCommentItemInfo implements Serializable {
    public static final String POST_COMMENT_INFO = "comment_info";
    private String _id;
    private String avatar;
    /**
     * A single reply object rather than a list. It is read and written through getReplies and
     * setReplies, whose names do not match the field.
     */
    private CircleCommentReplyInfo commentReplies;
    private String content, icon;
    /**
     * Read by isSupported and written by setSupported, so under JavaBeans naming the property is
     * supported while the field is isSupported.
     */
    private boolean isSupported;
    private String nickname;
    private boolean reviewing;
    /**
     * A raw long with no formatting here, unlike the post class, which turns its submitTime into
     * text through AppUtils.
     */
    private long submitTime;
    private int type;
    private String uid;
    private int wonderful;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public CircleCommentReplyInfo getReplies() {
        return commentReplies;
    }

    public boolean getReviewing() {
        return reviewing;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getWonderful() {
        return wonderful;
    }

    public String get_id() {
        return _id;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplies(CircleCommentReplyInfo commentReplies) {
        this.commentReplies = commentReplies;
    }

    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
