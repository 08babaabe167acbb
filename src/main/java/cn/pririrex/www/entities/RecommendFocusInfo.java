/*
 * Holds five profile strings for one recommended entry (avatar, icon, introduction, nickname and
 * uid) as a plain bean whose setters store values unchecked and whose getters return them
 * unchanged.
 */
package cn.pririrex.www.entities;

public class RecommendFocusInfo {
    private String avatar;
    private String icon;
    private String introduction;
    private String nickname;
    /**
     * Unlike several neighbouring entities, this class does not implement Serializable, so it
     * cannot be written through Java object serialization as it stands.
     */
    private String uid;

    public String getAvatar() {
        return this.avatar;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
