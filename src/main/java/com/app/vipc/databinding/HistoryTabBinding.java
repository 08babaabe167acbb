/*
 * Forwards one basketball history object to three included section bindings inside a scroll view.
 * setInfo stores the object and requests a rebind. executeBindings hands the same object to all
 * three sections and then runs each section's own bindings, so they update in one pass.
 * invalidateAll and hasPendingBindings also reach into the three sections, whose dirty state is
 * kept apart from this binding's own flags.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

/**
 * Root binding for the basketball history tab. It owns three included bindings (head-to-head,
 * recent form, future fixtures) and hands each of them the same MatchDetailBbHistoryInfo.
 */
public class HistoryTabBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three includes sit inside slot 1, the LinearLayout, and take slots 2 to 4 in the
        // order pk, recently, future.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"match_detail_bb_history_pk", "match_detail_bb_history_recently", "match_detail_bb_history_future"},
                new int[]{2, 3, 4},
                new int[]{R.layout.match_detail_bb_history_pk,
                        R.layout.match_detail_bb_history_recently,
                        R.layout.match_detail_bb_history_future});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    private MatchDetailBbHistoryInfo info;

    private final ScrollView scrollView;
    private final LinearLayout container;
    private final MatchDetailBbHistoryPkBinding pkBinding;
    private final MatchDetailBbHistoryRecentlyBinding recentlyBinding;
    private final MatchDetailBbHistoryFutureBinding futureBinding;

    public HistoryTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the scroll view root, the container, then the three section bindings built
        // from the include table. The casts rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.pkBinding = (MatchDetailBbHistoryPkBinding) bindings[2];
        setContainedBinding(this.pkBinding);
        this.recentlyBinding = (MatchDetailBbHistoryRecentlyBinding) bindings[3];
        setContainedBinding(this.recentlyBinding);
        this.futureBinding = (MatchDetailBbHistoryFutureBinding) bindings[4];
        setContainedBinding(this.futureBinding);
        setRootTag(root);
        // Starts with the full-rebind bit, so the sections receive the current info on the first
        // pass. That info is null until setInfo is called.
        invalidateAll();
    }

    public static HistoryTabBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/match_detail_bb_tab_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryTabBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The sections keep their own flags, so each one is invalidated separately.
        pkBinding.invalidateAll();
        recentlyBinding.invalidateAll();
        futureBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tab has pending work if it or any section does.
        if (pkBinding.hasPendingBindings()) {
            return true;
        }
        if (recentlyBinding.hasPendingBindings()) {
            return true;
        }
        if (futureBinding.hasPendingBindings()) {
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
            // Only this id is taken. Other ids return false, and a value of another type fails the
            // cast.
            case 20:
                setInfo((MatchDetailBbHistoryInfo) variable);
                return true;
        }
        return false;
    }

    public void setInfo(MatchDetailBbHistoryInfo info) {
        // A null info is stored as is and later passed to all three sections.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailBbHistoryInfo info = this.info;
        // Bit 0x1 (setInfo) or bit 0x2 (full rebind) triggers the hand-off. The same reference
        // goes to all three sections, through setters with different names.
        if ((dirtyFlags & 0x3L) != 0) {
            pkBinding.setHistoryInfo(info);
            recentlyBinding.setInfo(info);
            futureBinding.setHistoryInfo(info);
        }
        // Runs the sections' pending bindings right away, so they pick up the info set above in
        // this same pass.
        executeBindingsOn(pkBinding);
        executeBindingsOn(recentlyBinding);
        executeBindingsOn(futureBinding);
    }
}
