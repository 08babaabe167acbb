/*
 * Lists draw results through one binder, chosen by the type number given to the constructor. Type
 * 5 registers no result binder and shows the empty state that setNoDataMessage adds. Every
 * position reports the same view type: NODATA for type 5 and DIGIT otherwise.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.EmptyStateBinder;
import cn.pririrex.www.binder.K3ResultBinder;
import cn.pririrex.www.binder.LotteryResultBinder;
import cn.pririrex.www.binder.ResultInfoBinder;
import cn.pririrex.www.binder.SfcResultBinder2;
import cn.pririrex.www.entities.ResultInfo;

import java.util.List;

public class DigitResultAdapter extends BaseRecyclerAdapter {
    private List<ResultInfo> results;
    private int type;

    public DigitResultAdapter(List results, int type) {
        this.results = results;
        this.type = type;
        // Types 1 to 4 pick LotteryResultBinder, SfcResultBinder2, ResultInfoBinder and
        // K3ResultBinder; any other value except 5 falls back to SfcResultBinder2.
        switch (type) {
            case 1:
                putBinder(ViewType.DIGIT, new LotteryResultBinder(this, this.results));
                break;
            case 2:
                putBinder(ViewType.DIGIT, new SfcResultBinder2(this, this.results));
                break;
            case 3:
                putBinder(ViewType.DIGIT, new ResultInfoBinder(this, this.results));
                break;
            case 4:
                putBinder(ViewType.DIGIT, new K3ResultBinder(this, results));
                break;
            case 5:
                break;
            default:
                putBinder(ViewType.DIGIT, new SfcResultBinder2(this, this.results));
                break;
        }
    }

    public enum ViewType {
        DIGIT, NODATA
    }

    public void setNoDataMessage(String date) {
        // Only a type-5 adapter reports NODATA rows, so this empty-state binder with its date is
        // shown only there.
        EmptyStateBinder nodata = new EmptyStateBinder(this, 5);
        nodata.setDate(date);
        putBinder(ViewType.NODATA, nodata);
    }


    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getAdapterItemCount() {
        return a();
    }

    @Override
    public Enum getItemType(int position) {
        return type == 5 ? ViewType.NODATA : ViewType.DIGIT;
    }

    @Override
    public Enum getTypeByPosition(int position) {
        // Treats the argument as an enum ordinal: 0 gives DIGIT, 1 gives NODATA, and any other
        // value throws ArrayIndexOutOfBoundsException.
        return ViewType.values()[position];
    }

    /**
     * Reads straight from the list, so an index outside it throws.
     */
    public ResultInfo getResult(int pos) {
        return results.get(pos);
    }
}
