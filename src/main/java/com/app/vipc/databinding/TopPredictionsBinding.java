/*
 * Binds a prediction card header: avatar, level icon, nickname, forecast text, pay text and a
 * status line, plus an included content layout that receives the same NewsBriefModel. setNewsBrief
 * sets bit 0x2, invalidateAll sets 0x4 and cascades to the included binding, and a change reported
 * by the included binding sets 0x1. executeBindings copies the bits, derives each view value from
 * the model while checking for null, and uses payentity.IsStopPay to decide whether the pay
 * message is read at all. It then writes the views, passes the model to the included binding and
 * finally runs that binding's own pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.model.Forecasttext;
import cn.pririrex.www.model.NewsBriefModel;
import cn.pririrex.www.model.Payentity;
import cn.pririrex.www.utils.BindingAdapters;
import cn.pririrex.www.utils.StringUtil;

import com.app.vipc.R;

public class TopPredictionsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 0, the root, includes the content layout, and that
        // layout's binding lands in slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_predictions_content"},
            new int[] {7},
            new int[] {R.layout.layout_top_predictions_content});
        sViewsWithIds = new SparseIntArray();
        // The header has an id but no binding expressions, so it is found by id and placed in slot
        // 8.
        sViewsWithIds.put(R.id.rl_header, 8);
    }
    
    // views
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ImageView levelIcon;
    public final com.app.vipc.databinding.TopPredictionsContentBinding predictionsContent;
    public final android.widget.RelativeLayout header;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView payText;
    // variables
    private NewsBriefModel mNewsBrief;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView forecastText;

    
    public TopPredictionsBinding(DataBindingComponent bindingComponent, View root) {
        // The argument 1 reserves one observed local field, which is the included content binding
        // (local field 0 in onFieldChange).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[3];
        this.levelIcon.setTag(null);
        this.predictionsContent = (com.app.vipc.databinding.TopPredictionsContentBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.predictionsContent);
        // No tag is cleared on the header because it was mapped by its id, not by a binding tag.
        this.header = (android.widget.RelativeLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payText = (android.widget.TextView) bindings[5];
        this.payText.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[6];
        this.statusView.setTag(null);
        this.forecastText = (android.widget.TextView) bindings[4];
        this.forecastText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TopPredictionsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_top_predictions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopPredictionsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4 and then invalidates the child, so both
                // layouts rebind in full.
                mDirtyFlags = 0x4L;
        }
        predictionsContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (predictionsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
        // Variable id 47 maps to the model. Other ids return false, and a wrong type throws
        // ClassCastException.
        case 47 :
            setNewsBrief((NewsBriefModel) variable);
            return true;
        }
        return false;
    }

    public void setNewsBrief(NewsBriefModel NewsBrief) {
        this.mNewsBrief = NewsBrief;
        synchronized(this) {
            // Bit 0x2 is tested together with 0x4 through mask 0x6 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included content binding. Any other local field is ignored.
                return onPredictionsContentChanged((com.app.vipc.databinding.TopPredictionsContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPredictionsContentChanged(com.app.vipc.databinding.TopPredictionsContentBinding PredictionsContent, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true. That bit lies outside the
            // 0x6 mask, so it marks this binding pending without rewriting this layout's own
            // views.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String newsBriefForecasttext2 = null;
        java.lang.String newsBriefPaymessage = null;
        java.lang.String[] newsBriefPaymessageSplit = null;
        java.lang.String newsBriefPaymessage0 = null;
        cn.pririrex.www.model.NewsBriefModel newsBrief = mNewsBrief;
        boolean newsBriefPayentityIsStopPay = false;
        java.lang.String newsBriefPic = null;
        Forecasttext newsBriefForecasttext = null;
        int newsBriefLevel = 0;
        boolean stringUtilIsBlankNewsBriefPaymessage0 = false;
        Payentity newsBriefPayentity = null;
        java.lang.String newsBriefNickname = null;
        java.lang.String newsBriefPayentityIsStopPayNewsBriefPaymessage0 = null;
        int stringUtilIsBlankNewsBriefPaymessage0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, every value below stays at its default: null strings, level 0
                // and IsStopPay false. The pay branch therefore still runs, working on a null
                // message.
                if (newsBrief != null) {
                    // read newsBrief.pic
                    newsBriefPic = newsBrief.pic;
                    // read newsBrief.forecasttext
                    newsBriefForecasttext = newsBrief.forecasttext;
                    // read newsBrief.level
                    newsBriefLevel = newsBrief.level;
                    // read newsBrief.payentity
                    newsBriefPayentity = newsBrief.payentity;
                    // read newsBrief.nickname
                    newsBriefNickname = newsBrief.nickname;
                }
                if (newsBriefForecasttext != null) {
                    // read newsBrief.forecasttext.Item2
                    newsBriefForecasttext2 = newsBriefForecasttext.Item2;
                }
                if (newsBriefPayentity != null) {
                    // read newsBrief.payentity.IsStopPay
                    newsBriefPayentityIsStopPay = newsBriefPayentity.IsStopPay;
                }
            // The IsStopPay result decides which derived bits are set: 0x10|0x40 when payment is
            // stopped, otherwise 0x8|0x20. Only the second pair passes the 0x28 check below, so
            // the pay message is read and split only when payment is not stopped.
            if((dirtyFlags & 0x6L) != 0) {
                if(newsBriefPayentityIsStopPay) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (newsBrief != null) {
                    // read newsBrief.paymessage
                    newsBriefPaymessage = newsBrief.paymessage;
                }
                if (newsBriefPaymessage != null) {
                    // read newsBrief.paymessage.split("\\|")
                    newsBriefPaymessageSplit = newsBriefPaymessage.split("\\|");
                }
                if (newsBriefPaymessageSplit != null) {
                    // read newsBrief.paymessage.split("\\|")[1]
                    newsBriefPaymessage0 = getFromArray(newsBriefPaymessageSplit, 1);
                }
                // Bit 0x8 is only set when payment is not stopped, so the blank check is skipped
                // otherwise.
                if((dirtyFlags & 0x8L) != 0) {

                        // read StringUtil.isBlank(newsBrief.paymessage.split("\\|")[1])
                        stringUtilIsBlankNewsBriefPaymessage0 = StringUtil.isBlank(newsBriefPaymessage0);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Stopped payment forces the pay text to be hidden, whatever the blank check would
                // say.
                if (newsBriefPayentityIsStopPay) {
                    stringUtilIsBlankNewsBriefPaymessage0 = true;
                }
                // Example: IsStopPay true gives text "" and GONE. IsStopPay false with paymessage
                // "a|b" gives text "b", which is visible unless StringUtil.isBlank reports it as
                // blank.
                newsBriefPayentityIsStopPayNewsBriefPaymessage0 = (newsBriefPayentityIsStopPay) ?(""):(newsBriefPaymessage0);
            if((dirtyFlags & 0x6L) != 0) {
                if(stringUtilIsBlankNewsBriefPaymessage0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                stringUtilIsBlankNewsBriefPaymessage0ViewGONEViewVISIBLE = (stringUtilIsBlankNewsBriefPaymessage0) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImageWithPlaceholder(this.avatarImage, newsBriefPic, getDrawableFromResource(this.avatarImage, R.drawable.avatar_place_holder));
            BindingAdapters.setLevelIcon(this.levelIcon, newsBriefLevel);
            // Pushes the same model into the included binding, so that binding's pass at the end
            // of this method sees the new value.
            this.predictionsContent.setNewsBrief(newsBrief);
            TextViewBindingAdapter.setText(this.payText, newsBriefPayentityIsStopPayNewsBriefPaymessage0);
            this.payText.setVisibility(stringUtilIsBlankNewsBriefPaymessage0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nicknameView, newsBriefNickname);
            // The status view receives the whole model instead of a single field, and
            // BindingAdapters.setPayMessage decides how it is shown.
            BindingAdapters.setPayMessage(this.statusView, newsBrief);
            TextViewBindingAdapter.setText(this.forecastText, newsBriefForecasttext2);
        }
        // Runs the included binding's pending bindings in this same pass. This happens after
        // setNewsBrief above, and also when only the child's bit 0x1 was set.
        executeBindingsOn(predictionsContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): predictionsContent
        flag 1 (0x2L): newsBrief
        flag 2 (0x4L): null
        flag 3 (0x8L): newsBrief.payentity.IsStopPay ? true : StringUtil.isBlank(newsBrief.paymessage.split("\\|")[1])
        flag 4 (0x10L): newsBrief.payentity.IsStopPay ? true : StringUtil.isBlank(newsBrief.paymessage.split("\\|")[1])
        flag 5 (0x20L): newsBrief.payentity.IsStopPay ? "" : newsBrief.paymessage.split("\\|")[1]
        flag 6 (0x40L): newsBrief.payentity.IsStopPay ? "" : newsBrief.paymessage.split("\\|")[1]
        flag 7 (0x80L): pay text hidden ? View.GONE : View.VISIBLE
        flag 8 (0x100L): pay text hidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
