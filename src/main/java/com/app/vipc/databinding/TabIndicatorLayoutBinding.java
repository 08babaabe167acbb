package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

/**
 * Binds the tab indicator. The root is the SlidingTabLayout itself; its only bound attribute is
 * the indicator colour, handed to the bind:color adapter on a full rebind.
 */
public class TabIndicatorLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final SlidingTabLayout slidingTabLayout;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public TabIndicatorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root, which is the tab layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.slidingTabLayout = (SlidingTabLayout) bindings[0];
        this.slidingTabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TabIndicatorLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tab_indicator_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabIndicatorLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        // The colour is a constant resource, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            CircleMainFragment.setColor(this.slidingTabLayout, getColorFromResource(this.slidingTabLayout, R.color.NewRedTheme));
        }
    }
}
