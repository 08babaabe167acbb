/*
 * Binds one leaderboard card: a header include and five rank-unit includes inside a content
 * layout, plus a text view whose visibility follows a boolean. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the
 * flags, clears them under the object lock, and pushes only the changed values into the matching
 * child binding or view. Because the children are registered as contained bindings, invalidateAll,
 * hasPendingBindings and executeBindings all pass on to them. Bit 0x200 marks a full refresh and
 * is part of every test mask, so after invalidateAll every value is pushed again.
 */
package com.app.vipc.databinding;

import android.view.View;

public class ItemNewChartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots. Slot 0 (the root layout) includes the header at slot 3,
        // and slot 1 (the content layout) includes five copies of the rank-unit layout at slots 4
        // through 8, in that order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"new_chart_header"},
            new int[] {3},
            new int[] { com.app.vipc.R.layout.new_chart_header});
        sIncludes.setIncludes(1,
            new String[] {"item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit"},
            new int[] {4,5,6,7,8},
            new int[] {com.app.vipc.R.layout.item_new_rank_unit,
                com.app.vipc.R.layout.item_new_rank_unit,
                com.app.vipc.R.layout.item_new_rank_unit,
                com.app.vipc.R.layout.item_new_rank_unit,
                com.app.vipc.R.layout.item_new_rank_unit});
        // No view is found by plain id here; all nine slots come from binding tags and the
        // includes above.
        sViewsWithIds = null;
    }
    // views
    public final NewChartHeaderBinding header;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout rootLayout;
    private final com.app.vipc.databinding.ItemNewRankUnitBinding firstUnit;
    private final com.app.vipc.databinding.ItemNewRankUnitBinding secondUnit;
    private final com.app.vipc.databinding.ItemNewRankUnitBinding thirdUnit;
    private final com.app.vipc.databinding.ItemNewRankUnitBinding fourthUnit;
    private final com.app.vipc.databinding.ItemNewRankUnitBinding fifthUnit;
    private final android.widget.TextView visibilityView;
    // variables
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mFirstInfo;
    private boolean mVisible;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mSecondInfo;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mFifthInfo;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mFourthInfo;
    private android.graphics.drawable.Drawable mHeaderBackground;
    private String mHeaderTitle;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mThirdInfo;

    public ItemNewChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of locally observed fields; local field id 0 is the
        // header, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and returns an array indexed by binding slot,
        // so bindings[3] is the header binding and bindings[4] to bindings[8] are the first to
        // fifth units.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.header = (NewChartHeaderBinding) bindings[3];
        // Registers the include as a child of this binding so its rebinds and pending state are
        // coordinated through this parent.
        setContainedBinding(this.header);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view, so the tag is not left
        // on the view afterwards.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstUnit = (com.app.vipc.databinding.ItemNewRankUnitBinding) bindings[4];
        setContainedBinding(this.firstUnit);
        this.secondUnit = (com.app.vipc.databinding.ItemNewRankUnitBinding) bindings[5];
        setContainedBinding(this.secondUnit);
        this.thirdUnit = (com.app.vipc.databinding.ItemNewRankUnitBinding) bindings[6];
        setContainedBinding(this.thirdUnit);
        this.fourthUnit = (com.app.vipc.databinding.ItemNewRankUnitBinding) bindings[7];
        setContainedBinding(this.fourthUnit);
        this.fifthUnit = (com.app.vipc.databinding.ItemNewRankUnitBinding) bindings[8];
        setContainedBinding(this.fifthUnit);
        this.visibilityView = (android.widget.TextView) bindings[2];
        this.visibilityView.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pushes every value, including
        // nulls and visible=false, which hides the visibility view.
        invalidateAll();
    }

    public static ItemNewChartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's first configuration tag is accepted; an
        // untagged or differently tagged view throws.
        if (!"layout/item_new_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any partial flags are replaced by 0x200, which
                // every test in executeBindings includes.
                mDirtyFlags = 0x200L;
        }
        header.invalidateAll();
        firstUnit.invalidateAll();
        secondUnit.invalidateAll();
        thirdUnit.invalidateAll();
        fourthUnit.invalidateAll();
        fifthUnit.invalidateAll();
        // The children are invalidated first, then a single rebind is requested for this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are checked after it is released, and
        // the first pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (firstUnit.hasPendingBindings()) {
            return true;
        }
        if (secondUnit.hasPendingBindings()) {
            return true;
        }
        if (thirdUnit.hasPendingBindings()) {
            return true;
        }
        if (fourthUnit.hasPendingBindings()) {
            return true;
        }
        if (fifthUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters; an unknown id returns false and changes nothing. A value of
     * the wrong type throws ClassCastException, and a null for the boolean case throws
     * NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 50 :
                setFirstInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
            case 32 :
                setVisible((boolean) variable);
                return true;
            case 81 :
                setSecondInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
            case 14 :
                setFifthInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
            case 15 :
                setFourthInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
            case 24 :
                setHeaderBackground((android.graphics.drawable.Drawable) variable);
                return true;
            case 48 :
                setHeaderTitle((String) variable);
                return true;
            case 78 :
                setThirdInfo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id is reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.app.vipc.databinding.NewChartHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.app.vipc.databinding.NewChartHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true tells the base class that this change needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * All eight setters follow the same order: store the field, set their own dirty bit under the
     * lock, notify property observers with the id setVariable uses, then request a rebind.
     */
    public void setFirstInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo FirstInfo) {
        this.mFirstInfo = FirstInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setSecondInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo SecondInfo) {
        this.mSecondInfo = SecondInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setFifthInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo FifthInfo) {
        this.mFifthInfo = FifthInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setFourthInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo FourthInfo) {
        this.mFourthInfo = FourthInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setHeaderBackground(android.graphics.drawable.Drawable HeaderBackground) {
        this.mHeaderBackground = HeaderBackground;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setHeaderTitle(String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setThirdInfo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo ThirdInfo) {
        this.mThirdInfo = ThirdInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Locals start at null, false or 0, so a cleared input is pushed as null and a false flag
        // as GONE.
        long dirtyFlags = 0;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo firstInfo = null;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo secondInfo = null;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo fifthInfo = null;
        boolean visible = false;
        java.lang.String headerTitle = null;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo thirdInfo = null;
        int visibleViewVISIBLEViewGONE = 0;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo fourthInfo = null;
        android.graphics.drawable.Drawable headerBackground = null;

        // Taking and clearing the flags in one locked step means a setter call that arrives during
        // binding sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        firstInfo = mFirstInfo;
        visible = mVisible;
        secondInfo = mSecondInfo;
        fifthInfo = mFifthInfo;
        fourthInfo = mFourthInfo;
        headerBackground = mHeaderBackground;
        headerTitle = mHeaderTitle;
        thirdInfo = mThirdInfo;

        // Mask 0x204 is the visible bit plus the full-refresh bit. For example, after
        // setVisible(true) only 0x4 is set, the test passes and the value becomes View.VISIBLE;
        // after a bare invalidateAll, mVisible is still false, so it becomes View.GONE.
        if ((dirtyFlags & 0x204L) != 0) {
            if((dirtyFlags & 0x204L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each block tests its own bit together with 0x200. After only setHeaderTitle, dirtyFlags
        // is 0x80, so this is the only block before the children that runs.
        if ((dirtyFlags & 0x280L) != 0) {

            this.header.setHeaderTitle(headerTitle);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.header.setHeaderBackground(headerBackground);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.firstUnit.setItemInfo(firstInfo);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.secondUnit.setItemInfo(secondInfo);
        }
        // The third unit's bit is 0x100, and adding the full-refresh bit gives 0x300.
        if ((dirtyFlags & 0x300L) != 0) {

            this.thirdUnit.setItemInfo(thirdInfo);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.fourthUnit.setItemInfo(fourthInfo);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.fifthUnit.setItemInfo(fifthInfo);
        }
        // Uses the same mask as the block that computed the visibility value, so the view never
        // receives the default 0 unless that value was computed.
        if ((dirtyFlags & 0x204L) != 0) {

            this.visibilityView.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // The children run their pending bindings synchronously, after the new values have been
        // pushed into them, so the whole card updates in one pass.
        executeBindingsOn(header);
        executeBindingsOn(firstUnit);
        executeBindingsOn(secondUnit);
        executeBindingsOn(thirdUnit);
        executeBindingsOn(fourthUnit);
        executeBindingsOn(fifthUnit);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): firstInfo
        flag 2 (0x4L): visible
        flag 3 (0x8L): secondInfo
        flag 4 (0x10L): fifthInfo
        flag 5 (0x20L): fourthInfo
        flag 6 (0x40L): headerBackground
        flag 7 (0x80L): headerTitle
        flag 8 (0x100L): thirdInfo
        flag 9 (0x200L): null
        flag 10 (0x400L): visible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
