/*
 * Binds a post's info, its digit plan and a visible flag to a subtitle and three included
 * bindings: two number rows and a result. Setters store a value, set its dirty bit and schedule a
 * rebind. executeBindings takes and clears the bits, reads what it needs from info and digit into
 * locals, with nulls when either is null. It then writes constants, row data, the result's hidden
 * state and the subtitle, and finally runs the three children's own bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

/**
 * Binding for an ssq or dlt plan in a post: the issue line, the recommended (jh) and excluded (sh)
 * number rows and the draw result. Dirty bits: 0x1 info, 0x2 digit, 0x4 visible, 0x8 full rebind.
 */
public class ViewstubSsqForListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The includes hang off the root (slot 0) at slots 2, 3 and 4. Slot 1 is subtitleText.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The size 5 matches the count given to mapBindings, and include indexes 2 to 4 are the
        // bindings[] slots read into itemA, itemB and result.
        sIncludes.setIncludes(0,
            new String[] {"item_send_ssq_numbers", "item_send_ssq_numbers", "item_lottery_result"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_send_ssq_numbers, R.layout.item_send_ssq_numbers, R.layout.item_lottery_result});
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    public final ItemSendSsqNumbersBinding itemA;
    public final ItemSendSsqNumbersBinding itemB;
    public final LotteryResultBinding result;
    // variables
    private CircleBasePostItemInfo mInfo;
    private CircleBasePostItemInfo.Digit mDigit;
    private boolean mVisible;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    public ViewstubSsqForListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.itemA = (ItemSendSsqNumbersBinding) bindings[2];
        setContainedBinding(this.itemA);
        this.itemB = (ItemSendSsqNumbersBinding) bindings[3];
        setContainedBinding(this.itemB);
        this.result = (LotteryResultBinding) bindings[4];
        setContainedBinding(this.result);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewstubSsqForListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/viewstub_ssq_for_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubSsqForListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        itemA.invalidateAll();
        itemB.invalidateAll();
        result.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags come first, then the three children in order; any one pending makes this
        // binding pending.
        if (itemA.hasPendingBindings() || itemB.hasPendingBindings() || result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28 :
                // An unknown id returns false; a value of the wrong type throws
                // ClassCastException.
                setInfo((CircleBasePostItemInfo) variable);
                return true;
            case 66 :
                setDigit((CircleBasePostItemInfo.Digit) variable);
                return true;
            case 33 :
                // A null Boolean throws NullPointerException on unboxing.
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setInfo(CircleBasePostItemInfo info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Scheduled, not run: setInfo followed by setDigit leaves 0x3, and one pass reads both.
        super.requestRebind();
    }

    public void setDigit(CircleBasePostItemInfo.Digit digit) {
        this.mDigit = digit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 in the constructor), so there is never one to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step; setters called during the pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo info = mInfo;
        CircleBasePostItemInfo.Digit digit = mDigit;
        boolean visible = mVisible;
        String infoDigitIssue = null;
        CircleBasePostItemInfo.RedBlue digitJh = null;
        CircleBasePostItemInfo.RedBlue digitSh = null;
        CircleBasePostItemInfo.RedBlueNumber bonusJh = null;
        CircleBasePostItemInfo.RedBlueNumber bonusSh = null;
        String resultString = null;

        // Mask 0x9 is info or full rebind; a null info leaves infoDigitIssue null, and the
        // subtitle is then set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (info != null) {
                // read info.digitIssue
                infoDigitIssue = info.getDigitIssue();
            }
        }
        // Mask 0xa is digit or full rebind. With a null digit every local here stays null, so both
        // rows and the result are given null below.
        if ((dirtyFlags & 0xaL) != 0) {
            CircleBasePostItemInfo.BonusRedBlue digitBonus = null;
            if (digit != null) {
                // read digit.jh
                digitJh = digit.getJh();
                // read digit.sh
                digitSh = digit.getSh();
                // read digit.bonus
                digitBonus = digit.getBonus();
                // read digit.redResult + digit.blueResult; both are "" before the draw
                resultString = digit.getRedResult() + digit.getBlueResult();
            }
            // Checked apart from digit: a digit with lists but no bonus still fills digitJh and
            // digitSh, while bonusJh and bonusSh stay null.
            if (digitBonus != null) {
                // read digit.bonus.jh
                bonusJh = digitBonus.getJh();
                // read digit.bonus.sh
                bonusSh = digitBonus.getSh();
            }
        }
        // The row titles and colour modes are constants, so they are written only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // Both rows use the same include; only this label and the mode, 1 for the jh row and 2
            // for the sh row, set them apart.
            this.itemA.setLabel(this.getRoot().getResources().getString(R.string.jh));
            this.itemA.setMode(1);
            this.itemB.setLabel(this.getRoot().getResources().getString(R.string.sh));
            this.itemB.setMode(2);
        }
        // Uses the same mask as the reads above, so these writes always use locals filled in this
        // pass, never the defaults of a skipped read.
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemA.setRedBlue(digitJh);
            this.itemA.setRedBlueNumber(bonusJh);
            this.itemB.setRedBlue(digitSh);
            this.itemB.setRedBlueNumber(bonusSh);
            this.result.setPrize(resultString);
        }
        // Example: setVisible(true) alone leaves 0x4; only this block passes (0x4 & 0xc), and
        // visible goes to setHidden unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.result.setHidden(visible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, infoDigitIssue);
        }
        // Children run only after all their setters above, so they bind this pass's values.
        executeBindingsOn(itemA);
        executeBindingsOn(itemB);
        executeBindingsOn(result);
    }
}
