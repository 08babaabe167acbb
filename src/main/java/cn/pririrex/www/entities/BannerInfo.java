/*
 * Read-only banner data in five string fields with getters. The class has no logic, so the choice
 * between article and link is made where it is read.
 */
package cn.pririrex.www.entities;

/**
 * 轮播广告: type 为 "article" 时打开 articleId 的文章, 其余打开 link
 */
public class BannerInfo {
    private String title;
    private String image;
    private String type;
    private String link;
    private String articleId;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getArticleId() {
        return articleId;
    }
}
