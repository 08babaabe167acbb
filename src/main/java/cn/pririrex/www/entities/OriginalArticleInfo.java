/*
 * Describes one part with a banner, an id and an array of ArticleInfo entries, each of which
 * carries an id and a title.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class OriginalArticleInfo implements Serializable {
    private ArticleInfo[] articleInfos;
    private String banner;
    private String part;
    private String _id;

    /**
     * ArticleInfo is an inner class with getters only, so nothing in this class assigns its
     * fields. Each instance is tied to an enclosing OriginalArticleInfo and is serialized together
     * with it.
     */
    public class ArticleInfo implements Serializable {
        private String _id;
        private String title;

        public String getTitle() {
            return this.title;
        }

        public String get_id() {
            return this._id;
        }
    }

    public ArticleInfo[] getArticleInfos() {
        return this.articleInfos;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getPart() {
        return this.part;
    }

    public String get_id() {
        return this._id;
    }

    public void setArticleInfos(ArticleInfo[] articleInfos) {
        this.articleInfos = articleInfos;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
