/*
 * Binds ranking-statistics rows into viewstub_chart_sport_all, using ChartsItemBinder for the
 * rank, avatar and name. The weekMode flag chosen at construction picks the label of the first
 * statistic. The row shows a hit count plus profit and per-match rates as one-decimal percentages.
 * As in ChartsPlanBinder, newViewHolder must run before binding because it sets the Context field,
 * and clicks send users who are not logged in to LoginActivity and others to a webview of the
 * user's plans.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo.ChartsUnit;
import cn.pririrex.www.events.LoginManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.androidquery.AQuery;

import java.util.List;

public class ChartsStatsBinder extends ChartsItemBinder {

    private List<ChartsUnit> chartUnits;
    private Context context;
    /**
     * Set once in the constructor and read on every bind. Only the first label depends on it.
     */
    private boolean weekMode;

    public ChartsStatsBinder(d adapter, List<ChartsUnit> data, boolean isWeekMode) {
        super(adapter);
        this.chartUnits = data;
        this.weekMode = isWeekMode;
    }

    @Override
    public void bindViewHolder(final e holder, int i) {

        AQuery checkableViewHolder = new AQuery(holder.itemView);

        final ChartsUnit chartUnit = chartUnits.get(i);

        bindChartRow(checkableViewHolder, chartUnit, i, context, holder.itemView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", APIParams.MY_PLANS
                                    + "/" + chartUnit.getUid() + "?fr=android&in=userPlans"));
                }
            }
        });

        // Week mode changes only the text1 label. text2 and text3 are the same in both branches.
        if (weekMode) {
            checkableViewHolder.id(R.id.text1).text("本周胜率");
            checkableViewHolder.id(R.id.text2).text("总盈利率");
            checkableViewHolder.id(R.id.text3).text("单场次胜率");
        } else {
            checkableViewHolder.id(R.id.text1).text("累计胜率");
            checkableViewHolder.id(R.id.text2).text("总盈利率");
            checkableViewHolder.id(R.id.text3).text("单场次胜率");
        }

        // The rates are fractions scaled to percent and rounded to one decimal by the format, e.g.
        // 0.1234 becomes 12.34, then "12.3", then "12.3%".
        double profitRate = chartUnit.getProfitRate() * 100;
        double issueRate = chartUnit.getIssueRate() * 100;
        String profitRateStr = String.format("%.1f", profitRate);
        String issueRate2 = String.format("%.1f", issueRate);

        // Shows the total, then "中", then the bonus count, e.g. total 10 and bonus 7 give "10中7".
        checkableViewHolder.id(R.id.winsText1).text(chartUnit.getTotal() + "中" + chartUnit.getBonus());
        checkableViewHolder.id(R.id.winsText2).text(profitRateStr + "%");
        checkableViewHolder.id(R.id.winsText3).text(issueRate2 + "%");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindViewHolder never reaches chartUnits.get.
        return chartUnits == null ? 0 : chartUnits.size();
    }

    @Override
    public e newViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.viewstub_chart_sport_all, viewGroup, false);
        // Captures the context that bindViewHolder and its click listener rely on.
        context = view.getContext();
        return new BaseViewHolder(view);
    }
}
