/*
 * Binds a hot-search row with two TextViews, a label and a keyword. Each is backed by its own
 * variable and dirty bit, so one can be updated without rewriting the other. setKeyword sets bit
 * 0x1, setLabel sets 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the bits,
 * then refreshes each view whose own bit or the full-rebind bit is set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class SearchHotItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final android.widget.TextView keywordView;
    public final android.widget.TextView labelView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mLabel;
    private String mKeyword;

    
    public SearchHotItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 is the label view and 2 is the keyword view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.keywordView = (android.widget.TextView) bindings[2];
        this.keywordView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchHotItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_search_item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHotItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-rebind bit, because bits 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // Id 73 maps to the keyword and 71 to the label. Each setter notifies with the same id it
        // is registered under, and unknown ids return false.
        case 73 :
            setKeyword((String) variable);
            return true;
        case 71 :
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken under the lock so that setters called meanwhile set bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String keyword = mKeyword;
        java.lang.String label = mLabel;

        // Mask 0x6 covers the label bit plus the full-rebind bit. Example: calling only setLabel
        // gives flags 0x2. Then 0x2 & 0x6 is non-zero, so the label is set, while 0x2 & 0x5 is
        // zero, so the keyword view is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }
        // Mask 0x5 covers the keyword bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.keywordView, keyword);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
