/*
 * Rx Action1 that binds each emitted odds item into the send screen. It holds the
 * SendFootballPlanActivity, a SoccerBetPlanItemInfo and the screen's data binding, all fixed at
 * creation, and every call passes those three together with the emitted item to bindGame.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.app.vipc.databinding.ActivitySendMainBinding;

final class PlanOddsSubscriber implements rx.functions.Action1 {

    private final SendFootballPlanActivity activity;
    private final SoccerBetPlanItemInfo info;
    private final ActivitySendMainBinding dialog;

    private PlanOddsSubscriber(SendFootballPlanActivity activity,
                               SoccerBetPlanItemInfo info,
                               ActivitySendMainBinding dialog) {
        super();
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(SendFootballPlanActivity activity,
                                                    SoccerBetPlanItemInfo info,
                                                    ActivitySendMainBinding dialog) {
        return new PlanOddsSubscriber(activity, info, dialog);
    }

    @Override
    public void call(Object odds) {
        // The dialog field holds an ActivitySendMainBinding; an emitted item that is not a
        // SoccerBetOddsItemInfo fails the cast here before bindGame is reached.
        activity.bindGame(info, dialog, (SoccerBetOddsItemInfo) odds);
    }
}
