/*
 * Binds a list of ChartsUnit entries into item_new_chart_sport rows, using ChartsItemBinder for
 * the rank, avatar and name. newViewHolder stores the inflated view's Context in a field, which
 * bindViewHolder and the row click then use. A row click sends users who are not logged in to
 * LoginActivity and everyone else to a webview of that user's plans. The hit labels are set here
 * and the win rates are filled by CircleUtils.showWinRates.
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
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.androidquery.AQuery;

import java.util.List;

public class ChartsPlanBinder extends ChartsItemBinder {

    private List<ChartsUnit> chartUnits;
    /**
     * Only assigned in newViewHolder, so it stays null until the first view holder has been
     * created.
     */
    private Context context;

    public ChartsPlanBinder(d adapter, List<ChartsUnit> data) {
        super(adapter);
        this.chartUnits = data;
    }

    @Override
    public void bindViewHolder(final e holder, int i) {

        AQuery checkableViewHolder = new AQuery(holder.itemView);

        // A null list makes getItemCount return 0, so this lookup only runs when the list exists.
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
                                    + "/" + chartUnit.getUid() + "?fr=android&in=userPlans#digit"));
                }
            }
        });

        // Only text1 and text3 are labelled here; text2 keeps whatever the layout or an earlier
        // bind left in it.
        checkableViewHolder.id(R.id.text1).text("荐号命中");
        checkableViewHolder.id(R.id.text3).text("杀号命中");
        //赢率
        CircleUtils.showWinRates(chartUnit, checkableViewHolder);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return chartUnits == null ? 0 : chartUnits.size();
    }

    @Override
    public e newViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_new_chart_sport, viewGroup, false);
        // Keeps the parent's context for later binds and clicks. Each new view holder overwrites
        // it with the same parent's context.
        context = view.getContext();
        return new BaseViewHolder(view);
    }
}
