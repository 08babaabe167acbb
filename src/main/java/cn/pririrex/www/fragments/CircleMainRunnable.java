package cn.pririrex.www.fragments;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds the fragment until run, then calls its bindTabLayout.
 */
final class CircleMainRunnable implements Runnable {
    private final CircleMainFragment arg$1;

    private CircleMainRunnable(CircleMainFragment circleMainFragment) {
        this.arg$1 = circleMainFragment;
    }

    public static Runnable create(CircleMainFragment circleMainFragment) {
        return new CircleMainRunnable(circleMainFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.bindTabLayout();
    }
}
