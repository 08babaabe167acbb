/*
 * Binds a plan's zx and bonusZx values to a label and three included unit bindings. Setters store
 * a value, set one dirty bit and schedule a rebind. executeBindings later takes and clears the
 * bits under the lock, writes constants and changed values down to the units, and then runs the
 * units' own bindings. invalidateAll marks a full rebind here and in every unit, so the first pass
 * after construction writes everything.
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

/**
 * The recommended (jh) part of a direct-selection (zx) plan: a label and one included unit per
 * digit place (bai, shi, ge), each given the same zx and bonus. Dirty bits: 0x1 zx, 0x2 bonusZx,
 * 0x4 full rebind.
 */
public class Viewstub3dItemZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The three units hang off the root (slot 0) at slots 2 to 4. Slot 1 is the label.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The size 5 is the same count the constructor passes to mapBindings, and each include
        // index is the bindings[] slot that later holds that unit's binding, so both must change
        // together if the layout changes.
        sIncludes.setIncludes(0,
            new String[] {"viewstub_3d_unit_zx", "viewstub_3d_unit_zx", "viewstub_3d_unit_zx"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx});
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView labelText;
    public final ViewStub3dUnitZxBinding baiUnit;
    public final ViewStub3dUnitZxBinding shiUnit;
    public final ViewStub3dUnitZxBinding geUnit;
    // variables
    private CircleBasePostItemInfo.Digit3.Zx mZx;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonusZx;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 alone
     * before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dItemZxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.baiUnit = (ViewStub3dUnitZxBinding) bindings[2];
        setContainedBinding(this.baiUnit);
        this.shiUnit = (ViewStub3dUnitZxBinding) bindings[3];
        setContainedBinding(this.shiUnit);
        this.geUnit = (ViewStub3dUnitZxBinding) bindings[4];
        setContainedBinding(this.geUnit);
        setRootTag(root);
        invalidateAll();
    }

    public static Viewstub3dItemZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; an untagged view fails with a message
        // ending in null.
        if (!"layout/viewstub_3d_item_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dItemZxBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        baiUnit.invalidateAll();
        shiUnit.invalidateAll();
        geUnit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the units are asked only when this
            // binding has nothing pending, and any one unit with pending work also makes this
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baiUnit.hasPendingBindings()) {
            return true;
        }
        if (shiUnit.hasPendingBindings()) {
            return true;
        }
        if (geUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // An unknown id returns false so the caller knows this layout has no such variable; a
            // value of the wrong type throws ClassCastException.
            case 28 :
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                return true;
            case 3 :
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                return true;
        }
        return false;
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.mZx = zx;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // The rebind is scheduled, not run here: setting zx and then bonusZx leaves 0x3 for a
        // single executeBindings.
        super.requestRebind();
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.mBonusZx = bonusZx;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step; a setter called during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.Zx zx = mZx;
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = mBonusZx;

        // The label, the recommended type (1) and each unit's place and title are constants.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, this.labelText.getResources().getString(R.string.jh));
            this.baiUnit.setCount(1);
            this.baiUnit.setIndex(1);
            this.baiUnit.setText("百位");
            this.shiUnit.setCount(1);
            this.shiUnit.setIndex(2);
            this.shiUnit.setText("十位");
            this.geUnit.setCount(1);
            this.geUnit.setIndex(3);
            this.geUnit.setText("个位");
        }
        // Mask 0x5 is zx or full rebind. Example: after setZx alone the flags are 0x1, so this
        // block runs and the bonus block (mask 0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole part hides when the plan has no recommended numbers.
            LotteryBallBindings.setDigit3ZhixuanVisibility(this.rootLayout, zx, 1);
            this.baiUnit.setZx(zx);
            this.shiUnit.setZx(zx);
            this.geUnit.setZx(zx);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.baiUnit.setBonus(bonusZx);
            this.shiUnit.setBonus(bonusZx);
            this.geUnit.setBonus(bonusZx);
        }
        // Units run only after their setters above, so they bind this pass's values rather than
        // the previous ones.
        executeBindingsOn(baiUnit);
        executeBindingsOn(shiUnit);
        executeBindingsOn(geUnit);
    }
}
