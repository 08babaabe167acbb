/*
 * Adapts an Rx Action1 so each view emitted by an Observable is passed, with a stored parent, to
 * LotteryEntranceBinder.setEntranceClickListener, which attaches the click handling.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.view.ViewGroup;

final class EntranceClickAction implements rx.functions.Action1 {
    private final LotteryEntranceBinder owner;
    private final ViewGroup parent;

    private EntranceClickAction(LotteryEntranceBinder owner, ViewGroup parent) {
        this.owner = owner;
        this.parent = parent;
    }


    public static rx.functions.Action1 create(LotteryEntranceBinder owner, ViewGroup parent) {
        return new EntranceClickAction(owner, parent);
    }

    @Override
    public void call(Object objectView) {
        // The cast assumes only Views are emitted, as in LotteryEntranceBinder.newViewHolder.
        owner.setEntranceClickListener(parent, (View) objectView);
    }
}
