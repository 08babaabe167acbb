package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;

/**
 * Shared stateless mapping; the argument must be a SoccerBetOddsItemInfo array, or the cast
 * throws.
 */
final class BasketBallOddsArrayFunc implements rx.b.e {

	private static final BasketBallOddsArrayFunc instance = new BasketBallOddsArrayFunc();

	private BasketBallOddsArrayFunc() {
		// 私有构造函数，保持单例
	}

	public static rx.b.e getInstance() {
		return instance;
	}

	@Override
	public Object a(Object oddsItems) {
		return SendBasketBallPlanActivity.fromOdds((SoccerBetOddsItemInfo[]) oddsItems);
	}
}
