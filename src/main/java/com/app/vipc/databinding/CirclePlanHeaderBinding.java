/*
 * Binds a post's header views from the post and a highlight flag, each with its own dirty bit.
 * Setters store the value, raise the bit and request a rebind. executeBindings takes the bits
 * under the lock and clears them, then rewrites the divider's visibility only when the flag
 * changed and the avatar, nickname, title and time only when the post changed. Avatar loading and
 * the user title are handed to helpers outside this class, and both receive the whole post.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.CirclePostAdapter;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

/**
 * Header of a circle post: the author's avatar (which carries the post as its tag for the click
 * handler), nickname, user title and post time, and a top divider shown while highlighted.
 * Dirty bits: 0x1 plan, 0x2 highlighted, 0x4 full rebind.
 */
public class CirclePlanHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final View topDivider;
    public final CircleImageView headPortrait;
    public final TextView nickname;
    public final TextView userTitle;
    public final TextView postTime;
    // variables
    private CircleBasePostItemInfo mPlan;
    private boolean mHighlighted;
    private long mDirtyFlags = -1L;

    /**
     * Fetches the six views by index, clears the tags used to find them and schedules a first full
     * pass through invalidateAll.
     */
    public CirclePlanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.headPortrait = (CircleImageView) bindings[2];
        this.headPortrait.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.userTitle = (TextView) bindings[4];
        this.userTitle.setTag(null);
        this.postTime = (TextView) bindings[5];
        this.postTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CirclePlanHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, throwing with the tag that was
        // found.
        if (!"layout/circle_plan_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 19 :
                setHighlighted((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * Setting the same post again still raises the bit, so every post view is rewritten on the
     * next pass.
     */
    public void setPlan(CircleBasePostItemInfo plan) {
        this.mPlan = plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits together under the lock keeps a setter that runs mid-pass
        // from being lost: it raises a new bit and triggers its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo plan = mPlan;
        boolean highlighted = mHighlighted;
        String planAvatar = null;
        String planNickname = null;
        String planPostTime = null;
        int topDividerVisibility = 0;

        // Mask 0x5 covers the post bit and full rebind. A null post leaves avatar, nickname and
        // time null, so the text views are cleared and the image helper gets a null address.
        if ((dirtyFlags & 0x5L) != 0) {
                if (plan != null) {
                    // read plan.avatar
                    planAvatar = plan.getAvatar();
                    // read plan.nickname
                    planNickname = plan.getNickname();
                    // read plan.postTime
                    planPostTime = plan.getPostTime();
                }
        }
        // Mask 0x6 covers the highlight bit and full rebind; for example, true gives VISIBLE, and
        // false gives GONE, which also removes the divider's space.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read highlighted ? View.VISIBLE : View.GONE
            topDividerVisibility = highlighted ? View.VISIBLE : View.GONE;
        }
        // Skipped when only the post changed, so the divider keeps its current state.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topDivider.setVisibility(topDividerVisibility);
        }
        // Runs for a null post as well, so the views do not keep the previous post's details.
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar's tag carries the post, so the click handler can open its author.
            AppUtils.bindImageWithTag(this.headPortrait, plan, planAvatar, getDrawableFromResource(this.headPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.nickname, planNickname);
            // The title helper receives the whole post rather than a single field, so it runs even
            // when the post is null.
            CirclePostAdapter.bindUserTitle(this.userTitle, plan);
            TextViewBindingAdapter.setText(this.postTime, planPostTime);
        }
    }
}
