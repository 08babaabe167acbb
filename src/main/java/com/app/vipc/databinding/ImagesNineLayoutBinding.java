/*
 * Binds a nine-image post layout: a container, a count label and three view stubs for image rows,
 * driven by a post item and its position index. setItem and setIndex (ids 7 and 25) store their
 * values, mark dirty bits 1 and 2 and request a rebind, while invalidateAll marks bit 4.
 * executeBindings derives the image count from the item and shows the container only when there
 * are images. It labels the count and shows that label only at index 0 with more than three
 * images, then runs the pending bindings of any stub that has been inflated.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class ImagesNineLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView countText;
    private CircleBasePostItemInfo item;
    public final RelativeLayout imagesLayout;
    /**
     * Bit 1 is the item, bit 2 the index and bit 4 a full invalidation; bits from 8 up only record
     * branches chosen during a pass.
     */
    private long mDirtyFlags;
    private int mIndex;
    public final ViewStubProxy imagesStub1;
    public final ViewStubProxy imagesStub2;
    public final ViewStubProxy imagesStub3;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The three stubs are found by id at slots 2 to 4; the root and the count label are found
        // by tag at slots 0 and 1.
        sViewsWithIds.put(R.id.images, 2);
        sViewsWithIds.put(R.id.images2, 3);
        sViewsWithIds.put(R.id.images3, 4);
    }

    public ImagesNineLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.imagesLayout = (RelativeLayout) bindings[0];
        this.imagesLayout.setTag(null);
        // Each stub is wrapped in a ViewStubProxy tied to this binding; its getBinding stays null
        // until the stub is inflated.
        this.imagesStub1 = new ViewStubProxy((ViewStub) bindings[2]);
        this.imagesStub1.setContainingBinding(this);
        this.imagesStub2 = new ViewStubProxy((ViewStub) bindings[3]);
        this.imagesStub2.setContainingBinding(this);
        this.imagesStub3 = new ViewStubProxy((ViewStub) bindings[4]);
        this.imagesStub3.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public static ImagesNineLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/images_9_layout_0".equals(view.getTag())) {
            return new ImagesNineLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setIndex(int index) {
        this.mIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setItem(CircleBasePostItemInfo item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int imagesCount = 0;
        CircleBasePostItemInfo item = this.item;
        int index = this.mIndex;
        String countLabel = null;
        int imagesLayoutVisibility = 0;
        boolean moreThanThree;
        // Any of the three bits recomputes the count, and a null item or a null image list counts
        // as 0.
        if ((7 & dirtyFlags) != 0) {
            List<CircleBasePostItemInfo.Images> images;
            if (item != null) {
                images = item.getImages();
            } else {
                images = null;
            }
            if (images != null) {
                imagesCount = images.size();
            }
            // The label text and container visibility depend only on the item, so an index-only
            // change (bit 2) skips them.
            if ((5 & dirtyFlags) != 0) {
                // Example: 5 images give the label "5图" and a visible container (0); 0 images give
                // "0图" and a GONE container (8).
                countLabel = imagesCount + "图";
                boolean hasImages = imagesCount > 0;
                if ((5 & dirtyFlags) != 0) {
                    if (hasImages) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                imagesLayoutVisibility = hasImages ? 0 : 8;
            }
            // This is computed on every pass through this block, because the label's visibility
            // also depends on the index.
            moreThanThree = imagesCount > 3;
            if ((7 & dirtyFlags) != 0) {
                if (moreThanThree) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            moreThanThree = false;
            imagesLayoutVisibility = 0;
            countLabel = null;
        }
        // the count label is shown only on the first item and only with more than three images
        boolean showCount;
        // Bit 256 is set only when the count exceeds three, so the index is checked only in that
        // case.
        if ((256 & dirtyFlags) != 0) {
            showCount = index == 0;
        } else {
            showCount = false;
        }
        int countTextVisibility;
        if ((7 & dirtyFlags) != 0) {
            // This forces the label hidden whenever the count is three or fewer, whatever the
            // index.
            if (!moreThanThree) {
                showCount = false;
            }
            if ((7 & dirtyFlags) != 0) {
                if (showCount) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: 5 images at index 0 give 0 (visible); the same item at index 1, or 3 images
            // at index 0, give 8 (GONE).
            countTextVisibility = showCount ? 0 : 8;
        } else {
            countTextVisibility = 0;
        }
        // Only item or full changes update the text and the container; an index change touches
        // only the label's visibility below.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countText, countLabel);
            this.imagesLayout.setVisibility(imagesLayoutVisibility);
        }
        if ((7 & dirtyFlags) != 0) {
            this.countText.setVisibility(countTextVisibility);
        }
        // A stub that has not been inflated has no binding and is skipped; inflated ones are
        // rebound on every pass, whatever the dirty flags.
        if (this.imagesStub1.getBinding() != null) {
            executeBindingsOn(this.imagesStub1.getBinding());
        }
        if (this.imagesStub2.getBinding() != null) {
            executeBindingsOn(this.imagesStub2.getBinding());
        }
        if (this.imagesStub3.getBinding() != null) {
            executeBindingsOn(this.imagesStub3.getBinding());
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                // Id 7 takes a CircleBasePostItemInfo or null; id 25 needs an Integer, and a null
                // value there fails on unboxing.
                setItem((CircleBasePostItemInfo) variable);
                break;
            case 25:
                setIndex(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
