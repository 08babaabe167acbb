/*
 * Binds a website list item to a NavigationInfo and its list position. The setters record which
 * input changed in mDirtyFlags under the object's lock and request a rebind. executeBindings takes
 * and clears those bits. On bit 0x1 or invalidate-all it sets the name, introduction and rating
 * from navigationInfo, and on bit 0x2 or invalidate-all it styles websiteButton from position.
 * Positions below 2 get the red background with White text, and later positions the white
 * background with WebsitesDescription text.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.vipc.R;

public class WebsiteItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.root maps to slot 5 and R.id.Icon to slot 6, so the public root field is that inner
     * view and not the layout's root, which sits in slot 0 as container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.Icon, 6);
    }
    // views
    public final android.widget.ImageView icon;
    private final android.widget.RelativeLayout container;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView introduction;
    public final android.widget.TextView websiteButton;
    public final android.widget.TextView name;
    // variables
    private cn.pririrex.www.entities.NavigationInfo navigationInfo;
    private int position;
    // dirty flags: 0x1 navigationInfo, 0x2 position, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public WebsiteItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[6];
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[5];
        this.introduction = (android.widget.TextView) bindings[3];
        this.introduction.setTag(null);
        this.websiteButton = (android.widget.TextView) bindings[4];
        this.websiteButton.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        // root here is the constructor parameter, not the field that was assigned above from slot
        // 5.
        setRootTag(root);
        invalidateAll();
    }

    public static WebsiteItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for the website item layout is rejected before construction.
        if (!"layout/item_websites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebsiteItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (11 == variableId) {
            setNavigationInfo((cn.pririrex.www.entities.NavigationInfo) variable);
        }
        else if (58 == variableId) {
            // (int) unboxes an Integer, so a null or a value of another type throws here.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationInfo(cn.pririrex.www.entities.NavigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Each setter only adds its own bit, so the next pass redoes just the views tied to that
        // input, unless invalidate-all is also pending.
        super.requestRebind();
    }
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float floatNavigationInfoScoreOverall = 0f;
        java.lang.String navigationInfoName = null;
        cn.pririrex.www.entities.NavigationInfo navigationInfo = this.navigationInfo;
        java.lang.String navigationInfoIntroduction = null;
        boolean positionLessThan2 = false;
        int bindingColor = 0;
        int position = this.position;
        android.graphics.drawable.Drawable bindingDrawable = null;
        java.lang.Float navigationInfoScoreOverall = null;
        cn.pririrex.www.entities.NavigationInfo.Score navigationInfoScore = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (navigationInfo != null) {
                    // read navigationInfo.score
                    navigationInfoScore = navigationInfo.getScore();
                    // read navigationInfo.name
                    navigationInfoName = navigationInfo.getName();
                    // read navigationInfo.introduction
                    navigationInfoIntroduction = navigationInfo.getIntroduction();
                }


                // A null navigationInfo or score leaves the Float null, and safeUnbox turns that
                // into 0f, so the rating bar is set to zero.
                if (navigationInfoScore != null) {
                    // read navigationInfo.score.overall
                    navigationInfoScoreOverall = Float.valueOf(navigationInfoScore.getOverall());
                }


                // unbox navigationInfo.score.overall, null becomes 0
                floatNavigationInfoScoreOverall = DynamicUtil.safeUnbox(navigationInfoScoreOverall);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read position < 2
                positionLessThan2 = position < 2;
            // For example, position 0 or 1, and any negative value, is below 2 and gets
            // website_red with White text, while position 2 onward gets website_white with
            // WebsitesDescription. Both resources are looked up through websiteButton's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(positionLessThan2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read position < 2 ? @drawable/website_red : @drawable/website_white
                bindingDrawable = positionLessThan2 ? getDrawableFromResource(websiteButton, R.drawable.website_red) : getDrawableFromResource(websiteButton, R.drawable.website_white);


                // read position < 2 ? @color/White : @color/WebsitesDescription
                bindingColor = positionLessThan2 ? getColorFromResource(websiteButton, R.color.White) : getColorFromResource(websiteButton, R.color.WebsitesDescription);
        }
        // Rating and texts are set together on a navigationInfo change or invalidate-all, and a
        // null name or introduction is passed straight to its TextView.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, floatNavigationInfoScoreOverall);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, navigationInfoIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, navigationInfoName);
        }
        // Background and text colour are always replaced together, so the pair stays matched to
        // the same position test.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.websiteButton, bindingDrawable);
            this.websiteButton.setTextColor(bindingColor);
        }
    }

}
