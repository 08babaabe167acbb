/*
 * Binds the body of a prediction card from a NewsBriefModel: a play code, sale-point text, a time
 * text and a shidan marker view, plus an included left-versus-right layout that receives the same
 * model. setNewsBrief sets bit 0x1, and invalidateAll sets 0x2 and cascades to the included
 * binding. executeBindings copies the bits and reads the model while checking for null. It turns
 * shidan and the blankness of salepointtext into visibility values, writes the views, hands the
 * model to the included binding and runs its pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.model.ForecastModel;
import cn.pririrex.www.model.NewsBriefModel;
import cn.pririrex.www.utils.StringUtil;

import com.app.vipc.R;

public class TopPredictionsContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The root (slot 0) includes the left-versus-right layout, and its
        // binding goes to slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_left_vs_right"},
            new int[] {5},
            new int[] {R.layout.layout_left_vs_right});
        sViewsWithIds = null;
    }
    
    // views
    private final com.app.vipc.databinding.LayoutLeftVsRightBinding mboundView0;
    /**
     * This is the root RelativeLayout itself, taken from slot 0.
     */
    public final android.widget.RelativeLayout contentView;
    public final android.widget.TextView playCodeView;
    public final android.widget.TextView salePointView;
    public final android.widget.TextView shidanView;
    public final android.widget.TextView timeView;
    // variables
    private NewsBriefModel mNewsBrief;

    
    public TopPredictionsContentBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed. The included binding is only pushed values and never
        // reports changes back, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.contentView = (android.widget.RelativeLayout) bindings[0];
        this.contentView.setTag(null);
        this.mboundView0 = (com.app.vipc.databinding.LayoutLeftVsRightBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.playCodeView = (android.widget.TextView) bindings[4];
        this.playCodeView.setTag(null);
        this.salePointView = (android.widget.TextView) bindings[1];
        this.salePointView.setTag(null);
        this.shidanView = (android.widget.TextView) bindings[3];
        this.shidanView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TopPredictionsContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_top_predictions_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopPredictionsContentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the full rebind into the included layout, so both rebind completely on their
        // next passes.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout keeps this binding pending as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
        case 47 :
            setNewsBrief((NewsBriefModel) variable);
            return true;
        }
        return false;
    }

    /**
     * TopPredictionsBinding calls this from its executeBindings whenever its own model bit or
     * full-rebind bit is set.
     */
    public void setNewsBrief(NewsBriefModel NewsBrief) {
        this.mNewsBrief = NewsBrief;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForecastModel newsBriefForecast = null;
        int newsBriefShidanViewVISIBLEViewGONE = 0;
        java.lang.String newsBriefForecasttimetext1 = null;
        java.lang.String newsBriefSalepointtext = null;
        int stringUtilNewsBriefSalepointtextViewVISIBLEViewGONE = 0;
        cn.pririrex.www.model.NewsBriefModel newsBrief = mNewsBrief;
        boolean newsBriefShidan = false;
        boolean stringUtilIsBlankNewsBriefSalepointtext = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every value at its default: null strings, a null forecast
                // and shidan false.
                if (newsBrief != null) {
                    // read newsBrief.forecast
                    newsBriefForecast = newsBrief.forecast;
                    // read newsBrief.salepointtext
                    newsBriefSalepointtext = newsBrief.salepointtext;
                    // read newsBrief.shidan
                    newsBriefShidan = newsBrief.shidan;
                    // read newsBrief.forecasttimetext1
                    newsBriefForecasttimetext1 = newsBrief.forecasttimetext1;
                }



            if((dirtyFlags & 0x3L) != 0) {
                if(newsBriefShidan) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // This is evaluated even for a null model, in which case the result depends on how
                // StringUtil.isBlank treats null.
                stringUtilIsBlankNewsBriefSalepointtext = StringUtil.isBlank(newsBriefSalepointtext);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilIsBlankNewsBriefSalepointtext) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // shidan true shows the marker. false hides it with GONE, so it takes no space.
                newsBriefShidanViewVISIBLEViewGONE = (newsBriefShidan) ? (android.view.View.VISIBLE):(android.view.View.GONE);
                // Example: if salepointtext is reported as blank, the view gets GONE and drops out
                // of the layout. Otherwise it is VISIBLE, with the text set below.
                stringUtilNewsBriefSalepointtextViewVISIBLEViewGONE = (stringUtilIsBlankNewsBriefSalepointtext) ? (android.view.View.GONE):(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setNewsBrief(newsBrief);
            // The forecast link is checked separately, so a model with no forecast shows a null
            // play code instead of throwing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playCodeView, (newsBriefForecast==null) ? null : newsBriefForecast.playcode);
            TextViewBindingAdapter.setText(this.salePointView, newsBriefSalepointtext);
            this.salePointView.setVisibility(stringUtilNewsBriefSalepointtextViewVISIBLEViewGONE);
            this.shidanView.setVisibility(newsBriefShidanViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, newsBriefForecasttimetext1);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // model.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsBrief
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtil.isBlank(newsBrief.salepointtext) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): StringUtil.isBlank(newsBrief.salepointtext) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): newsBrief.shidan ? View.VISIBLE : View.GONE
        flag 5 (0x20L): newsBrief.shidan ? View.VISIBLE : View.GONE
    flag mapping end*/
}
