/*
 * Binds one rank object to a card of four included game rows and a single summary text. Setting
 * the rank raises a dirty bit and asks for a rebind. executeBindings then reads the four per-game
 * digits and the blue-master counts, pushes each digit into its row binding and the summary string
 * into the text view, and runs each row's own pending bindings. The rows keep dirty flags of their
 * own, which this binding reaches only through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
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

import com.app.vipc.R;

/**
 * The digit rank card of a user's sheet: one included rank row per game (ssq, dlt, fc3d, pl3)
 * and a blue-master line with count and bonus count. Dirty bits: 0x1 rank, 0x2 full rebind.
 */
public class CircleSheetDigitRankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The four rows hang off the root (slot 0) at slots 2 to 5. Slot 1 is the blue-master text.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row});
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView blueMasterText;
    public final CircleSheetRankRowBinding ssqRow;
    public final CircleSheetRankRowBinding dltRow;
    public final CircleSheetRankRowBinding fc3dRow;
    public final CircleSheetRankRowBinding pl3Row;
    // variables
    private CircleSheetPlanDigitInfo.Rank mRank;
    private long mDirtyFlags = -1L;

    public CircleSheetDigitRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a six-slot array: the root, the tagged text view, then the four row
        // bindings created from the include table above. The casts below rely on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.blueMasterText = (TextView) bindings[1];
        this.blueMasterText.setTag(null);
        this.ssqRow = (CircleSheetRankRowBinding) bindings[2];
        setContainedBinding(this.ssqRow);
        this.dltRow = (CircleSheetRankRowBinding) bindings[3];
        setContainedBinding(this.dltRow);
        this.fc3dRow = (CircleSheetRankRowBinding) bindings[4];
        setContainedBinding(this.fc3dRow);
        this.pl3Row = (CircleSheetRankRowBinding) bindings[5];
        setContainedBinding(this.pl3Row);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass writes names, texts
        // and digits even before any rank is set.
        invalidateAll();
    }

    public static CircleSheetDigitRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, a null tag included, is refused with a RuntimeException
        // naming the tag.
        if (!"layout/circle_sheet_digit_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetDigitRankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each row gets its own full rebind too, since the rows keep separate dirty flags.
        ssqRow.invalidateAll();
        dltRow.invalidateAll();
        fc3dRow.invalidateAll();
        pl3Row.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four rows counts as pending for the card.
        if (ssqRow.hasPendingBindings()) {
            return true;
        }
        if (dltRow.hasPendingBindings()) {
            return true;
        }
        if (fc3dRow.hasPendingBindings()) {
            return true;
        }
        if (pl3Row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this id is accepted. Any other id returns false, and a value of the wrong type
            // fails the cast.
            case 59 :
                setRank((CircleSheetPlanDigitInfo.Rank) variable);
                return true;
        }
        return false;
    }

    public void setRank(CircleSheetPlanDigitInfo.Rank rank) {
        // The value is stored before the flag is raised, so the next executeBindings sees it.
        this.mRank = rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass constructor means no observable fields are watched, so
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setRank arriving during this pass raises
        // bit 0x1 again and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleSheetPlanDigitInfo.Rank rank = mRank;
        CircleSheetPlanDigitInfo.Digit rankSsq = null;
        CircleSheetPlanDigitInfo.Digit rankDlt = null;
        CircleSheetPlanDigitInfo.Digit rankFc3d = null;
        CircleSheetPlanDigitInfo.Digit rankPl3 = null;
        String blueMasterString = null;

        // Mask 0x3 is true after setRank (0x1) or a full rebind (0x2). A null rank leaves all four
        // digits null, and a null blue master leaves both counts at 0, so the text is still built.
        // For example, counts 12 and 7 end the text with "12中7".
        if ((dirtyFlags & 0x3L) != 0) {
            CircleSheetPlanDigitInfo.BlueMaster rankBluemaster = null;
            int bluemasterCount = 0;
            int bluemasterBonusCount = 0;
            if (rank != null) {
                // read rank.ssq
                rankSsq = rank.getSsq();
                // read rank.dlt
                rankDlt = rank.getDlt();
                // read rank.fc3d
                rankFc3d = rank.getFc3d();
                // read rank.pl3
                rankPl3 = rank.getPl3();
                // read rank.bluemaster
                rankBluemaster = rank.getBluemaster();
            }
            if (rankBluemaster != null) {
                // read rank.bluemaster.count
                bluemasterCount = rankBluemaster.getCount();
                // read rank.bluemaster.bonusCount
                bluemasterBonusCount = rankBluemaster.getBonusCount();
            }
            // read "蓝球大师 " + rank.bluemaster.count + "中" + rank.bluemaster.bonusCount
            blueMasterString = "蓝球大师 " + bluemasterCount + "中" + bluemasterBonusCount;
        }
        // The game names are constants, so they are written only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ssqRow.setName("双色球");
            this.dltRow.setName("大乐透");
            this.fc3dRow.setName("福彩3D");
            this.pl3Row.setName("排列三");
        }
        // Rows receive their digit, possibly null, before executeBindingsOn below runs them, so
        // the new values reach the row views in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.blueMasterText, blueMasterString);
            this.ssqRow.setDigit(rankSsq);
            this.dltRow.setDigit(rankDlt);
            this.fc3dRow.setDigit(rankFc3d);
            this.pl3Row.setDigit(rankPl3);
        }
        executeBindingsOn(ssqRow);
        executeBindingsOn(dltRow);
        executeBindingsOn(fc3dRow);
        executeBindingsOn(pl3Row);
    }
}
