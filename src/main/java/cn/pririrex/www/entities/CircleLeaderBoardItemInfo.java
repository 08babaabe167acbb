/*
 * Plain bean for one leaderboard entry: the user's id, nickname and avatar, a type string, an _id,
 * two integer counters and a rate. Each of the eight fields has one getter and one setter, and no
 * field depends on another.
 */
package cn.pririrex.www.entities;

public class CircleLeaderBoardItemInfo {
	/**
	 * The rate is a double while count and bonusCount are ints, so an entry that is never filled
	 * reads as 0.0 and 0.
	 */
	private double rate;
	private int bonusCount;
	private int count;
	private String uid;
	private String type;
	private String avatar;
	private String nickname;
	private String _id;

	public CircleLeaderBoardItemInfo() {
	}

	public String getAvatar() {
		return avatar;
	}

	public int getBonusCount() {
		return bonusCount;
	}

	public int getCount() {
		return count;
	}

	public String getNickname() {
		return nickname;
	}

	public double getRate() {
		return rate;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String get_id() {
		return _id;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBonusCount(int bonusCount) {
		this.bonusCount = bonusCount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
