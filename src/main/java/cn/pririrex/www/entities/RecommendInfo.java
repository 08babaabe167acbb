/*
 * Holds one item of the lists that RecommendationInfo and NumberLotteryListInfo build. Most fields
 * are plain, but two getters reshape their values on the way out: getSubmitTime trims or replaces
 * the stored time, and getThumbnail turns the stored path into a full image URL through AppUtils.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.AppUtils;

public class RecommendInfo {
    private String _id;
    private String articleId;
    private String category;
    private int commentCount;
    private int count;
    private String introduction;
    private boolean isFirst;
    private String link;
    private String part;
    private String submitTime;
    private String thumbnail;
    private String title;
    private String type;

    public String getArticleId() {
        return this.articleId;
    }

    public String getCategory() {
        return this.category;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public int getCount() {
        return this.count;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getLink() {
        return this.link;
    }

    public String getPart() {
        return this.part;
    }

    /**
     * Returns the first ten characters of the stored time, or AppUtils.getCurrentDate() when none
     * was set. A stored string shorter than ten characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String getSubmitTime() {
        return this.submitTime != null ? this.submitTime.substring(0, 10) : AppUtils.getCurrentDate();
    }

    /**
     * Only the raw value from setThumbnail is kept, and the conversion happens here. So
     * getThumbnail does not return what setThumbnail received, and passing its result back into
     * the setter sends it through getFullImageUrl again.
     */
    public String getThumbnail() {
        return AppUtils.getFullImageUrl(this.thumbnail);
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String get_id() {
        return this._id;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The boolean setter is setIsFirst while the getter is isFirst(), so bean tools that pair
     * accessors by name see them as two different properties.
     */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setLink(String link) {
        this.link = link;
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

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
