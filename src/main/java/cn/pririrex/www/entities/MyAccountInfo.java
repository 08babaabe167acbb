/*
 * Holds five int counters for an account: community comments, fans, interests, main comments and
 * posts. It uses plain getters and setters with no validation, so unset counters read 0 and any
 * value, negative included, is stored as given.
 */
package cn.pririrex.www.entities;

public class MyAccountInfo {

    private int communityComment;
    private int fanCount;
    private int interestCount;
    private int mainComment;
    private int post;

    public int getCommunityComment() {
        return communityComment;
    }

    public int getFanCount() {
        return fanCount;
    }

    public int getInterestCount() {
        return interestCount;
    }

    public int getMainComment() {
        return mainComment;
    }

    public int getPost() {
        return post;
    }

    public void setCommunityComment(int communityComment) {
        this.communityComment = communityComment;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public void setInterestCount(int interestCount) {
        this.interestCount = interestCount;
    }

    public void setMainComment(int mainComment) {
        this.mainComment = mainComment;
    }

    public void setPost(int post) {
        this.post = post;
    }
}
