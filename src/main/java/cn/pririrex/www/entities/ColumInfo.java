/*
 * Holds one column listing: a banner, a description, a part, a residue count and a list of
 * RecommendInfo entries.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏列表的Entity
 */
public class ColumInfo {

	private String banner;
	private String desc;
	private List<RecommendInfo> list;
	private String part;
	private int residue;

	public String getBanner() {
		return banner;
	}

	public String getDesc() {
		return desc;
	}

	public List<RecommendInfo> getList() {
		// A null list yields a fresh empty list that is never stored, so anything added to it is
		// lost; use setList to keep a list.
		return list == null ? new ArrayList<RecommendInfo>() : list;
	}

	public String getPart() {
		return part;
	}

	public int getResidue() {
		return residue;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setList(List<RecommendInfo> list) {
		this.list = list;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}
}
