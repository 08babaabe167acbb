/*
 * Binds one digit-chart row: a title whose text and background come from separate variables, and
 * an item whose avatar, nickname and formatted rate fill three views. Setters set one dirty bit
 * each and request a rebind. executeBindings takes the bits and clears them under the lock, then
 * updates only the view groups whose bit, or the full-refresh bit 0x8, is set.
 */
package com.app.vipc.databinding;

import android.view.View;

import com.app.vipc.R;

public class ItemNewChartDigitBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have no binding expressions, so they are located by resource id into
        // slots 5, 6 and 7 and exposed for callers to use directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medalRoot, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.newPlan, 7);
    }
    // views
    public final cn.pririrex.www.views.CircleImageView avatarView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout medalLayout;
    public final android.widget.ImageView planIcon;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView rateView;
    // variables
    private android.graphics.drawable.Drawable mBackgroundDrawable;
    private String mTitle;
    private cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity mItem;

    public ItemNewChartDigitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 4 come from binding tags and 5 to 7 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (cn.pririrex.www.views.CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        // Views found by id carry no binding tag, so unlike the tagged views they need no
        // setTag(null).
        this.medalLayout = (android.widget.LinearLayout) bindings[5];
        this.planIcon = (android.widget.ImageView) bindings[7];
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[4];
        this.rateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemNewChartDigitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's first configuration tag is rejected with an
        // exception.
        if (!"layout/item_new_chart_digit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartDigitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and is part of every mask in executeBindings.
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

    /**
     * Unknown ids return false; a value of the wrong type throws ClassCastException when cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 60 :
                setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
                return true;
            case 59 :
                setTitle((String) variable);
                return true;
            case 28 :
                setItem((cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever triggers a rebind.
        return false;
    }


    /**
     * Each setter stores its value, sets its own bit under the lock, notifies observers with the
     * id setVariable uses, and requests a rebind.
     */
    public void setBackgroundDrawable(android.graphics.drawable.Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setItem(cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        String avatar = null;
        java.lang.String stringValueOfItemRate = null;
        java.lang.String title = null;
        java.lang.String itemNickname = null;
        double itemRate = 0;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity item = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags together with reading them lets setter calls made during this
            // pass register for the next one.
            mDirtyFlags = 0;
        }
        backgroundDrawable = mBackgroundDrawable;
        title = mTitle;
        item = mItem;

        // Mask 0xc is the item bit plus the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item, avatar and nickname stay null and the rate stays 0, so formatRate
            // is still called, with 0.
            if (item != null) {
                // read item.avatar
                avatar = item.getAvatar();
                // read item.nickname
                itemNickname = item.getNickname();
                // read item.rate
                itemRate = item.getRate();
            }


                // read cn.pririrex.www.utils.RankFormatter.formatRate(item.rate)
                stringValueOfItemRate = cn.pririrex.www.utils.RankFormatter.formatRate(itemRate);
        }
        // Avatar, nickname and rate are always updated together, even when only one of them
        // changed.
        if ((dirtyFlags & 0xcL) != 0) {

            cn.pririrex.www.utils.ImageBindings.loadAvatar(this.avatarView, avatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, itemNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, stringValueOfItemRate);
        }
        // Mask 0xa is the title bit plus the full-refresh bit. After only setTitle, dirtyFlags is
        // 0x2, so only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The background drawable goes onto the title view, not the root, and is refreshed on its
        // own bit 0x1 or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, backgroundDrawable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundDrawable
        flag 1 (0x2L): title
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
