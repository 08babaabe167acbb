/*
 * Binds a header made of a root LinearLayout and one banner ImageView to a NewsModel, and shows
 * the image URL of the first entry in the model's active list. Setting the model or invalidating
 * everything raises a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads the model while checking each link for null, and
 * hands the URL and a placeholder drawable to BindingAdapters.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.pririrex.www.model.NewsModel;
import cn.pririrex.www.utils.BindingAdapters;

import com.app.vipc.R;

public class MainTabHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView bannerImage;
    // variables
    private NewsModel mNewsModel;

    
    public MainTabHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers the tagged views into an array indexed by tag number: 0 is the root
        // layout and 1 is the banner. There are no includes and no id-only views, so both lookup
        // tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MainTabHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout carries this tag. Any other view,
        // including one with no tag, makes bind throw instead of casting the wrong views.
        if (!"layout-v9/layout_main_tab_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing them in, because 0x2 is the
                // full-rebind bit and is enough by itself to pass the 0x3 check in
                // executeBindings.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
        // Only variable id 47 is handled. A value of the wrong type throws ClassCastException, and
        // any other id returns false so the caller knows the variable is not part of this layout.
        case 47 :
            setNewsModel((NewsModel) variable);
            return true;
        }
        return false;
    }

    public void setNewsModel(NewsModel NewsModel) {
        this.mNewsModel = NewsModel;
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
            // The flags are copied and cleared together under the lock, so a setter running during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsModelActiveImg = null;
        cn.pririrex.www.model.NewsModel newsModel = mNewsModel;
        java.util.ArrayList<cn.pririrex.www.model.AdModel> newsModelActive = null;
        cn.pririrex.www.model.AdModel newsModelActiveAdModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (newsModel != null) {
                    // read newsModel.active
                    newsModelActive = newsModel.active;
                }
                // A non-null but empty active list makes get(0) throw IndexOutOfBoundsException. A
                // null model or a null list leaves the URL null.
                if (newsModelActive != null) {
                    // read newsModel.active[0]
                    newsModelActiveAdModel = newsModelActive.get(0);
                }


                if (newsModelActiveAdModel != null) {
                    // read newsModel.active[0].img
                    newsModelActiveImg = newsModelActiveAdModel.img;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setNewsModel with active = [ad whose img is "u"] sets flags to 0x1, which
            // passes the 0x3 check, so "u" is loaded. If any link is null, null is passed together
            // with the placeholder.
            BindingAdapters.loadImageWithPlaceholder(this.bannerImage, newsModelActiveImg, getDrawableFromResource(this.bannerImage, R.drawable.banner_place_holder));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
