/*
 * Binds a prediction card: the author's avatar, level icon and nickname, a summary line, a prize
 * icon, a status view and a pay message. It also binds an included content layout that receives
 * the same NewsBriefModel. setModel sets bit 0x2 and requests a rebind. executeBindings reads the
 * model once, derives texts and visibilities, applies them, and then runs the included binding's
 * pending work. The included binding is observed as local field 0, and invalidateAll and
 * hasPendingBindings both reach into it.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.model.Forecasttext;
import cn.pririrex.www.model.NewsBriefModel;
import cn.pririrex.www.model.Payentity;
import cn.pririrex.www.utils.BindingAdapters;
import cn.pririrex.www.utils.StringUtil;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopPredictionsDigitBinding extends ViewDataBinding {
    /**
     * Ten slots: 0 to 7 are tagged views of this layout, 8 is the included content binding, and 9
     * is the header found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under the view in slot 0, the root LinearLayout, and its binding lands
        // in slot 8.
        sIncludes.setIncludes(0,
                new String[] {"layout_top_predictions_digit_content"},
                new int[] {8},
                new int[] {R.layout.layout_top_predictions_digit_content});
        // The header has an id but no binding tag, which is why the constructor never clears its
        // tag.
        sViewsWithIds.put(R.id.rl_header, 9);
    }
    public final CircleImageView avatar;
    public final ImageView levelIcon;
    public final TopPredictionsDigitContentBinding digitContent;
    private final LinearLayout mboundView0;
    private final ImageView mboundView5;
    public final RelativeLayout headerLayout;
    public final TextView tvPayMsg;
    public final TextView tvReserve;
    public final TextView tvStatus;
    public final TextView tvSummary;
    private NewsBriefModel mModel;

    public TopPredictionsDigitBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, used for the included binding with local id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.levelIcon = (ImageView) bindings[3];
        this.levelIcon.setTag(null);
        this.digitContent = (TopPredictionsDigitContentBinding) bindings[8];
        // Registers the child so that its changes reach onFieldChange here.
        setContainedBinding(this.digitContent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[9];
        this.tvPayMsg = (TextView) bindings[6];
        this.tvPayMsg.setTag(null);
        this.tvReserve = (TextView) bindings[2];
        this.tvReserve.setTag(null);
        this.tvStatus = (TextView) bindings[7];
        this.tvStatus.setTag(null);
        this.tvSummary = (TextView) bindings[4];
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TopPredictionsDigitBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_top_predictions_digit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopPredictionsDigitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also rebinds the content layout.
        digitContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's pass flushes
        // the child's work.
        if (digitContent.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the included content binding, the only observed field.
            case 0 :
                return onChangeDigitContent((TopPredictionsDigitContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDigitContent(TopPredictionsDigitContentBinding DigitContent, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which asks the framework for a rebind.
            // None of the view updates below test 0x1, but the pass still ends in
            // executeBindingsOn(digitContent).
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
        String modelForecasttextItem2 = null;
        String modelForecasttextItem1ModelForecasttextItem2 = null;
        NewsBriefModel model = mModel;
        String[] modelPaymessageSplit = null;
        int modelLevel = 0;
        boolean modelIsfinish = false;
        String modelPic = null;
        String modelPaymessage = null;
        String modelForecasttextItem1 = null;
        Payentity modelPayentity = null;
        String modelNickname = null;
        boolean modelPayentityIsStopPay = false;
        boolean modelPaymessageSplitItem1IsBlank = false;
        Forecasttext modelForecasttext = null;
        String modelPaymessageSplitItem1 = null;
        boolean modelIsfinishOrStopPay = false;
        int tvStatusVisibility = 0;
        int tvPayMsgVisibility = 0;

        // Mask 0x6 means the model changed or everything was invalidated. A null model leaves
        // every derived value at its default of false, 0 or null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.isfinish
                    modelIsfinish = model.isfinish;
                    // read model.pic
                    modelPic = model.pic;
                    // read model.forecasttext
                    modelForecasttext = model.forecasttext;
                    // read model.level
                    modelLevel = model.level;
                    // read model.payentity
                    modelPayentity = model.payentity;
                    // read model.nickname
                    modelNickname = model.nickname;
                }
            // These branch bits exist only in the local copy and record which side is taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsfinish) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The two parts read here are later joined as Item1 followed by Item2 with no
                // separator. A null forecasttext leaves both parts null.
                if (modelForecasttext != null) {
                    // read model.forecasttext.Item2
                    modelForecasttextItem2 = modelForecasttext.Item2;
                    // read model.forecasttext.Item1
                    modelForecasttextItem1 = modelForecasttext.Item1;
                }
                if (modelPayentity != null) {
                    // read model.payentity.IsStopPay
                    modelPayentityIsStopPay = modelPayentity.IsStopPay;
                }
            // A stopped payment adds 0x10 and 0x100; otherwise 0x8 and 0x80 are added, and those
            // are what open the pay message block below.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelPayentityIsStopPay) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read model.forecasttext.Item1 + model.forecasttext.Item2
            modelForecasttextItem1ModelForecasttextItem2 = (modelForecasttextItem1) + (modelForecasttextItem2);
        }
        // the pay message is only read while payment is not stopped
        if ((dirtyFlags & 0x88L) != 0) {



                // The paymessage field is read again here because the earlier model read does not
                // cover it.
                if (model != null) {
                    // read model.paymessage
                    modelPaymessage = model.paymessage;
                }


                // split takes a regex, so the pipe is escaped to split on a literal '|'. Example:
                // "x|y" gives ["x","y"], and item 1 is "y".
                if (modelPaymessage != null) {
                    // read model.paymessage.Split('|')
                    modelPaymessageSplit = modelPaymessage.split("\\|");
                }


                // getFromArray gives null when the array has no index 1, as with "abc", which
                // splits into one element.
                if (modelPaymessageSplit != null) {
                    // read model.paymessage.Split('|')[1]
                    modelPaymessageSplitItem1 = getFromArray(modelPaymessageSplit, 1);
                }
            // Runs only on the not-stopped path; the stopped path sets the blank flag itself
            // further down.
            if((dirtyFlags & 0x8L) != 0) {
                modelPaymessageSplitItem1IsBlank = StringUtil.isBlank(modelPaymessageSplitItem1);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: isfinish true or IsStopPay true makes tvStatus GONE, and only both false
            // keeps it VISIBLE.
            modelIsfinishOrStopPay = modelIsfinish ? true : modelPayentityIsStopPay;
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsfinishOrStopPay) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            tvStatusVisibility = modelIsfinishOrStopPay ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a stopped payment hides the pay message
            if (modelPayentityIsStopPay) {
                // A stopped payment forces an empty, hidden pay message, whatever paymessage
                // holds.
                modelPaymessageSplitItem1IsBlank = true;
            }
            if (modelPayentityIsStopPay) {
                modelPaymessageSplitItem1 = "";
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelPaymessageSplitItem1IsBlank) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: not stopped, with paymessage "x|y", tvPayMsg shows "y" if
            // StringUtil.isBlank returns false for it.
            tvPayMsgVisibility = modelPaymessageSplitItem1IsBlank ? View.GONE : View.VISIBLE;
        }
        else {
            // Reached only when neither the model bit nor the invalidate bit is set, and then the
            // views below are not updated.
            modelPaymessageSplitItem1 = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Every view update shares the 0x6 mask, so a change in the child alone (bit 0x1)
            // touches none of these views.
            BindingAdapters.loadImageWithPlaceholder(this.avatar, modelPic, getDrawableFromResource(avatar, R.drawable.avatar_place_holder));
            BindingAdapters.setLevelIcon(this.levelIcon, modelLevel);
            // Passing the model down sets the child's own dirty bit, and the executeBindingsOn
            // call below applies it in this same pass.
            this.digitContent.setModel(model);
            BindingAdapters.setDigitPrizeIcon(this.mboundView5, model);
            TextViewBindingAdapter.setText(this.tvPayMsg, modelPaymessageSplitItem1);
            this.tvPayMsg.setVisibility(tvPayMsgVisibility);
            TextViewBindingAdapter.setText(this.tvReserve, modelNickname);
            this.tvStatus.setVisibility(tvStatusVisibility);
            BindingAdapters.setPayMessage(this.tvStatus, model);
            TextViewBindingAdapter.setText(this.tvSummary, modelForecasttextItem1ModelForecasttextItem2);
        }
        // Runs unconditionally, so the child's pending work, whether from here or from its own
        // setters, is flushed after this binding's views.
        executeBindingsOn(digitContent);
    }
    // bit 0: digitContent changed, bit 1: model changed, bit 2: invalidate all;
    // higher bits mark which branch values were computed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
