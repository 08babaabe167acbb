/*
 * Carries a circle user's profile: avatar, nickname, uid, fan and interest counts, and an interest
 * flag. Only isInterest can be set through this class; the other fields have getters only.
 */
package cn.pririrex.www.entities;

public class CircleUserInfo {
	private String avatar;
	private int fansCount;
	private int interestCount;
	private boolean isInterest;
	private String nickname;
	private String uid;

	public String getAvatar() {
		return avatar;
	}

	public int getFansCount() {
		return fansCount;
	}

	public int getInterestCount() {
		return interestCount;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUid() {
		return uid;
	}

	public boolean isInterest() {
		return isInterest;
	}

	public void setInterest(boolean isInterest) {
		this.isInterest = isInterest;
	}
}
