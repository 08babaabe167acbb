/*
 * Mutable holder for one comment: its content, the commenter's nickname, its submit time and an
 * id, each with a plain getter and setter and no checks.
 */
package cn.pririrex.www.entities;

public class ArticleCallbackCommentInfo {
    private String content;
    private String nickname;
    /**
     * Kept as a String, so no date parsing or formatting happens in this class.
     */
    private String submitTime;
    private String _id;

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String get_id() {
        return _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
