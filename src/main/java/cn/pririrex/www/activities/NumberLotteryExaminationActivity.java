/*
 * Reads the serialized check-up from the "info" extra and fills the screen. The inherited
 * httpClient sets the score and issue texts, then addLine appends one text row per number to
 * missLayout and one per prize entry to detailsLayout.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;

import com.app.vipc.R;

/**
 * Shows the check-up of a picked number set, passed as the "info" extra: the score, each number's
 * current and longest miss and its hit rate, and how often the set has won each prize.
 */
public class NumberLotteryExaminationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_lottery_examination);
        getSupportActionBar().setTitle("号码体检");
        // The extra must be present; a missing one gives null and the next line throws.
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) getIntent().getSerializableExtra("info");
        httpClient.id(R.id.scoreText).text(info.getScore() + "分");
        httpClient.id(R.id.numbersText).text("第" + info.getIssue() + "期  " + TextUtils.join(" ", info.getNumbers()));
        LinearLayout missLayout = (LinearLayout) findViewById(R.id.missLayout);
        // miss, missMax and p are read at each number's index, so each must be at least as long as
        // numbers.
        for (int i = 0; i < info.getNumbers().length; i++) {
            addLine(missLayout, info.getNumbers()[i] + "  当前遗漏 " + info.getMiss()[i] + "  最大遗漏 " + info.getMissMax()[i] + "  出现概率 " + info.getP()[i]);
        }
        LinearLayout detailsLayout = (LinearLayout) findViewById(R.id.detailsLayout);
        for (NumberLotteryCheckUpInfo.Details details : info.getDetails()) {
            addLine(detailsLayout, details.getName() + "  " + details.getCount() + "次  最近 " + details.getIssue() + " " + details.getLastTime() + " " + TextUtils.join(" ", details.getLastNumbers()));
        }
    }

    private void addLine(LinearLayout layout, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextColor(getResources().getColor(R.color.textBlack));
        // The padding is in pixels, not dp.
        line.setPadding(0, 8, 0, 8);
        layout.addView(line);
    }
}
