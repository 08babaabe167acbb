/*
 * Carries the strings for one shareable article view: a put URL, a comment count, a topic id, and
 * the article id, description and title. Every field is a String, commentCount included, and each
 * setter stores its value as given.
 */
package cn.pririrex.www.entities;

public class ShareViewInfo {
    private String putUrl;

    private String commentCount;
    private String topicId;
    private String mArticleId;
    private String mDescription;
    private String mTitle;

    public void setPutUrl(String putUrl) {
        this.putUrl = putUrl;
    }

    public String getPutUrl() {
        return putUrl;
    }

    /**
     * The m-prefixed fields keep the prefix in their accessor names, so the JavaBeans properties
     * are mArticleId, mDescription and mTitle.
     */
    public void setmArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }

    public String getmArticleId() {
        return mArticleId;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

}
