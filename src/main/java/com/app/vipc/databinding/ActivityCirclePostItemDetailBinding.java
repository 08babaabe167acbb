package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.vipc.R;

/**
 * The post detail screen: the detail fragment above the included comment bar, whose vote and
 * share icons are hidden here, and a mask that dims the screen while the reply popup is open.
 * It takes no variables; 0x1 stands for a full rebind.
 */
public class ActivityCirclePostItemDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The comment bar hangs off the content column (slot 1) at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"comment_action_bar"},
            new int[] {2},
            new int[] {R.layout.comment_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogMask, 3);
    }
    // views
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    public final CommentActionBarBinding commentActionBar;
    public final View dialogMask;
    private long mDirtyFlags = -1L;

    public ActivityCirclePostItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.commentActionBar = (CommentActionBarBinding) bindings[2];
        setContainedBinding(this.commentActionBar);
        this.dialogMask = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCirclePostItemDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_circle_post_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCirclePostItemDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        commentActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentActionBar.hasPendingBindings()) {
            return true;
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
        // The comment bar's icons are hidden by a constant, so it is set only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.commentActionBar.setHidden(true);
        }
        executeBindingsOn(commentActionBar);
    }
}
