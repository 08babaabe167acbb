/*
 * Binds one search-history row: a root LinearLayout holding a TextView for the keyword and a
 * delete ImageView. setKeyword or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings writes the keyword into the TextView and also stores it as the delete icon's
 * view tag, so code that holds only the icon can read back the row's keyword with getTag().
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class SearchHistoryItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final android.widget.ImageView deleteIcon;
    public final android.widget.TextView historyTextView;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mKeyword;

    
    public SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped by tag number: 0 is the root, 1 the text and 2 the delete
        // icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.deleteIcon = (android.widget.ImageView) bindings[2];
        // The layout's binding tag has to be cleared here because executeBindings later reuses
        // this view tag to hold the keyword.
        this.deleteIcon.setTag(null);
        this.historyTextView = (android.widget.TextView) bindings[1];
        this.historyTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_search_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHistoryItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It passes the same 0x3 check as a keyword change.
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
        // Variable id 71 maps to the keyword. A non-String value throws ClassCastException, and
        // other ids return false.
        case 71 :
            setKeyword((String) variable);
            return true;
        }
        return false;
    }

    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock keeps a keyword set during this pass from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = mKeyword;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.historyTextView, keyword);
            // This runs under the same 0x3 check as the text, so the tag and the shown keyword are
            // updated in the same pass. A null keyword is passed to both.
            this.deleteIcon.setTag(keyword);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/
}
