/*
 * Binds one ball of a three-digit draw to a TextView, styling its background from a sum and from
 * two lists chosen by the ball's position. Each setter stores its value, sets one dirty bit under
 * the object's lock and requests a rebind. executeBindings later takes and clears the pending
 * bits. If any input bit is set, it picks the Jh lists when position is 1 and the Sh lists
 * otherwise. It then hands them with the sum to LotteryBallBindings.setPl3BallBackground.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.LotteryBallBindings;

import java.util.List;

public class Lottery3dBallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView numberText;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private CircleBasePostItemInfo.Digit3.ZH mZh;
    private int mPosition;
    private int mSum;

    public Lottery3dBallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view and no id-only views, so the array has a single slot, and
        // slot 0 is the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.numberText = (TextView) bindings[0];
        // Clears the layout marker tag that bind checks; setRootTag then stores this binding on
        // the root.
        this.numberText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set, and Java runs that initializer before
        // this constructor body, so this call narrows it to 0x10. It also makes the first pass
        // apply unset values as their defaults: null lists, sum 0 and position 0.
        invalidateAll();
    }

    public static Lottery3dBallBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, including a null tag, fails with a
        // RuntimeException instead of being bound.
        if (!"layout/lottery_3d_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone falls inside the 0x1f mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // An id not listed returns false and changes nothing. The int cases unbox, so passing null
        // for sum or position throws NullPointerException.
        switch(variableId) {
            case 3 :
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                break;
            case 28 :
                setZh((CircleBasePostItemInfo.Digit3.ZH) variable);
                break;
            case 52 :
                setSum((int) variable);
                break;
            case 82 :
                setPosition((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to take and clear the bits,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setZh(CircleBasePostItemInfo.Digit3.ZH Zh) {
        this.mZh = Zh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setSum(int Sum) {
        this.mSum = Sum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Takes a snapshot and clears the bits in one locked step, so setters called while this
        // pass runs raise fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        boolean positionIsOne = false;
        List<Integer> bonusSh = null;
        int sum = mSum;
        List<Integer> zhJh = null;
        List<Integer> zhSh = null;
        CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        List<Integer> bonusJh = null;
        CircleBasePostItemInfo.Digit3.ZH zh = mZh;

        // 0x1f covers all five input bits, so any single change recomputes the whole ball. The
        // bits 0x20 to 0x100 added below exist only in this local copy and record which branch is
        // taken.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: position 1 selects bonus.getJh() and zh.getJh(), while position 0, 2 or
                // any other value selects the two Sh lists.
                positionIsOne = position == 1;
            if((dirtyFlags & 0x1fL) != 0) {
                if(positionIsOne) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Only the list for the chosen branch is read; a null bonus leaves it null, and that null
        // is passed on to the adapter.
        if ((dirtyFlags & 0x60L) != 0) {
                if ((dirtyFlags & 0x20L) != 0 && bonus != null) {
                    // read bonus.Sh
                    bonusSh = bonus.getSh();
                }
                if ((dirtyFlags & 0x40L) != 0 && bonus != null) {
                    // read bonus.Jh
                    bonusJh = bonus.getJh();
                }
        }
        // The same rule holds for zh: a null zh gives a null list, not an error.
        if ((dirtyFlags & 0x180L) != 0) {
                if ((dirtyFlags & 0x100L) != 0 && zh != null) {
                    // read zh.Jh
                    zhJh = zh.getJh();
                }
                if ((dirtyFlags & 0x80L) != 0 && zh != null) {
                    // read zh.Sh
                    zhSh = zh.getSh();
                }
        }
        List<Integer> positionBooleanFalseZhJhZhShPositionBooleanTrueBonusJhBonusSh;
        List<Integer> positionBooleanFalseBonusJhBonusShPositionBooleanTrueZhJhZhSh;
        // The else path runs only when no bit is dirty, and then the adapter call below is skipped
        // as well.
        if ((dirtyFlags & 0x1fL) != 0) {

                if(positionIsOne) {
                    positionBooleanFalseZhJhZhShPositionBooleanTrueBonusJhBonusSh = bonusJh;
                }
                else {
                    positionBooleanFalseZhJhZhShPositionBooleanTrueBonusJhBonusSh = bonusSh;
                }

                if(positionIsOne) {
                    positionBooleanFalseBonusJhBonusShPositionBooleanTrueZhJhZhSh = zhJh;
                }
                else {
                    positionBooleanFalseBonusJhBonusShPositionBooleanTrueZhJhZhSh = zhSh;
                }
        }
        else {
            positionBooleanFalseBonusJhBonusShPositionBooleanTrueZhJhZhSh = null;
            positionBooleanFalseZhJhZhShPositionBooleanTrueBonusJhBonusSh = null;
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The third argument is the zh list and the fourth the bonus list. Example: position 2
            // gives setPl3BallBackground(numberText, sum, zh.getSh(), bonus.getSh()).
            LotteryBallBindings.setPl3BallBackground(this.numberText, sum, positionBooleanFalseBonusJhBonusShPositionBooleanTrueZhJhZhSh, positionBooleanFalseZhJhZhShPositionBooleanTrueBonusJhBonusSh);
        }
    }
    // bit 0: position, bit 1: bonus, bit 2: sum, bit 3: zh, bit 4: invalidate all;
    // higher bits mark which branch values were computed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
