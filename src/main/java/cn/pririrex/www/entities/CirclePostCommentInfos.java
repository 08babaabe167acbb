/*
 * A page of post comments: a list of comment items and a residue count, both readable only through
 * getters.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CirclePostCommentInfos {

	private int residue;
	private List<CirclePostItemCommentInfo> list;

	public CirclePostCommentInfos() {
	}

	public List<CirclePostItemCommentInfo> getList() {
		return list;
	}

	public int getResidue() {
		return residue;
	}
}
