/*
 * Binds one three-digit pick unit. The unit has a label TextView and eight included ball bindings
 * held in a flow layout, and all of them read from the same set of variables. Callers set values
 * through setVariable or the typed setters. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes only the changed values into all eight balls and the label, then runs each ball's
 * own bindings. dirtyFlags starts at -1 and invalidateAll sets the 0x80 bit, and every mask tested
 * includes 0x80, so the first pass or a full pass refreshes everything.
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
import cn.pririrex.www.utils.LotteryBallBindings;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class ViewStub3dUnitZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven binding slots. The root layout is slot 0, the label is slot 1 and the flow layout
        // is slot 2. The eight included ball layouts take slots 3 to 10 and are registered as
        // children of slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(2, new String[]{"lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx});
        viewsWithIds = null;
    }

    /**
     * Bit set of stale inputs: 1 index, 2 text, 4 count, 8 bonus, 64 zx, 128 full rebind. Starting
     * at -1 sets every bit, so the first executeBindings applies all of them.
     */
    private long dirtyFlags = -1;
    public final FlowLayout flowLayout;
    private int index;
    private final Lottery3dBallZxBinding ball0;
    private final Lottery3dBallZxBinding ball1;
    private final Lottery3dBallZxBinding ball2;
    private final Lottery3dBallZxBinding ball3;
    private final Lottery3dBallZxBinding ball4;
    private final Lottery3dBallZxBinding ball5;
    private final Lottery3dBallZxBinding ball6;
    private final Lottery3dBallZxBinding ball7;

    private final LinearLayout linearLayout;
    private Boolean selectedFlag;
    private String text;
    /**
     * The label whose text and visibility are both bound. Visibility depends on count and zx
     * together.
     */
    public final TextView valueText;
    private int count;
    private CircleBasePostItemInfo.Digit3.BonusZx bonus;
    private Boolean checkedFlag;
    private CircleBasePostItemInfo.Digit3.Zx zx;

    public ViewStub3dUnitZxBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // mapBindings walks the tagged view tree once and fills the 11 slots. Each slot is then
        // cast to the type the layout places there, so a layout with a different view in a slot
        // fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.flowLayout = (FlowLayout) bindings[2];
        // Each bound view's tag is cleared once mapBindings has used it to place the view in its
        // slot.
        this.flowLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.ball0 = (Lottery3dBallZxBinding) bindings[3];
        // Each ball is linked to this binding as its container right after it is taken from its
        // slot.
        setContainedBinding(this.ball0);
        this.ball1 = (Lottery3dBallZxBinding) bindings[4];
        setContainedBinding(this.ball1);
        this.ball2 = (Lottery3dBallZxBinding) bindings[5];
        setContainedBinding(this.ball2);
        this.ball3 = (Lottery3dBallZxBinding) bindings[6];
        setContainedBinding(this.ball3);
        this.ball4 = (Lottery3dBallZxBinding) bindings[7];
        setContainedBinding(this.ball4);
        this.ball5 = (Lottery3dBallZxBinding) bindings[8];
        setContainedBinding(this.ball5);
        this.ball6 = (Lottery3dBallZxBinding) bindings[9];
        setContainedBinding(this.ball6);
        this.ball7 = (Lottery3dBallZxBinding) bindings[10];
        setContainedBinding(this.ball7);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // Marks this binding and every ball dirty and schedules the first pass.
        invalidateAll();
    }

    public static ViewStub3dUnitZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag string is accepted. Any other tag, or no tag,
        // throws instead of binding the wrong layout.
        if (!"layout/viewstub_3d_unit_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStub3dUnitZxBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock. Then the balls are asked in turn, and pending work
        // in any one of the eight makes the result true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.ball0.hasPendingBindings() || this.ball1.hasPendingBindings() || this.ball2.hasPendingBindings() || this.ball3.hasPendingBindings() || this.ball4.hasPendingBindings() || this.ball5.hasPendingBindings() || this.ball6.hasPendingBindings() || this.ball7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 instead of OR-ing loses no pending bit, because every mask in
            // executeBindings includes 0x80.
            this.dirtyFlags = 128;
        }
        // Each ball is also fully invalidated, so its own values are all reapplied when it runs
        // inside the next pass.
        this.ball0.invalidateAll();
        this.ball1.invalidateAll();
        this.ball2.invalidateAll();
        this.ball3.invalidateAll();
        this.ball4.invalidateAll();
        this.ball5.invalidateAll();
        this.ball6.invalidateAll();
        this.ball7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change event is ever consumed here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids not listed return false and leave the binding unchanged. Count and index are unboxed
        // from Integer, so passing null for id 82 or 83 throws NullPointerException.
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                return true;
            case 28:
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                return true;
            case 34:
                setCheckedFlag((Boolean) variable);
                return true;
            case 36:
                setSelectedFlag((Boolean) variable);
                return true;
            case 69:
                setText((String) variable);
                return true;
            case 82:
                setCount(((Integer) variable).intValue());
                return true;
            case 83:
                setIndex(((Integer) variable).intValue());
                return true;
        }
        return false;
    }

    /**
     * Every setter here that marks a flag uses the same order: store the value, set its bit under
     * the lock, notify the property id, then request a rebind. Index uses bit 1, which drives each
     * ball's position.
     */
    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Bit 8 refreshes the bonus on all eight balls.
     */
    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx Bonus) {
        this.bonus = Bonus;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 64 feeds every ball's zx and also the label's visibility, which depends on count as
     * well.
     */
    public void setZx(CircleBasePostItemInfo.Digit3.Zx Zx) {
        this.zx = Zx;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setSelectedFlag(Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
    }

    /**
     * Bit 2 touches only the label text.
     */
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 4 drives each ball's digit value and the label's visibility.
     */
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setCheckedFlag(Boolean CheckedFlag) {
        this.checkedFlag = CheckedFlag;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are read once into locals so every ball in this pass sees the same values.
        final int Index = this.index;
        final String text = this.text;
        final int count = this.count;
        final CircleBasePostItemInfo.Digit3.BonusZx bonus = this.bonus;
        final CircleBasePostItemInfo.Digit3.Zx zx = this.zx;
        if ((dirtyFlags & 0x80L) != 0) {
            // Ball positions 0 to 7 are constants, so they are written only on a full rebind. The
            // plan type (count) is each ball's digit value, set in the 0x84 block below.
            this.ball0.setSum(0);
            this.ball1.setSum(1);
            this.ball2.setSum(2);
            this.ball3.setSum(3);
            this.ball4.setSum(4);
            this.ball5.setSum(5);
            this.ball6.setSum(6);
            this.ball7.setSum(7);
        }
        // 0xc0 is zx (64) or a full rebind (128). All balls receive the same zx object.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ball0.setZx(zx);
            this.ball1.setZx(zx);
            this.ball2.setZx(zx);
            this.ball3.setZx(zx);
            this.ball4.setZx(zx);
            this.ball5.setZx(zx);
            this.ball6.setZx(zx);
            this.ball7.setZx(zx);
        }
        // 0x88 is bonus (8) or a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {
            this.ball0.setBonusZx(bonus);
            this.ball1.setBonusZx(bonus);
            this.ball2.setBonusZx(bonus);
            this.ball3.setBonusZx(bonus);
            this.ball4.setBonusZx(bonus);
            this.ball5.setBonusZx(bonus);
            this.ball6.setBonusZx(bonus);
            this.ball7.setBonusZx(bonus);
        }
        // Example: after only setCount(3), flags are 0x4. Since 0x4 & 0x84 is nonzero, all eight
        // balls get digit value 3. 0x4 & 0xc4 also fires the visibility update below, while the
        // zx, bonus, index and text blocks are skipped.
        if ((dirtyFlags & 0x84L) != 0) {
            this.ball0.setDigitValue(count);
            this.ball1.setDigitValue(count);
            this.ball2.setDigitValue(count);
            this.ball3.setDigitValue(count);
            this.ball4.setDigitValue(count);
            this.ball5.setDigitValue(count);
            this.ball6.setDigitValue(count);
            this.ball7.setDigitValue(count);
        }
        // 0x81 is index (1) or a full rebind. All balls receive the same index as their position.
        if ((dirtyFlags & 0x81L) != 0) {
            this.ball0.setPosition(Index);
            this.ball1.setPosition(Index);
            this.ball2.setPosition(Index);
            this.ball3.setPosition(Index);
            this.ball4.setPosition(Index);
            this.ball5.setPosition(Index);
            this.ball6.setPosition(Index);
            this.ball7.setPosition(Index);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, text);
        }
        // The label's visibility is recomputed whenever count (4) or zx (64) changes, because it
        // is derived from both.
        if ((dirtyFlags & 0xc4L) != 0) {
            LotteryBallBindings.setFromTypeVisibility(this.valueText, count, zx);
        }
        // The balls run last so the values just pushed into them are applied in this same pass
        // rather than waiting for their own scheduled rebind.
        executeBindingsOn(this.ball0);
        executeBindingsOn(this.ball1);
        executeBindingsOn(this.ball2);
        executeBindingsOn(this.ball3);
        executeBindingsOn(this.ball4);
        executeBindingsOn(this.ball5);
        executeBindingsOn(this.ball6);
        executeBindingsOn(this.ball7);
    }
}
