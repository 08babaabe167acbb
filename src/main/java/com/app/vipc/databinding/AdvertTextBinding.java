/*
 * Binds an advert layout to an AdvertInfo so that its logo view shows the content's button logo.
 * The constructor maps the layout's views into fields. setAdvertInfo stores the object, sets its
 * dirty bit and requests a rebind. executeBindings later reads advertInfo.content.btnLogo and
 * hands it to BindingAdapters.loadImage for the logo. The setter and the rebind pass share
 * mDirtyFlags, which is updated under the object's lock, and each pass takes a snapshot of the
 * bits and clears them before it reads the variable.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.vipc.R;

public class AdvertTextBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids are mapped to their slot in the array that mapBindings returns, while slots 0
     * and 1 are found by tag instead; slot 3 is keyed by R.id.bottomThree and ends up in the title
     * field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.bottomThree, 3);
    }
    // views
    public final android.widget.TextView title;
    public final android.view.View divider;
    public final android.widget.ImageView logo;
    public final android.widget.FrameLayout rootLayout;
    // variables
    private cn.pririrex.www.entities.AdvertInfo advertInfo;
    // dirty flags: 0x1 advertInfo, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public AdvertTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is rootLayout, 1 is logo, 2 is divider and 3 is title; the
        // tag-located views have their tags cleared once they are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[3];
        this.divider = (android.view.View) bindings[2];
        this.logo = (android.widget.ImageView) bindings[1];
        this.logo.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdvertTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string is rejected, and the bad tag is put
        // in the exception message.
        if (!"layout/layout_advert_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdvertTextBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setAdvertInfo((cn.pririrex.www.entities.AdvertInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvertInfo(cn.pririrex.www.entities.AdvertInfo advertInfo) {
        this.advertInfo = advertInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Dirty bits only accumulate, so several setter calls made before the scheduled pass are
        // handled by one executeBindings run.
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
        java.lang.String advertInfoContentBtnLogo = null;
        cn.pririrex.www.entities.AdvertInfo.Content advertInfoContent = null;
        cn.pririrex.www.entities.AdvertInfo advertInfo = this.advertInfo;

        // 0x3 covers both an advertInfo change and invalidate-all; when advertInfo or its content
        // is null, loadImage receives a null btnLogo, and only the logo view is written here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (advertInfo != null) {
                    // read advertInfo.content
                    advertInfoContent = advertInfo.getContent();
                }


                if (advertInfoContent != null) {
                    // read advertInfo.content.btnLogo
                    advertInfoContentBtnLogo = advertInfoContent.getBtnLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.pririrex.www.utils.BindingAdapters.loadImage(this.logo, advertInfoContentBtnLogo);
        }
    }

}
