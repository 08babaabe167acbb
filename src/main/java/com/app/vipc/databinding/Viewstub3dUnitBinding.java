/*
 * Fans three row-level values out to ten included ball bindings. Setters store a value, set its
 * dirty bit and schedule a rebind. executeBindings takes and clears the bits under the lock,
 * writes each changed value to all ten balls and then runs the balls' bindings in order.
 * invalidateAll sets the full-rebind bit here and marks every ball, so the first pass after
 * construction writes the fixed 0 to 9 values as well as all three variables.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The balls of one group-selection (z3/z6) row: a FlowLayout with ten included balls. Each ball
 * gets the same zh, bonus and layout type, and its own position 0 to 9. Dirty bits: 0x1
 * layoutType, 0x2 bonus, 0x4 zh, 0x8 full rebind.
 */
public class Viewstub3dUnitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The ten balls hang off the root FlowLayout (slot 0) at slots 1 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The size 11 matches the count given to mapBindings; include indexes 1 to 10 are the
        // bindings[] slots for ball0 to ball9, each one ahead of its ball's number.
        sIncludes.setIncludes(0,
            new String[] {"lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball});
    }
    // views
    public final FlowLayout flowLayout;
    private final Lottery3dBallBinding ball0;
    private final Lottery3dBallBinding ball1;
    private final Lottery3dBallBinding ball2;
    private final Lottery3dBallBinding ball3;
    private final Lottery3dBallBinding ball4;
    private final Lottery3dBallBinding ball5;
    private final Lottery3dBallBinding ball6;
    private final Lottery3dBallBinding ball7;
    private final Lottery3dBallBinding ball8;
    private final Lottery3dBallBinding ball9;
    // variables
    private int mLayoutType;
    private CircleBasePostItemInfo.Digit3.Bonus mBonus;
    private CircleBasePostItemInfo.Digit3.ZH mZh;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dUnitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flowLayout = (FlowLayout) bindings[0];
        this.flowLayout.setTag(null);
        this.ball0 = (Lottery3dBallBinding) bindings[1];
        setContainedBinding(this.ball0);
        this.ball1 = (Lottery3dBallBinding) bindings[2];
        setContainedBinding(this.ball1);
        this.ball2 = (Lottery3dBallBinding) bindings[3];
        setContainedBinding(this.ball2);
        this.ball3 = (Lottery3dBallBinding) bindings[4];
        setContainedBinding(this.ball3);
        this.ball4 = (Lottery3dBallBinding) bindings[5];
        setContainedBinding(this.ball4);
        this.ball5 = (Lottery3dBallBinding) bindings[6];
        setContainedBinding(this.ball5);
        this.ball6 = (Lottery3dBallBinding) bindings[7];
        setContainedBinding(this.ball6);
        this.ball7 = (Lottery3dBallBinding) bindings[8];
        setContainedBinding(this.ball7);
        this.ball8 = (Lottery3dBallBinding) bindings[9];
        setContainedBinding(this.ball8);
        this.ball9 = (Lottery3dBallBinding) bindings[10];
        setContainedBinding(this.ball9);
        setRootTag(root);
        invalidateAll();
    }

    public static Viewstub3dUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/viewstub_3d_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dUnitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Every ball is marked too, so a full rebind also rebinds everything inside each ball, not
        // just the values this row passes in.
        ball0.invalidateAll();
        ball1.invalidateAll();
        ball2.invalidateAll();
        ball3.invalidateAll();
        ball4.invalidateAll();
        ball5.invalidateAll();
        ball6.invalidateAll();
        ball7.invalidateAll();
        ball8.invalidateAll();
        ball9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this row or any one of the ten balls has work pending; the row's own flags are
        // checked first under the lock.
        if (ball0.hasPendingBindings() || ball1.hasPendingBindings() || ball2.hasPendingBindings() || ball3.hasPendingBindings() || ball4.hasPendingBindings()
                || ball5.hasPendingBindings() || ball6.hasPendingBindings() || ball7.hasPendingBindings() || ball8.hasPendingBindings() || ball9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 82 :
                // The Integer is unboxed, so a null value throws NullPointerException and a
                // non-Integer throws ClassCastException; unknown ids return false.
                setLayoutType((Integer) variable);
                return true;
            case 3 :
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                return true;
            case 28 :
                setZh((CircleBasePostItemInfo.Digit3.ZH) variable);
                return true;
        }
        return false;
    }

    public void setLayoutType(int layoutType) {
        this.mLayoutType = layoutType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        // Scheduled, not run: calling setLayoutType, setBonus and setZh in a row leaves 0x7 for
        // one executeBindings.
        super.requestRebind();
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus bonus) {
        this.mBonus = bonus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setZh(CircleBasePostItemInfo.Digit3.ZH zh) {
        this.mZh = zh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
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
            // Flags are read and cleared in one locked step; setters called during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once after the lock, and all ten balls get these same values.
        int layoutType = mLayoutType;
        CircleBasePostItemInfo.Digit3.Bonus bonus = mBonus;
        CircleBasePostItemInfo.Digit3.ZH zh = mZh;

        // Ball positions 0 to 9 are constants, so they are written only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ball0.setSum(0);
            this.ball1.setSum(1);
            this.ball2.setSum(2);
            this.ball3.setSum(3);
            this.ball4.setSum(4);
            this.ball5.setSum(5);
            this.ball6.setSum(6);
            this.ball7.setSum(7);
            this.ball8.setSum(8);
            this.ball9.setSum(9);
        }
        // The layout type picks the jh (1) or sh lists in each ball.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ball0.setPosition(layoutType);
            this.ball1.setPosition(layoutType);
            this.ball2.setPosition(layoutType);
            this.ball3.setPosition(layoutType);
            this.ball4.setPosition(layoutType);
            this.ball5.setPosition(layoutType);
            this.ball6.setPosition(layoutType);
            this.ball7.setPosition(layoutType);
            this.ball8.setPosition(layoutType);
            this.ball9.setPosition(layoutType);
        }
        // Mask 0xa is bonus or full rebind; the same bonus object goes to all ten balls.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ball0.setBonus(bonus);
            this.ball1.setBonus(bonus);
            this.ball2.setBonus(bonus);
            this.ball3.setBonus(bonus);
            this.ball4.setBonus(bonus);
            this.ball5.setBonus(bonus);
            this.ball6.setBonus(bonus);
            this.ball7.setBonus(bonus);
            this.ball8.setBonus(bonus);
            this.ball9.setBonus(bonus);
        }
        // Mask 0xc is zh or full rebind; a null zh is passed on as null to every ball.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ball0.setZh(zh);
            this.ball1.setZh(zh);
            this.ball2.setZh(zh);
            this.ball3.setZh(zh);
            this.ball4.setZh(zh);
            this.ball5.setZh(zh);
            this.ball6.setZh(zh);
            this.ball7.setZh(zh);
            this.ball8.setZh(zh);
            this.ball9.setZh(zh);
        }
        // Balls run in order 0 to 9 and only after all their setters above, so each binds this
        // pass's values.
        executeBindingsOn(ball0);
        executeBindingsOn(ball1);
        executeBindingsOn(ball2);
        executeBindingsOn(ball3);
        executeBindingsOn(ball4);
        executeBindingsOn(ball5);
        executeBindingsOn(ball6);
        executeBindingsOn(ball7);
        executeBindingsOn(ball8);
        executeBindingsOn(ball9);
    }
}
