/*
 * Binds one sport-chart row: a title with a separately set background, and an item whose avatar,
 * nickname, hit counts and nested display entry fill five views. Setters each set one dirty bit
 * and request a rebind. executeBindings takes the bits and clears them under the lock, reads the
 * item and its display entry with null guards, builds the count text, and pushes each view group
 * whose bit, or the full-refresh bit 0x8, is set.
 */
package com.app.vipc.databinding;

import android.view.View;

import com.app.vipc.R;

public class ItemNewChartSportBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views have no binding expressions; they are found by resource id into slots 7
        // to 11 and exposed for callers to use directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medalRoot, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.winsText2, 9);
        sViewsWithIds.put(R.id.newPlan, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    public final cn.pririrex.www.views.CircleImageView avatarView;
    public final android.view.View dividerView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout medalLayout;
    public final android.widget.ImageView planIcon;
    public final android.widget.TextView descView;
    public final android.widget.TextView detailView;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView rateView;
    public final android.view.View winsView;
    public final android.widget.TextView countView;
    // variables
    private android.graphics.drawable.Drawable mBackgroundDrawable;
    private String mTitle;
    private cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity mItem;

    public ItemNewChartSportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 6 come from binding tags and 7 to 11 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatarView = (cn.pririrex.www.views.CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        // Views found by id carry no binding tag, so unlike the tagged views they need no
        // setTag(null).
        this.dividerView = (android.view.View) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.medalLayout = (android.widget.LinearLayout) bindings[7];
        this.planIcon = (android.widget.ImageView) bindings[10];
        this.descView = (android.widget.TextView) bindings[4];
        this.descView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[8];
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[5];
        this.rateView.setTag(null);
        this.winsView = (android.view.View) bindings[9];
        this.countView = (android.widget.TextView) bindings[6];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemNewChartSportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's first configuration tag.
        if (!"layout/item_new_chart_sport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartSportBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and appears in every mask in executeBindings.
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
     * Uses the same variable ids as the digit-row binding; an unknown id returns false and a value
     * of the wrong type throws ClassCastException.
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
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }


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
        // Like the other two setters, this stores the value, sets its own bit under the lock,
        // notifies observers and requests a rebind.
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
        java.lang.String itemCountText = null;
        java.lang.String countText = null;
        java.lang.String itemDisplayDesc = null;
        int itemCount = 0;
        int itemBonusCount = 0;
        java.lang.String stringValueOfItemRate = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity item = null;
        String avatar = null;
        java.lang.String title = null;
        java.lang.String itemNickname = null;
        double itemDisplayRate = 0;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.DisplayEntity itemDisplay = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps setter calls made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        backgroundDrawable = mBackgroundDrawable;
        title = mTitle;
        item = mItem;

        // Mask 0xc is the item bit plus the full-refresh bit. The count text is the count, the
        // literal "中", then the bonus count; for example, count 3 and bonusCount 2 give "3中2".
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item, every read below keeps its default, so the count text becomes
            // "0中0", the description is null and the rate passed to formatRate is 0.
            if (item != null) {
                // read item.avatar
                avatar = item.getAvatar();
                // read item.nickname
                itemNickname = item.getNickname();
                // read item.bonusCount
                itemBonusCount = item.getBonusCount();
                // read item.count
                itemCount = item.getCount();
                // read item.display
                itemDisplay = item.getDisplay();
            }


                // read (item.count) + ("中")
                itemCountText = (itemCount) + ("中");
            // The display entry can be absent even when the item is present; the description then
            // stays null and the rate 0.
            if (itemDisplay != null) {
                // read item.display.desc
                itemDisplayDesc = itemDisplay.getDesc();
                // read item.display.rate
                itemDisplayRate = itemDisplay.getRate();
            }


                // read (itemCountText) + (item.bonusCount)
                countText = (itemCountText) + (itemBonusCount);
                // read cn.pririrex.www.utils.RankFormatter.formatRate(itemDisplay.rate)
                stringValueOfItemRate = cn.pririrex.www.utils.RankFormatter.formatRate(itemDisplayRate);
        }
        // All five item-driven views are refreshed together, even when only one value changed.
        if ((dirtyFlags & 0xcL) != 0) {

            cn.pririrex.www.utils.ImageBindings.loadAvatar(this.avatarView, avatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemDisplayDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, itemNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, stringValueOfItemRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countText);
        }
        // Mask 0xa is the title bit plus the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The background drawable is applied to the title view and is refreshed on its own bit 0x1
        // or the full-refresh bit.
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
