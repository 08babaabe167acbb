/*
 * Binds a layout whose root view is itself an EasyRecyclerView and exposes it as recyclerView. The
 * binding has no variables, so setVariable always returns false, and a binding pass only clears
 * the dirty flags.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.views.EasyRecyclerView;

public class FragmentMainTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EasyRecyclerView recyclerView;
    private long mDirtyFlags;

    public FragmentMainTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // With no id table and no includes, the single slot holds the root, which is the recycler
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.recyclerView = (EasyRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMainTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not tagged as this layout's root are rejected, and the message reports the tag
        // that was found.
        if ("layout/fragment_main_tab_0".equals(view.getTag())) {
            return new FragmentMainTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it makes hasPendingBindings report true until the next pass
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
