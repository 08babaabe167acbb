/*
 * Base holder for the main page data: a banner list, a recommended-item list and one article
 * block. getMainPageItemType classifies an instance by which of these three fields is set.
 * Subclasses such as MainLotteryInfo inherit both the fields and that check. Only getBanners
 * substitutes a value for null; the other getters return fields unchanged.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class MainPageBaseInfo {

    private List<BannerInfo> banners;
    private List<RecommendInfo> recommend;
    private ArticleInfo articles;

    public ArticleInfo getArticles() {
        return articles;
    }

    public List<BannerInfo> getBanners() {
        // A null field yields a new empty list that is not stored back. Items added to it are
        // lost, and the next call returns another fresh list.
        return banners == null ? new ArrayList<BannerInfo>() : banners;
    }


    /**
     * Tests only for null, in a fixed order, so the first set field wins. With banners and
     * articles both set the result is BANNER. An empty but non-null banner list still gives
     * BANNER. With all three null it gives BUTTONS. The declared return type is the raw Enum, so
     * callers cast to MainPageItemType to use the constants.
     */
    protected  Enum getMainPageItemType(){
        if (banners != null ) {
            return MainPageItemType.BANNER;
        } else if (recommend != null ) {
            return MainPageItemType.NEWS_RECOMMEND;
        } else if (articles != null) {
            return MainPageItemType.NEWS_ARTICLES;
        }else{
            return MainPageItemType.BUTTONS;
        }
    }

    /**
     * getMainPageItemType can return only BANNER, NEWS_RECOMMEND, NEWS_ARTICLES or BUTTONS.
     */
    public enum MainPageItemType{
        BANNER,
        BUTTONS,
        NEWS_RECOMMEND,
        LIVE_MATCHES,
        COLUMN_WITH_IMAGE,
        COLUMN_WITHOUT_IMAGE,
        NEWS_ARTICLES,
        NEWS_RECOMMEND_EXTRACT,
        NEWS_DIGIT_EXTRACT

    }

    /**
     * Unlike getBanners, returns null when nothing was set.
     */
    public List<RecommendInfo> getRecommend() {
        return recommend;
    }

    public void setArticles(ArticleInfo articles) {
        this.articles = articles;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void setRecommend(List<RecommendInfo> recommend) {
        this.recommend = recommend;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing MainPageBaseInfo. The articles
     * field above is typed ArticleInfo, not this class.
     */
    public class Articles{
        /**
         * Stays 0 when never set, as do the other int fields.
         */
        private int commentCount;
        private String introduction;
        private String part;
        private String submitTime;
        private String thumbnail;
        private String title;
        private String _id;

        public int getCommentCount() {
            return commentCount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPart() {
            return part;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String get_id() {
            return _id;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
