/*
 * Spreads five values over a subtitle text and three nested bindings: the recommended part, the
 * excluded part and the draw result. Each setter stores its value, sets its own bit under the lock
 * and asks for a rebind. executeBindings sends each dirty value to the nested bindings that use it
 * and then runs their pending work. The plan and the bonus go to both parts, the visible flag and
 * the title go to the result, and the item supplies only the issue line. invalidateAll and
 * hasPendingBindings also cover all three nested bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

/**
 * Binding for a direct-selection (zx) 3D plan in a post: the issue line, the recommended part
 * (bai, shi, ge units), the excluded part and the draw result. Dirty bits: 0x1 zxItem, 0x2 item,
 * 0x4 visible, 0x8 bonus, 0x10 title, 0x20 full rebind.
 */
public class Viewstub3dForListZxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The includes hang off the root (slot 0) at slots 2, 3 and 4. Slot 1 is subtitleText.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"viewstub_3d_item_zx", "item_3d_zx_sh", "item_lottery_result"},
            new int[] {2, 3, 4},
            new int[] {R.layout.viewstub_3d_item_zx, R.layout.item_3d_zx_sh, R.layout.item_lottery_result});
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    public final Viewstub3dItemZxBinding jhItem;
    public final Item3dZxShBinding shItem;
    public final LotteryResultBinding result;
    // variables
    private CircleBasePostItemInfo.Digit3.Zx mZxItem;
    private CircleBasePostItemInfo mItem;
    private boolean mVisible;
    private CircleBasePostItemInfo.Digit3.BonusZx mBonus;
    private String mTitle;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public Viewstub3dForListZxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 root, 1 subtitle, and 2 to 4 the included bindings in the order
        // of the setIncludes arrays.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.jhItem = (Viewstub3dItemZxBinding) bindings[2];
        // Each nested binding is attached to this one, so its rebind requests go through this
        // parent.
        setContainedBinding(this.jhItem);
        this.shItem = (Item3dZxShBinding) bindings[3];
        setContainedBinding(this.shItem);
        this.result = (LotteryResultBinding) bindings[4];
        setContainedBinding(this.result);
        setRootTag(root);
        invalidateAll();
    }

    public static Viewstub3dForListZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included,
        // throws.
        if (!"layout/viewstub_3d_for_list_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dForListZxBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // A full rebind cascades, so all three nested parts redraw even when their own variables
        // are unchanged.
        jhItem.invalidateAll();
        shItem.invalidateAll();
        result.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The block stays pending while any one of the three nested bindings has work left.
        if (jhItem.hasPendingBindings() || shItem.hasPendingBindings() || result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Each setter notifies with the same id it is matched on here; any unknown id returns
            // false.
            case 28 :
                setZxItem((CircleBasePostItemInfo.Digit3.Zx) variable);
                return true;
            case 47 :
                setItem((CircleBasePostItemInfo) variable);
                return true;
            case 33 :
                // A null Boolean throws NullPointerException on unboxing.
                setVisible((Boolean) variable);
                return true;
            case 3 :
                setBonus((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                return true;
            case 61 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setZxItem(CircleBasePostItemInfo.Digit3.Zx zxItem) {
        this.mZxItem = zxItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setItem(CircleBasePostItemInfo item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.BonusZx bonus) {
        this.mBonus = bonus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.Zx zxItem = mZxItem;
        CircleBasePostItemInfo item = mItem;
        // visible is a primitive, so it reads false until setVisible is called.
        boolean visible = mVisible;
        CircleBasePostItemInfo.Digit3.BonusZx bonus = mBonus;
        String title = mTitle;
        String itemDigitIssue = null;

        // 0x22 means item or full rebind. A null item leaves the issue null, which clears the
        // subtitle.
        if ((dirtyFlags & 0x22L) != 0) {
            if (item != null) {
                // read item.digitIssue
                itemDigitIssue = item.getDigitIssue();
            }
        }
        // The excluded part always shows type 2 (sh).
        if ((dirtyFlags & 0x20L) != 0) {
            this.shItem.setLayoutType(2);
        }
        // 0x21 means zxItem or full rebind, and the same plan goes to both parts. For example,
        // setBonus alone leaves the bits at 0x8, which passes 0x28 but not 0x21, so only
        // setBonusZx runs on the two parts.
        if ((dirtyFlags & 0x21L) != 0) {
            this.jhItem.setZx(zxItem);
            this.shItem.setZx(zxItem);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.jhItem.setBonusZx(bonus);
            this.shItem.setBonusZx(bonus);
        }
        // 0x24 means visible or full rebind; the 0x30 below means title or full rebind, and the
        // title is passed to the result as its prize.
        if ((dirtyFlags & 0x24L) != 0) {
            this.result.setHidden(visible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.result.setPrize(title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemDigitIssue);
        }
        // The nested passes run last, so each part sees every value set above in this same pass.
        executeBindingsOn(jhItem);
        executeBindingsOn(shItem);
        executeBindingsOn(result);
    }
}
