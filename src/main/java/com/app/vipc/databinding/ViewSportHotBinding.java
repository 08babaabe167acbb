/*
 * Fills nine text views of a three-part block from one SportHotInfo. setHot stores the value, sets
 * bit 0x1 under the lock and requests a rebind. executeBindings takes and clears the bits, reads
 * the left1, right1 and bottom1 entries and writes each one's tag, title and summary. Nothing
 * inside the SportHotInfo is observed, since onFieldChange always returns false, so changes to its
 * contents after setHot show only after another set or invalidateAll.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.SportHotInfo;

import com.app.vipc.R;

/**
 * The hot block of the sports-lottery page: three tiles (left1, right1, bottom1), each showing
 * the tag, title and summary of its entry. The tiles are found by id so the page can take their
 * clicks. Dirty bits: 0x1 hot, 0x2 full rebind.
 */
public class ViewSportHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must equal the indices the constructor casts: 10 left1, 11 right1 and 12
     * bottom1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tiles have no bound value of their own; they take slots 10 to 12.
        sViewsWithIds.put(R.id.left1, 10);
        sViewsWithIds.put(R.id.right1, 11);
        sViewsWithIds.put(R.id.bottom1, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView left1Tag;
    private final TextView left1Title;
    private final TextView left1About;
    private final TextView right1Tag;
    private final TextView right1Title;
    private final TextView right1About;
    private final TextView bottom1Tag;
    private final TextView bottom1Title;
    private final TextView bottom1About;
    public final LinearLayout left1;
    public final LinearLayout right1;
    public final LinearLayout bottom1;
    // variables
    private SportHotInfo mHot;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewSportHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots: 0 root; 1 to 9 the tag, title and summary of each tile, in the order
        // left1, right1, bottom1; then the three tiles.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.left1Tag = (TextView) bindings[1];
        this.left1Tag.setTag(null);
        this.left1Title = (TextView) bindings[2];
        this.left1Title.setTag(null);
        this.left1About = (TextView) bindings[3];
        this.left1About.setTag(null);
        this.right1Tag = (TextView) bindings[4];
        this.right1Tag.setTag(null);
        this.right1Title = (TextView) bindings[5];
        this.right1Title.setTag(null);
        this.right1About = (TextView) bindings[6];
        this.right1About.setTag(null);
        this.bottom1Tag = (TextView) bindings[7];
        this.bottom1Tag.setTag(null);
        this.bottom1Title = (TextView) bindings[8];
        this.bottom1Title.setTag(null);
        this.bottom1About = (TextView) bindings[9];
        this.bottom1About.setTag(null);
        this.left1 = (LinearLayout) bindings[10];
        this.right1 = (LinearLayout) bindings[11];
        this.bottom1 = (LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSportHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, throws here with the tag in the message.
        if (!"layout/view_sport_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSportHotBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 23 goes to setHot, which notifies with the same id. Any other id returns false.
            case 23 :
                setHot((SportHotInfo) variable);
                return true;
        }
        return false;
    }

    public void setHot(SportHotInfo hot) {
        this.mHot = hot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setHot racing with this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportHotInfo hot = mHot;
        SportHotInfo.HotEntity hotLeft1 = null;
        SportHotInfo.HotEntity hotRight1 = null;
        SportHotInfo.HotEntity hotBottom1 = null;

        // 0x3 means hot or full rebind. When neither bit is set, the three entries stay null, but
        // no view is written, because the write block uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hot != null) {
                // read hot.left1
                hotLeft1 = hot.getLeft1();
                // read hot.right1
                hotRight1 = hot.getRight1();
                // read hot.bottom1
                hotBottom1 = hot.getBottom1();
            }
        }
        // Each text comes straight from its entry. For example, a SportHotInfo whose bottom1 is
        // null writes the six left1 and right1 texts and sets the three bottom1 views to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing entry clears its tile's texts.
            TextViewBindingAdapter.setText(this.left1Tag, hotLeft1 != null ? hotLeft1.getTag() : null);
            TextViewBindingAdapter.setText(this.left1Title, hotLeft1 != null ? hotLeft1.getTitle() : null);
            TextViewBindingAdapter.setText(this.left1About, hotLeft1 != null ? hotLeft1.getAbout() : null);
            TextViewBindingAdapter.setText(this.right1Tag, hotRight1 != null ? hotRight1.getTag() : null);
            TextViewBindingAdapter.setText(this.right1Title, hotRight1 != null ? hotRight1.getTitle() : null);
            TextViewBindingAdapter.setText(this.right1About, hotRight1 != null ? hotRight1.getAbout() : null);
            TextViewBindingAdapter.setText(this.bottom1Tag, hotBottom1 != null ? hotBottom1.getTag() : null);
            TextViewBindingAdapter.setText(this.bottom1Title, hotBottom1 != null ? hotBottom1.getTitle() : null);
            TextViewBindingAdapter.setText(this.bottom1About, hotBottom1 != null ? hotBottom1.getAbout() : null);
        }
    }
}
