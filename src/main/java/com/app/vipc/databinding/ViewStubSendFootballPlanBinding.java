/*
 * Binds a football plan view: a relative layout root with one included bet display row, built from
 * item_jczq_bet_display, which receives a Games object. setGames or setVariable with id 28 stores
 * the value, sets bit 1 and requests a rebind. executeBindings then clears the flags under the
 * lock, forwards the games to the row if bit 1 or the full-rebind bit 2 is set, and runs the row's
 * bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewStubSendFootballPlanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Two slots: root 0 and the included row 1, placed directly under the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"item_jczq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jczq_bet_display});
        viewsWithIds = null;
    }

    private final CirclePostJczqRowBinding betDisplay;
    /**
     * Bit 1 is games and bit 2 is a full rebind. The initial -1 marks both stale.
     */
    private long dirtyFlags = -1;
    private CircleBasePostItemInfo.Games games;
    public final RelativeLayout rootLayout;

    public ViewStubSendFootballPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.betDisplay = (CirclePostJczqRowBinding) bindings[1];
        setContainedBinding(this.betDisplay);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewStubSendFootballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's marker throws instead of being bound.
        if (!"layout/viewstub_send_football_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubSendFootballPlanBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if own flags are set or the row reports pending work.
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
            // Assigning 2 keeps a pending games update, since the mask 0x3 includes bit 2.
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
        // Ids other than 28 return false. A non-Games value throws ClassCastException.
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
        // A locked copy-and-clear, so a setter that runs mid-pass marks the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CircleBasePostItemInfo.Games games = this.games;
        // Example: invalidateAll leaves flags 0x2, and 0x2 & 0x3 is nonzero, so the row receives
        // the current games even though setGames was not called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.betDisplay.setGame(games);
        }
        // Runs the row now so the forwarded games takes effect in this pass.
        executeBindingsOn(this.betDisplay);
    }
}
