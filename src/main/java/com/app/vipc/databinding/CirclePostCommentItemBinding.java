/*
 * Binds one comment row of a post to its views: setComment stores a CirclePostItemCommentInfo,
 * marks it dirty and asks for a rebind, and executeBindings later reads its fields and pushes them
 * into nine mapped views. The first entry of the comment's replies list feeds a reply label and
 * reply text, while the replies container is shown or hidden by whether a replies list exists at
 * all. The user title chooses a suffix for the title label, with expert checked before admin. All
 * rebinding is driven by bits in mDirtyFlags, which the setter and invalidateAll set under the
 * object's lock and executeBindings reads and clears.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

import java.util.List;

public class CirclePostCommentItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView contentText;
    public final CircleImageView avatar;
    public final TextView nickname;
    public final TextView postTime;
    public final TextView replyContent;
    public final TextView replyLabel;
    public final RelativeLayout itemLayout;
    public final TextView titleLabel;
    private CirclePostItemCommentInfo mComment;
    private final LinearLayout repliesLayout;
    /**
     * Bit 0x1 means the comment changed and 0x2 means everything must be rebound; the start value
     * of -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Accepts only a root view whose tag equals the layout's marker string; any other tag,
     * including null, throws a RuntimeException that names the tag.
     */
    public static CirclePostCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/circle_post_comment_item_0".equals(view.getTag())) {
            return new CirclePostCommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 0x1 under the same lock executeBindings uses to read and clear the flags, notifies
     * property id 28 and schedules a rebind; several calls before the rebind runs collapse into
     * one pass that uses the last comment stored.
     */
    public void setComment(CirclePostItemCommentInfo comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        java.lang.String commentPostTime = null;
        java.lang.String commentAvatar = null;
        java.lang.String replyLabelText = null;
        boolean userTitleIsExpert = false;
        // The comment is read once into a local, so every value below comes from the same object
        // even if setComment runs meanwhile.
        CirclePostItemCommentInfo comment = mComment;
        java.lang.String commentContent;
        CircleBasePostItemInfo.UserTitle commentUserTitle;
        java.lang.String replyContentText;
        int repliesVisibility;
        java.lang.String postTimeText;
        java.lang.String commentNickname;

        // Any work needs bit 0x1 or 0x2; with a null comment every field read falls back to null.
        if ((dirtyFlags & 0x3L) != 0) {
            List<CirclePostItemCommentInfo> commentReplies;
            if (comment != null) {
                // read comment.postTime
                commentPostTime = comment.getPostTime();
                // read comment.avatar
                commentAvatar = comment.getAvatar();
                // read comment.replies
                commentReplies = comment.getReplies();
                // read comment.nickname
                commentNickname = comment.getNickname();
                // read comment.content
                commentContent = comment.getContent();
                // read comment.userTitle
                commentUserTitle = comment.getUserTitle();
            } else {
                commentReplies = null;
                commentNickname = null;
                commentContent = null;
                commentUserTitle = null;
            }
            // read String.valueOf(comment.postTime)
            postTimeText = String.valueOf(commentPostTime);
            // read comment.replies != null
            boolean hasReplies = commentReplies != null;
            // Bits 0x4 and 0x8 record which way hasReplies went; they live only in this local copy
            // and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasReplies) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            CirclePostItemCommentInfo firstReply;
            // A non-null replies list must hold at least one entry, because get(0) is called
            // without a size check; a null list leaves firstReply and both reply texts null.
            if (commentReplies != null) {
                // read comment.replies.get(0)
                firstReply = commentReplies.get(0);
            } else {
                firstReply = null;
            }

            // A null user title leaves userTitleIsExpert false, so the admin check below decides
            // the suffix.
            if (commentUserTitle != null) {
                // read comment.userTitle.isExpert
                userTitleIsExpert = commentUserTitle.isExpert();
            }
            // Bit 0x40 marks a non-expert user, and only then is the admin flag read further down;
            // bit 0x80 marks an expert.
            if((dirtyFlags & 0x3L) != 0) {
                if(userTitleIsExpert) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Only whether the list exists decides visibility: a non-null list shows the replies
            // container, null hides it with GONE so it takes no space.
            repliesVisibility = hasReplies ? View.VISIBLE : View.GONE;

            java.lang.String replyNickname;
            if (firstReply != null) {
                // read comment.replies.get(0).nickname
                replyNickname = firstReply.getNickname();
                // read comment.replies.get(0).content
                replyContentText = firstReply.getContent();
            } else {
                replyContentText = null;
                replyNickname = null;
            }
            // The label is the fixed prefix followed by the first reply's nickname, so a nickname
            // "abc" gives "回复:abc".
            replyLabelText = "回复:" + replyNickname;
        } else {
            postTimeText = null;
            userTitleIsExpert = false;
            repliesVisibility = 0;
            commentNickname = null;
            replyContentText = null;
            commentAvatar = null;
            commentUserTitle = null;
            commentContent = null;
        }

        java.lang.String titleText;
        // For a non-expert the admin flag picks between the admin suffix and an empty string; for
        // an expert this block is skipped, titleText starts null and the expert suffix is set
        // next.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean userTitleIsAdmin;
            if (commentUserTitle != null) {
                // read comment.userTitle.isAdmin
                userTitleIsAdmin = commentUserTitle.isAdmin();
            } else {
                userTitleIsAdmin = false;
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(userTitleIsAdmin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            titleText = userTitleIsAdmin ? " 管理员" : "";
        } else {
            titleText = null;
        }
        // an expert title takes precedence over the admin title
        if ((dirtyFlags & 0x3L) != 0) {
            if (userTitleIsExpert) {
                titleText = " 特约专家";
            }
        } else {
            titleText = null;
        }

        // Views are touched only when the comment or invalidate bit was set; the avatar binding
        // receives the view, the comment, its avatar value and a placeholder drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            AppUtils.bindImageWithTag(this.avatar, comment, commentAvatar, getDrawableFromResource(avatar, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.nickname, commentNickname);
            TextViewBindingAdapter.setText(this.postTime, postTimeText);
            TextViewBindingAdapter.setText(this.replyContent, replyContentText);
            TextViewBindingAdapter.setText(this.replyLabel, replyLabelText);
            // The row layout carries the comment as its tag, so code holding the view can read it
            // back with getTag().
            this.itemLayout.setTag(comment);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
            this.repliesLayout.setVisibility(repliesVisibility);
        }
    }

    /**
     * Reports pending work while any flag bit is still set, checked under the setters' lock.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the flags with 0x2 rather than OR-ing, which the 0x3 masks in executeBindings treat
     * as a full rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Routes variable id 28 to setComment and returns false for any other id without changing
     * state; an object that is not a CirclePostItemCommentInfo throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) { 
        boolean variableSet = true;
        switch(variableId) {
            case 28 :
                setComment((cn.pririrex.www.entities.CirclePostItemCommentInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered (the super constructor gets a count of 0), so there is
     * no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps the nine views of the inflated layout into slots 0 to 8, clears each mapped view's tag,
     * ties the binding to the root and queues the first full bind through invalidateAll.
     */
    public CirclePostCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.postTime = (TextView) bindings[5];
        this.postTime.setTag(null);
        this.replyContent = (TextView) bindings[8];
        this.replyContent.setTag(null);
        this.replyLabel = (TextView) bindings[7];
        this.replyLabel.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.repliesLayout = (LinearLayout) bindings[6];
        this.repliesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
