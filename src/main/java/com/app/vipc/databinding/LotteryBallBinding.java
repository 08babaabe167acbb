/*
 * Binds a red or blue lottery ball TextView from a RedBlue value, a RedBlueNumber value and a
 * position. Setters store a value, set a dirty bit and request a rebind. executeBindings restyles
 * the background from all three values and resets the text from position and RedBlue. It skips the
 * text when only RedBlueNumber changed.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.LotteryBallBindings;

public class LotteryBallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView numberText;
    private CircleBasePostItemInfo.RedBlue mRedBlue;
    private CircleBasePostItemInfo.RedBlueNumber mRedBlueNumber;
    private int mPosition;

    public LotteryBallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.numberText = (TextView) bindings[0];
        this.numberText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value of mDirtyFlags to 0x8 and schedules the first pass.
        invalidateAll();
    }

    public static LotteryBallBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/lottery_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryBallBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings, so a full invalidation redraws
                // the background and the text.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. Id 67 unboxes to int, so a null position throws
        // NullPointerException.
        switch(variableId) {
            case 3 :
                setRedBlueNumber((CircleBasePostItemInfo.RedBlueNumber) variable);
                break;
            case 66 :
                setRedBlue((CircleBasePostItemInfo.RedBlue) variable);
                break;
            case 67 :
                setPosition((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRedBlue(CircleBasePostItemInfo.RedBlue RedBlue) {
        this.mRedBlue = RedBlue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setRedBlueNumber(CircleBasePostItemInfo.RedBlueNumber RedBlueNumber) {
        this.mRedBlueNumber = RedBlueNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock that the setters also use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.RedBlue redBlue = mRedBlue;
        CircleBasePostItemInfo.RedBlueNumber redBlueNumber = mRedBlueNumber;
        int position = mPosition;

        // Mask 0xf means any change, even RedBlueNumber alone, redraws the background, and the
        // background is always set before the text.
        if ((dirtyFlags & 0xfL) != 0) {
            LotteryBallBindings.setSsqDltBallBackground(this.numberText, position, redBlue, redBlueNumber);
        }
        // the text does not depend on redBlueNumber
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: setRedBlueNumber alone leaves 0x2, and 0x2 & 0xd is 0, so only the
            // background call runs. setPosition leaves 0x4, which runs both calls.
            LotteryBallBindings.setBallText(this.numberText, position, redBlue);
        }
    }
    // bit 0: redBlue, bit 1: redBlueNumber, bit 2: position, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
