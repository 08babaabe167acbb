/*
 * Binds one fan entry: an avatar and nickname taken from a user object, and a follow indicator
 * driven by a separate boolean. setFollowing sets dirty bit 1, setUser sets bit 2, and
 * invalidateAll sets bit 4; the constructor calls invalidateAll so the first pass updates every
 * bound view. executeBindings snapshots and clears the flags under the lock. It updates the avatar
 * and nickname when bit 2 or 4 is set and the indicator when bit 1 or 4 is set, so toggling
 * following alone does not reload the avatar. The fans button is exposed but never written by this
 * binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.ImageBindings;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class MyFansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes for views that carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatarView;
    public final ImageView fansButton;
    public final ImageView focusIcon;
    public final RelativeLayout container;
    public final TextView nicknameView;
    private boolean following;
    private long dirtyFlags = -1;
    private FocusFansInfo.UserInfo user;

    static {
        // The view with id my_fans_button is placed at index 4.
        sViewsWithIds.put(R.id.my_fans_button, 4);
    }

    public MyFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag((Object) null);
        // Its tag is left alone because it is found by id, not by a layout tag.
        this.fansButton = (ImageView) bindings[4];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag((Object) null);
        // The follow indicator sits at index 3 and is the only view driven by the following flag.
        this.focusIcon = (ImageView) bindings[3];
        this.focusIcon.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag throws instead of binding.
        if ("layout/item_my_fans_0".equals(view.getTag())) {
            return new MyFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setUser(FocusFansInfo.UserInfo user2) {
        this.user = user2;
        synchronized (this) {
            // Bit 2 is the user bit, and it covers only the avatar and nickname.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setFollowing(boolean following2) {
        this.following = following2;
        synchronized (this) {
            // Bit 1 is the following bit, and it covers only the indicator.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean followingCopy;
        String urlString;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean followingCopy2 = this.following;
        FocusFansInfo.UserInfo userCopy = this.user;
        String nameString2 = null;
        // The user's fields are read only when bit 2 or 4 is set and the user is non-null. For
        // example, after setFollowing alone the flags are 1, and 1 & 6 is 0, so the avatar is
        // skipped.
        if ((dirtyFlags2 & 6) == 0 || userCopy == null) {
            followingCopy = followingCopy2;
            urlString = null;
        } else {
            String urlString3 = userCopy.getAvatar();
            followingCopy = followingCopy2;
            urlString = urlString3;
            nameString2 = userCopy.getNickname();
        }
        // Mask 6 (user or invalidate) limits the avatar load and nickname text to passes where the
        // user may have changed.
        if ((dirtyFlags2 & 6) != 0) {
            ImageBindings.loadAvatar(this.avatarView, urlString);
            TextViewBindingAdapter.setText(this.nicknameView, nameString2);
        }
        // Mask 5 (following or invalidate) updates the indicator from the following flag alone.
        if ((dirtyFlags2 & 5) != 0) {
            ImageBindings.setRedPointVisible(this.focusIcon, followingCopy);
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
            // Bit 4 replaces pending bits and lies in both masks 6 and 5, so both groups of views
            // refresh.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean changed = true;
        switch (variableId) {
            case 28:
                setUser((FocusFansInfo.UserInfo) variable);
                break;
            case 37:
                // The value must be a non-null Boolean, because it is unboxed.
                setFollowing(((Boolean) variable).booleanValue());
                break;
            default:
                changed = false;
                break;
        }
        // False only for ids other than 28 and 37.
        return changed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
