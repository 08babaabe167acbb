/*
 * Binds a scrolling analysis tab that acts as a container for four included sub-layouts: predict,
 * expert, odds and league. setAnalyseInfo stores one MatchDetailBbAnalyseInfo and marks it dirty,
 * and executeBindings passes that same object to all four child bindings before running each
 * child's own bindings. invalidateAll and hasPendingBindings are forwarded to the children, so a
 * refresh or pending check on this binding covers the whole tab.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.R;

public class MatchDetailBbTabAnalyseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        // Tells mapBindings that the view in slot 1 contains four <include> layouts, whose
        // bindings go into slots 2 to 5 in the listed order; those slots must match the casts in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"match_detail_bb_analyse_predict", "match_detail_bb_analyse_expert", "match_detail_bb_analyse_odds", "match_detail_bb_analyse_league"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.match_detail_bb_analyse_predict,
                        R.layout.match_detail_bb_analyse_expert,
                        R.layout.match_detail_bb_analyse_odds,
                        R.layout.match_detail_bb_analyse_league});
        // Null because every view here is found through binding tags or include entries, not by
        // view id.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means a new analyseInfo was set and bit 0x2 means a full refresh; it is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private MatchDetailBbAnalyseInfo analyseInfo;

    private final ScrollView scrollView;
    private final LinearLayout container;
    private final MatchDetailBbAnalysePredictBinding predictBinding;
    private final MatchDetailBbAnalyseExpertBinding expertBinding;
    private final MatchDetailBbAnalyseOddsBinding oddsBinding;
    private final MatchDetailBbAnalyseLeagueBinding leagueBinding;


    public MatchDetailBbTabAnalyseBinding(DataBindingComponent bindingComponent,
                                          View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 6 slots: the scroll view, the inner linear layout, and then the four
        // child bindings created from the include entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.predictBinding = (MatchDetailBbAnalysePredictBinding) bindings[2];
        // Links the child to this binding as its parent so the two can coordinate their rebinds.
        setContainedBinding(this.predictBinding);
        this.expertBinding = (MatchDetailBbAnalyseExpertBinding) bindings[3];
        setContainedBinding(this.expertBinding);
        this.oddsBinding = (MatchDetailBbAnalyseOddsBinding) bindings[4];
        setContainedBinding(this.oddsBinding);
        this.leagueBinding = (MatchDetailBbAnalyseLeagueBinding) bindings[5];
        setContainedBinding(this.leagueBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static MatchDetailBbTabAnalyseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/match_detail_bb_tab_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbTabAnalyseBinding(bindingComponent, view);
    }

    /**
     * Marks this binding for a full pass and then invalidates each child, so even child state this
     * binding does not feed gets rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        predictBinding.invalidateAll();
        expertBinding.invalidateAll();
        oddsBinding.invalidateAll();
        leagueBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four children still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (predictBinding.hasPendingBindings()) {
            return true;
        }
        if (expertBinding.hasPendingBindings()) {
            return true;
        }
        if (oddsBinding.hasPendingBindings()) {
            return true;
        }
        if (leagueBinding.hasPendingBindings()) {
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
        // Only variable id 1 is accepted; any other id returns false.
        switch (variableId) {
            case 1:
                setAnalyseInfo((MatchDetailBbAnalyseInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is set before the dirty bit, so the next pass sees the new object.
     */
    public void setAnalyseInfo(MatchDetailBbAnalyseInfo analyseInfo) {
        this.analyseInfo = analyseInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailBbAnalyseInfo analyseInfo = this.analyseInfo;
        // Passes the same model to all four children, even when it is null; each child then marks
        // itself dirty through its own setter.
        if ((dirtyFlags & 0x3L) != 0) {
            predictBinding.setAnalyseInfo(analyseInfo);
            expertBinding.setInfo(analyseInfo);
            oddsBinding.setAnalyseInfo(analyseInfo);
            leagueBinding.setInfo(analyseInfo);
        }
        // Runs outside the 0x3 check, so children that have their own pending changes still rebind
        // even when this binding's model is unchanged.
        executeBindingsOn(predictBinding);
        executeBindingsOn(expertBinding);
        executeBindingsOn(oddsBinding);
        executeBindingsOn(leagueBinding);
    }
}
