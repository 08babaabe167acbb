/*
 * Binds a fragment layout made of a view pager and an included tab indicator layout, and has no
 * variables of its own. Its work is relaying state to the nested TabIndicatorLayoutBinding.
 * Invalidation, pending-binding checks and binding passes are forwarded to that child, and a
 * change the child reports marks this binding dirty. The pager is only exposed for callers to use.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class FragmentCircleMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager circlePager;
    public final TabIndicatorLayoutBinding tabIndicator;
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        // The included tab indicator layout fills slot 1 and the root fills index 0, while the
        // pager is found by id at slot 2, giving 3 slots in all.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_main_viewPager, 2);
    }

    public FragmentCircleMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.circlePager = (ViewPager) bindings[2];
        this.tabIndicator = (TabIndicatorLayoutBinding) bindings[1];
        // Registering the child is what lets its changes reach onFieldChange here.
        setContainedBinding(this.tabIndicator);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCircleMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_circle_main_0".equals(view.getTag())) {
            return new FragmentCircleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 from the child sets dirty bit 1 and returns true; other ids are ignored and
     * return false.
     */
    private boolean onTabIndicatorChanged(TabIndicatorLayoutBinding TabIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This pass binds nothing itself; it only runs any pending bindings in the tab indicator.
        executeBindingsOn(this.tabIndicator);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so checking this binding also covers
        // the indicator.
        if (this.tabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child as well makes the next pass rebind the indicator, not just this
        // layout.
        this.tabIndicator.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTabIndicatorChanged((TabIndicatorLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
