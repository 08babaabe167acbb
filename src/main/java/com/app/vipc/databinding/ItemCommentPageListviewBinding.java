/*
 * Copies the fields of one comment object into the views of a list row. A caller passes the
 * comment through setComment or setVariable, which set the comment bit and request a rebind. The
 * binding framework later calls executeBindings, which takes and clears the dirty bits under the
 * lock, reads each field of the comment once and pushes the values to the views. The constructor
 * ends with invalidateAll, so the first pass writes every bound view even when no comment has been
 * set yet.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.CommentAdapter;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.utils.BindingAdapters;
import cn.pririrex.www.views.CircleImageView;
import cn.pririrex.www.views.FloorView;

import com.app.vipc.R;

/**
 * Binds one comment of the comment page: avatar, nickname, time, source, content and the support
 * count, which turns red once supported. The reply floors view is found by id and filled by the
 * adapter. Dirty bits: 0x1 comment, 0x2 full rebind.
 */
public class ItemCommentPageListviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings uses this table to place views that are found by id into the bindings array;
     * here that is only the floors view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The floors view has no bound value; it takes slot 7 after the bound views 0 to 6.
        sViewsWithIds.put(R.id.subFloorView, 7);
    }
    // views
    private final LinearLayout rootLayout;
    public final CircleImageView avatarView;
    public final TextView nicknameView;
    public final TextView timeView;
    public final TextView sourceView;
    public final TextView supportView;
    public final TextView contentView;
    public final FloorView subFloorView;
    // variables
    private CommentInfo mComment;
    /**
     * Starts with all bits set, so a pending check before the constructor finishes sees work;
     * invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentPageListviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 slots are the root, the six bound views and the floors view; each cast below
        // relies on its slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout marks bound views with tags so that mapBindings can find them; clearing each
        // tag once mapped frees the view's tag again.
        this.rootLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.sourceView = (TextView) bindings[4];
        this.sourceView.setTag(null);
        this.supportView = (TextView) bindings[5];
        this.supportView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        this.subFloorView = (FloorView) bindings[7];
        setRootTag(root);
        // Setting the full-rebind bit makes the first executeBindings take the 0x3 branch and
        // write every bound view.
        invalidateAll();
    }

    public static ItemCommentPageListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/item_comment_page_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentPageListviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending comment bit, but 0x2 falls inside the same 0x3 mask,
                // so a full rebind still reads the current comment.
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
            // Id 10 is the only variable this binding takes; any other id returns false so the
            // caller can tell it belongs elsewhere.
            case 10 :
                // A value that is not a CommentInfo throws ClassCastException here.
                setComment((CommentInfo) variable);
                return true;
        }
        return false;
    }

    public void setComment(CommentInfo comment) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // The views change on the next rebind pass, not during this call.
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
            // Taking and clearing the bits in one synchronized step means a setter that runs
            // during this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentInfo comment = mComment;
        String commentAvatar = null;
        String commentNickname = null;
        String commentSubmitTime = null;
        String commentSource = null;
        String commentContent = null;
        String wonderfulText = null;
        int supportColor = 0;

        // The comment bit and the full-rebind bit lead to the same reads, so either one rewrites
        // all seven bound views.
        if ((dirtyFlags & 0x3L) != 0) {
            int commentWonderful = 0;
            boolean commentSupported = false;
            // With a null comment the strings stay null, the count stays 0 and supported stays
            // false, so the row shows empty texts, a grey "0" and a null avatar address.
            if (comment != null) {
                // read comment.avatar
                commentAvatar = comment.getAvatar();
                // read comment.nickname
                commentNickname = comment.getNickname();
                // read comment.submitTime
                commentSubmitTime = comment.getSubmitTime();
                // read comment.source
                commentSource = comment.getSource();
                // read comment.content
                commentContent = comment.getContent();
                // read comment.wonderful
                commentWonderful = comment.getWonderful();
                // read comment.supported
                commentSupported = comment.isSupported();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentSupported) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A wonderful count of 12 shows as the text "12".
            wonderfulText = String.valueOf(commentWonderful);
            // read comment.supported ? @color/NewRedTheme : @color/textGrey
            supportColor = commentSupported ? getColorFromResource(this.supportView, R.color.NewRedTheme) : getColorFromResource(this.supportView, R.color.textGrey);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The place-holder drawable is looked up from resources on each pass and handed to the
            // loader together with the avatar address.
            BindingAdapters.loadImageWithPlaceholder(this.avatarView, commentAvatar, getDrawableFromResource(this.avatarView, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.nicknameView, commentNickname);
            // Time and source go through CommentAdapter helpers instead of plain setText, so any
            // formatting of those two values lives there.
            CommentAdapter.bindTime(this.timeView, commentSubmitTime);
            CommentAdapter.bindSource(this.sourceView, commentSource);
            TextViewBindingAdapter.setText(this.supportView, wonderfulText);
            // Red when supported, grey otherwise; the colour is rewritten on every pass, so a
            // recycled row never keeps the previous comment's colour.
            this.supportView.setTextColor(supportColor);
            TextViewBindingAdapter.setText(this.contentView, commentContent);
        }
    }
}
