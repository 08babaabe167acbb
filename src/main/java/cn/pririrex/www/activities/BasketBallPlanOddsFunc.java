/*
 * Stateless RxJava Func1 singleton that casts its input to SoccerBetOddsInfo and returns what
 * SendBasketBallPlanActivity.extractIssues2 derives from it; the one shared instance can serve
 * every caller.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsInfo;

final class BasketBallPlanOddsFunc implements rx.functions.Func1 {

	private static final BasketBallPlanOddsFunc instance = new BasketBallPlanOddsFunc();

	private BasketBallPlanOddsFunc() {
		// 私有构造函数，保持单例
	}

	public static rx.functions.Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object oddsInfo) {
		return SendBasketBallPlanActivity.extractIssues2((SoccerBetOddsInfo) oddsInfo);
	}
}
