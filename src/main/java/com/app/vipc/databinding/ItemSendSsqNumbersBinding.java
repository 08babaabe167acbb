/*
 * Fills a row made of a text label and a flow container holding 31 child lottery-ball bindings,
 * each inflated from the lottery_ball layout. Four inputs (redBlue, mode, redBlueNumber and the
 * label text) each have a setter that records one dirty bit and requests a rebind; invalidateAll
 * sets bit 0x10 and also invalidates every child. executeBindings takes the bits under the lock,
 * forwards redBlue and redBlueNumber to every ball, colors and labels the header, gives each ball
 * its position only on a full refresh, then runs each child's pending bindings. Pending state is
 * reported for this binding and its children together.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.LotteryBallBindings;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class ItemSendSsqNumbersBinding extends ViewDataBinding {

    /**
     * Describes the 31 lottery_ball layouts included inside the view at slot 2; it is filled in by
     * the static block at the end of the class, which runs before any constructor.
     */
    private static final IncludedLayouts includes;
    /**
     * Set to null in the static block, so no view is found by id; every slot comes from a layout
     * tag or an include.
     */
    private static final SparseIntArray sparseIntArray;

    // views
    public final FlowLayout ballsLayout;
    /**
     * The header text, at slot 1; its background color depends on mode and its text on setLabel.
     */
    public final TextView label;
    private final LinearLayout rootLayout;
    /**
     * Each lotteryBallN field holds the child at binding slot N, and executeBindings gives it
     * position N − 3, so lotteryBall3 is position 0 and lotteryBall33 is position 30. The fields
     * are declared out of numeric order, but only the slot number decides the position.
     */
    private final LotteryBallBinding lotteryBall3;
    private final LotteryBallBinding lotteryBall4;
    private final LotteryBallBinding lotteryBall13;
    private final LotteryBallBinding lotteryBall14;
    private final LotteryBallBinding lotteryBall15;
    private final LotteryBallBinding lotteryBall16;
    private final LotteryBallBinding lotteryBall18;
    private final LotteryBallBinding lotteryBall17;
    private final LotteryBallBinding lotteryBall19;
    private final LotteryBallBinding lotteryBall20;
    private final LotteryBallBinding lotteryBall21;
    private final LotteryBallBinding lotteryBall22;
    private final LotteryBallBinding lotteryBall5;
    private final LotteryBallBinding lotteryBall23;
    private final LotteryBallBinding lotteryBall24;
    private final LotteryBallBinding lotteryBall25;
    private final LotteryBallBinding lotteryBall26;
    private final LotteryBallBinding lotteryBall27;
    private final LotteryBallBinding lotteryBall28;
    private final LotteryBallBinding lotteryBall29;
    private final LotteryBallBinding lotteryBall30;
    private final LotteryBallBinding lotteryBall31;
    private final LotteryBallBinding lotteryBall32;
    private final LotteryBallBinding lotteryBall6;
    private final LotteryBallBinding lotteryBall33;
    private final LotteryBallBinding lotteryBall7;
    private final LotteryBallBinding lotteryBall8;
    private final LotteryBallBinding lotteryBall9;
    private final LotteryBallBinding lotteryBall10;
    private final LotteryBallBinding lotteryBall11;
    private final LotteryBallBinding lotteryBall12;
    // variables
    private CircleBasePostItemInfo.RedBlue redBlue;
    /**
     * Stays 0 until setMode is called; 0 and every value other than 1 select the purple label
     * background.
     */
    private int mode;
    private CircleBasePostItemInfo.RedBlueNumber redBlueNumber;
    /**
     * Label text, set through setLabel or setVariable with id 79.
     */
    private String text;
    /**
     * Pending-work bits: 0x1 redBlue, 0x2 mode, 0x4 redBlueNumber, 0x8 label text and 0x10 full
     * refresh. It starts at all bits set until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public ItemSendSsqNumbersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 34 slots: 0 is the root, 1 the label, 2 the ball container and 3 to 33 the included
        // balls, matching the includes table.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, includes, sparseIntArray);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        LotteryBallBinding lotteryBall3 = (LotteryBallBinding) bindings[3];
        this.lotteryBall3 = lotteryBall3;
        // Registers the child with this binding as its container, so the child's own rebind
        // requests go through this binding and are carried out inside its pass.
        setContainedBinding(this.lotteryBall3);
        LotteryBallBinding lotteryBall4 = (LotteryBallBinding) bindings[4];
        this.lotteryBall4 = lotteryBall4;
        setContainedBinding(this.lotteryBall4);
        // The remaining balls follow the same pattern; the slot index always equals the number in
        // the field name.
        this.lotteryBall13 = (LotteryBallBinding) bindings[13];
        setContainedBinding(this.lotteryBall13);
        this.lotteryBall14 = (LotteryBallBinding) bindings[14];
        setContainedBinding(this.lotteryBall14);
        this.lotteryBall15 = (LotteryBallBinding) bindings[15];
        setContainedBinding(this.lotteryBall15);
        this.lotteryBall16 = (LotteryBallBinding) bindings[16];
        setContainedBinding(this.lotteryBall16);
        this.lotteryBall18 = (LotteryBallBinding) bindings[18];
        setContainedBinding(this.lotteryBall18);
        this.lotteryBall17 = (LotteryBallBinding) bindings[17];
        setContainedBinding(this.lotteryBall17);
        this.lotteryBall19 = (LotteryBallBinding) bindings[19];
        setContainedBinding(this.lotteryBall19);
        this.lotteryBall20 = (LotteryBallBinding) bindings[20];
        setContainedBinding(this.lotteryBall20);
        this.lotteryBall21 = (LotteryBallBinding) bindings[21];
        setContainedBinding(this.lotteryBall21);
        this.lotteryBall22 = (LotteryBallBinding) bindings[22];
        setContainedBinding(this.lotteryBall22);
        LotteryBallBinding lotteryBall5 = (LotteryBallBinding) bindings[5];
        this.lotteryBall5 = lotteryBall5;
        setContainedBinding(this.lotteryBall5);
        this.lotteryBall23 = (LotteryBallBinding) bindings[23];
        setContainedBinding(this.lotteryBall23);
        this.lotteryBall24 = (LotteryBallBinding) bindings[24];
        setContainedBinding(this.lotteryBall24);
        this.lotteryBall25 = (LotteryBallBinding) bindings[25];
        setContainedBinding(this.lotteryBall25);
        this.lotteryBall26 = (LotteryBallBinding) bindings[26];
        setContainedBinding(this.lotteryBall26);
        this.lotteryBall27 = (LotteryBallBinding) bindings[27];
        setContainedBinding(this.lotteryBall27);
        this.lotteryBall28 = (LotteryBallBinding) bindings[28];
        setContainedBinding(this.lotteryBall28);
        this.lotteryBall29 = (LotteryBallBinding) bindings[29];
        setContainedBinding(this.lotteryBall29);
        this.lotteryBall30 = (LotteryBallBinding) bindings[30];
        setContainedBinding(this.lotteryBall30);
        this.lotteryBall31 = (LotteryBallBinding) bindings[31];
        setContainedBinding(this.lotteryBall31);
        this.lotteryBall32 = (LotteryBallBinding) bindings[32];
        setContainedBinding(this.lotteryBall32);
        LotteryBallBinding lotteryBall6 = (LotteryBallBinding) bindings[6];
        this.lotteryBall6 = lotteryBall6;
        setContainedBinding(this.lotteryBall6);
        this.lotteryBall33 = (LotteryBallBinding) bindings[33];
        setContainedBinding(this.lotteryBall33);
        LotteryBallBinding lotteryBall7 = (LotteryBallBinding) bindings[7];
        this.lotteryBall7 = lotteryBall7;
        setContainedBinding(this.lotteryBall7);
        LotteryBallBinding lotteryBall8 = (LotteryBallBinding) bindings[8];
        this.lotteryBall8 = lotteryBall8;
        setContainedBinding(this.lotteryBall8);
        LotteryBallBinding lotteryBall9 = (LotteryBallBinding) bindings[9];
        this.lotteryBall9 = lotteryBall9;
        setContainedBinding(this.lotteryBall9);
        LotteryBallBinding lotteryBall10 = (LotteryBallBinding) bindings[10];
        this.lotteryBall10 = lotteryBall10;
        setContainedBinding(this.lotteryBall10);
        LotteryBallBinding lotteryBall11 = (LotteryBallBinding) bindings[11];
        this.lotteryBall11 = lotteryBall11;
        setContainedBinding(this.lotteryBall11);
        LotteryBallBinding lotteryBall12 = (LotteryBallBinding) bindings[12];
        this.lotteryBall12 = lotteryBall12;
        setContainedBinding(this.lotteryBall12);
        this.ballsLayout = (FlowLayout) bindings[2];
        // The container and label were found through their layout tags, which are reset to null
        // once mapped, like the root's tag.
        this.ballsLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Sets 0x10 and invalidates all 31 children before the first pass, so every ball receives
        // its position at least once.
        invalidateAll();
    }

    public static ItemSendSsqNumbersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag string is accepted; anything else, a null tag
        // included, raises a RuntimeException naming the tag found.
        if (!"layout/item_send_ssq_numbers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSendSsqNumbersBinding(bindingComponent, view);
    }

    /**
     * Like the other three setters, it stores the value first, then ORs its own bit under the
     * lock, notifies its property id and requests a rebind; the value is only read later, in
     * executeBindings.
     */
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 82 is the id that setVariable routes to this setter.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * A new redBlue reaches the root's visibility call and every ball in the next pass, through
     * bit 0x1.
     */
    public void setRedBlue(CircleBasePostItemInfo.RedBlue redBlue) {
        this.redBlue = redBlue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * A new redBlueNumber is handed to all 31 balls in the next pass, through bit 0x4.
     */
    public void setRedBlueNumber(CircleBasePostItemInfo.RedBlueNumber redBlueNumber) {
        this.redBlueNumber = redBlueNumber;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Stores the text in the field named text; id 79 is how setVariable reaches this method.
     */
    public void setLabel(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter call made during the pass
            // starts another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variables
        CircleBasePostItemInfo.RedBlue redBlue = this.redBlue;
        int mode = this.mode;
        CircleBasePostItemInfo.RedBlueNumber redBlueNumber = this.redBlueNumber;
        String text = this.text;
        // values
        boolean modeOne = false;
        int colorRes = 0;

        // 0x12 matches a mode change (0x2) or a full refresh (0x10). After invalidateAll the bits
        // are 0x10, and 0x10 & 0x12 = 0x10, so the color is computed even if setMode was never
        // called, giving purple for mode 0.
        if ((dirtyFlags & 0x12L) != 0) {
            modeOne = (mode == 1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (modeOne) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Despite its name, colorRes holds a resolved color value, not a resource id; mode 1
            // gives blueBg and every other value, such as 0 or 2, gives purpleBg.
            colorRes = modeOne ? getColorFromResource(this.label, R.color.blueBg) : getColorFromResource(this.label, R.color.purpleBg);
        }

        // 0x11 means a redBlue change or a full refresh; the root and all 31 balls receive the
        // same redBlue object, which may be null.
        if ((dirtyFlags & 0x11L) != 0) {
            LotteryBallBindings.setSsqDltVisibility(this.rootLayout, redBlue);
            this.lotteryBall3.setRedBlue(redBlue);
            this.lotteryBall4.setRedBlue(redBlue);
            this.lotteryBall13.setRedBlue(redBlue);
            this.lotteryBall14.setRedBlue(redBlue);
            this.lotteryBall15.setRedBlue(redBlue);
            this.lotteryBall16.setRedBlue(redBlue);
            this.lotteryBall18.setRedBlue(redBlue);
            this.lotteryBall17.setRedBlue(redBlue);
            this.lotteryBall19.setRedBlue(redBlue);
            this.lotteryBall20.setRedBlue(redBlue);
            this.lotteryBall21.setRedBlue(redBlue);
            this.lotteryBall22.setRedBlue(redBlue);
            this.lotteryBall5.setRedBlue(redBlue);
            this.lotteryBall23.setRedBlue(redBlue);
            this.lotteryBall24.setRedBlue(redBlue);
            this.lotteryBall25.setRedBlue(redBlue);
            this.lotteryBall26.setRedBlue(redBlue);
            this.lotteryBall27.setRedBlue(redBlue);
            this.lotteryBall28.setRedBlue(redBlue);
            this.lotteryBall29.setRedBlue(redBlue);
            this.lotteryBall30.setRedBlue(redBlue);
            this.lotteryBall31.setRedBlue(redBlue);
            this.lotteryBall32.setRedBlue(redBlue);
            this.lotteryBall6.setRedBlue(redBlue);
            this.lotteryBall33.setRedBlue(redBlue);
            this.lotteryBall7.setRedBlue(redBlue);
            this.lotteryBall8.setRedBlue(redBlue);
            this.lotteryBall9.setRedBlue(redBlue);
            this.lotteryBall10.setRedBlue(redBlue);
            this.lotteryBall11.setRedBlue(redBlue);
            this.lotteryBall12.setRedBlue(redBlue);
        }
        // Positions are fixed numbers, so they are pushed only on a full refresh (0x10) and never
        // in response to a setter. Each ball gets its slot number minus 3, from 0 to 30.
        if ((dirtyFlags & 0x10L) != 0) {
            this.lotteryBall3.setPosition(0);
            this.lotteryBall4.setPosition(1);
            this.lotteryBall13.setPosition(10);
            this.lotteryBall14.setPosition(11);
            this.lotteryBall15.setPosition(12);
            this.lotteryBall16.setPosition(13);
            this.lotteryBall18.setPosition(15);
            this.lotteryBall17.setPosition(14);
            this.lotteryBall19.setPosition(16);
            this.lotteryBall20.setPosition(17);
            this.lotteryBall21.setPosition(18);
            this.lotteryBall22.setPosition(19);
            this.lotteryBall5.setPosition(2);
            this.lotteryBall23.setPosition(20);
            this.lotteryBall24.setPosition(21);
            this.lotteryBall25.setPosition(22);
            this.lotteryBall26.setPosition(23);
            this.lotteryBall27.setPosition(24);
            this.lotteryBall28.setPosition(25);
            this.lotteryBall29.setPosition(26);
            this.lotteryBall30.setPosition(27);
            this.lotteryBall31.setPosition(28);
            this.lotteryBall32.setPosition(29);
            this.lotteryBall6.setPosition(3);
            this.lotteryBall33.setPosition(30);
            this.lotteryBall7.setPosition(4);
            this.lotteryBall8.setPosition(5);
            this.lotteryBall9.setPosition(6);
            this.lotteryBall10.setPosition(7);
            this.lotteryBall11.setPosition(8);
            this.lotteryBall12.setPosition(9);
        }
        // 0x14 means a redBlueNumber change or a full refresh; all balls share one redBlueNumber
        // instance, null included.
        if ((dirtyFlags & 0x14L) != 0) {
            this.lotteryBall3.setRedBlueNumber(redBlueNumber);
            this.lotteryBall4.setRedBlueNumber(redBlueNumber);
            this.lotteryBall13.setRedBlueNumber(redBlueNumber);
            this.lotteryBall14.setRedBlueNumber(redBlueNumber);
            this.lotteryBall15.setRedBlueNumber(redBlueNumber);
            this.lotteryBall16.setRedBlueNumber(redBlueNumber);
            this.lotteryBall18.setRedBlueNumber(redBlueNumber);
            this.lotteryBall17.setRedBlueNumber(redBlueNumber);
            this.lotteryBall19.setRedBlueNumber(redBlueNumber);
            this.lotteryBall20.setRedBlueNumber(redBlueNumber);
            this.lotteryBall21.setRedBlueNumber(redBlueNumber);
            this.lotteryBall22.setRedBlueNumber(redBlueNumber);
            this.lotteryBall5.setRedBlueNumber(redBlueNumber);
            this.lotteryBall23.setRedBlueNumber(redBlueNumber);
            this.lotteryBall24.setRedBlueNumber(redBlueNumber);
            this.lotteryBall25.setRedBlueNumber(redBlueNumber);
            this.lotteryBall26.setRedBlueNumber(redBlueNumber);
            this.lotteryBall27.setRedBlueNumber(redBlueNumber);
            this.lotteryBall28.setRedBlueNumber(redBlueNumber);
            this.lotteryBall29.setRedBlueNumber(redBlueNumber);
            this.lotteryBall30.setRedBlueNumber(redBlueNumber);
            this.lotteryBall31.setRedBlueNumber(redBlueNumber);
            this.lotteryBall32.setRedBlueNumber(redBlueNumber);
            this.lotteryBall6.setRedBlueNumber(redBlueNumber);
            this.lotteryBall33.setRedBlueNumber(redBlueNumber);
            this.lotteryBall7.setRedBlueNumber(redBlueNumber);
            this.lotteryBall8.setRedBlueNumber(redBlueNumber);
            this.lotteryBall9.setRedBlueNumber(redBlueNumber);
            this.lotteryBall10.setRedBlueNumber(redBlueNumber);
            this.lotteryBall11.setRedBlueNumber(redBlueNumber);
            this.lotteryBall12.setRedBlueNumber(redBlueNumber);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The color is wrapped as a drawable and set as the label's background. It uses the
            // same 0x12 mask as the computation above, so a text change alone leaves the
            // background as it was.
            ViewBindingAdapter.setBackground(this.label, Converters.convertColorToDrawable(colorRes));
        }
        // 0x18 means a label text change or a full refresh; a null text is passed straight to the
        // adapter.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        // With the new values pushed, each child runs its pending bindings now, in slot order 3 to
        // 33, so the balls show the new data in this same pass rather than in a later one of their
        // own.
        executeBindingsOn(lotteryBall3);
        executeBindingsOn(lotteryBall4);
        executeBindingsOn(lotteryBall5);
        executeBindingsOn(lotteryBall6);
        executeBindingsOn(lotteryBall7);
        executeBindingsOn(lotteryBall8);
        executeBindingsOn(lotteryBall9);
        executeBindingsOn(lotteryBall10);
        executeBindingsOn(lotteryBall11);
        executeBindingsOn(lotteryBall12);
        executeBindingsOn(lotteryBall13);
        executeBindingsOn(lotteryBall14);
        executeBindingsOn(lotteryBall15);
        executeBindingsOn(lotteryBall16);
        executeBindingsOn(lotteryBall17);
        executeBindingsOn(lotteryBall18);
        executeBindingsOn(lotteryBall19);
        executeBindingsOn(lotteryBall20);
        executeBindingsOn(lotteryBall21);
        executeBindingsOn(lotteryBall22);
        executeBindingsOn(lotteryBall23);
        executeBindingsOn(lotteryBall24);
        executeBindingsOn(lotteryBall25);
        executeBindingsOn(lotteryBall26);
        executeBindingsOn(lotteryBall27);
        executeBindingsOn(lotteryBall28);
        executeBindingsOn(lotteryBall29);
        executeBindingsOn(lotteryBall30);
        executeBindingsOn(lotteryBall31);
        executeBindingsOn(lotteryBall32);
        executeBindingsOn(lotteryBall33);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field change can arrive and
        // false is returned.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or any of the 31 children has pending work;
        // children are checked in slot order, and the first pending one ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (lotteryBall3.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall4.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall5.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall6.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall7.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall8.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall9.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall10.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall11.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall12.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall13.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall14.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall15.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall16.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall17.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall18.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall19.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall20.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall21.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall22.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall23.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall24.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall25.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall26.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall27.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall28.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall29.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall30.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall31.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall32.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so earlier bits are replaced; 0x10 alone matches every mask
            // executeBindings tests (0x12, 0x11, 0x10, 0x14 and 0x18), so no work is dropped.
            dirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so its whole layout is rebuilt from the values pushed
        // in the next pass.
        lotteryBall3.invalidateAll();
        lotteryBall4.invalidateAll();
        lotteryBall5.invalidateAll();
        lotteryBall6.invalidateAll();
        lotteryBall7.invalidateAll();
        lotteryBall8.invalidateAll();
        lotteryBall9.invalidateAll();
        lotteryBall10.invalidateAll();
        lotteryBall11.invalidateAll();
        lotteryBall12.invalidateAll();
        lotteryBall13.invalidateAll();
        lotteryBall14.invalidateAll();
        lotteryBall15.invalidateAll();
        lotteryBall16.invalidateAll();
        lotteryBall17.invalidateAll();
        lotteryBall18.invalidateAll();
        lotteryBall19.invalidateAll();
        lotteryBall20.invalidateAll();
        lotteryBall21.invalidateAll();
        lotteryBall22.invalidateAll();
        lotteryBall23.invalidateAll();
        lotteryBall24.invalidateAll();
        lotteryBall25.invalidateAll();
        lotteryBall26.invalidateAll();
        lotteryBall27.invalidateAll();
        lotteryBall28.invalidateAll();
        lotteryBall29.invalidateAll();
        lotteryBall30.invalidateAll();
        lotteryBall31.invalidateAll();
        lotteryBall32.invalidateAll();
        lotteryBall33.invalidateAll();
        // Schedules the pass only after all children have been marked.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 66:
                setRedBlue((CircleBasePostItemInfo.RedBlue) variable);
                break;
            case 82:
                // Casting an Object to int unboxes an Integer, so null throws NullPointerException
                // and any other type throws ClassCastException.
                setMode((int) variable);
                break;
            case 3:
                setRedBlueNumber((CircleBasePostItemInfo.RedBlueNumber) variable);
                break;
            case 79:
                setLabel((String) variable);
                break;
            // Only ids 66, 82, 3 and 79 are accepted; any other returns false, so the caller can
            // tell that this layout has no such variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        // Sized 34 to match the binding slots used by mapBindings.
        includes = new IncludedLayouts(34);
        // All 31 includes sit inside slot 2, the flow container. The three arrays line up entry by
        // entry: layout tag name, binding slot 3 to 33, and layout resource.
        includes.setIncludes(2,
                new String[]{"lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball",
                        "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball",
                        "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33},
                new int[]{R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball,
                        R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball,
                        R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball,
                        R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball,
                        R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball});
        // No view is located by id in this layout.
        sparseIntArray = null;
    }
}
