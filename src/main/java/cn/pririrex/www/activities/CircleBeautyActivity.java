package cn.pririrex.www.activities;

/**
 * Beauty circle list (circle type 1).
 */
public class CircleBeautyActivity extends CircleBaseMainActivity {

    @Override
    protected int getCircleType() {
        return 1;
    }
}
