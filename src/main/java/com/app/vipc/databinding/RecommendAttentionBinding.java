/*
 * Binds one recommended user to a row: an avatar image, a nickname, a recommendation text, an
 * expert badge and a button whose tag carries the entity. setFocusInfo, or setVariable with id 28,
 * stores the entity, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings applies everything whenever either bit is set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class RecommendAttentionBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * No id-based lookups; all six views are found through layout tags, which the constructor then
     * resets to null.
     */
    private static final SparseIntArray sparseIntArray = null;

    // views
    public final CircleImageView avatar;
    public final TextView attentionButton;
    public final TextView expertBadge;
    // variables
    private CircleRecommendFocusInfo focusInfo;
    /**
     * Pending-work bits: 0x1 means the entity changed and 0x2 means a full refresh. It starts at
     * all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView nickname;
    public final TextView recommendInfo;

    public RecommendAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, from 0 for the root to 5 for the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sparseIntArray);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.attentionButton = (TextView) bindings[5];
        this.attentionButton.setTag(null);
        this.expertBadge = (TextView) bindings[4];
        this.expertBadge.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.recommendInfo = (TextView) bindings[3];
        this.recommendInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RecommendAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_recommend_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendAttentionBinding(bindingComponent, view);
    }

    public void setFocusInfo(CircleRecommendFocusInfo focusInfo) {
        this.focusInfo = focusInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variables
        CircleRecommendFocusInfo focusInfo = this.focusInfo;
        // values
        String recommendInfoFocusInfo = null;
        String nicknameFocusInfo = null;
        java.lang.String focusInfoAvatar = null;
        int javaLangStringExpertBadgeAndroidViewViewGONEExpertBadgeAndroidViewViewVISIBLE = 0;
        CircleBasePostItemInfo.UserTitle focusInfoUserTitle = null;
        boolean isExpert = false;

        // 0x3 matches either the entity bit or the refresh bit; with a null entity every text and
        // the avatar string stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (focusInfo != null) {
                focusInfoAvatar = focusInfo.getAvatar();
                recommendInfoFocusInfo = focusInfo.getRecommendInfo();
                nicknameFocusInfo = focusInfo.getNickname();
                focusInfoUserTitle = focusInfo.getUserTitle();
            }
            // The expert flag stays false when either the entity or its user title is null, so the
            // badge is hidden in both cases.
            if (focusInfoUserTitle != null) {
                isExpert = focusInfoUserTitle.isExpert();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isExpert) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // VISIBLE only when isExpert is true; otherwise GONE, which also frees the badge's
            // space in the layout.
            javaLangStringExpertBadgeAndroidViewViewGONEExpertBadgeAndroidViewViewVISIBLE = isExpert ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar call receives the entity, its avatar string (null when there is no
            // entity) and the placeholder drawable, which is resolved again on each pass.
            AppUtils.bindImageWithTag(this.avatar, focusInfo, focusInfoAvatar, getDrawableFromResource(this.avatar, R.drawable.new_avatar_place_holder));
            // The button's tag is replaced with the current entity on every pass, null included,
            // so code reading the tag sees this row's current data.
            this.attentionButton.setTag(focusInfo);
            this.expertBadge.setVisibility(javaLangStringExpertBadgeAndroidViewViewGONEExpertBadgeAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.nickname, nicknameFocusInfo);
            TextViewBindingAdapter.setText(this.recommendInfo, recommendInfoFocusInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field change can arrive and
        // false is returned.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; nothing is lost because every block
            // tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 28:
                setFocusInfo((CircleRecommendFocusInfo) variable);
                break;
            // Any id other than 28 returns false; a value for 28 that is not a
            // CircleRecommendFocusInfo throws ClassCastException.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
