/*
 * Binds the send layout, whose one variable, chatMode, drives the plan area's visibility, and
 * wraps six view stubs in proxies so that their layouts are inflated only on demand. Setting
 * chatMode raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, updates planRoot when that bit or the full-rebind bit is set, and then runs the
 * bindings of whichever stubs have been inflated.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.app.vipc.R;

/**
 * The send screen shared by chats and plans: the text box, a photo stub and the plan area, which
 * holds one stub per plan kind and hides in chat mode. Each screen inflates only the stub it
 * needs. Dirty bits: 0x1 chatMode, 0x2 full rebind.
 */
public class ActivitySendMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The stubs are found by id into slots 2 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoStub, 2);
        sViewsWithIds.put(R.id.ssqStub, 3);
        sViewsWithIds.put(R.id.viewStubDigit3, 4);
        sViewsWithIds.put(R.id.viewStubZx, 5);
        sViewsWithIds.put(R.id.jczqStub, 6);
        sViewsWithIds.put(R.id.viewStubGame, 7);
    }
    // views
    private final LinearLayout sendCirclesRoot;
    public final LinearLayout planRoot;
    public final ViewStubProxy photoStub;
    public final ViewStubProxy ssqStub;
    public final ViewStubProxy viewStubDigit3;
    public final ViewStubProxy viewStubZx;
    public final ViewStubProxy jczqStub;
    public final ViewStubProxy viewStubGame;
    // variables
    private boolean mChatMode;
    private long mDirtyFlags = -1L;

    public ActivitySendMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 and 1 are the root and planRoot, whose tags are cleared below once
        // mapped, and 2 to 7 are the stubs placed by id in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.sendCirclesRoot = (LinearLayout) bindings[0];
        this.sendCirclesRoot.setTag(null);
        this.planRoot = (LinearLayout) bindings[1];
        this.planRoot.setTag(null);
        // A proxy's binding stays null until its stub is inflated.
        this.photoStub = new ViewStubProxy((ViewStub) bindings[2]);
        // setContainingBinding ties the proxy to this binding, which ViewStubProxy uses when it
        // later inflates the stub.
        this.photoStub.setContainingBinding(this);
        this.ssqStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.ssqStub.setContainingBinding(this);
        this.viewStubDigit3 = new ViewStubProxy((ViewStub) bindings[4]);
        this.viewStubDigit3.setContainingBinding(this);
        this.viewStubZx = new ViewStubProxy((ViewStub) bindings[5]);
        this.viewStubZx.setContainingBinding(this);
        this.jczqStub = new ViewStubProxy((ViewStub) bindings[6]);
        this.jczqStub.setContainingBinding(this);
        this.viewStubGame = new ViewStubProxy((ViewStub) bindings[7]);
        this.viewStubGame.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySendMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_send_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; the stubs are not invalidated here, but their
                // bindings still run on each executeBindings pass once they are inflated.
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
        // Only this binding's own flags are checked; inflated stub bindings are not consulted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30 :
                // A null Boolean throws NullPointerException on unboxing.
                setChatMode((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setChatMode(boolean chatMode) {
        // The value is stored before the bit is raised under the lock, so a pass that picks up bit
        // 0x1 also reads this value.
        this.mChatMode = chatMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean chatMode = mChatMode;
        int planRootVisibility = 0;

        // Example: chatMode true gives GONE and false gives VISIBLE. If no chatMode has been set
        // by the first pass, the default false leaves the plan area visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(chatMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read chatMode ? View.GONE : View.VISIBLE
            planRootVisibility = chatMode ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When neither bit is set, planRootVisibility keeps its initial 0, but this guard
            // skips the write, so the view keeps its last visibility.
            this.planRoot.setVisibility(planRootVisibility);
        }
        // A stub has a binding only after it is inflated; until then there is nothing to run.
        if (this.photoStub.getBinding() != null) {
            // The stubs are handled in declaration order, and each inflated one has its bindings
            // executed on every pass, whether or not chatMode changed.
            executeBindingsOn(this.photoStub.getBinding());
        }
        if (this.ssqStub.getBinding() != null) {
            executeBindingsOn(this.ssqStub.getBinding());
        }
        if (this.viewStubDigit3.getBinding() != null) {
            executeBindingsOn(this.viewStubDigit3.getBinding());
        }
        if (this.viewStubZx.getBinding() != null) {
            executeBindingsOn(this.viewStubZx.getBinding());
        }
        if (this.jczqStub.getBinding() != null) {
            executeBindingsOn(this.jczqStub.getBinding());
        }
        if (this.viewStubGame.getBinding() != null) {
            executeBindingsOn(this.viewStubGame.getBinding());
        }
    }
}
