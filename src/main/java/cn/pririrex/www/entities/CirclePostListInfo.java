package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page metadata together with the posts. The array from setList is wrapped into a growable list on
 * first read.
 */
public class CirclePostListInfo {

	private int totalPageCount;
	private int currentPage;
	private int totalCount;
	private int residue;
	private int userCount;
	private CirclePostItemInfo[] list;
	private ArrayList<CirclePostItemInfo> infos;

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * If list is not set before the first call, an empty list is used. After that the cached infos
	 * is returned, and a later setList is not reflected.
	 */
	public ArrayList<CirclePostItemInfo> getList() {
		if (infos == null) {
			infos = list == null ? new ArrayList<CirclePostItemInfo>()
					: new ArrayList<CirclePostItemInfo>(Arrays.asList(list));
		}
		return infos;
	}

	public int getResidue() {
		return residue;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setList(CirclePostItemInfo[] list) {
		this.list = list;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
}
