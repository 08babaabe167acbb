package cn.pririrex.www.activities;

import android.os.Bundle;

/**
 * Pick screen for "dlt": the ssq pick screen with 35 front balls (shown red) and 12 back balls
 * (shown blue). Page 0 needs at least 5 front and 2 back balls.
 */
public class DaletouActivity extends SSQActivity {

    @Override
    public String[] getRedBall() {
        return new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
                "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
                "29", "30", "31", "32", "33", "34", "35" };
    }

    @Override
    public String[] getBlueBall() {
        return new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
    }

    @Override
    public int getJHRedMin() {
        return 5;
    }

    @Override
    public int getJHBlueMin() {
        return 2;
    }

    @Override
    public String getType() {
        // "dlt" routes sendSelection to SendDltActivity.
        return "dlt";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("选择方案－大乐透");
    }
}
