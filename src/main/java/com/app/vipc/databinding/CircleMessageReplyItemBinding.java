/*
 * Binds one message row in a reply list to a single message item, with two view stubs for a
 * reply-chat section and a reply-solution section. setMessageInfo stores the item, sets bit 0x1
 * and schedules a rebind. executeBindings then copies the item's content, avatar, nickname and
 * post time into the row and stores the item as the root layout's tag. It finally runs the
 * bindings of whichever stubs have been inflated.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The item layout and both stubs are reached by id. The item layout keeps its tag, since
        // only the tagged views are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_comment_item, 5);
        sViewsWithIds.put(R.id.reply_chat, 6);
        sViewsWithIds.put(R.id.reply_solution, 7);
    }

    // views
    public final TextView contentText;
    public final CircleImageView avatarView;
    public final TextView nameText;
    public final TextView timeText;
    public final RelativeLayout itemLayout;
    public final LinearLayout rootLayout;
    public final ViewStubProxy replyChatStub;
    public final ViewStubProxy replySolutionStub;
    // variables
    private CircleMessageInfos.CircleMessageItemInfo messageInfo;
    // dirty bits: one per variable, 0x2 requests a full rebind
    private long mDirtyFlags = -1L;

    public CircleMessageReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        contentText = (TextView) bindings[3];
        contentText.setTag(null);
        avatarView = (CircleImageView) bindings[1];
        avatarView.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        timeText = (TextView) bindings[4];
        timeText.setTag(null);
        itemLayout = (RelativeLayout) bindings[5];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The stubs are wrapped in proxies tied to this binding, so their layouts can be inflated
        // later and picked up as child bindings.
        replyChatStub = new ViewStubProxy((ViewStub) bindings[6]);
        replyChatStub.setContainingBinding(this);
        replySolutionStub = new ViewStubProxy((ViewStub) bindings[7]);
        replySolutionStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public static CircleMessageReplyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_message_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        String messageInfoContent = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String messageInfoPostTime;
        String messageInfoAvatar;
        String messageInfoNickname;

        CircleMessageInfos.CircleMessageItemInfo messageInfoValue = this.messageInfo;
        // A null item leaves all four strings null. They are written only when mask 0x3 is dirty,
        // which clears the row for a null item.
        if ((dirtyFlags & 0x3L) != 0 && messageInfoValue != null) {
            messageInfoPostTime = messageInfoValue.getPostTime();
            messageInfoAvatar = messageInfoValue.getAvatar();
            messageInfoNickname = messageInfoValue.getNickname();
            messageInfoContent = messageInfoValue.getContent();
        } else {
            messageInfoNickname = null;
            messageInfoAvatar = null;
            messageInfoPostTime = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, messageInfoContent);
            // Both the item and its avatar URL are passed, with the placeholder drawable, to the
            // image helper.
            AppUtils.bindImageWithTag(this.avatarView, messageInfoValue, messageInfoAvatar,
                    getDrawableFromResource(this.avatarView, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.nameText, messageInfoNickname);
            TextViewBindingAdapter.setText(this.timeText, messageInfoPostTime);
            // The root layout's tag holds the bound item, so code holding only the row view can
            // read back its message; a null item clears it.
            this.rootLayout.setTag(messageInfoValue);
        }
        // A stub has a binding only after it has been inflated. Until then it is skipped, and once
        // inflated its binding runs on each pass of this row.
        if (replyChatStub.getBinding() != null) {
            executeBindingsOn(replyChatStub.getBinding());
        }
        if (replySolutionStub.getBinding() != null) {
            executeBindingsOn(replySolutionStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit, which mask 0x3 includes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted; other ids return false.
        if (variableId == 28) {
            setMessageInfo((CircleMessageInfos.CircleMessageItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageInfo(CircleMessageInfos.CircleMessageItemInfo messageInfo) {
        this.messageInfo = messageInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
}
