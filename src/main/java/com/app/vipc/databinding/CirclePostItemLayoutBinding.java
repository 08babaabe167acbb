/*
 * Binds one circle post item: setters store the plan, a line limit, and collapsed, image, footer
 * and highlight state, each setting its own dirty bit and requesting a rebind, and executeBindings
 * turns those values into content text, max lines, visibilities, tags and a loaded image. The plan
 * is also passed into the included header and footer bindings, which are invalidated, checked for
 * pending work and rebound together with this one. Each derived value is gated by a mask combining
 * its setter's bit with the invalidate bit 0x80, and branch choices along the way are recorded as
 * extra bits in a local copy of the flags. Five share stubs and an image-grid stub are rebound
 * only once they hold a binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

public class CirclePostItemLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ViewStubProxy share3DPlanStub;
    public final ViewStubProxy share3DZxPlanStub;
    public final ViewStubProxy shareBasketballPlanStub;
    public final ViewStubProxy shareFootballPlanStub;
    public final ViewStubProxy shareSsqDltPlanStub;
    public final LinearLayout container;
    public final TextView content;
    public final ImageButton shareButton;
    public final ViewStubProxy images9LayoutStub;
    private final CirclePlanHeaderBinding planHeader;
    private final CirclePlanFooterBinding planFooter;
    private final View divider;
    private final ImageView winImageView;
    private CircleBasePostItemInfo mPlan;
    private Boolean mShareable;
    /**
     * Line limit for the content text; zero makes executeBindings pick a default from the plan
     * type.
     */
    private int mPosition;
    private boolean mCollapsed;
    private Boolean mShowImage;
    private Boolean mShowFooter;
    private Boolean mHighlighted;
    /**
     * Bits: 0x2 line limit, 0x4 collapsed, 0x8 showImage, 0x10 showFooter, 0x20 plan, 0x40
     * highlighted, 0x80 invalidate all; -1 sets every bit until the constructor's invalidateAll
     * resets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen binding slots; the root at slot 0 includes the header layout at slot 5 and the
        // footer layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"circle_plan_header", "circle_plan_footer"},
            new int[] {5, 6},
            new int[] {R.layout.circle_plan_header, R.layout.circle_plan_footer});
        // Views found by id instead of by binding tag: the five share stubs take slots 7 to 11 and
        // the image-grid stub slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ShareFootballPlanLayout, 7);
        sViewsWithIds.put(R.id.ShareBasketballPlanLayout, 8);
        sViewsWithIds.put(R.id.ShareSsqDltPlanLayout, 9);
        sViewsWithIds.put(R.id.Share3DPlanLayout, 10);
        sViewsWithIds.put(R.id.Share3DZxPlanLayout, 11);
        sViewsWithIds.put(R.id.images_9_layout, 12);
    }

    public static CirclePostItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/circle_post_item_layout_0".equals(view.getTag())) {
            return new CirclePostItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Stores the value in mPosition, which executeBindings uses as the content's max-line count;
     * sets bit 0x2 and notifies property id 46.
     */
    public void setMaxLines(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20; through the 0xa0 masks a new plan refreshes content, tags, header, footer,
     * divider and win image, and through 0xa2 it also recomputes max lines.
     */
    public void setPlan(CircleBasePostItemInfo plan) {
        this.mPlan = plan;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setShareable(Boolean shareable) {
        this.mShareable = shareable;
    }

    public void setCollapsed(boolean collapsed) {
        this.mCollapsed = collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setShowImage(Boolean showImage) {
        this.mShowImage = showImage;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setShowFooter(Boolean showFooter) {
        this.mShowFooter = showFooter;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setHighlighted(Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // All fields are copied once into locals, so one pass works on a single consistent set of
        // values.
        int position = mPosition;
        boolean collapsed = mCollapsed;
        boolean planTypeNotTwo = false;
        boolean positionIsZero = false;
        java.lang.Boolean showImage = mShowImage;
        java.lang.Boolean showFooter = mShowFooter;
        CircleBasePostItemInfo plan = mPlan;
        java.lang.Boolean highlighted = mHighlighted;
        boolean planJclqNotNull = false;

        // Mask 0xa2 covers position, plan and invalidate bits because the line limit depends on
        // both position and plan type; local bit 0x200000 marks a zero position so the type-based
        // default is computed below.
        if ((dirtyFlags & 0xa2L) != 0) {
            // read position == 0
            positionIsZero = position == 0;
            if ((dirtyFlags & 0xa2L) != 0) {
                if(positionIsZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        int collapsedVisibility;
        // Collapsed hides the content with GONE; not collapsed shows it.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if(collapsed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read collapsed ? View.GONE : View.VISIBLE
            collapsedVisibility = (collapsed) ? (View.GONE) : (View.VISIBLE);
        } else {
            collapsedVisibility = 0;
        }
        int showImageVisibility;
        // A null showImage unboxes to false, so the win image stays hidden until true is set.
        if ((dirtyFlags & 0x88L) != 0) {
            // read DynamicUtil.safeUnbox(showImage)
            boolean showImageValue = DynamicUtil.safeUnbox(showImage);
            if((dirtyFlags & 0x88L) != 0) {
                if(showImageValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read DynamicUtil.safeUnbox(showImage) ? View.VISIBLE : View.GONE
            showImageVisibility = (showImageValue) ? (View.VISIBLE) : (View.GONE);
        } else {
            showImageVisibility = 0;
        }
        java.lang.String planWinImage;
        java.lang.String planContent;
        int planType;
        // A null plan reads as type 0 and so counts as not type 2; local bit 0x100 is set only for
        // type 2 and gates the jclq check below.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (plan != null) {
                // read plan.type
                planType = plan.getType();
                // read plan.winImage
                planWinImage = plan.getWinImage();
                // read plan.content
                planContent = plan.getContent();
            } else {
                planContent = null;
                planWinImage = null;
                planType = 0;
            }
            // read plan.type != 2
            planTypeNotTwo = planType != 2;
            if((dirtyFlags & 0xa0L) != 0) {
                if(planTypeNotTwo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            planType = 0;
            planWinImage = null;
            planContent = null;
        }
        // read DynamicUtil.safeUnbox(highlighted)
        boolean highlightedValue = (dirtyFlags & 0xc0L) != 0 ? DynamicUtil.safeUnbox(highlighted) : false;
        int defaultMaxLines;
        // The default line count is needed only for a zero position: type 2 gives 3, any other
        // type 5. Example: position 0 with type 2 yields 3 lines, position 0 with type 1 yields 5,
        // position 7 yields 7 whatever the type.
        if ((dirtyFlags & 0x200100L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                // read plan.jclq != null
                planJclqNotNull = plan != null && plan.getJclq() != null;
                if((dirtyFlags & 0x100L) != 0) {
                    if(planJclqNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // read plan.type == 2
                boolean planTypeIsTwo = (plan != null ? plan.getType() : planType) == 2;
                // read plan.type == 2 ? 3 : 5
                defaultMaxLines = planTypeIsTwo ? 3 : 5;
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (planTypeIsTwo) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                defaultMaxLines = 0;
            }
        } else {
            defaultMaxLines = 0;
        }
        // a zero position falls back to the line count chosen by plan type
        int contentMaxLines = (dirtyFlags & 0xa2L) != 0 ? (positionIsZero ? defaultMaxLines : position) : 0;
        // Divider rule, resolved over the next blocks: hidden when the type is not 2, or when jclq
        // is non-null, or, with jclq null, when jczq is non-null; shown only for type 2 with both
        // null. Example: type 2 with both null gives VISIBLE, type 3 gives GONE.
        boolean hideDivider;
        if ((dirtyFlags & 0x4000L) != 0) {
            // read plan.jczq != null
            hideDivider = plan != null && plan.getJczq() != null;
        } else {
            hideDivider = false;
        }
        // When bit 0x100 is clear the flag resets to false; if the plan was read, its non-2 type
        // sets it back to true in the next block.
        if ((dirtyFlags & 0x100L) != 0) {
            if (planJclqNotNull) {
                hideDivider = true;
            }
        } else {
            hideDivider = false;
        }
        int dividerVisibility;
        if ((dirtyFlags & 0xa0L) != 0) {
            if (planTypeNotTwo) {
                hideDivider = true;
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                if (hideDivider) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
        } else {
            dividerVisibility = 0;
        }

        // A plan change puts the same plan on the container and share-button tags, passes it to
        // both included bindings, and hands the plan's winImage value to AppUtils.loadImage.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.container.setTag(plan);
            TextViewBindingAdapter.setText(this.content, planContent);
            this.shareButton.setTag(plan);
            this.planHeader.setPlan(plan);
            this.planFooter.setPlan(plan);
            this.divider.setVisibility(dividerVisibility);
            AppUtils.loadImage(this.winImageView, planWinImage);
        }
        // Max lines are applied whenever position or plan changes, since either can alter the
        // result.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.content.setMaxLines(contentMaxLines);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.content.setVisibility(collapsedVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.planHeader.setHighlighted(highlightedValue);
        }
        // The footer receives the raw Boolean, possibly null, without unboxing.
        if ((dirtyFlags & 0x90L) != 0) {
            this.planFooter.setShowFooter(showFooter);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.winImageView.setVisibility(showImageVisibility);
        }
        // Included bindings are run after this binding's own views, so the plan, highlight and
        // footer values set on them above take effect in the same pass.
        executeBindingsOn(planHeader);
        executeBindingsOn(planFooter);
        // A stub's binding stays null until the stub is inflated, so each is checked before being
        // rebound.
        if (this.share3DPlanStub.getBinding() != null) {
            executeBindingsOn(this.share3DPlanStub.getBinding());
        }
        if (this.share3DZxPlanStub.getBinding() != null) {
            executeBindingsOn(this.share3DZxPlanStub.getBinding());
        }
        if (this.shareBasketballPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareBasketballPlanStub.getBinding());
        }
        if (this.shareFootballPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareFootballPlanStub.getBinding());
        }
        if (this.shareSsqDltPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareSsqDltPlanStub.getBinding());
        }
        if (this.images9LayoutStub.getBinding() != null) {
            executeBindingsOn(this.images9LayoutStub.getBinding());
        }
    }

    /**
     * Pending work in the header or footer also counts, so a caller waiting for no pending
     * bindings waits for them too.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planHeader.hasPendingBindings()) {
            return true;
        }
        if (planFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Resets the flags to only 0x80, invalidates both included bindings so they fully rebind as
     * well, then schedules a single rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        planHeader.invalidateAll();
        planFooter.invalidateAll();
        requestRebind();
    }
    /**
     * Maps variable ids to setters; ids 46 and 10 unbox to primitives, so a null there throws
     * NullPointerException, and unknown ids return false.
     */
    public boolean setVariable(int variableId, Object variable) { 
        boolean variableSet = true;
        switch(variableId) {
            case 46 :
                setMaxLines((int) variable);
                break;
            case 28 :
                setPlan((cn.pririrex.www.entities.CircleBasePostItemInfo) variable);
                break;
            case 13 :
                setShareable((java.lang.Boolean) variable);
                break;
            case 10 :
                setCollapsed((boolean) variable);
                break;
            case 4 :
                setShowImage((java.lang.Boolean) variable);
                break;
            case 12 :
                setShowFooter((java.lang.Boolean) variable);
                break;
            case 19 :
                setHighlighted((java.lang.Boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings fills 13 slots from the include and id tables; stubs are wrapped in
     * ViewStubProxy and linked to this binding as their containing binding, header and footer are
     * registered as contained bindings, and invalidateAll queues the first full bind.
     */
    public CirclePostItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.share3DPlanStub = new ViewStubProxy((ViewStub) bindings[10]);
        this.share3DPlanStub.setContainingBinding(this);
        this.share3DZxPlanStub = new ViewStubProxy((ViewStub) bindings[11]);
        this.share3DZxPlanStub.setContainingBinding(this);
        this.shareBasketballPlanStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.shareBasketballPlanStub.setContainingBinding(this);
        this.shareFootballPlanStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.shareFootballPlanStub.setContainingBinding(this);
        this.shareSsqDltPlanStub = new ViewStubProxy((ViewStub) bindings[9]);
        this.shareSsqDltPlanStub.setContainingBinding(this);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.shareButton = (ImageButton) bindings[1];
        this.shareButton.setTag(null);
        this.images9LayoutStub = new ViewStubProxy((ViewStub) bindings[12]);
        this.images9LayoutStub.setContainingBinding(this);
        this.planHeader = (CirclePlanHeaderBinding) bindings[5];
        setContainedBinding(this.planHeader);
        this.planFooter = (CirclePlanFooterBinding) bindings[6];
        setContainedBinding(this.planFooter);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.winImageView = (ImageView) bindings[4];
        this.winImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
