/*
 * Each setter stores its value, sets its dirty bit under the lock and requests a rebind.
 * executeBindings later takes and clears all the bits at once and updates only the views whose
 * inputs changed. The avatar, nickname and count texts depend on bits 0x1 and 0x8; the new-fans
 * point depends on 0x2, 0x4 and 0x8. The included tab bar binding is invalidated and executed
 * together with this one. The constructor finds the views once through mapBindings, using the
 * include and id tables set up in the static block.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.utils.BindingAdapters;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

/**
 * A user's circle home page: a collapsing header with avatar, nickname, follow and fan counts and
 * a new-fans point, the included tab bar and the pager. The new-fans point shows only on one's
 * own sheet with new fans. Dirty bits: 0x1 userInfo, 0x2 mine, 0x4 fansCount, 0x8 full rebind.
 */
public class ActivityCircleNewHomePageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tab bar hangs off the app bar (slot 1) at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot numbers are indexes into the array that mapBindings fills and the constructor
        // reads.
        sIncludes.setIncludes(1,
            new String[] {"tab_indicator_layout"},
            new int[] {7},
            new int[] {R.layout.tab_indicator_layout});
        // Views with an id but no bound value take slots 8 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbar, 8);
        sViewsWithIds.put(R.id.clickableArea, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final AppBarLayout appBar;
    public final CircleImageView personalHeadPortrait;
    public final TextView nickname;
    public final TextView focus;
    public final TextView fans;
    public final View newFansPoint;
    public final TabIndicatorLayoutBinding tabBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout clickableArea;
    public final ViewPager viewPager;
    // variables
    private CircleUserInfo mUserInfo;
    private boolean mMine;
    private int mFansCount;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCircleNewHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: 0 to 6 are bound views, 7 is the include, and 8 to 10 are views with only an
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.personalHeadPortrait = (CircleImageView) bindings[2];
        this.personalHeadPortrait.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.focus = (TextView) bindings[4];
        this.focus.setTag(null);
        this.fans = (TextView) bindings[5];
        this.fans.setTag(null);
        this.newFansPoint = (View) bindings[6];
        this.newFansPoint.setTag(null);
        this.tabBar = (TabIndicatorLayoutBinding) bindings[7];
        setContainedBinding(this.tabBar);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.clickableArea = (LinearLayout) bindings[9];
        this.viewPager = (ViewPager) bindings[10];
        // Tags the root with this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCircleNewHomePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag this binding was generated for; any other view is
        // refused with an exception instead of being mapped.
        if (!"layout/activity_circle_new_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleNewHomePageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Any pending bits are replaced, but 0x8 alone makes
                // every part rebind.
                mDirtyFlags = 0x8L;
        }
        // The included binding also rebinds fully.
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the tab bar is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // These ids match the ones the setters pass to notifyPropertyChanged: 85 userInfo, 35
            // mine, 49 fansCount.
            case 85 :
                setUserInfo((CircleUserInfo) variable);
                return true;
            case 35 :
                // A null Boolean throws NullPointerException on unboxing, as does a null Integer
                // for id 49.
                setMine((Boolean) variable);
                return true;
            case 49 :
                setFansCount((Integer) variable);
                return true;
        }
        // Any other id returns false, telling the caller that this layout has no such variable.
        return false;
    }

    public void setUserInfo(CircleUserInfo userInfo) {
        // Only the reference is stored. Changes made later inside the same object show only after
        // another set or invalidateAll, because onFieldChange observes nothing.
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public CircleUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setMine(boolean mine) {
        this.mMine = mine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setFansCount(int fansCount) {
        this.mFansCount = fansCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a set that arrives during the bind
            // marks the binding dirty again and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleUserInfo userInfo = mUserInfo;
        boolean mine = mMine;
        int fansCount = mFansCount;
        String userInfoAvatar = null;
        String userInfoNickname = null;
        String focusText = null;
        String fansText = null;
        int newFansPointVisibility = 0;

        // 0x9 means userInfo changed or a full rebind is due.
        if ((dirtyFlags & 0x9L) != 0) {
            int userInfoInterestCount = 0;
            int userInfoFansCount = 0;
            // With a null userInfo, the avatar address and nickname stay null and both counts show
            // as 0.
            if (userInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.interestCount
                userInfoInterestCount = userInfo.getInterestCount();
                // read userInfo.fansCount
                userInfoFansCount = userInfo.getFansCount();
            }
            focusText = "关注 " + userInfoInterestCount;
            fansText = "粉丝 " + userInfoFansCount;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read mine && fansCount > 0
            boolean showNewFans = mine && fansCount > 0;
            if((dirtyFlags & 0xeL) != 0) {
                if(showNewFans) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            newFansPointVisibility = showNewFans ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The placeholder drawable is passed along with the avatar address, which is null when
            // userInfo is null.
            BindingAdapters.loadImageWithPlaceholder(this.personalHeadPortrait, userInfoAvatar, getDrawableFromResource(this.personalHeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.nickname, userInfoNickname);
            TextViewBindingAdapter.setText(this.focus, focusText);
            TextViewBindingAdapter.setText(this.fans, fansText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.newFansPoint.setVisibility(newFansPointVisibility);
        }
        // Runs the tab bar's own pending bindings after this binding's.
        executeBindingsOn(tabBar);
    }
}
