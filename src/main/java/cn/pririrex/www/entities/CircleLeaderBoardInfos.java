/*
 * Groups leaderboard entries into six separate lists, one for each board field, and exposes each
 * list through a getter with no setter. The instance initializer runs before the constructor body,
 * so every new object starts out holding six empty lists.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class CircleLeaderBoardInfos {

	private List<CircleLeaderBoardItemInfo> ssq;
	private List<CircleLeaderBoardItemInfo> dlt;
	private List<CircleLeaderBoardItemInfo> fc3d;
	private List<CircleLeaderBoardItemInfo> pl3;
	private List<CircleLeaderBoardItemInfo> sport;
	private List<CircleLeaderBoardItemInfo> bluemaster;
	
	{
		// Creating the lists here means a freshly built object never returns null from a getter,
		// so callers can iterate or add without a null check.
		ssq = new ArrayList<CircleLeaderBoardItemInfo>();
		dlt = new ArrayList<CircleLeaderBoardItemInfo>();
		fc3d = new ArrayList<CircleLeaderBoardItemInfo>();
		pl3 = new ArrayList<CircleLeaderBoardItemInfo>();
		sport = new ArrayList<CircleLeaderBoardItemInfo>();
		bluemaster = new ArrayList<CircleLeaderBoardItemInfo>();
	}

	public CircleLeaderBoardInfos() {
	}

	/**
	 * Each getter returns the live list, not a copy, so items a caller adds or removes change this
	 * object's state.
	 */
	public List<CircleLeaderBoardItemInfo> getBluemaster() {
		return bluemaster;
	}

	public List<CircleLeaderBoardItemInfo> getDlt() {
		return dlt;
	}

	public List<CircleLeaderBoardItemInfo> getFc3d() {
		return fc3d;
	}

	public List<CircleLeaderBoardItemInfo> getPl3() {
		return pl3;
	}

	public List<CircleLeaderBoardItemInfo> getSport() {
		return sport;
	}

	public List<CircleLeaderBoardItemInfo> getSsq() {
		return ssq;
	}

}
