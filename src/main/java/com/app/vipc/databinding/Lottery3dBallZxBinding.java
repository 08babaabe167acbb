/*
 * Binds the text of one ball TextView from five inputs: a sum, a digit value, a position, a Zx
 * value and a BonusZx value. Each setter records its value, sets one dirty bit under the lock and
 * requests a rebind. executeBindings clears the bits and, when any is set, passes all five current
 * values to LotteryBallBindings.setZhixuanBallText in one call.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.LotteryBallBindings;

public class Lottery3dBallZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView numberText;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonusZx;
    private CircleBasePostItemInfo.Digit3.Zx mZx;
    private int mDigitValue;
    private int mPosition;
    private int mSum;

    public Lottery3dBallZxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: slot 0 is the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.numberText = (TextView) bindings[0];
        this.numberText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, so the
        // first pass sets the text from default values.
        invalidateAll();
    }

    public static Lottery3dBallZxBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/lottery_3d_ball_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallZxBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x3f mask tested in executeBindings, so the next pass
                // always sets the text.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids differ from Lottery3dBallBinding: here 82 is the digit value and 83 the
        // position. Passing null for any int variable fails on unboxing, and unknown ids return
        // false.
        switch(variableId) {
            case 3 :
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 28 :
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            case 52 :
                setSum((int) variable);
                break;
            case 82 :
                setDigitValue((int) variable);
                break;
            case 83 :
                setPosition((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx BonusZx) {
        this.mBonusZx = BonusZx;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx Zx) {
        this.mZx = Zx;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setDigitValue(int DigitValue) {
        this.mDigitValue = DigitValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setSum(int Sum) {
        this.mSum = Sum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        int digitValue = mDigitValue;
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = mBonusZx;
        int sum = mSum;
        CircleBasePostItemInfo.Digit3.Zx zx = mZx;

        // There is no partial update. Changing only the digit value (bit 0x2) still re-sends sum,
        // zx, bonusZx and position. A null zx or bonusZx is passed through as it is.
        if ((dirtyFlags & 0x3fL) != 0) {
            LotteryBallBindings.setZhixuanBallText(this.numberText, sum, zx, bonusZx, digitValue, position);
        }
    }
    // bit 0: position, bit 1: digitValue, bit 2: bonusZx, bit 3: sum, bit 4: zx, bit 5: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
