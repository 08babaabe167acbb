/*
 * Rx Func1 built around one SoccerBetPlanItemInfo: each odds item is cast and compared with that
 * plan through SendFootballPlanActivity.isSameIssue, and that comparison result is returned as the
 * function's output.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

final class OddsMapper implements rx.functions.Func1 {

    private final SoccerBetPlanItemInfo plan;

    private OddsMapper(SoccerBetPlanItemInfo plan) {
        super();
        this.plan = plan;
    }

    public static rx.functions.Func1 create(SoccerBetPlanItemInfo plan) {
        return new OddsMapper(plan);
    }

    @Override
    public Object call(Object odds) {
        return SendFootballPlanActivity.isSameIssue(plan, (SoccerBetOddsItemInfo) odds);
    }
}
