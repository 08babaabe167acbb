/*
 * Holds one circle solution post item as a tree of plain data objects. The top-level item carries
 * an id, a status and a type, plus up to six sections: two of type Sport, two of SsqAndDltInfo and
 * two of FC3DInfo. Sport nests an Issues array, and each Issues nests a Bonus; SsqAndDltInfo nests
 * Balls and an SsqAndDltBonus built from Results. Every nested type is a non-static inner class,
 * so each instance keeps a hidden reference to the object that created it, and serializing a
 * nested object also serializes that enclosing chain. Getters hand back the stored arrays and
 * objects themselves, so changes made through them reach this item.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization of an item only succeeds if every non-null field
 * type reachable from here is also Serializable.
 */
public class CircleSolutionPostItemInfo implements Serializable {
	private String _id;
	/**
	 * football and jclq share the Sport shape, dlt and ssq share SsqAndDltInfo, and fc3d and pl3
	 * share FC3DInfo; a section that is never set stays null.
	 */
	private Sport football;
	private Sport jclq;
	private SsqAndDltInfo dlt;
	private SsqAndDltInfo ssq;
	private FC3DInfo fc3d;
	private FC3DInfo pl3;
	/**
	 * A separate value from the status field inside SsqAndDltInfo; nothing here keeps the two in
	 * step.
	 */
	private String status;
	private String type;

	public SsqAndDltInfo getDlt() {
		return dlt;
	}

	public FC3DInfo getFc3d() {
		return fc3d;
	}

	public Sport getFootball() {
		return football;
	}

	public Sport getJclq() {
		return jclq;
	}

	public FC3DInfo getPl3() {
		return pl3;
	}

	public SsqAndDltInfo getSsq() {
		return ssq;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String get_id() {
		return _id;
	}

	public void setDlt(SsqAndDltInfo dlt) {
		this.dlt = dlt;
	}

	public void setFc3d(FC3DInfo fc3d) {
		this.fc3d = fc3d;
	}

	public void setFootball(Sport football) {
		this.football = football;
	}

	public void setJclq(Sport jclq) {
		this.jclq = jclq;
	}

	public void setPl3(FC3DInfo pl3) {
		this.pl3 = pl3;
	}

	public void setSsq(SsqAndDltInfo ssq) {
		this.ssq = ssq;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * Because it is an inner class, creating one needs an enclosing item, as in item.new Sport(),
	 * and serializing it drags that item along.
	 */
	public class Sport implements Serializable {
		private double bonus;
		/**
		 * bottomOdds and topOdds are independent fields; nothing here enforces bottomOdds ≤
		 * topOdds.
		 */
		private double bottomOdds;
		/**
		 * Stored as given, not derived from issues; nothing keeps it equal to issues.length.
		 */
		private int doneCount;
		private Issues[] issues;
		private String playCode;
		private double topOdds;

		public double getBonus() {
			return bonus;
		}

		public double getBottomOdds() {
			return bottomOdds;
		}

		public int getDoneCount() {
			return doneCount;
		}

		/**
		 * Returns the stored array itself, which is null until setIssues is called.
		 */
		public Issues[] getIssues() {
			return issues;
		}

		public String getPlayCode() {
			return playCode;
		}

		public double getTopOdds() {
			return topOdds;
		}

		public void setBonus(double bonus) {
			this.bonus = bonus;
		}

		public void setBottomOdds(double bottomOdds) {
			this.bottomOdds = bottomOdds;
		}

		public void setDoneCount(int doneCount) {
			this.doneCount = doneCount;
		}

		public void setIssues(Issues[] issues) {
			this.issues = issues;
		}

		public void setPlayCode(String playCode) {
			this.playCode = playCode;
		}

		public void setTopOdds(double topOdds) {
			this.topOdds = topOdds;
		}

		/**
		 * One entry of the issues array; creating one needs an enclosing Sport instance, as in
		 * sport.new Issues().
		 */
		public class Issues implements Serializable {
			private Bonus bonus;
			private float concede;
			/**
			 * Each option array here (dxf, rfsf, rqspf, sf, spf) has a double[] partner with an
			 * Odds suffix; nothing ties the lengths of a pair together.
			 */
			private String[] dxf;
			private String dxfBase;
			/**
			 * endTime and matchTime are raw longs; displayMatchTime is a separate string and is
			 * not computed from matchTime.
			 */
			private long endTime;
			/**
			 * The goal fields and score fields are stored independently; no relation between them
			 * is enforced here.
			 */
			private int guestGoal;
			private int guestScore;
			/**
			 * The "" defaults keep guestTeam, homeTeam, league and displayMatchTime non-null
			 * unless a setter later passes null.
			 */
			private String guestTeam = "";
			private int homeGoal;
			private int homeScore;
			private String homeTeam = "";
			private long issue;
			private String league = "";
			private long matchTime;
			private String displayMatchTime = "";
			private String[] rfsf;
			private String[] rqspf;
			private String[] sf;
			private String[] spf;
			/**
			 * spfOdds and rqspfOdds start with three -1 slots and the other odds arrays with two;
			 * those values stay until a setter replaces the whole array, so a slot still at -1 was
			 * never filled.
			 */
			private double[] spfOdds = { -1, -1, -1 };
			private double[] rqspfOdds = { -1, -1, -1 };
			private double[] sfOdds = { -1, -1 };
			private double[] rfsfOdds = { -1, -1 };
			private double[] dxfOdds = { -1, -1 };

			public Bonus getBonus() {
				return bonus;
			}

			public float getConcede() {
				return concede;
			}

			public String getDisplayMatchTime() {
				return displayMatchTime;
			}

			public String[] getDxf() {
				return dxf;
			}

			public String getDxfBase() {
				return dxfBase;
			}

			public double[] getDxfOdds() {
				return dxfOdds;
			}

			public long getEndTime() {
				return endTime;
			}

			public int getGuestGoal() {
				return guestGoal;
			}

			public int getGuestScore() {
				return guestScore;
			}

			public String getGuestTeam() {
				return guestTeam;
			}

			public int getHomeGoal() {
				return homeGoal;
			}

			public int getHomeScore() {
				return homeScore;
			}

			public String getHomeTeam() {
				return homeTeam;
			}

			public long getIssue() {
				return issue;
			}

			public String getLeague() {
				return league;
			}

			public long getMatchTime() {
				return matchTime;
			}

			public String[] getRfsf() {
				return rfsf;
			}

			public double[] getRfsfOdds() {
				return rfsfOdds;
			}

			public String[] getRqspf() {
				return rqspf;
			}

			public double[] getRqspfOdds() {
				return rqspfOdds;
			}

			public String[] getSf() {
				return sf;
			}

			public double[] getSfOdds() {
				return sfOdds;
			}

			public String[] getSpf() {
				return spf;
			}

			public double[] getSpfOdds() {
				return spfOdds;
			}

			public void setBonus(Bonus bonus) {
				this.bonus = bonus;
			}

			public void setConcede(float concede) {
				this.concede = concede;
			}

			public void setDisplayMatchTime(String displayMatchTime) {
				this.displayMatchTime = displayMatchTime;
			}

			public void setDxf(String[] dxf) {
				this.dxf = dxf;
			}

			public void setDxfBase(String dxfBase) {
				this.dxfBase = dxfBase;
			}

			/**
			 * Stores the caller's array as is, without checking its length, so the two-slot shape
			 * of the default is not kept.
			 */
			public void setDxfOdds(double[] dxfOdds) {
				this.dxfOdds = dxfOdds;
			}

			public void setEndTime(long endTime) {
				this.endTime = endTime;
			}

			public void setGuestGoal(int guestGoal) {
				this.guestGoal = guestGoal;
			}

			public void setGuestScore(int guestScore) {
				this.guestScore = guestScore;
			}

			public void setGuestTeam(String guestTeam) {
				this.guestTeam = guestTeam;
			}

			public void setHomeGoal(int homeGoal) {
				this.homeGoal = homeGoal;
			}

			public void setHomeScore(int homeScore) {
				this.homeScore = homeScore;
			}

			public void setHomeTeam(String homeTeam) {
				this.homeTeam = homeTeam;
			}

			public void setIssue(long issue) {
				this.issue = issue;
			}

			public void setLeague(String league) {
				this.league = league;
			}

			public void setMatchTime(long matchTime) {
				this.matchTime = matchTime;
			}

			public void setRfsf(String[] rfsf) {
				this.rfsf = rfsf;
			}

			public void setRfsfOdds(double[] rfsfOdds) {
				this.rfsfOdds = rfsfOdds;
			}

			public void setRqspf(String[] rqspf) {
				this.rqspf = rqspf;
			}

			public void setRqspfOdds(double[] rqspfOdds) {
				this.rqspfOdds = rqspfOdds;
			}

			public void setSf(String[] sf) {
				this.sf = sf;
			}

			public void setSfOdds(double[] sfOdds) {
				this.sfOdds = sfOdds;
			}

			public void setSpf(String[] spf) {
				this.spf = spf;
			}

			public void setSpfOdds(double[] spfOdds) {
				this.spfOdds = spfOdds;
			}

			/**
			 * Each play has an amount field and a matching result string; creating a Bonus needs
			 * an enclosing Issues instance.
			 */
			public class Bonus implements Serializable {
				private double bf; // 比分获彩金
				private String bfResult;
				private double bqc; // 半全场获彩金
				private String bqcResult;
				private double dxf; // 大小球获彩金
				private String dxfResult;
				private boolean isBonus;
				private double rfsf; // 让分胜负获彩金
				private String rfsfResult;
				private double rqspf; // 让球胜平负获彩金
				private String rqspfResult;
				private double sf; // 胜负获彩金
				private String sfResult;
				private double sfc; // 胜分差获彩金
				private String sfcResult;
				private double spf; // 胜平负获彩金
				private String spfResult;
				/**
				 * Stored as given, not summed from the per-play amounts; nothing here keeps it
				 * equal to their total.
				 */
				private double total;// 总彩金
				private double zjq; // 总进球获彩金
				private String zjqResult;

				public double getBf() {
					return bf;
				}

				public String getBfResult() {
					return bfResult;
				}

				public double getBqc() {
					return bqc;
				}

				public String getBqcResult() {
					return bqcResult;
				}

				public double getDxf() {
					return dxf;
				}

				public String getDxfResult() {
					return dxfResult;
				}

				public double getRfsf() {
					return rfsf;
				}

				public String getRfsfResult() {
					return rfsfResult;
				}

				public double getRqspf() {
					return rqspf;
				}

				public String getRqspfResult() {
					return rqspfResult;
				}

				public double getSf() {
					return sf;
				}

				public String getSfResult() {
					return sfResult;
				}

				public double getSfc() {
					return sfc;
				}

				public String getSfcResult() {
					return sfcResult;
				}

				public double getSpf() {
					return spf;
				}

				public String getSpfResult() {
					return spfResult;
				}

				public double getTotal() {
					return total;
				}

				public double getZjq() {
					return zjq;
				}

				public String getZjqResult() {
					return zjqResult;
				}

				public boolean isBonus() {
					return isBonus;
				}

				public void setBf(double bf) {
					this.bf = bf;
				}

				public void setBfResult(String bfResult) {
					this.bfResult = bfResult;
				}

				public void setBqc(double bqc) {
					this.bqc = bqc;
				}

				public void setBqcResult(String bqcResult) {
					this.bqcResult = bqcResult;
				}

				public void setDxf(double dxf) {
					this.dxf = dxf;
				}

				public void setDxfResult(String dxfResult) {
					this.dxfResult = dxfResult;
				}

				/**
				 * Named setIsBonus, while the getter is isBonus(); both read and write the same
				 * isBonus field.
				 */
				public void setIsBonus(boolean isBonus) {
					this.isBonus = isBonus;
				}

				public void setRfsf(double rfsf) {
					this.rfsf = rfsf;
				}

				public void setRfsfResult(String rfsfResult) {
					this.rfsfResult = rfsfResult;
				}

				public void setRqspf(double rqspf) {
					this.rqspf = rqspf;
				}

				public void setRqspfResult(String rqspfResult) {
					this.rqspfResult = rqspfResult;
				}

				public void setSf(double sf) {
					this.sf = sf;
				}

				public void setSfResult(String sfResult) {
					this.sfResult = sfResult;
				}

				public void setSfc(double sfc) {
					this.sfc = sfc;
				}

				public void setSfcResult(String sfcResult) {
					this.sfcResult = sfcResult;
				}

				public void setSpf(double spf) {
					this.spf = spf;
				}

				public void setSpfResult(String spfResult) {
					this.spfResult = spfResult;
				}

				public void setTotal(double total) {
					this.total = total;
				}

				public void setZjq(double zjq) {
					this.zjq = zjq;
				}

				public void setZjqResult(String zjqResult) {
					this.zjqResult = zjqResult;
				}
			}
		}
	}

	/**
	 * dh, jh, sh and result are Balls holding numbers as strings, while bonus holds the same dh,
	 * jh and sh keys as Results with int arrays.
	 */
	public class SsqAndDltInfo implements Serializable {
		private SsqAndDltBonus bonus;
		private Balls dh;
		private String displayIssue;
		/**
		 * issue and displayIssue are stored separately; displayIssue is not derived from issue.
		 */
		private String issue;
		private Balls jh;
		private Balls result;
		private Balls sh;
		private String status;

		public SsqAndDltBonus getBonus() {
			return bonus;
		}

		public Balls getDh() {
			return dh;
		}

		public String getDisplayIssue() {
			return displayIssue;
		}

		public String getIssue() {
			return issue;
		}

		public Balls getJh() {
			return jh;
		}

		public Balls getResult() {
			return result;
		}

		public Balls getSh() {
			return sh;
		}

		public String getStatus() {
			return status;
		}

		public void setBonus(SsqAndDltBonus bonus) {
			this.bonus = bonus;
		}

		public void setDh(Balls dh) {
			this.dh = dh;
		}

		public void setDisplayIssue(String displayIssue) {
			this.displayIssue = displayIssue;
		}

		public void setIssue(String issue) {
			this.issue = issue;
		}

		public void setJh(Balls jh) {
			this.jh = jh;
		}

		public void setResult(Balls result) {
			this.result = result;
		}

		public void setSh(Balls sh) {
			this.sh = sh;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		/**
		 * Red and blue numbers kept as string arrays; each stays null until its setter is called.
		 */
		public class Balls implements Serializable {
			private String[] blue;
			private String[] red;

			public String[] getBlue() {
				return blue;
			}

			public String[] getRed() {
				return red;
			}

			public void setBlue(String[] blue) {
				this.blue = blue;
			}

			public void setRed(String[] red) {
				this.red = red;
			}
		}

		/**
		 * Int-array counterpart of Balls; in this file it is used only by SsqAndDltBonus.
		 */
		public class Results implements Serializable {
			private int[] blue;
			private int[] red;

			public int[] getBlue() {
				return blue;
			}

			public int[] getRed() {
				return red;
			}

			public void setBlue(int[] blue) {
				this.blue = blue;
			}

			public void setRed(int[] red) {
				this.red = red;
			}
		}

		/**
		 * Mirrors the dh, jh and sh keys of the enclosing SsqAndDltInfo, but with int arrays.
		 */
		public class SsqAndDltBonus implements Serializable {
			private Results dh;
			private Results jh;
			private Results sh;

			public Results getDh() {
				return dh;
			}

			public Results getJh() {
				return jh;
			}

			public Results getSh() {
				return sh;
			}

			public void setDh(Results dh) {
				this.dh = dh;
			}

			public void setJh(Results jh) {
				this.jh = jh;
			}

			public void setSh(Results sh) {
				this.sh = sh;
			}
		}
	}
}
