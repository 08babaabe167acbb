/*
 * Turns a single comment count into the header text of a comment list. setCommentCount stores the
 * int and requests a rebind, and executeBindings writes the label with the count in parentheses.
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
 * The row above a post's comments that shows how many comments there are. Dirty bits: 0x1
 * commentCount, 0x2 full rebind.
 */
public class CircleTotalCommentCountLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView countText;
    // variables
    private int mCommentCount;
    private long mDirtyFlags = -1L;

    public CircleTotalCommentCountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root layout and the count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        // The first pass therefore writes the text even when no count was set, showing the int
        // default of 0.
        invalidateAll();
    }

    public static CircleTotalCommentCountLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_total_comment_count_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleTotalCommentCountLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The value arrives boxed and is unboxed through the cast. Any other id returns false.
            case 9 :
                setCommentCount((Integer) variable);
                return true;
        }
        return false;
    }

    public void setCommentCount(int commentCount) {
        // Any int is accepted, including 0 and negatives, and is shown as written.
        this.mCommentCount = commentCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter call during this pass schedules
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentCount = mCommentCount;
        String countString = null;

        // Runs after setCommentCount (0x1) or a full rebind (0x2). For example, a count of 25
        // gives "全部评论(25)".
        if ((dirtyFlags & 0x3L) != 0) {
            // read "全部评论(" + commentCount + ")"
            countString = "全部评论(" + commentCount + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }
}
