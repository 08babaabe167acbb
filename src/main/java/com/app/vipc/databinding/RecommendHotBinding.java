/*
 * Fills five texts of a recommendation block from one HotEntity and exposes seven unbound views as
 * public fields for other code to use. setHotEntity stores the entity, sets bit 0x1 under the lock
 * and asks for a rebind. executeBindings takes and clears the bits, follows the entity to its
 * left1, right1 and right2 parts and writes their titles and summaries. Nothing inside the entity
 * is observed, since onFieldChange always returns false, so later changes to its contents show
 * only after another set or a full rebind.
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

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

/**
 * The hot block of the recommendation feed: a large left tile with an image, two right tiles with
 * title and summary, and a rotating bottom line. The tiles' texts come from hotEntity; the image
 * and the bottom line are filled by the holder through the views found by id. Dirty bits: 0x1
 * hotEntity, 0x2 full rebind.
 */
public class RecommendHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers map layout ids to binding slots so that mapBindings returns those views. They
     * must match the indices the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no bound value take slots 6 to 12 after the bound views 0 to 5.
        sViewsWithIds.put(R.id.left1, 6);
        sViewsWithIds.put(R.id.right1, 7);
        sViewsWithIds.put(R.id.right2, 8);
        sViewsWithIds.put(R.id.leftImage, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
        sViewsWithIds.put(R.id.tagText, 11);
        sViewsWithIds.put(R.id.titleText, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView leftTitle;
    private final TextView right1Title;
    private final TextView right1About;
    private final TextView right2Title;
    private final TextView right2About;
    public final RelativeLayout left1;
    public final LinearLayout right1;
    public final LinearLayout right2;
    public final ImageView leftImage;
    public final LinearLayout bottomLayout;
    public final TextView tagText;
    public final TextView titleText;
    // variables
    private RecommendationInfo.HotEntity mHotEntity;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecommendHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots: the bound views take 0 to 5 and the seven id-only views take 6 to
        // 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftTitle = (TextView) bindings[1];
        this.leftTitle.setTag(null);
        this.right1Title = (TextView) bindings[2];
        this.right1Title.setTag(null);
        this.right1About = (TextView) bindings[3];
        this.right1About.setTag(null);
        this.right2Title = (TextView) bindings[4];
        this.right2Title.setTag(null);
        this.right2About = (TextView) bindings[5];
        this.right2About.setTag(null);
        // The id-only views are stored as they are, with no tag cleared, because nothing is bound
        // to them.
        this.left1 = (RelativeLayout) bindings[6];
        this.right1 = (LinearLayout) bindings[7];
        this.right2 = (LinearLayout) bindings[8];
        this.leftImage = (ImageView) bindings[9];
        this.bottomLayout = (LinearLayout) bindings[10];
        this.tagText = (TextView) bindings[11];
        this.titleText = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static RecommendHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included, throws
        // with the tag in the message.
        if (!"layout/view_recommend_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendHotBinding(bindingComponent, view);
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
        switch(variableId) {
            // Id 23 is the id setHotEntity notifies with. Other ids return false so the caller can
            // try elsewhere.
            case 23 :
                setHotEntity((RecommendationInfo.HotEntity) variable);
                return true;
        }
        return false;
    }

    public void setHotEntity(RecommendationInfo.HotEntity hotEntity) {
        this.mHotEntity = hotEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // The bits are read and cleared under the lock; a setHotEntity that lands after this
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendationInfo.HotEntity hotEntity = mHotEntity;
        String left1Title = null;
        String right1TitleText = null;
        String right1AboutText = null;
        String right2TitleText = null;
        String right2AboutText = null;

        // 0x3 covers the entity bit and the full-rebind bit, so both a new entity and
        // invalidateAll reread every getter. There is no partial path, because all five texts come
        // from the one entity.
        if ((dirtyFlags & 0x3L) != 0) {
            RecommendationInfo.HotEntity.Left1Entity hotEntityLeft1 = null;
            RecommendationInfo.HotEntity.Right1Entity hotEntityRight1 = null;
            RecommendationInfo.HotEntity.Right2Entity hotEntityRight2 = null;
            if (hotEntity != null) {
                // read hotEntity.left1
                hotEntityLeft1 = hotEntity.getLeft1();
                // read hotEntity.right1
                hotEntityRight1 = hotEntity.getRight1();
                // read hotEntity.right2
                hotEntityRight2 = hotEntity.getRight2();
            }
            // A missing tile leaves its texts null, which clears them.
            if (hotEntityLeft1 != null) {
                // read hotEntity.left1.title
                left1Title = hotEntityLeft1.getTitle();
            }
            if (hotEntityRight1 != null) {
                // read hotEntity.right1.title
                right1TitleText = hotEntityRight1.getTitle();
                // read hotEntity.right1.about
                right1AboutText = hotEntityRight1.getAbout();
            }
            if (hotEntityRight2 != null) {
                // read hotEntity.right2.title
                right2TitleText = hotEntityRight2.getTitle();
                // read hotEntity.right2.about
                right2AboutText = hotEntityRight2.getAbout();
            }
        }
        // This uses the same mask as the reads, so whenever they ran, all five views are written,
        // nulls included. For example, an entity whose right2 is null sets the left and right1
        // texts and clears both right2 views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.leftTitle, left1Title);
            TextViewBindingAdapter.setText(this.right1Title, right1TitleText);
            TextViewBindingAdapter.setText(this.right1About, right1AboutText);
            TextViewBindingAdapter.setText(this.right2Title, right2TitleText);
            TextViewBindingAdapter.setText(this.right2About, right2AboutText);
        }
    }
}
