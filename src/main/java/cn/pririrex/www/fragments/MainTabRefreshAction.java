package cn.pririrex.www.fragments;

/**
 * Action that takes no arguments and reloads the main tab every time it is invoked.
 */
final class MainTabRefreshAction implements rx.b.a_2 {
    private final MainTabFragment fragment;

    private MainTabRefreshAction(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.b.a_2 create(MainTabFragment fragment) {
        return new MainTabRefreshAction(fragment);
    }

    @Override
    public void a() { fragment.reload(); }
}
