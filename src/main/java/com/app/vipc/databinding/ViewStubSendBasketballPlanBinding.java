/*
 * Binds a basketball plan view: a relative layout root holding one included bet display row, which
 * receives a Games object. setGames stores the value, sets bit 1 and requests a rebind.
 * executeBindings clears the flags under the lock and passes the games to the row when bit 1 or
 * the full-rebind bit 2 is set. It then runs the row's own bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewStubSendBasketballPlanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Two slots: the root is 0, and the row inflated from item_jclq_bet_display is 1, a direct
        // child of the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"item_jclq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jclq_bet_display});
        viewsWithIds = null;
    }

    private final CirclePostJclqRowBinding betDisplay;
    /**
     * Bit 1 marks games and bit 2 a full rebind. The initial -1 makes the first pass apply
     * everything.
     */
    private long dirtyFlags = -1;
    private CircleBasePostItemInfo.Games games;
    public final RelativeLayout rootLayout;

    public ViewStubSendBasketballPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.betDisplay = (CirclePostJclqRowBinding) bindings[1];
        setContainedBinding(this.betDisplay);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewStubSendBasketballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker string.
        if (!"layout/viewstub_send_basketball_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubSendBasketballPlanBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own flags are set or the row still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.betDisplay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites a pending 1 without loss, because the mask 0x3 covers both
            // bits.
            this.dirtyFlags = 2;
        }
        this.betDisplay.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28 is accepted. The value is cast to Games, so any other type throws
        // ClassCastException.
        switch (variableId) {
            case 28:
                setGames((CircleBasePostItemInfo.Games) variable);
                return true;
        }
        return false;
    }

    public void setGames(CircleBasePostItemInfo.Games Games) {
        this.games = Games;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves a setGames made during this pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CircleBasePostItemInfo.Games games = this.games;
        // Example: after only setGames, flags are 0x1. Since 0x1 & 0x3 is nonzero, the row
        // receives the games, and a null games is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.betDisplay.setGame(games);
        }
        // The row's bindings run now, so the new games shows in this same pass.
        executeBindingsOn(this.betDisplay);
    }
}
