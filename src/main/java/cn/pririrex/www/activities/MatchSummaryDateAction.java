/*
 * Rx Action1 that carries one Date and, for each fragment emitted to it, calls
 * CircleMatchSummaryActivity.notifyDateChanged; an emitted item that is not a Fragment fails the
 * cast.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import java.util.Date;

final class MatchSummaryDateAction implements rx.functions.Action1 {

    private final Date date;

    private MatchSummaryDateAction(Date date) {
        super();
        this.date = date;
    }

    public static rx.functions.Action1 create(Date date) {
        return new MatchSummaryDateAction(date);
    }

    @Override
    public void call(Object fragment) {
        CircleMatchSummaryActivity.notifyDateChanged(date, (Fragment) fragment);
    }
}
