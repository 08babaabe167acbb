/*
 * An RxJava Action0 that calls reload() on the captured MainTabFragment every time it is invoked.
 */
package cn.pririrex.www.fragments;

final class MainTabRefreshAction implements rx.functions.Action0 {
    private final MainTabFragment fragment;

    private MainTabRefreshAction(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(MainTabFragment fragment) {
        return new MainTabRefreshAction(fragment);
    }

    @Override
    public void call() { fragment.reload(); }
}
