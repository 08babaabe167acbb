/*
 * Holds one page of RecommendInfo items together with a residue string.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见的list residue格式的数据
 */
public class CommonNextPageInfo {
	private List<RecommendInfo> list;
	private String residue;

	public List<RecommendInfo> getList() {
		// On the first null read, the new empty list is stored, so later additions persist and
		// every call returns the same list.
		if (list == null) {
			list = new ArrayList<>();
		}
		return list;
	}

	public String getResidue() {
		return residue;
	}

	public void setList(List<RecommendInfo> list) {
		this.list = list;
	}

	public void setResidue(String residue) {
		this.residue = residue;
	}
}
