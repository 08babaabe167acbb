/*
 * Holds one reply to a comment: id, author uid, avatar, nickname, content, the postId it belongs
 * to and its submit time, with a getter and setter for each. CircleCommentItemInfo keeps one of
 * these in its commentReplies field.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleCommentReplyInfo implements Serializable {
    private String _id;
    private String avatar;
    private String content;
    /**
     * The accessors spell it nickName, so the bean property is nickName while the field stays
     * nickname.
     */
    private String nickname;
    private String postId;
    private long submitTime;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickname;
    }

    public String getPostId() {
        return postId;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getUid() {
        return uid;
    }

    public String get_id() {
        return _id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
