/*
 * Stores seven string attributes, ArticleId, CommentCount, TopicId, Action, Type, Title and
 * Description, each with a plain getter and setter. Every field starts as null and stays null
 * until its setter runs, so callers must handle null for any attribute that was never filled.
 */
package cn.pririrex.www.entities;

public class VipcDecoderInfo {
    /**
     * Field names start with a capital letter while the accessors use standard bean casing, so
     * anything that maps by field name sees ArticleId rather than articleId.
     */
    private String ArticleId = null;
    /**
     * Held as a String, so any arithmetic needs the caller to parse it and to handle null.
     */
    private String CommentCount = null;
    private String TopicId = null;
    private String Action = null;
    private String Type = null;
    private String Title = null;
    private String Description = null;

    public String getAction() {
        return Action;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public String getDescription() {
        return Description;
    }

    public String getTitle() {
        return Title;
    }

    public String getTopicId() {
        return TopicId;
    }

    public String getType() {
        return Type;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    public void setType(String type) {
        Type = type;
    }
}
