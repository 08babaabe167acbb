/*
 * Shows one row of match history: five texts taken from a list entity, plus a result text and
 * three colours that the caller sets separately. Each of the five setters stores its value, ORs
 * its own bit, announces its variable id and requests a rebind; setVariable routes ids 51, 22, 18,
 * 63 and 64 to them. executeBindings takes and clears the bits under the lock and then touches
 * only the views whose own bit, or the full-rebind bit 32, is set, so changing one colour leaves
 * the texts alone.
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

/**
 * Binds one past match row: league, time, home, score, guest and the result text. The team and
 * result colours are set by the caller. Dirty bits are 1 entity, 2 homeColor, 4 guestColor, 8
 * result, 16 resultColor and 32 for everything (set by invalidateAll).
 */
public class ItemMatchDetailBbHistoryPkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every slot comes from the views that carry bound values.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private MatchDetailBbHistoryInfo.ListEntity entity;
    private int homeColor;
    private int guestColor;
    private String result;
    private int resultColor;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 32.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public ItemMatchDetailBbHistoryPkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root layout and six texts in the order league, time, home, score,
        // guest, result.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemMatchDetailBbHistoryPkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout, or has no tag, falls through to the exception.
        if ("layout/item_match_detail_bb_history_pk_0".equals(view.getTag())) {
            return new ItemMatchDetailBbHistoryPkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setEntity(MatchDetailBbHistoryInfo.ListEntity entity2) {
        this.entity = entity2;
        synchronized (this) {
            // Bit 1 drives the five entity texts through mask 33.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setHomeColor(int homeColor2) {
        this.homeColor = homeColor2;
        synchronized (this) {
            // Bit 2 drives only the home text colour through mask 34.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setGuestColor(int guestColor2) {
        this.guestColor = guestColor2;
        synchronized (this) {
            // Bit 4 drives only the guest text colour through mask 36.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setResult(String result2) {
        this.result = result2;
        synchronized (this) {
            // Bit 8 drives only the result text through mask 40.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setResultColor(int resultColor2) {
        this.resultColor = resultColor2;
        synchronized (this) {
            // Bit 16 drives only the result colour through mask 48.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step lets a setter called during this pass
            // schedule its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchDetailBbHistoryInfo.ListEntity entityValue = this.entity;
        int homeColorValue = this.homeColor;
        int guestColorValue = this.guestColor;
        String resultValue = this.result;
        int resultColorValue = this.resultColor;
        String leagueStr = null;
        String matchTimeStr = null;
        String homeStr = null;
        String guestStr = null;
        String scoreText = null;
        // 33 is 1 | 32: a new entity or a full rebind.
        if ((dirtyFlags & 33) != 0) {
            int homeScore = 0;
            int guestScore = 0;
            // A null entity clears the texts; the score then reads "0:0".
            if (entityValue != null) {
                leagueStr = entityValue.getLeague();
                matchTimeStr = entityValue.getMatchTime();
                homeStr = entityValue.getHome();
                guestStr = entityValue.getGuest();
                homeScore = entityValue.getHomeScore();
                guestScore = entityValue.getGuestScore();
            }
            // Home 98 and guest 90 read "98:90".
            scoreText = homeScore + ":" + guestScore;
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, leagueStr);
            TextViewBindingAdapter.setText(this.mboundView2, matchTimeStr);
            TextViewBindingAdapter.setText(this.mboundView3, homeStr);
            TextViewBindingAdapter.setText(this.mboundView4, scoreText);
            TextViewBindingAdapter.setText(this.mboundView5, guestStr);
        }
        // 34 is 2 | 32. A full rebind before any setHomeColor writes 0, which as an ARGB colour is
        // fully transparent; the same holds for the other two colours.
        if ((dirtyFlags & 34) != 0) {
            this.mboundView3.setTextColor(homeColorValue);
        }
        if ((dirtyFlags & 36) != 0) {
            this.mboundView5.setTextColor(guestColorValue);
        }
        // 40 is 8 | 32; a null result clears the text.
        if ((dirtyFlags & 40) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, resultValue);
        }
        // 48 is 16 | 32, so the result colour can change without rewriting the result text.
        if ((dirtyFlags & 48) != 0) {
            this.mboundView6.setTextColor(resultColorValue);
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
            // Assigning drops pending per-variable bits, but every mask above includes 32, so each
            // view is rewritten from the current fields.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 51:
                setEntity((MatchDetailBbHistoryInfo.ListEntity) variable);
                return true;
            case 22:
                // The Integer is unboxed, so null throws NullPointerException and a non-Integer
                // throws ClassCastException; the same holds for ids 18 and 64.
                setHomeColor((Integer) variable);
                return true;
            case 18:
                setGuestColor((Integer) variable);
                return true;
            case 63:
                setResult((String) variable);
                return true;
            case 64:
                setResultColor((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
