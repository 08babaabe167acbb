/*
 * Binds one leaderboard entry, used five times inside the chart card, showing an avatar, a
 * nickname and a rate for a single item. setItemInfo stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then fills all three views whenever that bit or the full-refresh bit 0x2
 * is set. The rate text comes from a static helper that receives the whole item rather than a
 * value read here.
 */
package com.app.vipc.databinding;

import android.view.View;

public class ItemNewRankUnitBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final cn.pririrex.www.views.CircleImageView avatarView;
    private final android.widget.TextView nicknameView;
    private final android.widget.TextView rateView;
    // variables
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mItemInfo;

    public ItemNewRankUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged slots: the root, the avatar, the nickname and the rate views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (cn.pririrex.www.views.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[3];
        this.rateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemNewRankUnitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_new_rank_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewRankUnitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; together with the item bit it forms the mask
                // 0x3 used below.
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

    /**
     * The parent card calls setItemInfo directly; this id-based path serves generic callers, and
     * any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28 :
                setItemInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Stores the item, sets bit 0x1 under the lock, notifies observers with the id setVariable
     * uses, and requests a rebind.
     */
    public void setItemInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String avatar = null;
        java.lang.String itemInfoNickname = null;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo itemInfo = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        itemInfo = mItemInfo;

        // Runs on either the item bit or the full-refresh bit, for example on the first pass after
        // construction with no item set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the avatar and nickname stay null and are pushed as null.
            if (itemInfo != null) {
                // read itemInfo.avatar
                avatar = itemInfo.getAvatar();
                // read itemInfo.nickname
                itemInfoNickname = itemInfo.getNickname();
            }
        }
        // The three views are updated together. The rate view is passed the item itself, which is
        // null when no item has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.pririrex.www.utils.ImageBindings.loadAvatar(this.avatarView, avatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, itemInfoNickname);
            cn.pririrex.www.fragments.CircleNewChartFragment.setRateText(this.rateView, itemInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
