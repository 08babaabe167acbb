/*
 * Serializable, read-only record of an article shared in a post: its id, title and introduction,
 * each exposed only through a getter.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * 帖子里分享的文章
 */
public class ShareArticle implements Serializable {
    private String _id;
    private String title;
    private String introduction;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
