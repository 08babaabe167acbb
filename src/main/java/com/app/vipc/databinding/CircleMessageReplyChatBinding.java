/*
 * Binds one reply row to a post and an optional comment. Setters store a variable, set its dirty
 * bit and schedule a rebind. executeBindings clears the bits, reads the post's nickname, avatar
 * and content and the comment's nickname and content, and writes them to five views. When no
 * comment is set, the comment and reply-prefix views are hidden and emptied.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMessageReplyChatBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views: all six views are found by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final TextView commentText;
    public final TextView contentText;
    public final CircleImageView avatarView;
    public final TextView nameText;
    public final TextView replyPrefixText;
    private final LinearLayout rootLayout;
    // variables
    private CirclePostItemCommentInfo commentInfo;
    private CircleBasePostItemInfo postInfo;
    // dirty bits: one per variable, 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    public CircleMessageReplyChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        avatarView = (CircleImageView) bindings[3];
        avatarView.setTag(null);
        commentText = (TextView) bindings[2];
        commentText.setTag(null);
        replyPrefixText = (TextView) bindings[1];
        replyPrefixText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentText = (TextView) bindings[5];
        contentText.setTag(null);
        nameText = (TextView) bindings[4];
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CircleMessageReplyChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_message_reply_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplyChatBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int commentVisibility = 0;
        boolean hasComment = false;
        String commentInfoContent = null;
        String postInfoNickname = null;
        String postInfoAvatar = null;
        String postInfoContent = null;
        String commentContentText;
        String replyPrefix;

        CirclePostItemCommentInfo commentInfoValue = this.commentInfo;
        CircleBasePostItemInfo postInfoValue = this.postInfo;
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers the comment bit and full rebind. Whether a comment is present
            // decides the visibility of both comment views.
            hasComment = commentInfoValue != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasComment) {
                    // 0x40 records that a comment exists and lets the reply prefix be built below,
                    // while 0x10 lets its content be read.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            commentVisibility = hasComment ? View.VISIBLE : View.GONE;
        }
        // A null post leaves nickname, avatar and content null, and those nulls are still written
        // below.
        if ((dirtyFlags & 0x6L) != 0 && postInfoValue != null) {
            postInfoNickname = postInfoValue.getNickname();
            postInfoAvatar = postInfoValue.getAvatar();
            postInfoContent = postInfoValue.getContent();
        }
        if ((dirtyFlags & 0x10L) != 0 && commentInfoValue != null) {
            commentInfoContent = commentInfoValue.getContent();
        }
        // With a comment, the prefix is the reply literal followed by the comment's nickname. 0x40
        // is only set inside the 0x5 block, so this never runs on a post-only change.
        replyPrefix = (dirtyFlags & 0x40L) != 0
                ? "回复: " + (commentInfoValue != null ? commentInfoValue.getNickname() : null)
                : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Without a comment both texts become empty strings, so a reused row shows no leftover
            // reply. When only the post changed they stay null and are not written.
            commentContentText = hasComment ? commentInfoContent : "";
            if (!hasComment) {
                replyPrefix = "";
            }
        } else {
            replyPrefix = null;
            commentContentText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar loader receives the placeholder drawable alongside the post's avatar URL,
            // which may be null.
            AppUtils.loadImageWithPlaceholder(this.avatarView, postInfoAvatar,
                    getDrawableFromResource(this.avatarView, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.contentText, postInfoContent);
            TextViewBindingAdapter.setText(this.nameText, postInfoNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, commentContentText);
            this.commentText.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.replyPrefixText, replyPrefix);
            this.replyPrefixText.setVisibility(commentVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit only, which every mask includes.
            mDirtyFlags = 0x4L;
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
        // No observed fields were registered, so field changes are never handled.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 maps to the comment and 8 to the post; any other id returns false without changing
        // anything.
        boolean variableSet = true;
        if (variableId == 62) {
            setCommentInfo((CirclePostItemCommentInfo) variable);
        } else if (variableId == 8) {
            setPostInfo((CircleBasePostItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommentInfo(CirclePostItemCommentInfo commentInfo) {
        // Setting the comment to null is allowed, and the next pass then hides and empties the
        // comment views.
        this.commentInfo = commentInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setPostInfo(CircleBasePostItemInfo postInfo) {
        this.postInfo = postInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
