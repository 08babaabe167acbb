/*
 * Binds one match entry to a row of views: two team-name texts, an info text, a live-status label
 * and two team logos. setMatch, or setVariable with id 42, stores the entity, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the bits under the object's lock, derives the texts, colors and background from the
 * entity, and writes them to the views when either bit is set. The two logo views are exposed to
 * callers but are never written here.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ItemRecommendJcMatchBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Gives the two logo view ids binding slots 5 and 6, so mapBindings finds those views by id;
     * slots 0 to 4 are found through their layout tags instead.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    static {
        sparseIntArray.put(R.id.leftTeamLogo, 5);
        sparseIntArray.put(R.id.rightTeamLogo, 6);
    }

    // views
    public final TextView infoText;
    public final ImageView leftTeamLogo;
    public final TextView liveStatus;
    private final RelativeLayout rootLayout;
    private final TextView guestName;
    private final TextView homeName;
    public final ImageView rightTeamLogo;
    // variables
    private RecommendationInfo.MatchEntity matchEntity;
    /**
     * Pending-work bits: 0x1 means the match changed and 0x2 means a full refresh was asked for.
     * It starts with all bits set until the constructor's invalidateAll replaces it with 0x2, and
     * it is read and written inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ItemRecommendJcMatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indexes 0 to 6; the views found by tag have their tags reset to null below,
        // while the logos at 5 and 6 are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sparseIntArray);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.leftTeamLogo = (ImageView) bindings[5];
        this.liveStatus = (TextView) bindings[3];
        this.liveStatus.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guestName = (TextView) bindings[1];
        this.guestName.setTag(null);
        this.homeName = (TextView) bindings[4];
        this.homeName.setTag(null);
        this.rightTeamLogo = (ImageView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the views are filled even if
        // setMatch is never called.
        invalidateAll();
    }

    public static ItemRecommendJcMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted; any other tag, null
        // included, throws with the tag found.
        if (!"layout/item_view_recommend_jc_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendJcMatchBinding(bindingComponent, view);
    }

    /**
     * The field is written before the bit is set and outside the lock, and the pass reads whatever
     * entity is current when it runs, so several calls before one pass show only the last entity.
     */
    public void setMatch(RecommendationInfo.MatchEntity matchEntity) {
        this.matchEntity = matchEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 42 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setMatch arriving during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variables
        RecommendationInfo.MatchEntity matchEntity = this.matchEntity;
        // values
        boolean basketBall = false;
        String liveText = null;
        String info = null;
        int liveStatusColor;
        Drawable liveStatusBackground;
        int infoTextColor;

        // Mask 0x3 matches either the match bit or the refresh bit. With a null entity, live stays
        // 0, so both texts are null and the label and info get the grey styling.
        if ((dirtyFlags & 0x3L) != 0) {
            int matchEntityLive;
            if (matchEntity != null) {
                basketBall = matchEntity.isBasketBall();
                liveText = matchEntity.getLiveText();
                matchEntityLive = matchEntity.getLive();
                info = matchEntity.getInfo();
            } else {
                matchEntityLive = 0;
            }
            // Sets 0x20 and 0x80 for basketball, otherwise 0x10 and 0x40; because 0x60 catches
            // 0x20 or 0x40 and 0x90 catches 0x80 or 0x10, home and guest are both read whenever
            // this block runs, for either sport.
            if ((dirtyFlags & 0x3L) != 0) {
                if (basketBall) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // Only a live value of exactly 1 counts as live; 0, 2 or any other number gets
            // textGrey and the grey background.
            boolean live = matchEntityLive == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (live) {
                    dirtyFlags |= 0x8L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x4L | 0x100L | 0x400L;
                }
            }
            liveStatusColor = live ? getColorFromResource(this.liveStatus, R.color.NewRedTheme) : getColorFromResource(this.liveStatus, R.color.textGrey);
            liveStatusBackground = live ? getDrawableFromResource(this.liveStatus, R.drawable.shape_recommend_match_status_red) : getDrawableFromResource(this.liveStatus, R.drawable.shape_recommend_match_status_grey);
            infoTextColor = live ? getColorFromResource(this.infoText, R.color.NewRedTheme) : getColorFromResource(this.infoText, R.color.textGrey);
        } else {
            // Without bit 0x1 or 0x2 the write block below is skipped, so these defaults never
            // reach a view.
            basketBall = false;
            liveStatusColor = 0;
            liveText = null;
            info = null;
            liveStatusBackground = null;
            infoTextColor = 0;
        }
        String home = null;
        if ((dirtyFlags & 0x60L) != 0 && matchEntity != null) {
            // read matchEntity.home
            home = matchEntity.getHome();
        }
        String guest = null;
        if ((dirtyFlags & 0x90L) != 0 && matchEntity != null) {
            // read matchEntity.guest
            guest = matchEntity.getGuest();
        }
        // Both names stay null unless 0x3 is set, and the writes below use the same mask, so the
        // views are never cleared by a pass with no pending work.
        String guestNameText = null;
        String homeNameText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // basketball lists the guest team first, football the home team
            guestNameText = basketBall ? guest : home;
            homeNameText = basketBall ? home : guest;
        }

        // liveStatus gets its text, color and background in the same step, so a change of live
        // state keeps all three in agreement.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, info);
            this.infoText.setTextColor(infoTextColor);
            TextViewBindingAdapter.setText(this.liveStatus, liveText);
            this.liveStatus.setTextColor(liveStatusColor);
            ViewBindingAdapter.setBackground(this.liveStatus, liveStatusBackground);
            TextViewBindingAdapter.setText(this.guestName, guestNameText);
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field change can arrive and
        // false is returned.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; nothing is lost because every block
            // tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A value for id 42 that is not a MatchEntity throws ClassCastException; any other id
            // returns false.
            case 42:
                setMatch((RecommendationInfo.MatchEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
