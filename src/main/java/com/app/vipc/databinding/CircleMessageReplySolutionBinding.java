/*
 * Binds a comment object and a solution object to a row of five text views. Setters store the
 * reference, raise their bit under the lock and request a rebind. executeBindings snapshots and
 * clears the flags, derives display strings from whichever objects are dirty, and writes each
 * group of views only when its bit or the full-rebind bit is set. onFieldChange ignores every
 * change and nothing registers the objects for observation, so a change inside one shows only
 * after its setter or invalidateAll runs again.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;

/**
 * Binds a reply to a solution: the replied comment (hidden when there is none) and the solution's
 * type, issue and submit time. commentInfo owns bit 0x1, solution 0x2, and 0x4 stands for a full
 * rebind.
 */
public class CircleMessageReplySolutionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView replyPrefixText;
    public final TextView commentText;
    public final TextView solutionTypeText;
    public final TextView issueText;
    public final TextView timeText;
    // variables
    private CirclePostItemCommentInfo commentInfo;
    private CircleMessageInfos.Solution solution;
    private long mDirtyFlags = -1L;

    public CircleMessageReplySolutionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, all tagged views with no ids: 0 the root, 1 the reply prefix, 2 the comment,
        // 3 the solution type, 4 the issue and 5 the time.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        replyPrefixText = (TextView) bindings[1];
        replyPrefixText.setTag(null);
        commentText = (TextView) bindings[2];
        commentText.setTag(null);
        solutionTypeText = (TextView) bindings[3];
        solutionTypeText.setTag(null);
        issueText = (TextView) bindings[4];
        issueText.setTag(null);
        timeText = (TextView) bindings[5];
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CircleMessageReplySolutionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_message_reply_solution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMessageReplySolutionBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int commentVisibility = 0;
        String commentContentText = null;
        String replyPrefix = null;
        String solutionType = null;
        String solutionIssue = null;
        String solutionTime = null;

        CirclePostItemCommentInfo commentInfoValue = this.commentInfo;
        CircleMessageInfos.Solution solutionValue = this.solution;
        // Mask 0x5 is comment or full rebind. Example: setCommentInfo(null) leaves 0x1, so both
        // comment views get empty text and GONE, while the solution views are left alone because
        // 0x1 misses 0x6.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean hasComment = commentInfoValue != null;
            // Without a comment the prefix and text are cleared and hidden.
            if (hasComment) {
                commentContentText = commentInfoValue.getContent();
                // The prefix is a fixed label joined to the nickname; a null nickname yields the
                // text null after the label, because string concatenation converts it.
                replyPrefix = "回复: " + commentInfoValue.getNickname();
            } else {
                commentContentText = "";
                replyPrefix = "";
            }
            commentVisibility = hasComment ? View.VISIBLE : View.GONE;
        }
        // A null solution leaves its three texts null, which clears them on screen.
        if ((dirtyFlags & 0x6L) != 0 && solutionValue != null) {
            // The getters run only when the solution bit or the full-rebind bit is set, so the
            // derived strings are recomputed on each such pass rather than cached.
            solutionType = solutionValue.getType();
            solutionIssue = solutionValue.getDisplayIssue();
            solutionTime = solutionValue.getDisplaySubmitTime();
        }
        // Uses the same mask as the computation above, so the locals written here always hold
        // values derived in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, commentContentText);
            this.commentText.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.replyPrefixText, replyPrefix);
            this.replyPrefixText.setVisibility(commentVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three solution texts are written together, even if only one of the underlying
            // values changed.
            TextViewBindingAdapter.setText(this.solutionTypeText, solutionType);
            TextViewBindingAdapter.setText(this.issueText, solutionIssue);
            TextViewBindingAdapter.setText(this.timeText, solutionTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough for a full rebind because both view masks, 0x5 and 0x6,
            // include it.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 62 is commentInfo and id 65 is solution. Any other id returns false.
        if (variableId == 62) {
            setCommentInfo((CirclePostItemCommentInfo) variable);
        } else if (variableId == 65) {
            setSolution((CircleMessageInfos.Solution) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Notifies property 62 and schedules a rebind; the views update on that pass, not during this
     * call.
     */
    public void setCommentInfo(CirclePostItemCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setSolution(CircleMessageInfos.Solution solution) {
        this.solution = solution;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
}
