/*
 * Provides football live-score data to MatchLiveAdapter, which holds the items list. The overrides
 * supply placeholders, half-time score text, card counts, a handicap label, the match minute and
 * the detail page address from each SoccerLiveInfo. The period labels are fixed texts, and label 5
 * reuses label 4.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;

import java.util.List;

public class SoccerLiveBinder extends MatchLiveAdapter<SoccerLiveInfo> {

	public SoccerLiveBinder(com.marshalchen.ultimaterecyclerview.d adapter,
			List<SoccerLiveInfo> items) {
		super(adapter, items);
	}

	@Override
	public int getAwayPlaceholder() {
		return R.drawable.soccer_home_club_placeholder;
	}

	/**
	 * Builds the half-time score as "home : guest"; for example 1 and 0 give "1 : 0".
	 */
	@Override
	public String getStateText(int position) {
		return items.get(position).getHomeHalfScore() + " : "
				+ items.get(position).getGuestHalfScore();
	}

	@Override
	public int getHomePlaceholder() {
		return R.drawable.soccer_away_club_placeholder;
	}

	@Override
	public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
		// Adds nothing to the superclass bind; all row content comes from the getters here.
		super.bindViewHolder(holder, position);

	}

	@Override
	public int getHomeYellowCards(int position) {
		return items.get(position).getHomeYellow();
	}

	@Override
	public int getHomeRedCards(int position) {
		return items.get(position).getHomeRed();
	}

	@Override
	public int getAwayYellowCards(int position) {
		return items.get(position).getGuestYellow();
	}

	@Override
	public int getAwayRedCards(int position) {
		return items.get(position).getGuestRed();
	}

	@Override
	public String getStatusText(int position) {
		// Positive handicaps get an explicit plus sign: 1 gives "+1", while 0 and -1 print as "0"
		// and "-1".
		int letGoal = items.get(position).getLetGoal();
		return letGoal > 0 ? "+" + letGoal : "" + letGoal;
	}

	@Override
	public String getMinuteSuffix(int position) {
		// The minute is cast to int before formatting, so a minute of 67 becomes " 67'".
		return " " + (int) items.get(position).getMinute() + "'";
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public String getDetailUrl(int position) {
		// A state above 0, or equal to -1, adds the "#live" anchor; state 0 or any other negative
		// value links to the plain page, for example WEB + "/jczq/single/<issue>".
		int matchState = items.get(position).getMatchState();
		String anchor = "";

		if (matchState > 0 || matchState == -1)
			anchor = "#live";

		return WebDefaultConfig.WEB + "/jczq/single/" + items.get(position).getIssue() + anchor;
	}

	@Override
	public String getPeriodLabel1(int position) {
		return "上半场";
	}

	@Override
	public String getPeriodLabel2(int position) {
		return "中场";
	}

	@Override
	public String getPeriodLabel3(int position) {
		return "下半场";
	}

	@Override
	public String getPeriodLabel4(int position) {
		return "加时";
	}

	/**
	 * The fifth period has no label of its own and shows the same text as the fourth.
	 */
	@Override
	public String getPeriodLabel5(int position) {
		return getPeriodLabel4(position);
	}
}
