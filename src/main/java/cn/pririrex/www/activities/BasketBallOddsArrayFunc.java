/*
 * Stateless RxJava Func1 singleton that casts its input to a SoccerBetOddsItemInfo array and maps
 * it through SendBasketBallPlanActivity.fromOdds; any other input type fails with
 * ClassCastException.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;

final class BasketBallOddsArrayFunc implements rx.functions.Func1 {

	private static final BasketBallOddsArrayFunc instance = new BasketBallOddsArrayFunc();

	private BasketBallOddsArrayFunc() {
		// 私有构造函数，保持单例
	}

	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object oddsItems) {
		return SendBasketBallPlanActivity.fromOdds((SoccerBetOddsItemInfo[]) oddsItems);
	}
}
