/*
 * Holds one page of message items together with a residue count. Each item extends the base post
 * type and adds the related chat post, an optional Solution summary, its replies, the comment and
 * post ids, and a flag for a deleted post.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleMessageInfos {

	private int residue;
	private List<CircleMessageItemInfo> list;

	/**
	 * CircleMessageItemInfo and Solution are inner (non-static) classes, so constructing either
	 * one needs an enclosing CircleMessageInfos instance.
	 */
	public class CircleMessageItemInfo extends CircleBasePostItemInfo implements Serializable {
		private int postType;
		private CircleBasePostItemInfo chat;
		private Solution solution;
		private List<CirclePostItemCommentInfo> replies;
		private String commentId;
		private String postId;
		private boolean postWasDeleted;

		public boolean isPostWasDeleted() {
			return postWasDeleted;
		}

		public CircleBasePostItemInfo getChat() {
			return chat;
		}

		
		public String getCommentId() {
			return commentId;
		}

		public String getPostId() {
			return postId;
		}
		
		public int getPostType() {
			return postType;
		}

		public List<CirclePostItemCommentInfo> getReplies() {
			return replies;
		}

		public Solution getSolution() {
			return solution;
		}

	}

	public class Solution implements Serializable {

		private String _id;
		private String type;
		private String displayIssue;
		private String displaySubmitTime;

		public String getDisplayIssue() {
			return displayIssue;
		}

		public String getDisplaySubmitTime() {
			return displaySubmitTime;
		}

		public String getType() {
			return type;
		}

		public String get_id() {
			return _id;
		}

	}

	/**
	 * The types in this file have getters only, so residue stays 0 and list stays null unless
	 * something sets them through field access.
	 */
	public int getResidue() {
		return residue;
	}

	public List<CircleMessageItemInfo> getList() {
		return list;
	}

}
