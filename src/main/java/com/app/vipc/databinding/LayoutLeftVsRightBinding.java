/*
 * Binds a match line made of a handicap text and two included part bindings that each show one
 * team name. setNewsBrief stores the model and sets bit 0x1. executeBindings then reads the
 * handicap text and the forecast's home and guest teams, writes the handicap text, hands each team
 * to its part through the part's setText, and finally runs each part's bindings. invalidateAll and
 * hasPendingBindings also reach into both parts, so the line counts as pending while either part
 * has work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.model.ForecastModel;
import cn.pririrex.www.model.NewsBriefModel;

import com.app.vipc.R;

/**
 * The match line of a prediction: home team on the left, guest team on the right (each an
 * included part) and the handicap text between them. Dirty bits: 0x1 newsBrief, 0x2 full rebind.
 */
public class LayoutLeftVsRightBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The two parts hang off the root (slot 0) at slots 2 and 3. Slot 1 is the handicap text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang off the root and name the same part layout; each instance gets its
        // own binding object.
        sIncludes.setIncludes(0,
            new String[] {"layout_left_vs_right_part", "layout_left_vs_right_part"},
            new int[] {2, 3},
            new int[] {R.layout.layout_left_vs_right_part, R.layout.layout_left_vs_right_part});
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView concedeText;
    public final LayoutLeftVsRightPartBinding leftPart;
    public final LayoutLeftVsRightPartBinding rightPart;
    // variables
    private NewsBriefModel mNewsBrief;
    private long mDirtyFlags = -1L;

    public LayoutLeftVsRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the handicap text and the two part bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.concedeText = (TextView) bindings[1];
        this.concedeText.setTag(null);
        this.leftPart = (LayoutLeftVsRightPartBinding) bindings[2];
        // Registering the part as contained links it to this binding, so its updates run as part
        // of this binding's pass.
        setContainedBinding(this.leftPart);
        this.rightPart = (LayoutLeftVsRightPartBinding) bindings[3];
        setContainedBinding(this.rightPart);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutLeftVsRightBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_left_vs_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeftVsRightBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 is caught by the 0x3 mask, so the current
                // model is still read.
                mDirtyFlags = 0x2L;
        }
        // The parts are invalidated too, so a full rebind redraws their names even when the names
        // did not change.
        leftPart.invalidateAll();
        rightPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either part makes the whole line pending, even when this binding's own
        // bits are clear.
        if (leftPart.hasPendingBindings()) {
            return true;
        }
        if (rightPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 47 is accepted; any other id returns false.
            case 47 :
                setNewsBrief((NewsBriefModel) variable);
                return true;
        }
        return false;
    }

    public void setNewsBrief(NewsBriefModel newsBrief) {
        this.mNewsBrief = newsBrief;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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
        NewsBriefModel newsBrief = mNewsBrief;
        ForecastModel newsBriefForecast = null;
        String newsBriefConcedetext = null;
        String forecastHometeam = null;
        String forecastGuestteam = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the forecast null as well, so the handicap text and both team
            // names are cleared.
            if (newsBrief != null) {
                // read newsBrief.forecast
                newsBriefForecast = newsBrief.forecast;
                // read newsBrief.concedetext
                newsBriefConcedetext = newsBrief.concedetext;
            }
            // A null forecast clears both team names.
            if (newsBriefForecast != null) {
                // read newsBrief.forecast.hometeam
                forecastHometeam = newsBriefForecast.hometeam;
                // read newsBrief.forecast.guestteam
                forecastGuestteam = newsBriefForecast.guestteam;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.concedeText, newsBriefConcedetext);
            // setText on a part only stores the name and marks the part dirty; the name reaches
            // the screen in executeBindingsOn below.
            this.leftPart.setText(forecastHometeam);
            this.rightPart.setText(forecastGuestteam);
        }
        // These calls come after the setText calls above, so each part binds the names set in this
        // same pass.
        executeBindingsOn(leftPart);
        executeBindingsOn(rightPart);
    }
}
