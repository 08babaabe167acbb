/*
 * Lays out a multi-type list whose first row is a header and whose later rows are all result rows.
 * A binder is registered for each view type, and each binder is given the same items list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SfcResultBinder;
import cn.pririrex.www.binder.SfcResultHeaderBinder;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import java.util.List;

public class AthleticLotteryAdapter extends BaseRecyclerAdapter {
    private List<AthleticLotteryInfo> items;

    public AthleticLotteryAdapter(List<AthleticLotteryInfo> items) {
        super();
        this.items = items;
        putBinder(AthleticViewType.HEADER, new SfcResultHeaderBinder(this, items));
        putBinder(AthleticViewType.DCSFGG, new SfcResultBinder(this, items));
    }

    public enum AthleticViewType {
        HEADER, DCSFGG
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    @Override
    public Enum getItemType(int i) {

        AthleticViewType viewType;
        // Only position 0 maps to HEADER. Every later position maps to DCSFGG, so position 1 and
        // position 5 both give DCSFGG.
        switch (i) {
            case 0:
                viewType = AthleticViewType.HEADER;
                break;
            default:
                viewType = AthleticViewType.DCSFGG;
                break;

        }
        return viewType;
    }

    @Override
    public Enum getTypeByPosition(int i) {
        // Treats the index as an enum ordinal: 0 gives HEADER and 1 gives DCSFGG. Any other index
        // throws ArrayIndexOutOfBoundsException.
        return AthleticViewType.values()[i];
    }
}
