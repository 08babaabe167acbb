/*
 * Binds a comment-section header: a single TextView whose text, text color and left drawable
 * follow a numeric state set through setHeaderId or through setVariable with id 82. State 1 gives
 * the hot-comment label, the HotCommentHint color and its placeholder drawable. State 2 gives the
 * latest-comment label, the LatestCommentHint color and its own drawable. Any other value gives
 * empty text, color 0 and no drawable. Setters mark bit 1 and request a rebind, and
 * executeBindings then derives all three values and applies them together.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.app.vipc.R;

public class HeaderArticleCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the state changed and bit 2 a full invalidation; higher bits are only set during
     * a pass to record which branch was taken.
     */
    private long mDirtyFlags;
    private long mState;
    public final TextView title;

    public HeaderArticleCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.title = (TextView) bindings[0];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HeaderArticleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/header_article_comment_0".equals(view.getTag())) {
            return new HeaderArticleCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The value is stored before the lock is taken; the dirty bit and the rebind request make the
     * next pass read it.
     */
    public void setHeaderId(long state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleText = null;
        int latestCommentColor = 0;
        Drawable latestCommentDrawable = null;
        long state = this.mState;
        boolean hotComment = false;
        // state 1 shows the hot-comment header, state 2 the latest-comment header
        if ((3 & dirtyFlags) != 0) {
            // Bits 8, 0x800 and 0x2000 mark the hot branch. Bits 4, 0x400 and 0x1000 mark the
            // other branch, which is the only one that needs the latest-comment checks below.
            hotComment = state == 1;
            if ((3 & dirtyFlags) != 0) {
                if (hotComment) {
                    dirtyFlags = dirtyFlags | 8 | 0x800 | 0x2000;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 0x400 | 0x1000;
                }
            }
        }
        // This block is entered only when the state is not 1, and each value is computed only when
        // its own branch bit is set.
        if ((0x1404 & dirtyFlags) != 0) {
            boolean latestComment = state == 2;
            if ((0x1000 & dirtyFlags) != 0) {
                if (latestComment) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((0x400 & dirtyFlags) != 0) {
                if (latestComment) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((4 & dirtyFlags) != 0) {
                if (latestComment) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((0x1000 & dirtyFlags) != 0) {
                // Example: state 2 yields the latest-comment label; state 0 yields an empty string
                // rather than null.
                titleText = latestComment ? "最新评论" : "";
            } else {
                titleText = null;
            }
            if ((0x400 & dirtyFlags) != 0) {
                // When the state is neither 1 nor 2, the color becomes 0 and the drawable below
                // becomes null.
                latestCommentColor = latestComment ? getColorFromResource(this.title, R.color.LatestCommentHint) : 0;
            }
            if ((4 & dirtyFlags) != 0) {
                latestCommentDrawable = latestComment ? getDrawableFromResource(this.title, R.drawable.new_commnet_placeholder) : null;
            }
        }
        Drawable titleDrawable;
        int titleColor;
        if ((3 & dirtyFlags) != 0) {
            // Hot values replace the latest-comment ones; for every state other than 1, the
            // fallbacks computed above are used instead.
            titleDrawable = hotComment ? getDrawableFromResource(this.title, R.drawable.hot_comment_palceholder) : latestCommentDrawable;
            titleColor = hotComment ? getColorFromResource(this.title, R.color.HotCommentHint) : latestCommentColor;
            if (hotComment) {
                titleText = "热门评论";
            }
        } else {
            // Nothing is applied when neither bit 1 nor bit 2 is set, so these defaults never
            // reach the view.
            titleText = null;
            titleColor = 0;
            titleDrawable = null;
        }
        if ((3 & dirtyFlags) != 0) {
            // Color, drawable and text are always set together, so a change of state replaces all
            // three and leaves no value from the previous state.
            this.title.setTextColor(titleColor);
            TextViewBindingAdapter.setDrawableLeft(this.title, titleDrawable);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 82 expects a Long; an Integer fails the cast, and a null value fails on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 82:
                setHeaderId(((Long) variable).longValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
