package cn.pririrex.www.activities;

/**
 * Basketball circle list (circle type 3).
 */
public class CircleBasketBallActivity extends CircleBaseMainActivity {

    @Override
    protected int getCircleType() {
        return 3;
    }
}
