/*
 * Lists chart units in a recycler view, registering one binder for each requested category: a plan
 * binder, a stats binder or an empty-state binder. Each unit's own info type picks its binder.
 * View-type ints map back to categories by enum ordinal.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.activities.ChartsBaseActivity;
import cn.pririrex.www.binder.ChartsPlanBinder;
import cn.pririrex.www.binder.ChartsStatsBinder;
import cn.pririrex.www.binder.EmptyStateBinder;
import cn.pririrex.www.entities.ChartsInfo;

import java.util.List;

public class ChartsAdapter extends BaseRecyclerAdapter {
    private List<ChartsInfo.ChartsUnit> chartsUnits;

    public ChartsAdapter(List<ChartsInfo.ChartsUnit> data, boolean wlSup, Enum... types ) {
        chartsUnits = data;
        // Types other than the three handled categories get no binder registered.
        for (Enum type : types) {
            if (type == ChartsBaseActivity.ChartCategory.LOTTERY) {
                putBinder(type, new ChartsPlanBinder(this, chartsUnits));
            }
            if (type == ChartsBaseActivity.ChartCategory.SPORTTERY) {
                putBinder(type, new ChartsStatsBinder(this, chartsUnits, wlSup));
            }
            if (type == ChartsBaseActivity.ChartCategory.NODATA) {
                putBinder(type, new EmptyStateBinder(this, 4));
            }
        }
    }

    /**
     * Appends into the same list object the binders were created with, then redraws every row.
     */
    public void addChartsUnits(List<ChartsInfo.ChartsUnit> data) {
        this.chartsUnits.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return this.chartsUnits != null ? this.chartsUnits.size() : 0;
    }


    @Override
    public Enum getItemType(int position) {
        return chartsUnits.get(position).getInfoType();
    }

    @Override
    public Enum getTypeByPosition(int itemViewType) {
        // Treats the view-type int as a ChartCategory ordinal; for example, 0 maps to the first
        // declared category.
        return ChartsBaseActivity.ChartCategory.values()[itemViewType];
    }
}
