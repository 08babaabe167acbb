/*
 * Binds one post's footer views from two variables, the post and a show-footer flag, each kept in
 * a field with its own dirty bit. A setter stores the value, ORs in its bit, announces the change
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * rewrites only the views whose inputs changed. The counts come from the post and the comment
 * count's visibility from the flag, so the two groups of views update independently.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * Footer of a circle post: like and unlike counts (each carrying the post as its tag for the
 * click handler) and the comment count, which follows showFooter. Dirty bits: 0x1
 * plan, 0x2 showFooter, 0x4 full rebind.
 */
public class CirclePlanFooterBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views, so mapBindings finds all four views through their
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView like;
    public final TextView unLike;
    public final TextView commentCount;
    // variables
    private CircleBasePostItemInfo mPlan;
    private Boolean mShowFooter;
    private long mDirtyFlags = -1L;

    /**
     * Picks the four views out of the inflated tree by index and clears the tags mapBindings used
     * to find them. It ends with invalidateAll so the first pass writes every view.
     */
    public CirclePlanFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.like = (TextView) bindings[1];
        this.like.setTag(null);
        this.unLike = (TextView) bindings[2];
        this.unLike.setTag(null);
        this.commentCount = (TextView) bindings[3];
        this.commentCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CirclePlanFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view throws, with
        // the tag it carried in the message.
        if (!"layout/circle_plan_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanFooterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in: the full-rebind bit alone is
                // enough, since both view groups test a mask that contains it.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28 :
                setPlan((CircleBasePostItemInfo) variable);
                return true;
            case 12 :
                setShowFooter((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setPlan(CircleBasePostItemInfo plan) {
        this.mPlan = plan;
        // The field is written before the bit is raised, so a pass that sees the bit also reads
        // the new post.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setShowFooter(Boolean showFooter) {
        this.mShowFooter = showFooter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during the pass
        // raises a fresh bit and gets its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo plan = mPlan;
        Boolean showFooter = mShowFooter;
        String wonderfulText = null;
        String unWonderfulText = null;
        String commentCountText = null;
        int rootVisibility = 0;

        // Mask 0x5 is the post bit plus the full-rebind bit. With a null post all three counts
        // stay 0, so each view shows "0"; a post with 12 likes, 3 unlikes and 5 comments shows
        // "12", "3" and "5".
        if ((dirtyFlags & 0x5L) != 0) {
            int planWonderful = 0;
            int planUnWonderful = 0;
            int planCommentCount = 0;
            if (plan != null) {
                // read plan.wonderful
                planWonderful = plan.getWonderful();
                // read plan.unWonderful
                planUnWonderful = plan.getUnWonderful();
                // read plan.commentCount
                planCommentCount = plan.getCommentCount();
            }
            wonderfulText = String.valueOf(planWonderful);
            unWonderfulText = String.valueOf(planUnWonderful);
            commentCountText = String.valueOf(planCommentCount);
        }
        // Mask 0x6 is the flag bit plus full rebind; only the comment count's visibility depends
        // on it.
        if ((dirtyFlags & 0x6L) != 0) {
            // read DynamicUtil.safeUnbox(showFooter); a null showFooter hides the comment count
            boolean showFooterValue = DynamicUtil.safeUnbox(showFooter);
            if((dirtyFlags & 0x6L) != 0) {
                if(showFooterValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden count gives up its space in the row.
            rootVisibility = showFooterValue ? View.VISIBLE : View.GONE;
        }
        // Skipped when only the flag changed, so toggling the footer leaves the texts and tags as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // The like buttons carry the post, so the click handler knows which post to rate.
            this.like.setTag(plan);
            TextViewBindingAdapter.setText(this.like, wonderfulText);
            this.unLike.setTag(plan);
            TextViewBindingAdapter.setText(this.unLike, unWonderfulText);
            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
        }
        // Skipped when only the post changed, so a new post keeps the current visibility of the
        // comment count.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentCount.setVisibility(rootVisibility);
        }
    }
}
