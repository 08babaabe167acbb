/*
 * Binds two strings and a flag to a small figure layout, with one dirty bit per variable plus a
 * full-rebind bit. Each setter stores its value, raises its bit under the lock and requests a
 * rebind. executeBindings snapshots and clears the flags, then updates only the views whose own
 * bit or the full-rebind bit is set.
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
 * One figure of the chart rank header: a value over its title, with an optional bottom line.
 * Dirty bits: 0x1 value, 0x2 title, 0x4 needBottomLine, 0x8 full rebind.
 */
public class ChartDataUnitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView valueText;
    public final TextView titleText;
    public final View bottomLine;
    // variables
    private String mValue;
    private String mTitle;
    private boolean mNeedBottomLine;
    private long mDirtyFlags = -1L;

    public ChartDataUnitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, all tagged views with no ids: 0 the root, 1 the value text, 2 the title text
        // and 3 the bottom line.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bottomLine = (View) bindings[3];
        this.bottomLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChartDataUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/chart_data_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChartDataUnitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, which every view mask includes, so
                // all three views are rewritten on the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids 70, 79 and 33 map to value, title and needBottomLine. A wrong type throws
        // ClassCastException, a null for id 33 throws NullPointerException on unboxing, and any
        // other id returns false.
        switch(variableId) {
            case 70 :
                setValue((String) variable);
                return true;
            case 79 :
                setTitle((String) variable);
                return true;
            case 33 :
                setNeedBottomLine((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setValue(String value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setNeedBottomLine(boolean needBottomLine) {
        this.mNeedBottomLine = needBottomLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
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
        String value = mValue;
        String title = mTitle;
        boolean needBottomLine = mNeedBottomLine;
        int bottomLineVisibility = 0;

        // Mask 0xc is needBottomLine or full rebind. Example: right after construction the flags
        // are 0x8, so with needBottomLine still false the line is set to GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(needBottomLine) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read needBottomLine ? View.VISIBLE : View.GONE
            bottomLineVisibility = needBottomLine ? View.VISIBLE : View.GONE;
        }
        // Each view has its own mask joining its bit with 0x8. Example: setTitle alone leaves 0x2,
        // which fails 0x9 and 0xc but passes 0xa, so only the title text is written.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null value reaches the adapter unchanged; nothing here substitutes a default.
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the visibility computed above under the same 0xc mask, so the write happens
            // exactly when the value was derived in this pass.
            this.bottomLine.setVisibility(bottomLineVisibility);
        }
    }
}
