/*
 * RxJava Action1 that binds an odds item into one plan row of the send screen. create captures the
 * activity, the plan item and the view binding, and each emitted value is cast to
 * SoccerBetOddsItemInfo and passed with them to bindGame. The captured references are fixed at
 * creation, so each plan row needs its own instance.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.app.vipc.databinding.ActivitySendMainBinding;

final class BasketBallPlanAction implements rx.functions.Action1 {

	private final SendBasketBallPlanActivity activity;
	private final SoccerBetPlanItemInfo info;
	private final ActivitySendMainBinding helper;

	private BasketBallPlanAction(SendBasketBallPlanActivity activity, SoccerBetPlanItemInfo info, ActivitySendMainBinding helper) {
		this.activity = activity;
		this.info = info;
		this.helper = helper;
	}

	public static rx.functions.Action1 create(SendBasketBallPlanActivity activity, SoccerBetPlanItemInfo info, ActivitySendMainBinding helper) {
		return new BasketBallPlanAction(activity, info, helper);
	}

	@Override
	public void call(Object oddsItem) {
		activity.bindGame(info, helper, (SoccerBetOddsItemInfo) oddsItem);
	}
}
