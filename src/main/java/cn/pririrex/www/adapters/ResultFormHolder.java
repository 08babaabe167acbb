package cn.pririrex.www.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one prize-table row of ResultFormAdapter, stored as the row's tag. Views missing from
 * the chosen layout stay null.
 */
public class ResultFormHolder {
    public TextView prizeView;
    public TextView prizeCountView;
    public TextView prizeMoneyView;
    public TextView prizeMoney2View;
    public TextView leftTextView;
    public TextView midTextView;
    public TextView rightTextView;
    public TextView rightText2View;
    public LinearLayout headerLayout;
    public View dividerView;
}
