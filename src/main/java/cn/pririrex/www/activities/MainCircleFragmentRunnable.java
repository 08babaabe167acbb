/*
 * Runnable pairing a MainActivity with a CircleMainFragment; when run it calls
 * updateMenuForFragment with that fragment, so the menu update can be posted and happen later,
 * always for the fragment chosen at creation time.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.CircleMainFragment;

final class MainCircleFragmentRunnable implements Runnable {

    private final MainActivity activity;
    private final CircleMainFragment fragment;

    private MainCircleFragmentRunnable(MainActivity activity, CircleMainFragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Runnable create(MainActivity activity, CircleMainFragment fragment) {
        return new MainCircleFragmentRunnable(activity, fragment);
    }

    @Override
    public void run() {
        activity.updateMenuForFragment(fragment);
    }
}
