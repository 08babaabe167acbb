/*
 * Shows the home and guest team names from a MatchDetailBbLiveInfo, while the header and the two
 * statistics containers are public fields that the caller fills itself. setInfo stores the object,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and, when bit 0x1
 * or the full-rebind bit 0x2 is set, writes both names.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

public class MatchDetailBbLivePlayerStatisticsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.guestPlayerStatistics, 4);
        sViewsWithIds.put(R.id.homePlayerStatistics, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView guestName;
    private final TextView homeName;
    public final LinearLayout guestStatistics;
    public final TextView header;
    public final LinearLayout homeStatistics;
    // variables
    private MatchDetailBbLiveInfo info;
    /**
     * Bit 0x1 means info changed and bit 0x2 means a full rebind; invalidateAll in the constructor
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MatchDetailBbLivePlayerStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root at 0, the two name views at 1 and 2, and the id-only views at
        // 3 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guestStatistics = (LinearLayout) bindings[4];
        this.header = (TextView) bindings[3];
        this.homeStatistics = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guestName = (TextView) bindings[1];
        this.guestName.setTag(null);
        this.homeName = (TextView) bindings[2];
        this.homeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MatchDetailBbLivePlayerStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string makes bind throw a RuntimeException.
        if (!"layout/match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLivePlayerStatisticsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 41 is accepted; it is cast and passed to setInfo, and every other id returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 41:
                setInfo((MatchDetailBbLiveInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(MatchDetailBbLiveInfo info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String guestNameText = null;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets a new bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchDetailBbLiveInfo info = this.info;
        String homeNameText;
        // A null info leaves both names null, which clears the two text views.
        if ((dirtyFlags & 0x3L) != 0L && info != null) {
            homeNameText = info.getHome();
            guestNameText = info.getGuest();
        } else {
            homeNameText = null;
        }

        // If neither bit is set, the name views are left as they are.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.guestName, guestNameText);
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules a pass that rewrites both names, because 0x2 matches the 0x3 mask.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
