/*
 * Binds one future-match entry to a row of five text views inside a LinearLayout. bind checks the
 * root view's layout tag before it builds the binding, and the constructor maps the tagged views
 * and calls invalidateAll so that the first pass fills every view. setMatch stores the entity,
 * sets dirty bit 1 and requests a rebind. executeBindings then takes the flags and clears them
 * under the object lock. If bit 1 or bit 2 is set, it writes league, match time, guest, home and
 * the separate count into the views, and with a null match the texts become null and the count
 * shows as "0".
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

public class BbHistoryFutureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity match;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    public BbHistoryFutureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views into an array indexed by binding position; no included
        // layouts or id-only views are mapped here.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view has its layout tag cleared once it is captured.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static BbHistoryFutureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a view inflated from another layout, or one with no tag,
        // throws instead of being bound.
        if ("layout/item_match_detail_bb_history_future_0".equals(view.getTag())) {
            return new BbHistoryFutureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setMatch(MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity match2) {
        this.match = match2;
        synchronized (this) {
            // Bit 1 marks the match as changed; the same lock guards the flags in executeBindings
            // and hasPendingBindings.
            this.mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String guestStr;
        String separateText;
        long dirtyFlags;
        String leagueStr;
        int separate;
        String match_timeStr;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets a later pass, instead of having its change
            // wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity matchStr = this.match;
        String homeStr = null;
        // Mask 3 covers bit 1 from setMatch and bit 2 from invalidateAll, so either one recomputes
        // every text.
        if ((dirtyFlags & 3) != 0) {
            if (matchStr != null) {
                homeStr = matchStr.getHome();
                separate = matchStr.getSeparate();
                match_timeStr = matchStr.getMatchTime();
                leagueStr = matchStr.getLeague();
                guestStr = matchStr.getGuest();
            } else {
                separate = 0;
                match_timeStr = null;
                leagueStr = null;
                guestStr = null;
            }
            // The int is turned into text for the view, e.g. a separate of 12 becomes "12", and a
            // null match gives "0".
            separateText = String.valueOf(separate);
        } else {
            match_timeStr = null;
            leagueStr = null;
            guestStr = null;
            separateText = null;
        }
        // The writes use the same mask as the reads, so views are only touched in passes where
        // their values were computed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, leagueStr);
            TextViewBindingAdapter.setText(this.mboundView2, match_timeStr);
            TextViewBindingAdapter.setText(this.mboundView3, guestStr);
            TextViewBindingAdapter.setText(this.mboundView4, homeStr);
            TextViewBindingAdapter.setText(this.mboundView5, separateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and replaces any pending bits; mask 3 in executeBindings still sees
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        switch (variableId) {
            case 16:
                setMatch((MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so field changes never trigger a
        // rebind here.
        return false;
    }
}
