/*
 * Read-only record of a recommended user: id, nickname, avatar, a recommendation text and a title
 * of the nested UserTitle type from CircleBasePostItemInfo. There are no setters or constructor
 * arguments, so every field stays null until something outside these getters fills it.
 */
package cn.pririrex.www.entities;

/**
 * 推荐关注的用户
 */
public class CircleRecommendFocusInfo {
    private String uid;
    private String nickname;
    private String avatar;
    private String recommendInfo;
    private CircleBasePostItemInfo.UserTitle userTitle;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public CircleBasePostItemInfo.UserTitle getUserTitle() {
        return userTitle;
    }
}
