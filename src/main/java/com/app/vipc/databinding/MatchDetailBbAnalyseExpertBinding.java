/*
 * Shows the content string of one MatchDetailBbAnalyseInfo in a single TextView under a root
 * LinearLayout. setInfo, reached directly or through setVariable with id 1, stores the info, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the bits under the object lock and rewrites the text when either bit is set.
 * bind wraps a view only if its tag names this layout.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

public class MatchDetailBbAnalyseExpertBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout root;

    private final TextView contentText;
    private MatchDetailBbAnalyseInfo info;
    // dirty flag
    private long dirtyFlags = -1;


    public MatchDetailBbAnalyseExpertBinding(android.databinding.DataBindingComponent bindingComponent, View
            root0) {
        super(bindingComponent, root0, 0);

        // Two slots: 0 is the root and 1 the content TextView; each one's tag is then set to null.
        Object[] bindings = mapBindings(bindingComponent, root0, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);

        setRootTag(root0);
        invalidateAll();
    }

    public static MatchDetailBbAnalyseExpertBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        if (!"layout/match_detail_bb_analyse_expert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalyseExpertBinding(component, view);
    }

    public void setInfo(MatchDetailBbAnalyseInfo info) {
        this.info = info;
        // Locked because executeBindings reads and clears this field under the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step, so bits set by a setInfo during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String contentString = null;
        MatchDetailBbAnalyseInfo info = this.info;

        // A null info passes null text on to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                // read info.Content
                contentString = info.getContent();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setInfo((MatchDetailBbAnalyseInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 alone still passes
            // the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
