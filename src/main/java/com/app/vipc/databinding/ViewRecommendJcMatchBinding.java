/*
 * Drives a block made of two nested match-row bindings and a tip row. The setters for the two
 * matches and the tip store their values, set their bits under the lock and request a rebind.
 * executeBindings forwards each match to its row binding, shows or hides the tip row and passes
 * the tip to RecommendMatchAdapter.bindMatchTip. It then runs the rows' own pending work.
 * invalidateAll and hasPendingBindings also reach into both rows, so the block counts as pending
 * while either row is.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.binder.RecommendMatchAdapter;
import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

/**
 * The recommended-matches block: two included match rows side by side and, below them, a tip
 * line with a refresh button that shows only while a tip is set. Dirty bits: 0x1 matchOne, 0x2
 * matchTwo, 0x4 matchTip, 0x8 full rebind.
 */
public class ViewRecommendJcMatchBinding extends ViewDataBinding {
    /**
     * There are seven slots in all: 0 root, 1 row layout, 2 tip row, 3 tip text, 4 and 5 the
     * included rows, and 6 the refresh button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two match rows hang off slot 1 (the row layout) at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"item_view_recommend_jc_match", "item_view_recommend_jc_match"},
            new int[] {4, 5},
            new int[] {R.layout.item_view_recommend_jc_match, R.layout.item_view_recommend_jc_match});
        // The refresh button has no bound value; it takes slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_refresh, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout matchesLayout;
    public final RelativeLayout rlv;
    public final TextView tipText;
    public final ItemRecommendJcMatchBinding matchOne;
    public final ItemRecommendJcMatchBinding matchTwo;
    public final ImageButton btnRefresh;
    // variables
    private RecommendationInfo.MatchEntity mMatchOne;
    private RecommendationInfo.MatchEntity mMatchTwo;
    private RecommendationInfo.MatchTipsDetail mMatchTip;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewRecommendJcMatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.matchesLayout = (LinearLayout) bindings[1];
        this.matchesLayout.setTag(null);
        this.rlv = (RelativeLayout) bindings[2];
        this.rlv.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.matchOne = (ItemRecommendJcMatchBinding) bindings[4];
        // setContainedBinding attaches the row binding to this one, so the row's rebind requests
        // go through this parent.
        setContainedBinding(this.matchOne);
        this.matchTwo = (ItemRecommendJcMatchBinding) bindings[5];
        setContainedBinding(this.matchTwo);
        // The refresh button is only looked up; no tag is cleared and nothing is bound to it.
        this.btnRefresh = (ImageButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewRecommendJcMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_recommend_jc_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendJcMatchBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full rebind cascades, so both rows redraw even if their own variables have not
        // changed.
        matchOne.invalidateAll();
        matchTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with its own pending work keeps the whole block pending even when this binding's
        // bits are clear.
        if (matchOne.hasPendingBindings()) {
            return true;
        }
        if (matchTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 43 :
                setMatchOne((RecommendationInfo.MatchEntity) variable);
                return true;
            case 44 :
                setMatchTwo((RecommendationInfo.MatchEntity) variable);
                return true;
            case 45 :
                setMatchTip((RecommendationInfo.MatchTipsDetail) variable);
                return true;
        }
        return false;
    }

    public void setMatchOne(RecommendationInfo.MatchEntity matchOne) {
        this.mMatchOne = matchOne;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setMatchTwo(RecommendationInfo.MatchEntity matchTwo) {
        this.mMatchTwo = matchTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setMatchTip(RecommendationInfo.MatchTipsDetail matchTip) {
        this.mMatchTip = matchTip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Only the tip has a getter; the two match values have none here.
     */
    public RecommendationInfo.MatchTipsDetail getMatchTip() {
        return mMatchTip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendationInfo.MatchEntity matchOneValue = mMatchOne;
        RecommendationInfo.MatchEntity matchTwoValue = mMatchTwo;
        RecommendationInfo.MatchTipsDetail matchTip = mMatchTip;
        int rlvVisibility = 0;

        // 0xc means tip or full rebind. rlvVisibility keeps its default of 0 otherwise, but it is
        // never written in that case, because the write below uses the same mask.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean hasMatchTip = matchTip != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(hasMatchTip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read matchTip != null ? View.VISIBLE : View.GONE
            rlvVisibility = hasMatchTip ? View.VISIBLE : View.GONE;
        }
        // 0x9 means matchOne or full rebind, so setting only the second match (0x2) leaves the
        // first row untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.matchOne.setMatch(matchOneValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.matchTwo.setMatch(matchTwoValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rlv.setVisibility(rlvVisibility);
            // The tip is passed as it is, null included, together with the text view it is bound
            // to.
            RecommendMatchAdapter.bindMatchTip(this.tipText, matchTip);
        }
        // The rows run after their matches are set above, so each row shows the match passed in
        // this same pass.
        executeBindingsOn(matchOne);
        executeBindingsOn(matchTwo);
    }
}
