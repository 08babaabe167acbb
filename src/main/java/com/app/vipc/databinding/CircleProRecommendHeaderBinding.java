/*
 * Binds a header's title: setTitle stores the string, sets bit 0x1 and requests a rebind, and
 * executeBindings writes the stored title into the TextView when bit 0x1 or the invalidate bit 0x2
 * is set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CircleProRecommendHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    private String mTitle;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public static CircleProRecommendHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/circle_pro_recommend_header_0".equals(view.getTag())) {
            return new CircleProRecommendHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 0x1 under the lock, notifies property id 10 and schedules a rebind; repeated calls
     * before the rebind bind only the last title.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        java.lang.String title = null;

        // mTitle is read even when nothing is dirty, but the view is touched only when bit 0x1 or
        // 0x2 is set.
        title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Id 10 maps to setTitle, where a non-String object throws ClassCastException; other ids
     * return false.
     */
    public boolean setVariable(int variableId, Object variable) { 
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setTitle((java.lang.String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Two slots: the root RelativeLayout at index 0 and the title at index 1; tags are cleared and
     * invalidateAll queues the first bind.
     */
    public CircleProRecommendHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
