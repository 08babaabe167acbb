/*
 * Binds one followed-user entry to an avatar, a nickname and a follow button inside a
 * RelativeLayout. setUser stores the user, sets dirty bit 1 and requests a rebind, while
 * invalidateAll, called from the constructor, sets bit 2. When either bit is set, executeBindings
 * reads the avatar, nickname and isUnfoucus flag, and that one flag picks the button's label, top
 * drawable and text color together, so the three always agree. A null user leaves the flag false,
 * which selects the second set of button resources and gives a null avatar url and nickname.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.ImageBindings;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class MyAttentionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleImageView avatarView;
    public final RelativeLayout container;
    public final TextView followButton;
    public final TextView nicknameView;
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 2.
     */
    private long dirtyFlags = -1;
    private FocusFansInfo.UserInfo user;

    public MyAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index order is container 0, avatar 1, nickname 2 and follow button 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag((Object) null);
        this.followButton = (TextView) bindings[3];
        this.followButton.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding proceeds only for this exact layout tag; anything else throws.
        if ("layout/item_my_attention_0".equals(view.getTag())) {
            return new MyAttentionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setUser(FocusFansInfo.UserInfo user2) {
        this.user = user2;
        synchronized (this) {
            // Bit 1 marks the user as changed; 28 is the id setVariable maps to setUser.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // These defaults stand when the user is null, so a null user falls into the false branches
        // below.
        boolean isUnfoucusCopy = false;
        String nameString = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusFansInfo.UserInfo userCopy = this.user;
        String urlString;
        String buttonText;
        Drawable drawableTop;
        int textColor = 0;
        // Mask 3 is setUser (bit 1) or invalidateAll (bit 2).
        if ((3 & dirtyFlags2) != 0) {
            if (userCopy != null) {
                urlString = userCopy.getAvatar();
                isUnfoucusCopy = userCopy.isUnfoucus();
                nameString = userCopy.getNickname();
            } else {
                urlString = null;
            }
            if ((3 & dirtyFlags2) != 0) {
                if (isUnfoucusCopy) {
                    // The extra bits record the chosen branch on the local copy only and are never
                    // written back.
                    dirtyFlags2 |= 8 | 32 | 128;
                } else {
                    dirtyFlags2 |= 4 | 16 | 64;
                }
            }
            // A true flag selects the first label, the not_focus_yet drawable and focusTextColor;
            // a false flag selects the other label, has_focused and textGrey.
            if (isUnfoucusCopy) {
                buttonText = "加关注";
            } else {
                buttonText = "取消关注";
            }
            if (isUnfoucusCopy) {
                drawableTop = getDrawableFromResource(this.followButton, R.drawable.not_focus_yet);
            } else {
                drawableTop = getDrawableFromResource(this.followButton, R.drawable.has_focused);
            }
            if (isUnfoucusCopy) {
                textColor = getColorFromResource(this.followButton, R.color.focusTextColor);
            } else {
                textColor = getColorFromResource(this.followButton, R.color.textGrey);
            }
        } else {
            // textColor stays 0 here, but it is never applied, because the writes use the same
            // mask.
            drawableTop = null;
            urlString = null;
            buttonText = null;
        }
        if ((3 & dirtyFlags2) != 0) {
            // The avatar url is passed on as it is, including null when there is no user.
            ImageBindings.loadAvatar(this.avatarView, urlString);
            TextViewBindingAdapter.setText(this.followButton, buttonText);
            TextViewBindingAdapter.setDrawableTop(this.followButton, drawableTop);
            // The text color is set directly on the view, separately from the drawable adapter
            // call above.
            this.followButton.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.nicknameView, nameString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone replaces pending bits and is covered by mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 28 is handled, and any other id returns false.
            case 28:
                setUser((FocusFansInfo.UserInfo) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
