/*
 * Shows the digit-lottery ranking detail page by giving the base page a DigitChartAdapter, a
 * non-sport flag and a type string read from the intent's ChartType extra.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleRankAdapter;
import cn.pririrex.www.adapters.DigitChartAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.databinding.ChartRankActivityBinding;

import java.util.List;

/**
 * 数字彩排行榜详细页面
 */
public class ChartDetailLotteryActivity extends NewChartDetailBaseActivity {
    private String chartType;

    @Override
    protected void setupPage(ChartRankActivityBinding binding) {
        // Read before base setup, so getType already has a value if that setup asks for it.
        chartType = getIntent().getExtras().getString("ChartType");
        super.setupPage(binding);
    }

    @Override
    public CircleRankAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> listEntities) {
        return new DigitChartAdapter(listEntities);
    }

    @Override
    public String getType() {
        return chartType;
    }

    @Override
    public boolean isSport() {
        return false;
    }
}
