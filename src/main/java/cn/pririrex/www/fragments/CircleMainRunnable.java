/*
 * A Runnable that calls bindTabLayout on the CircleMainFragment given to create, so that binding
 * can be posted to run later instead of immediately.
 */
package cn.pririrex.www.fragments;

final class CircleMainRunnable implements Runnable {
    private final CircleMainFragment arg$1;

    private CircleMainRunnable(CircleMainFragment circleMainFragment) {
        this.arg$1 = circleMainFragment;
    }

    public static Runnable create(CircleMainFragment circleMainFragment) {
        return new CircleMainRunnable(circleMainFragment);
    }

    @Override
    public void run() {
        this.arg$1.bindTabLayout();
    }
}
