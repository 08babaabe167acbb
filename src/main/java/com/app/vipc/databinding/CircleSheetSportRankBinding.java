/*
 * Shows one sport statistics object as five texts on a rank card. setSport stores the object,
 * marks bit 0x1 and requests a rebind. executeBindings later reads all six figures and rebuilds
 * all five strings together whenever the sport changed or a full rebind is pending. No included
 * bindings or observed fields take part, so this binding's own dirty flags decide all the work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.RankFormatter;

/**
 * The sport rank card of a user's sheet: week and month ranking, hits, rate and winning streak.
 * Dirty bits: 0x1 sport, 0x2 full rebind.
 */
public class CircleSheetSportRankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView weekRankText;
    public final TextView monthRankText;
    public final TextView countText;
    public final TextView rateText;
    public final TextView comboText;
    // variables
    private CircleSheetPlanInfo.Sport mSport;
    private long mDirtyFlags = -1L;

    public CircleSheetSportRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root layout followed by the five text views in the order they are cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weekRankText = (TextView) bindings[1];
        this.weekRankText.setTag(null);
        this.monthRankText = (TextView) bindings[2];
        this.monthRankText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.rateText = (TextView) bindings[4];
        this.rateText.setTag(null);
        this.comboText = (TextView) bindings[5];
        this.comboText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-rebind bit, so the first pass fills all five
        // texts before any sport is set.
        invalidateAll();
    }

    public static CircleSheetSportRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout, a null tag included, is refused with a
        // RuntimeException.
        if (!"layout/circle_sheet_sport_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetSportRankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only this id is handled. Other ids return false, and a non-Sport value fails the
            // cast.
            case 11 :
                setSport((CircleSheetPlanInfo.Sport) variable);
                return true;
        }
        return false;
    }

    public void setSport(CircleSheetPlanInfo.Sport sport) {
        this.mSport = sport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind rather than writing the
        // views at once.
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
        // Taking and zeroing the flags under the lock means a setSport during this pass raises bit
        // 0x1 again and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleSheetPlanInfo.Sport sport = mSport;
        String weekRankString = null;
        String monthRankString = null;
        String countString = null;
        String rateString = null;
        String comboString = null;

        // Either bit of 0x3 (sport set or full rebind) rebuilds every string. There is no finer
        // split, because all five texts come from the same object.
        if ((dirtyFlags & 0x3L) != 0) {
            int sportWeekRanking = 0;
            int sportMonthRanking = 0;
            int sportCount = 0;
            int sportBonusCount = 0;
            double sportRate = 0;
            int sportCombo = 0;
            // With no sport every figure reads 0.
            if (sport != null) {
                // read sport.weekRanking
                sportWeekRanking = sport.getWeekRanking();
                // read sport.monthRanking
                sportMonthRanking = sport.getMonthRanking();
                // read sport.count
                sportCount = sport.getCount();
                // read sport.bonusCount
                sportBonusCount = sport.getBonusCount();
                // read sport.rate
                sportRate = sport.getRate();
                // read sport.combo
                sportCombo = sport.getCombo();
            }
            weekRankString = "周排名 " + sportWeekRanking;
            monthRankString = "月排名 " + sportMonthRanking;
            // read sport.count + "中" + sport.bonusCount, e.g. 10 and 6 give "10中6"
            countString = sportCount + "中" + sportBonusCount;
            rateString = RankFormatter.formatRate(sportRate);
            // A combo of 4 yields "4连红", the integer followed directly by the suffix.
            comboString = sportCombo + "连红";
        }
        // This check repeats the first mask, so the strings built above are written together in
        // the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.weekRankText, weekRankString);
            TextViewBindingAdapter.setText(this.monthRankText, monthRankString);
            TextViewBindingAdapter.setText(this.countText, countString);
            TextViewBindingAdapter.setText(this.rateText, rateString);
            TextViewBindingAdapter.setText(this.comboText, comboString);
        }
    }
}
