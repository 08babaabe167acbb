package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;

/**
 * Stateless shared mapper. The input must be a SoccerBetOddsItemInfo[] for the cast to succeed,
 * and it is passed to SendFootballPlanActivity.toObservable.
 */
final class OddsArrayMapper implements rx.b.e {

    private static final rx.b.e INSTANCE = new OddsArrayMapper();

    private OddsArrayMapper() {
        super();
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object odds) {
        return SendFootballPlanActivity.toObservable((SoccerBetOddsItemInfo[]) odds);
    }
}
