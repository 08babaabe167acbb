/*
 * An rx Action0 that, when called, passes the boolean captured at create time to
 * setRefreshingState on the captured CircleChatItemFragment, so a refresh-state change can run as
 * a deferred action.
 */
package cn.pririrex.www.fragments;

final class CircleChatItemAction implements rx.functions.Action0 {
    private final CircleChatItemFragment arg$1;
    private final boolean arg$2;

    private CircleChatItemAction(CircleChatItemFragment circleChatItemFragment, boolean z) {
        this.arg$1 = circleChatItemFragment;
        this.arg$2 = z;
    }

    public static rx.functions.Action0 create(CircleChatItemFragment circleChatItemFragment, boolean z) {
        return new CircleChatItemAction(circleChatItemFragment, z);
    }

    @Override
    public void call() {
        this.arg$1.setRefreshingState(this.arg$2);
    }
}
