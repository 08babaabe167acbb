/*
 * Holds one game row's name and digit and turns the digit into three texts. Each setter stores its
 * value, raises its own dirty bit and requests a rebind. executeBindings then rewrites only the
 * views whose inputs changed, using two masks that each also include the full-rebind bit. The
 * parent card drives it by calling setName and setDigit and then running its bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.utils.RankFormatter;

/**
 * One game row of the digit rank card: game name, week and month ranking, and rate. Dirty bits:
 * 0x1 name, 0x2 digit, 0x4 full rebind.
 */
public class CircleSheetRankRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView weekRankText;
    public final TextView monthRankText;
    public final TextView rateText;
    // variables
    private String mName;
    private CircleSheetPlanDigitInfo.Digit mDigit;
    private long mDirtyFlags = -1L;

    public CircleSheetRankRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, then the four text views in the order cast below. There are no
        // includes here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.weekRankText = (TextView) bindings[2];
        this.weekRankText.setTag(null);
        this.monthRankText = (TextView) bindings[3];
        this.monthRankText.setTag(null);
        this.rateText = (TextView) bindings[4];
        this.rateText.setTag(null);
        setRootTag(root);
        // Sets the flags to the full-rebind bit, so the first pass writes every view.
        invalidateAll();
    }

    public static CircleSheetRankRowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_sheet_rank_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetRankRowBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Two ids are accepted, one per setter. Any other id returns false.
            case 48 :
                setName((String) variable);
                return true;
            case 11 :
                setDigit((CircleSheetPlanDigitInfo.Digit) variable);
                return true;
        }
        return false;
    }

    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setDigit(CircleSheetPlanDigitInfo.Digit digit) {
        this.mDigit = digit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a setter that runs during this pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        CircleSheetPlanDigitInfo.Digit digit = mDigit;
        String weekRankString = null;
        String monthRankString = null;
        String rateString = null;

        // 0x6 covers a digit change or a full rebind. For example, after only setDigit the flags
        // are 0x2. Since 0x2 & 0x6 is non-zero, the three figure texts are rebuilt. Since 0x2 &
        // 0x5 is 0, the name text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            int digitWeekRanking = 0;
            int digitMonthRanking = 0;
            double digitRate = 0;
            // With no digit the rankings read 0 and the rate is formatted from 0.
            if (digit != null) {
                // read digit.weekRanking
                digitWeekRanking = digit.getWeekRanking();
                // read digit.monthRanking
                digitMonthRanking = digit.getMonthRanking();
                // read digit.rate
                digitRate = digit.getRate();
            }
            // Each ranking is the fixed prefix followed by the integer as is, so a week ranking of
            // 3 ends in "3". The rate text is whatever RankFormatter.formatRate returns.
            weekRankString = "周排名 " + digitWeekRanking;
            monthRankString = "月排名 " + digitMonthRanking;
            rateString = RankFormatter.formatRate(digitRate);
        }
        // 0x5 covers a name change or a full rebind. A null name is handed to the text setter as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.weekRankText, weekRankString);
            TextViewBindingAdapter.setText(this.monthRankText, monthRankString);
            TextViewBindingAdapter.setText(this.rateText, rateString);
        }
    }
}
