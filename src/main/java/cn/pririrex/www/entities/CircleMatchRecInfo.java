/*
 * Extends the live-match record with a let-goal value, a started flag and bet statistics, and
 * turns the inherited getMatchState() code into a colour and a label on every call. BetInfo holds
 * two Odds sets with their counts, and Odds keeps its prices as strings that are parsed each time
 * they are read.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleMatchRecInfo extends MatchLiveBaseInfo {
	private int bfColor;
	private String state;
	private boolean started;
	private int letGoal;
	private BetInfo betInfo;

	/**
	 * BetInfo and Odds are inner (non-static) classes, so creating either one needs an enclosing
	 * CircleMatchRecInfo instance.
	 */
	public class BetInfo implements Serializable {
		private Odds spf;
		private Odds rqspf;
		private int spfCount;
		private int rqspfCount;
		private int count;

		public int getCount() {
			return count;
		}

		public Odds getRqspf() {
			return rqspf;
		}

		public int getRqspfCount() {
			return rqspfCount;
		}

		public Odds getSpf() {
			return spf;
		}

		public int getSpfCount() {
			return spfCount;
		}
	}

	public class Odds implements Serializable {
		private String win;
		private String draw;
		private String lose;

		/**
		 * Float.valueOf parses the stored string on each call: a null value throws
		 * NullPointerException and non-numeric text throws NumberFormatException.
		 */
		public Float getDraw() {
			return Float.valueOf(draw);
		}

		public Float getLose() {
			return Float.valueOf(lose);
		}

		public Float getWin() {
			return Float.valueOf(win);
		}

	}

	public CircleMatchRecInfo() {

	}

	public BetInfo getBetInfo() {
		return betInfo;
	}

	public int getBfColor() {
		// Codes -12, -13 and -1 return 0xff333333. Every other code, including ones not listed
		// here, returns 0xffe03e3f.
		switch (getMatchState()) {
		case -12:
		case -13:
		case -1:
			return 0xff333333;
		default:
			return 0xffe03e3f;
		}
	}

	public int getLetGoal() {
		return letGoal;
	}

	public String getState() {
		// Any code not matched by a case, such as 4 or -20, falls through to the default label.
		switch (getMatchState()) {
		case -14:
			return "推迟";
		case -12:
			return "腰斩";
		case -13:
			return "中断";
		case -11:
			return "待定";
		case -1:
			return "完场";
		case 0:
			return "VS";
		case 1:
			return "上半场";
		case 2:
			return "中场";
		case 3:
			return "下半场";
		default:
			return "加时";
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}
}
