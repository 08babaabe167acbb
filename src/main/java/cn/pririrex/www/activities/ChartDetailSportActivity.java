/*
 * Shows the sport ranking detail page with a SportChartAdapter, the fixed type "sport" and a sport
 * flag. After base setup it shows a two-step introduction overlay, on the first visit only.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.adapters.CircleRankAdapter;
import cn.pririrex.www.adapters.SportChartAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ChartRankActivityBinding;

import java.util.List;

/**
 * 竞彩排行榜详细页面
 */
public class ChartDetailSportActivity extends NewChartDetailBaseActivity {
    @Override
    protected void setupPage(final ChartRankActivityBinding binding) {
        super.setupPage(binding);
        final ImageView introduceImage = httpClient.find(R.id.introduce).getImageView();

        // The default is true, so the overlay appears while the flag has never been written; the
        // flag is cleared right away, when the overlay is shown rather than when it is dismissed.
        if (PreferencesUtils.getBoolean(getApplicationContext(), "new_chart_jc_introduction", true)) {
            introduceImage.setVisibility(View.VISIBLE);
            introduceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap swaps in the monthly introduction image and tags the view; the
                    // second tap finds the tag and hides the view.
                    if (v.getTag(R.id.intro_jc_chart) != null) {
                        v.setVisibility(View.GONE);
                    } else {
                        introduceImage.setImageResource(R.drawable.introduce_jc_month);
                        v.setTag(R.id.intro_jc_chart, true);
                    }
                }
            });
            PreferencesUtils.putBoolean(getApplicationContext(), "new_chart_jc_introduction", false);
        }
    }

    @Override
    public CircleRankAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> listEntities) {
        return new SportChartAdapter(listEntities);
    }

    @Override
    public String getType() {
        return "sport";
    }

    @Override
    public boolean isSport() {
        return true;
    }
}
