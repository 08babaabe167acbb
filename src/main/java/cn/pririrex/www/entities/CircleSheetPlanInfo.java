/*
 * Adds a Rank block holding one Sport record to the base post list: week and month ranking, count,
 * bonusCount, combo and rate. Both nested classes are inner, getter-only types, so rank stays null
 * unless something sets it through field access.
 */
package cn.pririrex.www.entities;

public class CircleSheetPlanInfo extends CircleBasePostItemInfos {

	public class Rank {
		private Sport sport;

		public Sport getSport() {
			return sport;
		}
	}

	public class Sport {
		private int weekRanking;
		private int monthRanking;
		private int count;
		private int bonusCount;
		private double rate;
		private int combo;

		public int getBonusCount() {
			return bonusCount;
		}

		public int getCombo() {
			return combo;
		}

		public int getCount() {
			return count;
		}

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

	private Rank rank;

	public Rank getRank() {
		return rank;
	}

}
