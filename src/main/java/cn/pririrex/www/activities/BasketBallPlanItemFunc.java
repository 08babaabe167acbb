/*
 * RxJava Func1 predicate that holds one plan item and, for each odds item it receives, returns the
 * result of SendBasketBallPlanActivity.isSameIssue2 on the pair.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

final class BasketBallPlanItemFunc implements rx.functions.Func1 {

	private final SoccerBetPlanItemInfo info;

	private BasketBallPlanItemFunc(SoccerBetPlanItemInfo info) {
		this.info = info;
	}

	public static rx.functions.Func1 create(SoccerBetPlanItemInfo info) {
		return new BasketBallPlanItemFunc(info);
	}

	@Override
	public Object call(Object oddsItem) {
		return SendBasketBallPlanActivity.isSameIssue2(info, (SoccerBetOddsItemInfo) oddsItem);
	}
}
