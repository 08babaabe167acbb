/*
 * Serializable holder for a shared article's id, title and description; its accessors keep the
 * field's m prefix in their names, as in getmTitle and setmTitle.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleFriendShareInfo implements Serializable {
	private String mDescription;
	private String mArticleId;
	private String mTitle;
	public String getmArticleId() {
		return mArticleId;
	}
	public String getmDescription() {
		return mDescription;
	}
	public String getmTitle() {
		return mTitle;
	}
	public void setmArticleId(String mArticleId) {
		this.mArticleId = mArticleId;
	}
	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
}
