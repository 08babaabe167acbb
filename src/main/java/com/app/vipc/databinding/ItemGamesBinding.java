/*
 * Fills a game row's name and introduction texts from a navigation entry. setNavigationInfo, or
 * setVariable with id 11, stores the entry, sets bit 0x1 and requests a rebind. executeBindings
 * later clears the bits under the lock and writes both texts. The icon view is only looked up here
 * and gets no value from this binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * Binds one game row of the navigation list: name and introduction come from navigationInfo; the
 * icon is found by id and loaded by the adapter.
 */
public class ItemGamesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon has no bound value, so it is mapped by id into slot 3, after the two bound
        // texts.
        sViewsWithIds.put(R.id.Icon, 3);
    }
    // views
    private final RelativeLayout container;
    public final TextView name;
    public final TextView introduction;
    public final ImageView icon;
    // variables
    private cn.pririrex.www.entities.NavigationInfo navigationInfo;
    // dirty flags: 0x1 navigationInfo, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout, the name, the introduction and the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.introduction = (TextView) bindings[2];
        this.introduction.setTag(null);
        this.icon = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemGamesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag does not name this layout throws instead of being bound.
        if (!"layout/item_games_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGamesBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 is caught by the same 0x3 mask, so the
                // current entry is still read.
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
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setNavigationInfo((cn.pririrex.www.entities.NavigationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationInfo(cn.pririrex.www.entities.NavigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Bits are read and cleared together under the lock, so a setter that runs during this
            // pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationInfoName = null;
        java.lang.String navigationInfoIntroduction = null;
        cn.pririrex.www.entities.NavigationInfo navigationInfo = this.navigationInfo;

        // Either bit in 0x3 triggers the reads; a null entry leaves both strings null, which
        // clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (navigationInfo != null) {
                    // read navigationInfo.name
                    navigationInfoName = navigationInfo.getName();
                    // read navigationInfo.introduction
                    navigationInfoIntroduction = navigationInfo.getIntroduction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.introduction, navigationInfoIntroduction);
            TextViewBindingAdapter.setText(this.name, navigationInfoName);
        }
    }
}
