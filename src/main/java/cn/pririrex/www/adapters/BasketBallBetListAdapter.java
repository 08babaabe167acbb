/*
 * Subclass of SoccerBetListAdapter that keeps the parent's list, parcel and plan handling and
 * supplies its own pieces through overrides: a row layout, six checkbox ids, outcome codes "1" and
 * "2", plan type 2, and the sf and rfsf fields and odds in place of spf and rqspf. When selections
 * are written into a plan item, spf and rqspf are cleared. onSelectionBound watches three checkbox
 * pairs, win/lose, JCWin/JCLose and dxfLarge/dxfSmall, and calls clearOtherSelections when both
 * sides of a pair end up checked.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.app.vipc.R;

import java.util.List;

public class BasketBallBetListAdapter extends SoccerBetListAdapter {

	/**
	 * Returned as is by getSelectionIds; the ids sit in the same three pairs that onSelectionBound
	 * checks against each other.
	 */
	private static final int[] checkboxIds = { R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose, R.id.dxfLarge, R.id.dxfSmall };

	/**
	 * Parcelable creator that rebuilds this subclass through the Parcel constructor, which leaves
	 * all reading to the parent.
	 */
	public static final Parcelable.Creator<BasketBallBetListAdapter> CREATOR = new Parcelable.Creator<BasketBallBetListAdapter>() {

		@Override
		public BasketBallBetListAdapter createFromParcel(Parcel source) {
			return new BasketBallBetListAdapter(source);
		}

		@Override
		public BasketBallBetListAdapter[] newArray(int size) {
			return new BasketBallBetListAdapter[size];
		}
	};

	public BasketBallBetListAdapter(Parcel parcel) {
		super(parcel);
	}

	public BasketBallBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity) {
		super(data, activity);
	}

	public BasketBallBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity, SoccerBetPlanInfo planInfo) {
		super(data, activity, planInfo);
	}

	@Override
	protected void setPlanSelections(SoccerBetPlanItemInfo planItemInfo, String[] spfSelections, String[] rqspfSelections, String[] dxfSelections) {
		planItemInfo.setSf(spfSelections);
		planItemInfo.setRfsf(rqspfSelections);

		planItemInfo.setSpf(null);
		planItemInfo.setRqspf(null);
		planItemInfo.setDxf(dxfSelections);
	}

	@Override
	protected boolean isJczq() {
		return false;
	}

	@Override
	protected String getWinValue() {
		return "1";
	}

	@Override
	protected String getLoseValue() {
		return "2";
	}

	@Override
	protected int getPlanType() {
		return 2;
	}

	@Override
	protected int[] getSelectionIds() {
		return checkboxIds;
	}

	@Override
	protected int getWinIndex() {
		// Win sits at index 1 and lose at index 0, the reverse of the win-before-lose order in
		// checkboxIds.
		return 1;
	}

	@Override
	protected int getLoseIndex() {
		return 0;
	}

	@Override
	protected String getOutcomeLabel(boolean win) {
		// The win label ends with a trailing space and the lose label does not.
		return win ? "主胜 " : "主负";
	}

	@Override
	protected String[] getSpfSelections(SoccerBetPlanItemInfo item) {
		// These four getters point the parent's spf and rqspf hooks at the sf and rfsf fields and
		// odds, the same fields setPlanSelections writes.
		return item.getSf();
	}

	@Override
	protected double[] getSpfOddsOf(SoccerBetOddsItemInfo betInfo) {
		return betInfo.getSfOdds();
	}

	@Override
	protected String[] getRqspfSelections(SoccerBetPlanItemInfo item) {
		return item.getRfsf();
	}

	@Override
	protected double[] getRqspfOddsOf(SoccerBetOddsItemInfo betInfo) {
		return betInfo.getRfsfOdds();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_jclq_bet;
	}

	@Override
	protected String[] createEmptySelections() {
		// Builds a new two-slot array on each call, so callers never share one instance.
		return new String[] { "", "" };
	}

	@Override
	protected void onSelectionBound(com.androidquery.AQuery holder, int checkedId, String[] spfSelections, String[] rqspfSelections, String[] dxfSelections, int id) {
		// Acts only when the box being bound is the one just checked; for any other id the method
		// does nothing.
		if (checkedId == id) {
			// Each case looks at the other box of its pair, and if both are now checked it calls
			// clearOtherSelections with the newly checked id. For example, checking lose while win
			// is already ticked calls it with R.id.lose. An id outside the six matches no case and
			// does nothing.
			switch (checkedId) {
				case R.id.lose:
					// checkedId == id == loseButtonId
					if (holder.id(R.id.win).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;

				case R.id.win:
					// checkedId == id == winButtonId
					if (holder.id(R.id.lose).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;

				case R.id.JCLose:
					// checkedId == id == JCLoseButtonId
					if (holder.id(R.id.JCWin).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;

				case R.id.JCWin:
					// checkedId == id == JCWinButtonId
					if (holder.id(R.id.JCLose).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;

				case R.id.dxfLarge:
					// checkedId == id == dxfLargeButtonId
					if (holder.id(R.id.dxfSmall).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;

				case R.id.dxfSmall:
					// checkedId == id == dxfSmallButtonId
					if (holder.id(R.id.dxfLarge).getCheckBox().isChecked()) {
						clearOtherSelections(checkedId, holder, spfSelections, rqspfSelections, dxfSelections);
					}
					break;
			}
		}
	}
}
