/*
 * Holds one comment and its replies as plain data. A CommentInfo carries the author, content,
 * source, submit time in two forms, topic id, type, two flags and a wonderful count, along with a
 * list of Reply objects. Reply is a non-static inner class, so each reply keeps a hidden reference
 * to the CommentInfo that created it (comment.new Reply()). Unlike the types in the post item
 * file, neither class implements Serializable.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CommentInfo {
	private String avatar;
	private String content;
	private boolean isShowed;
	private boolean isSupported;
	private String nickname;
	private List<Reply> replies;
	private String source;
	private String submitTime;
	/**
	 * Kept alongside the submitTime string; neither value is filled in from the other.
	 */
	private long submitTimeUtc;
	private String topicId;
	private int type;
	private String uid;
	private int wonderful;
	private String _id;

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getNickname() {
		return nickname;
	}

	public List<Reply> getReplies() {
		// Returns the stored list itself, which is null until setReplies is called; callers must
		// check for null before iterating.
		return replies;
	}

	public String getSource() {
		return source;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public long getSubmitTimeUtc() {
		return submitTimeUtc;
	}

	public String getTopicId() {
		return topicId;
	}

	public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public int getWonderful() {
		return wonderful;
	}

	public String get_id() {
		return _id;
	}

	public boolean isShowed() {
		return isShowed;
	}

	public boolean isSupported() {
		return isSupported;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * setIsSupported and setSupported further down both write the same isSupported field, so
	 * either name sets the flag that isSupported() reads.
	 */
	public void setIsShowed(boolean isShowed) {
		this.isShowed = isShowed;
	}

	public void setIsSupported(boolean isSupported) {
		this.isSupported = isSupported;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setReplies(List<Reply> replies) {
		this.replies = replies;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public void setSubmitTimeUtc(long submitTimeUtc) {
		this.submitTimeUtc = submitTimeUtc;
	}

	/**
	 * Same effect as setIsSupported; two setter names map onto the one flag.
	 */
	public void setSupported(boolean isSupported) {
		this.isSupported = isSupported;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWonderful(int wonderful) {
		this.wonderful = wonderful;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * One reply under a comment. It has no uid, topic id or replies of its own.
	 */
	public class Reply {
		private String avatar;
		private String content;
		/**
		 * Stored as given, not computed from the reply's position in the replies list.
		 */
		private int floorNum;
		private String nickname;
		private String source;
		private String submitTime;
		private int wonderful;
		private String _id;

		public String getAvatar() {
			return avatar;
		}

		public String getContent() {
			return content;
		}

		public int getFloorNum() {
			return floorNum;
		}

		public String getNickname() {
			return nickname;
		}

		public String getSource() {
			return source;
		}

		public String getSubmitTime() {
			return submitTime;
		}

		public int getWonderful() {
			return wonderful;
		}

		public String get_id() {
			return _id;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setFloorNum(int floorNum) {
			this.floorNum = floorNum;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setSubmitTime(String submitTime) {
			this.submitTime = submitTime;
		}

		public void setWonderful(int wonderful) {
			this.wonderful = wonderful;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
	}
}
