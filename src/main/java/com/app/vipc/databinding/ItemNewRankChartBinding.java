/*
 * Binds a layout whose only bound view is its root LinearLayout and which has no variables. It
 * takes no data: setVariable rejects every id, and executeBindings only clears the single
 * full-refresh bit that invalidateAll sets. The binding exists so the layout can be inflated and
 * tagged like the others.
 */
package com.app.vipc.databinding;

import android.view.View;

public class ItemNewRankChartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no views found by id; the root is the only slot.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemNewRankChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, which is tagged and then cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemNewRankChartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_new_rank_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewRankChartBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is the full-refresh bit, so hasPendingBindings is true only until
                // the next executeBindings.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Only takes and clears the flags; with no bound values, there is nothing to push to the
        // view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
