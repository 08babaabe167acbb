package cn.pririrex.www.activities;

/**
 * Number lottery circle list (circle type 4).
 */
public class CircleLotteryActivity extends CircleBaseMainActivity {

    @Override
    protected int getCircleType() {
        return 4;
    }
}
