/*
 * Binds a comment input bar layout that holds an edit field, a container and two icons, and maps
 * one boolean variable onto the icons' visibility. A caller sets the variable through setHidden,
 * or through setVariable with id 5. Either path marks a dirty bit, notifies observers and asks the
 * library for a rebind. executeBindings later reads the bits and sets both icons to GONE (8) when
 * hidden, or VISIBLE (0) otherwise, and invalidateAll forces the same pass without a variable
 * change.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class CommentActionBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText commentActionBarEdt;
    public final LinearLayout container;
    private boolean hidden;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    /**
     * Bit 1 marks a change to hidden and bit 2 a full invalidation; executeBindings tests both
     * together with mask 3.
     */
    private long mDirtyFlags;

    static {
        // The edit field carries a resource id rather than a binding tag, so mapBindings locates
        // it through this table and puts it at slot 3; the other three views are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentActionBarEdt, 3);
    }

    public CommentActionBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.commentActionBarEdt = (EditText) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // Views found by binding tag have their tags cleared once mapped; the edit field, found by
        // id, keeps its tag.
        this.container.setTag(null);
        this.topIcon = (ImageView) bindings[2];
        this.topIcon.setTag(null);
        this.bottomIcon = (ImageView) bindings[1];
        this.bottomIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommentActionBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from; any other view is rejected with
        // the tag it actually carries in the message.
        if ("layout/comment_action_bar_0".equals(view.getTag())) {
            return new CommentActionBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // The value is stored before the lock is taken; the dirty bit and the rebind request make
        // the next pass read it.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected void executeBindings() {
        int visibilityTopIconAndVisibilityBottomIcon = 0;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hidden = this.hidden;
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (hidden) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (hidden) {
                // Example: setHidden(true) followed by a pass gives 8 for both icons;
                // setHidden(false) keeps the default 0, so both show.
                visibilityTopIconAndVisibilityBottomIcon = 8;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            this.topIcon.setVisibility(visibilityTopIconAndVisibilityBottomIcon);
            this.bottomIcon.setVisibility(visibilityTopIconAndVisibilityBottomIcon);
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
     * Only id 5 is accepted, and its value must be a Boolean; a null value fails on unboxing, and
     * any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setHidden(((Boolean) variable).booleanValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
