/*
 * Fills one row of player statistics from a single stat entity into seven text views under a
 * LinearLayout. setPlayerStat stores the entity, sets dirty bit 1, notifies id 54 and requests a
 * rebind. invalidateAll sets bit 2, and the constructor calls it so the first pass writes every
 * view. executeBindings snapshots and clears the flags under the object lock. When either bit is
 * set it reads eight string fields, builds a shots text and a time text from them, and writes
 * player, time, shots, rebound, help attack, foul and score in view order.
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

public class BbLivePlayerStatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll overwrites the value with 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat;

    public BbLivePlayerStatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight tagged views are mapped: the root at index 0 and the seven text views at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static BbLivePlayerStatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout tag is accepted; any other tag throws.
        if ("layout/item_match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            return new BbLivePlayerStatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setPlayerStat(MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat2) {
        this.playerStat = playerStat2;
        synchronized (this) {
            // Bit 1 marks the stat entity as changed, and 54 matches the case in setVariable.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        // Raw field values default to null and are read only when bit 1 or 2 is set and the entity
        // is non-null.
        String playerStr = null;
        String shoot_hitStr = null;
        String playTimeStr = null;
        String scoreStr = null;
        String shootStr = null;
        String helpAttackStr = null;
        String reboundStr = null;
        String foulStr = null;
        MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStatStr = this.playerStat;
        String shotsStr;
        String timeStr;
        // Mask 3 means either setPlayerStat (bit 1) or invalidateAll (bit 2) triggers a full
        // recompute.
        if ((dirtyFlags & 3) != 0) {
            if (playerStatStr != null) {
                playerStr = playerStatStr.getPlayer();
                shoot_hitStr = playerStatStr.getShootHit();
                playTimeStr = playerStatStr.getPlayTime();
                scoreStr = playerStatStr.getScore();
                shootStr = playerStatStr.getShoot();
                helpAttackStr = playerStatStr.getHelpAttack();
                reboundStr = playerStatStr.getRebound();
                foulStr = playerStatStr.getFoul();
            }
            // Shots as "hit-total", play time with a minute mark
            String shootHitPrefix = shoot_hitStr + "-";
            timeStr = playTimeStr + "'";
            // Worked example: shoot hit "5" and shoot "11" give "5-11", and play time "32" gives
            // "32'".
            shotsStr = shootHitPrefix + shootStr;
        } else {
            // These values are never shown in this branch, because the writes below are guarded by
            // the same mask.
            helpAttackStr = null;
            shotsStr = null;
            timeStr = null;
        }
        // All seven texts are written together, so the row never mixes values from two different
        // entities.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, playerStr);
            TextViewBindingAdapter.setText(this.mboundView2, timeStr);
            TextViewBindingAdapter.setText(this.mboundView3, shotsStr);
            TextViewBindingAdapter.setText(this.mboundView4, reboundStr);
            TextViewBindingAdapter.setText(this.mboundView5, helpAttackStr);
            TextViewBindingAdapter.setText(this.mboundView6, foulStr);
            TextViewBindingAdapter.setText(this.mboundView7, scoreStr);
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
            // Replaces any pending bits with bit 2, which mask 3 covers.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 54 is the id that setPlayerStat notifies, and any other id returns false.
            case 54:
                setPlayerStat((MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
