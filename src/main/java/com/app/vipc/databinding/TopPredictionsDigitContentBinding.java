/*
 * Binds the body of a prediction card from a NewsBriefModel: game name, title, forecast time text,
 * a sale summary line, and a round marker image. The marker's colour follows iswin and its
 * visibility follows isfinish. setModel sets bit 0x1 and requests a rebind. executeBindings clears
 * the bits, reads every needed field in one step, derives a drawable and two visibilities, and
 * applies all of them together. TopPredictionsDigitBinding drives it by passing its own model down
 * and flushing this binding's pending work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.model.NewsBriefModel;

import com.app.vipc.R;

public class TopPredictionsDigitContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_against has an id but no binding tag, so slot 6 is filled by id lookup and its tag is
        // never cleared.
        sViewsWithIds.put(R.id.ll_against, 6);
    }
    public final ImageView mboundView3;
    public final LinearLayout llAgainst;
    public final RelativeLayout bodyView;
    public final TextView mboundView4;
    public final TextView tvTitle;
    public final TextView tvFcTitle;
    public final TextView tvSaleSummary;
    private NewsBriefModel mModel;

    public TopPredictionsDigitContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root RelativeLayout, 1 to 5 are tagged views, and 6 is the id-only
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.llAgainst = (LinearLayout) bindings[6];
        this.bodyView = (RelativeLayout) bindings[0];
        this.bodyView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvFcTitle = (TextView) bindings[1];
        this.tvFcTitle.setTag(null);
        this.tvSaleSummary = (TextView) bindings[5];
        this.tvSaleSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TopPredictionsDigitContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_top_predictions_digit_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopPredictionsDigitContentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass applies every value even before
                // any model is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // variable id of the model
            case 47 :
                setModel((NewsBriefModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(NewsBriefModel Model) {
        this.mModel = Model;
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
        // Takes and clears the bits under the lock that setModel also uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String forecasttimetext = null;
        int model0Int0ModelIsfinishBooleanTrueInt0Int8 = 0;
        String salepointtext = null;
        NewsBriefModel model = mModel;
        String modelTitle = null;
        String modelGamename = null;
        boolean modelIswin = false;
        int modelSalepointtextEmptyViewGONEViewVISIBLE = 0;
        boolean modelIsfinish = false;
        Drawable android0JavaLangObjectAndroidRDrawableCircleRedAndroid0JavaLangObjectAndroidRDrawableCircleBlack = null;
        boolean modelSalepointtextEmpty = false;

        // A null model keeps the defaults: iswin and isfinish false and every string null. That
        // gives the black circle, a GONE marker and null texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.iswin
                    modelIswin = model.iswin;
                    // read model.isfinish
                    modelIsfinish = model.isfinish;
                    // read model.title
                    modelTitle = model.title;
                    // read model.salepointtext
                    salepointtext = model.salepointtext;
                    // read model.gamename
                    modelGamename = model.gamename;
                    // read model.forecasttimetext
                    forecasttimetext = model.forecasttimetext;
                }
            // These branch bits exist only in the local copy and record which side was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIswin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The drawable is loaded on every pass even when the marker ends up hidden.
                // Example: iswin true with isfinish false loads circle_red but sets View.GONE.
                if(modelIsfinish) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read iswin ? R.drawable.circle_red : R.drawable.circle_black
            android0JavaLangObjectAndroidRDrawableCircleRedAndroid0JavaLangObjectAndroidRDrawableCircleBlack = modelIswin ? getDrawableFromResource(mboundView3, R.drawable.circle_red) : getDrawableFromResource(mboundView3, R.drawable.circle_black);
            // read isfinish ? View.VISIBLE : View.GONE
            model0Int0ModelIsfinishBooleanTrueInt0Int8 = modelIsfinish ? View.VISIBLE : View.GONE;
            // read salepointtext.Empty
            modelSalepointtextEmpty = cn.trinea.android.common.a.c.a(salepointtext);
            // Only the boolean result of the helper call on salepointtext is used here; it picks
            // between the two visibilities for tvSaleSummary.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSalepointtextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read salepointtext.Empty ? View.GONE : View.VISIBLE
            modelSalepointtextEmptyViewGONEViewVISIBLE = modelSalepointtextEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All six updates run together under the same mask, so one model change refreshes the
            // whole body.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, android0JavaLangObjectAndroidRDrawableCircleRedAndroid0JavaLangObjectAndroidRDrawableCircleBlack);
            this.mboundView3.setVisibility(model0Int0ModelIsfinishBooleanTrueInt0Int8);
            TextViewBindingAdapter.setText(this.mboundView4, forecasttimetext);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            TextViewBindingAdapter.setText(this.tvFcTitle, modelGamename);
            // The text is set even when the view is about to be hidden, so a GONE tvSaleSummary
            // still holds salepointtext.
            TextViewBindingAdapter.setText(this.tvSaleSummary, salepointtext);
            this.tvSaleSummary.setVisibility(modelSalepointtextEmptyViewGONEViewVISIBLE);
        }
    }
    // bit 0: model changed, bit 1: invalidate all;
    // higher bits mark which branch values were computed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
