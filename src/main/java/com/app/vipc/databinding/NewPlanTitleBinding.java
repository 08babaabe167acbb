/*
 * Shows a title string in a TextView inside a root LinearLayout, and uses a fixed text literal
 * instead when the title is null. setTitle and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits, then sets the text when either the title
 * bit or the full-rebind bit is up.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class NewPlanTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleView;
    // variables
    private String mTitle;

    
    public NewPlanTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 is the title TextView, keyed by their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewPlanTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_new_plan_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewPlanTitleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-rebind bit, which executeBindings treats
                // the same as a title change.
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
        // Variable id 70 maps to the title. A non-String value throws ClassCastException, and
        // other ids return false.
        case 70 :
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    /**
     * The value is stored before bit 0x1 is set, so the pass that requestRebind schedules reads
     * the new title.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets a concurrent setTitle mark a new
            // change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleJavaLangObjectNull = false;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {


                // Only null selects the fallback text. Any non-null string, including an empty
                // one, is shown as it is.
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setTitle(null) sets flag 0x1, and 0x1 & 0x3 is non-zero, so the view gets
            // the fallback literal. setTitle("A") shows "A".
            TextViewBindingAdapter.setText(this.titleView, (titleJavaLangObjectNull) ?("最新方案"):(title));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
