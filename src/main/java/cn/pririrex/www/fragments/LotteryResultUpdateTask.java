/*
 * A Runnable that, when run, calls setSwipeRefreshing on the captured fragment with the flag
 * captured by create(), so the change happens only when run() is invoked.
 */
package cn.pririrex.www.fragments;

final class LotteryResultUpdateTask implements Runnable {
    private final LotteryResultBaseFragment fragment;
    private final boolean arg1;

    private LotteryResultUpdateTask(LotteryResultBaseFragment fragment, boolean arg1) {
        this.fragment = fragment; this.arg1 = arg1;
    }

    public static Runnable create(LotteryResultBaseFragment fragment, boolean arg1) {
        return new LotteryResultUpdateTask(fragment, arg1);
    }

    @Override
    public void run() { fragment.setSwipeRefreshing(arg1); }
}
