/*
 * Adds a Rank block to the base post list. It holds a Digit record for each of ssq, dlt, fc3d and
 * pl3, giving week ranking, month ranking and rate, plus a BlueMaster pair of counts. Rank, Digit
 * and BlueMaster are inner classes that need an enclosing instance, and all three expose getters
 * only.
 */
package cn.pririrex.www.entities;

public class CircleSheetPlanDigitInfo extends CircleBasePostItemInfos {

	public class Rank {
		private Digit ssq;
		private Digit dlt;
		private Digit fc3d;
		private Digit pl3;
		private BlueMaster bluemaster;

		public BlueMaster getBluemaster() {
			return bluemaster;
		}

		public Digit getDlt() {
			return dlt;
		}

		public Digit getFc3d() {
			return fc3d;
		}

		public Digit getPl3() {
			return pl3;
		}

		public Digit getSsq() {
			return ssq;
		}
	}

	public class Digit {
		private int weekRanking;
		private int monthRanking;
		private double rate;

		public int getMonthRanking() {
			return monthRanking;
		}

		public double getRate() {
			return rate;
		}

		public int getWeekRanking() {
			return weekRanking;
		}
	}

	public class BlueMaster {
		private int count;
		private int bonusCount;

		public int getBonusCount() {
			return bonusCount;
		}

		public int getCount() {
			return count;
		}
	}

	private Rank rank;

	public Rank getRank() {
		return rank;
	}

	/**
	 * The residue field is inherited from CircleBasePostItemInfos.
	 */
	public int getResidue() {
		return residue;
	}

}
