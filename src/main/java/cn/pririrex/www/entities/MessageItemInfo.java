/*
 * Read-only record of one comment in the message centre, with its author, text, submit time and
 * the id of a post. Three nested types hold the related content: Post for the comment being
 * replied to, Article for an article's title and url, and Replies for the nickname and text of
 * each reply. Every field has only a getter, so nothing in this class builds or changes the data.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 消息中心的一条评论: 所在文章或被回复的评论, 以及对它的回复
 */
public class MessageItemInfo {
    private String _id;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Kept as a string; no date parsing happens in this class.
     */
    private String submitTime;
    private String postId;
    private Post post;
    private Article article;
    /**
     * Null rather than an empty list until something fills it, so it must be checked before
     * iterating.
     */
    private List<Replies> replies;

    public String get_id() {
        return _id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPostId() {
        return postId;
    }

    public Post getPost() {
        return post;
    }

    public Article getArticle() {
        return article;
    }

    public List<Replies> getReplies() {
        return replies;
    }

    /**
     * 被回复的评论
     */
    public static class Post {
        private String nickname;
        private String avatar;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }
    }

    public static class Article {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Replies {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
