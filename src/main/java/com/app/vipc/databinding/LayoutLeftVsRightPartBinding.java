/*
 * Writes a single string into a name text view. setText, or setVariable with id 70, stores the
 * string, sets bit 0x1 and requests a rebind. executeBindings clears the bits under the lock and
 * writes the string when either the text bit or the full-rebind bit is set. The left-vs-right
 * binding drives this class by calling setText during its own pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One side of a "left vs right" match line: a single team name. Dirty bits: 0x1 text, 0x2 full
 * rebind.
 */
public class LayoutLeftVsRightPartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView nameText;
    // variables
    private String mText;
    private long mDirtyFlags = -1L;

    public LayoutLeftVsRightPartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root layout and the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutLeftVsRightPartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_left_vs_right_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeftVsRightPartBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 falls inside the 0x3 mask, so the stored
                // text is still written.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 70 is accepted; any other id returns false.
            case 70 :
                setText((String) variable);
                return true;
        }
        return false;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            // Clearing the bits inside the lock lets a setText that arrives during this pass
            // schedule another.
            mDirtyFlags = 0;
        }
        String text = mText;
        // A null text clears the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, text);
        }
    }
}
