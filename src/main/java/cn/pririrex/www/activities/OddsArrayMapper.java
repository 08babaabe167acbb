/*
 * Shared stateless Rx Func1 that casts each input to a SoccerBetOddsItemInfo array and returns
 * whatever SendFootballPlanActivity.toObservable gives for it; a non-array input fails the cast.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;

final class OddsArrayMapper implements rx.functions.Func1 {

    private static final rx.functions.Func1 INSTANCE = new OddsArrayMapper();

    private OddsArrayMapper() {
        super();
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object odds) {
        return SendFootballPlanActivity.toObservable((SoccerBetOddsItemInfo[]) odds);
    }
}
