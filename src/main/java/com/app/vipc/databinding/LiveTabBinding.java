/*
 * Passes live match data down to three included bindings. setInfo, setHomeScore and setGuestScore
 * each store a value, OR their own bit and request a rebind. executeBindings forwards each changed
 * value to the matching child setters and then runs the children's bindings in the order scores,
 * team statistics, player statistics. invalidateAll and hasPendingBindings also cover the three
 * children, so the tab counts as pending while any child has work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

/**
 * Root binding for the basketball live tab. It owns three included bindings (scores, team
 * statistics, player statistics): all get the live info, and the scores also get the home and
 * guest overtime totals. Dirty bits: 0x1 info, 0x2 homeScore, 0x4 guestScore, 0x8 full rebind.
 */
public class LiveTabBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three includes sit inside slot 1, the LinearLayout, and take slots 2 to 4 in the
        // order scores, team statistics, player statistics.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"match_detail_bb_live_scores", "match_detail_bb_live_team_statistics", "match_detail_bb_live_player_statistics"},
                new int[]{2, 3, 4},
                new int[]{R.layout.match_detail_bb_live_scores,
                        R.layout.match_detail_bb_live_team_statistics,
                        R.layout.match_detail_bb_live_player_statistics});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private MatchDetailBbLiveInfo info;
    private int homeScore;
    private int guestScore;

    private final ScrollView scrollView;
    private final LinearLayout container;
    private final MatchDetailBbLiveScoresBinding scoresBinding;
    private final MatchDetailBbLiveTeamStatisticsBinding teamStatisticsBinding;
    private final MatchDetailBbLivePlayerStatisticsBinding playerStatisticsBinding;

    public LiveTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the scroll view, the inner container and the three included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.scoresBinding = (MatchDetailBbLiveScoresBinding) bindings[2];
        // Each child is registered as contained, so its updates run as part of this binding's
        // pass.
        setContainedBinding(this.scoresBinding);
        this.teamStatisticsBinding = (MatchDetailBbLiveTeamStatisticsBinding) bindings[3];
        setContainedBinding(this.teamStatisticsBinding);
        this.playerStatisticsBinding = (MatchDetailBbLivePlayerStatisticsBinding) bindings[4];
        setContainedBinding(this.playerStatisticsBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static LiveTabBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/match_detail_bb_tab_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveTabBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending variable bits, but the masks 0x9, 0xa and 0xc each include
            // 0x8, so every child setter is called again.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind redraws their views even when the
        // forwarded values did not change.
        scoresBinding.invalidateAll();
        teamStatisticsBinding.invalidateAll();
        playerStatisticsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole tab pending.
        if (scoresBinding.hasPendingBindings()) {
            return true;
        }
        if (teamStatisticsBinding.hasPendingBindings()) {
            return true;
        }
        if (playerStatisticsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only ids 41, 21 and 17 are accepted; any other id returns false.
            case 41:
                setInfo((MatchDetailBbLiveInfo) variable);
                return true;
            case 21:
                // A null value throws NullPointerException when it is unboxed, as for id 17.
                setHomeScore((Integer) variable);
                return true;
            case 17:
                setGuestScore((Integer) variable);
                return true;
        }
        return false;
    }

    public void setInfo(MatchDetailBbLiveInfo info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock lets a setter called during this pass schedule
            // its own pass.
            mDirtyFlags = 0;
        }
        MatchDetailBbLiveInfo info = this.info;
        int homeScore = this.homeScore;
        int guestScore = this.guestScore;
        // 0x9 is 0x1 | 0x8: a new info object or a full rebind sends the same object to all three
        // children.
        if ((dirtyFlags & 0x9L) != 0) {
            scoresBinding.setInfo(info);
            teamStatisticsBinding.setLiveInfo(info);
            playerStatisticsBinding.setInfo(info);
        }
        // The scores binding shows the home overtime total as its period and the guest total as
        // its overtime.
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is 0x2 | 0x8, so a full rebind before any setHomeScore passes 0.
            scoresBinding.setPeriod(homeScore);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 | 0x8; a guest total that was never set is passed as 0.
            scoresBinding.setOvertime(guestScore);
        }
        // These calls must follow the setters above so each child binds the values forwarded in
        // this same pass.
        executeBindingsOn(scoresBinding);
        executeBindingsOn(teamStatisticsBinding);
        executeBindingsOn(playerStatisticsBinding);
    }
}
