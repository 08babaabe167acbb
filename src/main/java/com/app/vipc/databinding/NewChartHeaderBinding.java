/*
 * Keeps a chart card's header views in step with two values: a title string and a background
 * drawable. Each setter stores its value, sets its dirty bit under the object's lock and asks for
 * a rebind. executeBindings later takes and clears the bits and writes only the views whose value
 * changed. bind checks the root's layout tag before construction, and the constructor marks a full
 * rebind so the first pass writes both views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Header of one chart card: the game's title image and the chart title. Dirty bits: 0x1
 * headerTitle, 0x2 headerBackground, 0x4 full rebind.
 */
public class NewChartHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    public final ImageView titleImage;
    public final TextView titleText;
    // variables
    private String mHeaderTitle;
    private Drawable mHeaderBackground;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public NewChartHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 root, 1 image and 2 text. Each view's binding tag is cleared
        // once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleImage = (ImageView) bindings[1];
        this.titleImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewChartHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, a null tag included, fails here with the tag in
        // the message.
        if (!"layout/new_chart_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewChartHeaderBinding(bindingComponent, view);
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
        switch(variableId) {
            // These are the same ids the two setters pass to notifyPropertyChanged. Any other id
            // returns false, which tells the caller the variable is not in this layout.
            case 48 :
                setHeaderTitle((String) variable);
                return true;
            case 24 :
                setHeaderBackground((Drawable) variable);
                return true;
        }
        return false;
    }

    public void setHeaderTitle(String headerTitle) {
        this.mHeaderTitle = headerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setHeaderBackground(Drawable headerBackground) {
        this.mHeaderBackground = headerBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
            // The bits are read and cleared under the lock, so a setter that runs after this point
            // sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTitle = mHeaderTitle;
        Drawable headerBackground = mHeaderBackground;

        // 0x6 means background or full rebind. If only the title was set, the bits are 0x1; 0x1 &
        // 0x6 is 0, so the image is skipped, while 0x1 & 0x5 is not 0, so the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.titleImage, headerBackground);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
        }
    }
}
