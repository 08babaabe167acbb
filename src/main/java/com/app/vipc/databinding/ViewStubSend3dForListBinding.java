/*
 * Binds a list entry that shows two included three-digit rows, a lottery result block and a
 * subtitle text. Typed setters or setVariable store a value, set a bit in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, forwards only the changed values to the
 * children, then runs the children's bindings. The two rows share the same zhItem and bonus and
 * differ only in the title string and layout type written on a full rebind. The three children are
 * also observed, and a change they report with field id 0 sets a bit of its own in dirtyFlags.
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

public class ViewStubSend3dForListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Five slots: root layout 0, subtitle text 1, the two row includes 2 and 3, and the result
        // include 4. All three includes are direct children of slot 0.
        includedLayouts.setIncludes(0, new String[]{"item_3d_z3_z6", "item_3d_z3_z6", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_3d_z3_z6, R.layout.item_3d_z3_z6, R.layout.item_lottery_result});
        viewsWithIds = null;
    }

    /**
     * Bits: 1 itemA, 2 result and 4 itemB are set from child change events. The rest are 8 bonus,
     * 16 title, 32 zhItem, 64 visible, 128 subtitle and 256 full rebind. The initial -1 marks
     * everything stale.
     */
    private long dirtyFlags = -1;
    private CircleBasePostItemInfo.Digit3.Bonus bonus;
    public final Item3dZ3Z6Binding itemA;

    public final Item3dZ3Z6Binding itemB;

    public final LotteryResultBinding result;

    private String subtitle;

    private final TextView subtitleText;
    private String title;
    public final LinearLayout rootLayout;
    private CircleBasePostItemInfo.Digit3.ZH zhItem;
    private boolean visible;

    public ViewStubSend3dForListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 declares three observed local fields, numbered in onFieldChange as 0 itemA, 1
        // result and 2 itemB.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.itemA = (Item3dZ3Z6Binding) bindings[2];
        setContainedBinding(this.itemA);
        this.itemB = (Item3dZ3Z6Binding) bindings[3];
        setContainedBinding(this.itemB);
        this.result = (LotteryResultBinding) bindings[4];
        setContainedBinding(this.result);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewStubSend3dForListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/viewstub_send_3d_for_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubSend3dForListBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if own flags are set or if any of the three children still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemA.hasPendingBindings() || this.itemB.hasPendingBindings() || this.result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 replaces any pending bits without loss, because every mask in executeBindings
            // contains it.
            this.dirtyFlags = 256;
        }
        this.itemA.invalidateAll();
        this.itemB.invalidateAll();
        this.result.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a child's change event by local field id. Unknown ids return false, so the event
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemA((Item3dZ3Z6Binding) object, fieldId);
            case 1:
                return onChangeResult((LotteryResultBinding) object, fieldId);
            case 2:
                return onChangeItemB((Item3dZ3Z6Binding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. visible is unboxed from Boolean, so passing null for id 33
        // throws NullPointerException.
        switch (variableId) {
            case 3:
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                return true;
            case 28:
                setZhItem((CircleBasePostItemInfo.Digit3.ZH) variable);
                return true;
            case 33:
                setVisible(((Boolean) variable).booleanValue());
                return true;
            case 40:
                setSubtitle((String) variable);
                return true;
            case 61:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 8 updates the bonus on both rows.
     */
    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus Bonus) {
        this.bonus = Bonus;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 32 updates the zh value on both rows.
     */
    public void setZhItem(CircleBasePostItemInfo.Digit3.ZH ZhItem) {
        this.zhItem = ZhItem;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 16: the title is passed to the result block as its prize, not to the rows, whose titles
     * come from string resources.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CircleBasePostItemInfo.Digit3.Bonus bonus = this.bonus;
        final String title = this.title;
        final CircleBasePostItemInfo.Digit3.ZH zhItem = this.zhItem;
        final boolean visible = this.visible;
        final String subtitle = this.subtitle;
        // Only on a full rebind, the rows get their fixed titles from string resources and layout
        // types 1 and 2. These never depend on the variables, so partial passes do not rewrite
        // them.
        if ((dirtyFlags & 0x100) != 0) {
            String itemATitle = this.getRoot().getResources().getString(R.string.jh);
            this.itemA.setTitle(itemATitle);
            this.itemA.setLayoutType(1);
            String itemBTitle = this.getRoot().getResources().getString(R.string.sh);
            this.itemB.setTitle(itemBTitle);
            this.itemB.setLayoutType(2);
        }
        // 0x120 is zhItem (32) or a full rebind. Both rows receive the same object.
        if ((dirtyFlags & 0x120) != 0) {
            this.itemA.setZh(zhItem);

            this.itemB.setZh(zhItem);

        }
        if ((dirtyFlags & 0x108) != 0) {
            this.itemA.setBonus(bonus);
            this.itemB.setBonus(bonus);
        }
        // Example: after only setVisible(true), flags are 0x40. Only this block passes, so the
        // result's hidden value becomes true while the rows and the subtitle are left alone.
        if ((dirtyFlags & 0x140) != 0) {
            this.result.setHidden(visible);
        }
        if ((dirtyFlags & 0x110) != 0) {
            this.result.setPrize(title);
        }
        // 0x180 is subtitle (128) or a full rebind.
        if ((dirtyFlags & 0x180) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // The children run after receiving their values, so the updates apply in this same pass.
        executeBindingsOn(this.itemA);
        executeBindingsOn(this.itemB);
        executeBindingsOn(this.result);}

    /**
     * Bit 128 refreshes only the subtitle text.
     */
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 64 refreshes only the result's hidden value.
     */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Field id 0 from itemA sets bit 1 and reports the change as handled. Any other field id is
     * ignored.
     */
    private boolean onChangeItemA(Item3dZ3Z6Binding ItemA, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule for the result block, marking bit 2.
     */
    private boolean onChangeResult(LotteryResultBinding Result, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule for itemB, marking bit 4.
     */
    private boolean onChangeItemB(Item3dZ3Z6Binding ItemB, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }
}
