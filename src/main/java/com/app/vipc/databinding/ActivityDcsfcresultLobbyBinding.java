/*
 * Holds the result layout's views and one advert variable, and forwards that variable to the
 * included advert binding. A setter stores the value, raises its dirty bit under the lock and asks
 * for a rebind. executeBindings later takes and clears the flags in one locked step and pushes the
 * value down only when its bit or the full-rebind bit is set. The included binding is registered
 * as contained, so invalidation and pending checks reach into it.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;

/**
 * The sfgg result screen: the result list above a bottom bar whose last cell is the included
 * advert. The advert info is handed on to it. Dirty bits: 0x1 advertInfo, 0x2 full rebind.
 */
public class ActivityDcsfcresultLobbyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The advert hangs off the bottom bar (slot 1) at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
            new String[] {"layout_advert_text"},
            new int[] {2},
            new int[] {R.layout.layout_advert_text});
    }
    // views
    private final LinearLayout rootLayout;
    public final LinearLayout bottomBarRoot;
    public final AdvertTextBinding layoutAdvert;
    // variables
    private AdvertInfo mAdvertInfo;
    private long mDirtyFlags = -1L;

    public ActivityDcsfcresultLobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots: 0 the root, 1 the bottom bar, and 2 the advert binding
        // inflated from the include declared in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBarRoot = (LinearLayout) bindings[1];
        this.bottomBarRoot.setTag(null);
        this.layoutAdvert = (AdvertTextBinding) bindings[2];
        setContainedBinding(this.layoutAdvert);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityDcsfcresultLobbyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_dcsfcresult_lobby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDcsfcresultLobbyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending advertInfo bit, but the full-rebind
                // bit 0x2 alone still makes executeBindings push the current value, so nothing is
                // lost.
                mDirtyFlags = 0x2L;
        }
        layoutAdvert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAdvert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled; a value of another type throws ClassCastException, and any other
        // id returns false.
        if (28 == variableId) {
            setAdvertInfo((AdvertInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvertInfo(AdvertInfo advertInfo) {
        this.mAdvertInfo = advertInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvertInfo advertInfo = mAdvertInfo;
        // Mask 0x3 joins the advertInfo bit and the full-rebind bit. After setAdvertInfo the flags
        // hold 0x1, and after invalidateAll they hold 0x2; either one passes the value, null
        // included, to the advert.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAdvert.setAdvertInfo(advertInfo);
        }
        // Runs on every pass, so the advert's own pending changes are applied even when nothing in
        // this binding changed.
        executeBindingsOn(layoutAdvert);
    }
}
