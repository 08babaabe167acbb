/*
 * Fills a row of three included image bindings from one post and three list indexes. Each index
 * picks an image from the post's list, and that image's key becomes a full address passed to the
 * matching child, together with the post and the index itself. The parent keeps a dirty bit per
 * variable and mirrors invalidateAll and hasPendingBindings onto the children. At the end of its
 * own pass it runs the children's bindings, so the row is complete when executeBindings returns.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

import java.util.List;

/**
 * One row of up to three post images. Each included image gets the post, its index and the full
 * address of the image at that index, or null past the end of the list. Dirty bits: 0x1 item,
 * 0x2 firstIndex, 0x4 secondIndex, 0x8 thirdIndex, 0x10 full rebind.
 */
public class CirclePostImagesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The three images hang off the root (slot 0) at slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"imageview_circle_post", "imageview_circle_post", "imageview_circle_post"},
            new int[] {1, 2, 3},
            new int[] {R.layout.imageview_circle_post, R.layout.imageview_circle_post, R.layout.imageview_circle_post});
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Child bindings for the included layouts; each holds its own variables and dirty state.
     */
    public final ImageviewCirclePostBinding firstImage;
    public final ImageviewCirclePostBinding secondImage;
    public final ImageviewCirclePostBinding thirdImage;
    // variables
    private CircleBasePostItemInfo mItem;
    private int mFirstIndex;
    private int mSecondIndex;
    private int mThirdIndex;
    private long mDirtyFlags = -1L;

    /**
     * Reads the three child bindings from slots 1 to 3 and registers each as contained, tying it
     * to this binding, then schedules a first full pass.
     */
    public CirclePostImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (ImageviewCirclePostBinding) bindings[1];
        setContainedBinding(this.firstImage);
        this.secondImage = (ImageviewCirclePostBinding) bindings[2];
        setContainedBinding(this.secondImage);
        this.thirdImage = (ImageviewCirclePostBinding) bindings[3];
        setContainedBinding(this.thirdImage);
        setRootTag(root);
        invalidateAll();
    }

    public static CirclePostImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/layout_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostImagesBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also rewrites every view inside the
        // three images.
        firstImage.invalidateAll();
        secondImage.invalidateAll();
        thirdImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the row, even while the row's own bits
        // are clear.
        if (firstImage.hasPendingBindings()) {
            return true;
        }
        if (secondImage.hasPendingBindings()) {
            return true;
        }
        if (thirdImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28 :
                setItem((CircleBasePostItemInfo) variable);
                return true;
            case 55 :
                setFirstIndex((Integer) variable);
                return true;
            case 56 :
                setSecondIndex((Integer) variable);
                return true;
            case 57 :
                setThirdIndex((Integer) variable);
                return true;
        }
        return false;
    }

    public void setItem(CircleBasePostItemInfo item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Raising only bit 0x2 means a pass triggered by this call alone touches just the first
     * image's position and address and leaves the other two children alone.
     */
    public void setFirstIndex(int firstIndex) {
        this.mFirstIndex = firstIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setSecondIndex(int secondIndex) {
        this.mSecondIndex = secondIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setThirdIndex(int thirdIndex) {
        this.mThirdIndex = thirdIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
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
        CircleBasePostItemInfo item = mItem;
        int firstIndex = mFirstIndex;
        int secondIndex = mSecondIndex;
        int thirdIndex = mThirdIndex;
        List<CircleBasePostItemInfo.Images> itemImages = null;
        String firstUrl = null;
        String secondUrl = null;
        String thirdUrl = null;

        // Mask 0x1f is every bit: each address needs the list, so the list is read whichever input
        // changed. A null post leaves it null.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (item != null) {
                // read item.images
                itemImages = item.getImages();
            }
        }
        // A missing image (index past the list) leaves the url null, which hides that slot.
        if ((dirtyFlags & 0x13L) != 0) {
            // read item.images[firstIndex].key
            CircleBasePostItemInfo.Images firstImages = getFromList(itemImages, firstIndex);
            // Mask 0x13 is the post, the first index or full rebind, because the address changes
            // only with the list or its own index. getFromList returns null for a null list or an
            // index outside it. For example, a post with two images and indexes 0, 1, 2 yields
            // addresses for the first two and null for the third.
            firstUrl = firstImages != null ? AppUtils.getFullImageUrl(firstImages.getKey()) : null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read item.images[secondIndex].key
            CircleBasePostItemInfo.Images secondImages = getFromList(itemImages, secondIndex);
            // Mask 0x15 pairs the post bit with the second index.
            secondUrl = secondImages != null ? AppUtils.getFullImageUrl(secondImages.getKey()) : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read item.images[thirdIndex].key
            CircleBasePostItemInfo.Images thirdImages = getFromList(itemImages, thirdIndex);
            // Mask 0x19 pairs the post bit with the third index.
            thirdUrl = thirdImages != null ? AppUtils.getFullImageUrl(thirdImages.getKey()) : null;
        }
        // All three children get the same post, but only when the post changed or on a full rebind
        // (mask 0x11).
        if ((dirtyFlags & 0x11L) != 0) {
            this.firstImage.setPostItem(item);
            this.secondImage.setPostItem(item);
            this.thirdImage.setPostItem(item);
        }
        // A position is pushed only when its own index changed or on a full rebind. For example, a
        // change to secondIndex alone skips this, and the first image keeps its position.
        if ((dirtyFlags & 0x12L) != 0) {
            this.firstImage.setPosition(firstIndex);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.secondImage.setPosition(secondIndex);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.thirdImage.setPosition(thirdIndex);
        }
        // Each address is pushed under the same mask that computed it, so a child never receives a
        // null left behind by a skipped computation.
        if ((dirtyFlags & 0x13L) != 0) {
            this.firstImage.setImageUrl(firstUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.secondImage.setImageUrl(secondUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.thirdImage.setImageUrl(thirdUrl);
        }
        // Runs each child's bindings now, after all three have their new values, instead of
        // leaving them to their own scheduled rebinds.
        executeBindingsOn(firstImage);
        executeBindingsOn(secondImage);
        executeBindingsOn(thirdImage);
    }
}
