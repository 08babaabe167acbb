/*
 * Fills a basketball live team-statistics panel from a MatchDetailBbLiveInfo, writing guest and
 * home team names, six count stats and three made/attempt shooting lines into paired TextViews.
 * setLiveInfo stores the model and marks bit 0x1 dirty, while invalidateAll marks bit 0x2; either
 * one schedules a rebind. executeBindings then reads the model, builds every text, picks a
 * highlight or neutral color per cell, and writes them all to the views. The dirty bits live in
 * mDirtyFlags, which is read and cleared under a lock on this object so that changes made during a
 * rebind are not lost.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

import java.util.List;

public class MatchDetailBbLiveTeamStatisticsBinding extends ViewDataBinding {

    /**
     * Null because this layout has no <include> children, so mapBindings has no included bindings
     * to create.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id R.id.header to binding slot 21 so mapBindings can find it by id; the
     * other views are placed in their slots through their layout binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 21);
    }

    /**
     * Pending-change bits: 0x1 means a new liveInfo was set, and 0x2 means a full refresh was
     * asked for. It starts with every bit set, but the constructor's invalidateAll narrows it to
     * 0x2 before the first pass. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The model that was last passed to setLiveInfo; it may be null, and executeBindings reads it
     * once per pass.
     */
    private MatchDetailBbLiveInfo liveInfo;


    /**
     * The only public view and the only one without a setTag(null) call; executeBindings never
     * writes to it.
     */
    public final TextView head;
    private final LinearLayout mboundView0;
    /**
     * Each TextView from here down sits in the slot set by the layout's binding tag, and every one
     * of them is rewritten on each pass that has bit 0x1 or 0x2 set.
     */
    private final TextView guestName;
    private final TextView homeBackboard;
    private final TextView guestAssistant;
    private final TextView homeAssistant;
    private final TextView guestSteal;
    private final TextView homeSteal;
    private final TextView guestBlock;
    private final TextView homeBlock;
    private final TextView guestFoul;
    private final TextView homeFoul;
    private final TextView guestTurnover;
    private final TextView homeName;
    private final TextView homeTurnover;
    private final TextView guestShot;
    private final TextView homeShot;
    private final TextView guestThreePoint;
    private final TextView homeThreePoint;
    private final TextView guestFreeThrow;
    private final TextView homeFreeThrow;
    private final TextView guestBackboard;

    /**
     * Resolves all 22 views out of the inflated hierarchy in one pass and then asks for an initial
     * full bind.
     */
    public MatchDetailBbLiveTeamStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 22 views indexed by slot: slot 0 is the root layout, slots 1 to 20
        // are tagged text views, and slot 21 is the header view found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.head = (TextView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag once the view has been mapped, so the tag holds no layout marker
        // after this point.
        this.mboundView0.setTag(null);
        this.guestName = (TextView) bindings[1];
        this.guestName.setTag(null);
        this.homeBackboard = (TextView) bindings[10];
        this.homeBackboard.setTag(null);
        this.guestAssistant = (TextView) bindings[11];
        this.guestAssistant.setTag(null);
        this.homeAssistant = (TextView) bindings[12];
        this.homeAssistant.setTag(null);
        this.guestSteal = (TextView) bindings[13];
        this.guestSteal.setTag(null);
        this.homeSteal = (TextView) bindings[14];
        this.homeSteal.setTag(null);
        this.guestBlock = (TextView) bindings[15];
        this.guestBlock.setTag(null);
        this.homeBlock = (TextView) bindings[16];
        this.homeBlock.setTag(null);
        this.guestFoul = (TextView) bindings[17];
        this.guestFoul.setTag(null);
        this.homeFoul = (TextView) bindings[18];
        this.homeFoul.setTag(null);
        this.guestTurnover = (TextView) bindings[19];
        this.guestTurnover.setTag(null);
        this.homeName = (TextView) bindings[2];
        this.homeName.setTag(null);
        this.homeTurnover = (TextView) bindings[20];
        this.homeTurnover.setTag(null);
        this.guestShot = (TextView) bindings[3];
        this.guestShot.setTag(null);
        this.homeShot = (TextView) bindings[4];
        this.homeShot.setTag(null);
        this.guestThreePoint = (TextView) bindings[5];
        this.guestThreePoint.setTag(null);
        this.homeThreePoint = (TextView) bindings[6];
        this.homeThreePoint.setTag(null);
        this.guestFreeThrow = (TextView) bindings[7];
        this.guestFreeThrow.setTag(null);
        this.homeFreeThrow = (TextView) bindings[8];
        this.homeFreeThrow.setTag(null);
        this.guestBackboard = (TextView) bindings[9];
        this.guestBackboard.setTag(null);
        // Puts the layout marker on the root and links it to this binding; bind() depends on that
        // root tag, checked against the same layout string.
        setRootTag(root);
        // Sets dirty bit 0x2, so the first executeBindings writes every view even if setLiveInfo
        // is never called.
        invalidateAll();
    }

    /**
     * Binds an already-inflated view; its tag must equal the exact layout marker string, and any
     * other tag, including null, throws a RuntimeException.
     */
    public static MatchDetailBbLiveTeamStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/match_detail_bb_live_team_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLiveTeamStatisticsBinding(bindingComponent, view);
    }

    /**
     * Replaces every pending bit with 0x2 instead of ORing, which still forces a full pass because
     * each stage of executeBindings tests 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false because the binding registers no observable fields, so nothing here ever needs
     * a rebind from a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Generic setter used by the data binding framework; only id 41 is accepted and sent to
     * setLiveInfo. Any other id returns false, which tells the caller this layout has no such
     * variable. A value of the wrong type would throw ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 41:
                setLiveInfo((MatchDetailBbLiveInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the bit is set, so a pass that sees 0x1 also sees the new
     * model. notifyPropertyChanged lets outside listeners of this binding hear about the change.
     */
    public void setLiveInfo(MatchDetailBbLiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Runs on the binding's rebind schedule; it computes every text and color first and then
     * applies them all in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in a single locked step; a setLiveInfo call that
        // arrives during the rest of the pass sets a fresh bit and starts another rebind instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that every value in this pass comes from the same model object.
        MatchDetailBbLiveInfo liveInfo = this.liveInfo;
        String guestNameText = null;
        String homeNameText = null;
        String homeReboundText = null;
        String guestReboundText = null;
        String homeAssistText = null;
        String guestAssistText = null;
        String homeStealText = null;
        String guestStealText = null;
        String homeBlockText = null;
        String guestBlockText = null;
        String homeFoulText = null;
        String guestFoulText = null;
        String homeTurnoverText = null;
        String guestTurnoverText = null;
        String homeShotText = null;
        String guestShotText = null;
        String homeThreePointText = null;
        String guestThreePointText = null;
        String homeFreeThrowText = null;
        String guestFreeThrowText = null;
        int homeReboundColor = 0;
        int guestReboundColor = 0;
        int homeAssistColor = 0;
        int guestAssistColor = 0;
        int homeStealColor = 0;
        int guestStealColor = 0;
        int homeBlockColor = 0;
        int guestBlockColor = 0;
        int homeFoulColor = 0;
        int guestFoulColor = 0;
        int homeTurnoverColor = 0;
        int guestTurnoverColor = 0;
        int homeShotColor = 0;
        int guestShotColor = 0;
        int homeThreePointColor = 0;
        int guestThreePointColor = 0;
        int homeFreeThrowColor = 0;
        int guestFreeThrowColor = 0;

        // 0x3 covers both bit 0x1 (new model) and bit 0x2 (full refresh), so either one rebuilds
        // all values.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean guestBlockShotMore = false;
            boolean guestReboundMore = false;
            boolean guestFoulMore = false;
            boolean guestAsistantMore = false;
            boolean guestTurnOverMore = false;
            boolean guestStealMore = false;
            int guestShotPercent = 0;
            int homeShotPercent = 0;
            int guest3PointPercent = 0;
            int home3PointPercent = 0;
            int guestFreeThrowPercent = 0;
            int homeFreeThrowPercent = 0;
            MatchDetailBbLiveInfo.StatEntity stat = null;

            // With a null model every flag stays false, every percent stays 0, and stat stays
            // null, so the names come out null and the counts come out 0.
            if (liveInfo != null) {
                guestBlockShotMore = liveInfo.isGuestBlockShotMore();
                guestReboundMore = liveInfo.isGuestReboundMore();
                guestShotPercent = liveInfo.getGuestShotPercent();
                guestFoulMore = liveInfo.isGuestFoulMore();
                stat = liveInfo.getStat();
                home3PointPercent = liveInfo.getHome3PointPercent();
                guestAsistantMore = liveInfo.isGuestAsistantMore();
                guest3PointPercent = liveInfo.getGuest3PointPercent();
                guestTurnOverMore = liveInfo.isGuestTurnOverMore();
                guestFreeThrowPercent = liveInfo.getGuestFreeThrowPercent();
                homeNameText = liveInfo.getHome();
                homeFreeThrowPercent = liveInfo.getHomeFreeThrowPercent();
                homeShotPercent = liveInfo.getHomeShotPercent();
                guestStealMore = liveInfo.isGuestStealMore();
                guestNameText = liveInfo.getGuest();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestBlockShotMore) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestReboundMore) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestFoulMore) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestAsistantMore) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestTurnOverMore) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestStealMore) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            // Block, rebound, foul, assist, turnover and steal colors are driven by the model's
            // isGuestXMore flags: when a flag is true, the guest cell gets NewRedTheme and the
            // home cell gets textBlack. When it is false, including the null-model case, the home
            // cell is highlighted instead.
            guestBlockColor = getColorFromResource(guestBlock, guestBlockShotMore ? R.color.NewRedTheme : R.color.textBlack);
            homeBlockColor = getColorFromResource(homeBlock, guestBlockShotMore ? R.color.textBlack : R.color.NewRedTheme);
            homeReboundColor = getColorFromResource(homeBackboard, guestReboundMore ? R.color.textBlack : R.color.NewRedTheme);
            guestReboundColor = getColorFromResource(guestBackboard, guestReboundMore ? R.color.NewRedTheme : R.color.textBlack);
            guestFoulColor = getColorFromResource(guestFoul, guestFoulMore ? R.color.NewRedTheme : R.color.textBlack);
            homeFoulColor = getColorFromResource(homeFoul, guestFoulMore ? R.color.textBlack : R.color.NewRedTheme);
            homeAssistColor = getColorFromResource(homeAssistant, guestAsistantMore ? R.color.textBlack : R.color.NewRedTheme);
            guestAssistColor = getColorFromResource(guestAssistant, guestAsistantMore ? R.color.NewRedTheme : R.color.textBlack);
            // The shooting percentages use strict comparisons on both sides, so a tie highlights
            // neither side. For example, guest 35 and home 35 leave both three-point cells
            // textBlack, while guest 40 and home 35 turn only the guest cell NewRedTheme.
            boolean guest3PointMore = guest3PointPercent > home3PointPercent;
            boolean home3PointMore = home3PointPercent > guest3PointPercent;
            guestTurnoverColor = getColorFromResource(guestTurnover, guestTurnOverMore ? R.color.NewRedTheme : R.color.textBlack);
            homeTurnoverColor = getColorFromResource(homeTurnover, guestTurnOverMore ? R.color.textBlack : R.color.NewRedTheme);
            boolean homeFreeThrowMore = homeFreeThrowPercent > guestFreeThrowPercent;
            boolean guestFreeThrowMore = guestFreeThrowPercent > homeFreeThrowPercent;
            boolean guestShotMore = guestShotPercent > homeShotPercent;
            boolean homeShotMore = homeShotPercent > guestShotPercent;
            homeStealColor = getColorFromResource(homeSteal, guestStealMore ? R.color.textBlack : R.color.NewRedTheme);
            guestStealColor = getColorFromResource(guestSteal, guestStealMore ? R.color.NewRedTheme : R.color.textBlack);
            if ((dirtyFlags & 0x3L) != 0) {
                if (guest3PointMore) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (home3PointMore) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homeFreeThrowMore) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestFreeThrowMore) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestShotMore) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homeShotMore) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }

            // Without a stat entity both lists stay null, every count falls back to 0, and the
            // shooting texts are built from null list values.
            List<Integer> homeStats = null;
            List<Integer> guestStats = null;
            if (stat != null) {
                homeStats = stat.getHome();
                guestStats = stat.getGuest();
            }
            guestThreePointColor = getColorFromResource(guestThreePoint, guest3PointMore ? R.color.NewRedTheme : R.color.textBlack);
            homeThreePointColor = getColorFromResource(homeThreePoint, home3PointMore ? R.color.NewRedTheme : R.color.textBlack);
            homeFreeThrowColor = getColorFromResource(homeFreeThrow, homeFreeThrowMore ? R.color.NewRedTheme : R.color.textBlack);
            guestFreeThrowColor = getColorFromResource(guestFreeThrow, guestFreeThrowMore ? R.color.NewRedTheme : R.color.textBlack);
            guestShotColor = getColorFromResource(guestShot, guestShotMore ? R.color.NewRedTheme : R.color.textBlack);
            homeShotColor = getColorFromResource(homeShot, homeShotMore ? R.color.NewRedTheme : R.color.textBlack);

            // each stat list: shot, three-point and free-throw pairs (attempts, made),
            // then rebounds, assists, steals, blocks, fouls and turnovers
            Integer homeShotAttempts = null;
            Integer homeShotMade = null;
            Integer homeThreePointAttempts = null;
            Integer homeThreePointMade = null;
            Integer homeFreeThrowAttempts = null;
            Integer homeFreeThrowMade = null;
            Integer homeRebounds = null;
            Integer homeAssists = null;
            Integer homeSteals = null;
            Integer homeBlocks = null;
            Integer homeFouls = null;
            Integer homeTurnovers = null;
            // A non-null list must hold at least 12 entries, read at indexes 0 through 11; a
            // shorter list throws IndexOutOfBoundsException from get.
            if (homeStats != null) {
                homeShotAttempts = homeStats.get(0);
                homeShotMade = homeStats.get(1);
                homeThreePointAttempts = homeStats.get(2);
                homeThreePointMade = homeStats.get(3);
                homeFreeThrowAttempts = homeStats.get(4);
                homeFreeThrowMade = homeStats.get(5);
                homeRebounds = homeStats.get(6);
                homeAssists = homeStats.get(7);
                homeSteals = homeStats.get(8);
                homeBlocks = homeStats.get(9);
                homeFouls = homeStats.get(10);
                homeTurnovers = homeStats.get(11);
            }
            Integer guestShotAttempts = null;
            Integer guestShotMade = null;
            Integer guestThreePointAttempts = null;
            Integer guestThreePointMade = null;
            Integer guestFreeThrowAttempts = null;
            Integer guestFreeThrowMade = null;
            Integer guestRebounds = null;
            Integer guestAssists = null;
            Integer guestSteals = null;
            Integer guestBlocks = null;
            Integer guestFouls = null;
            Integer guestTurnovers = null;
            if (guestStats != null) {
                guestShotAttempts = guestStats.get(0);
                guestShotMade = guestStats.get(1);
                guestThreePointAttempts = guestStats.get(2);
                guestThreePointMade = guestStats.get(3);
                guestFreeThrowAttempts = guestStats.get(4);
                guestFreeThrowMade = guestStats.get(5);
                guestRebounds = guestStats.get(6);
                guestAssists = guestStats.get(7);
                guestSteals = guestStats.get(8);
                guestBlocks = guestStats.get(9);
                guestFouls = guestStats.get(10);
                guestTurnovers = guestStats.get(11);
            }

            // DynamicUtil.safeUnbox turns a null Integer into 0, so a missing list shows "0"
            // rather than throwing on unboxing.
            homeReboundText = String.valueOf(DynamicUtil.safeUnbox(homeRebounds));
            guestReboundText = String.valueOf(DynamicUtil.safeUnbox(guestRebounds));
            homeAssistText = String.valueOf(DynamicUtil.safeUnbox(homeAssists));
            guestAssistText = String.valueOf(DynamicUtil.safeUnbox(guestAssists));
            homeStealText = String.valueOf(DynamicUtil.safeUnbox(homeSteals));
            guestStealText = String.valueOf(DynamicUtil.safeUnbox(guestSteals));
            homeBlockText = String.valueOf(DynamicUtil.safeUnbox(homeBlocks));
            guestBlockText = String.valueOf(DynamicUtil.safeUnbox(guestBlocks));
            homeFoulText = String.valueOf(DynamicUtil.safeUnbox(homeFouls));
            guestFoulText = String.valueOf(DynamicUtil.safeUnbox(guestFouls));
            homeTurnoverText = String.valueOf(DynamicUtil.safeUnbox(homeTurnovers));
            guestTurnoverText = String.valueOf(DynamicUtil.safeUnbox(guestTurnovers));

            // Joins index 1, a slash, index 0 and the model's own percent, which this method does
            // not compute. For a list starting [65, 30] with percent 46, the result is
            // "30/65(46%)". Null Integers are written through string concatenation, so with no
            // list the text is "null/null(0%)".
            homeShotText = homeShotMade + "/" + homeShotAttempts + "(" + String.valueOf(homeShotPercent) + "%)";
            guestShotText = guestShotMade + "/" + guestShotAttempts + "(" + String.valueOf(guestShotPercent) + "%)";
            homeThreePointText = homeThreePointMade + "/" + homeThreePointAttempts + "(" + String.valueOf(home3PointPercent) + "%)";
            guestThreePointText = guestThreePointMade + "/" + guestThreePointAttempts + "(" + String.valueOf(guest3PointPercent) + "%)";
            homeFreeThrowText = homeFreeThrowMade + "/" + homeFreeThrowAttempts + "(" + String.valueOf(homeFreeThrowPercent) + "%)";
            guestFreeThrowText = guestFreeThrowMade + "/" + guestFreeThrowAttempts + "(" + String.valueOf(guestFreeThrowPercent) + "%)";
        }
        // Applies everything under the same 0x3 test; each colored cell gets its color set before
        // its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.guestName, guestNameText);
            this.homeBackboard.setTextColor(homeReboundColor);
            TextViewBindingAdapter.setText(this.homeBackboard, homeReboundText);
            this.guestAssistant.setTextColor(guestAssistColor);
            TextViewBindingAdapter.setText(this.guestAssistant, guestAssistText);
            this.homeAssistant.setTextColor(homeAssistColor);
            TextViewBindingAdapter.setText(this.homeAssistant, homeAssistText);
            this.guestSteal.setTextColor(guestStealColor);
            TextViewBindingAdapter.setText(this.guestSteal, guestStealText);
            this.homeSteal.setTextColor(homeStealColor);
            TextViewBindingAdapter.setText(this.homeSteal, homeStealText);
            this.guestBlock.setTextColor(guestBlockColor);
            TextViewBindingAdapter.setText(this.guestBlock, guestBlockText);
            this.homeBlock.setTextColor(homeBlockColor);
            TextViewBindingAdapter.setText(this.homeBlock, homeBlockText);
            this.guestFoul.setTextColor(guestFoulColor);
            TextViewBindingAdapter.setText(this.guestFoul, guestFoulText);
            this.homeFoul.setTextColor(homeFoulColor);
            TextViewBindingAdapter.setText(this.homeFoul, homeFoulText);
            this.guestTurnover.setTextColor(guestTurnoverColor);
            TextViewBindingAdapter.setText(this.guestTurnover, guestTurnoverText);
            // The team names are plain text with no color rule, so they keep whatever color the
            // layout gives them.
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
            this.homeTurnover.setTextColor(homeTurnoverColor);
            TextViewBindingAdapter.setText(this.homeTurnover, homeTurnoverText);
            this.guestShot.setTextColor(guestShotColor);
            TextViewBindingAdapter.setText(this.guestShot, guestShotText);
            this.homeShot.setTextColor(homeShotColor);
            TextViewBindingAdapter.setText(this.homeShot, homeShotText);
            this.guestThreePoint.setTextColor(guestThreePointColor);
            TextViewBindingAdapter.setText(this.guestThreePoint, guestThreePointText);
            this.homeThreePoint.setTextColor(homeThreePointColor);
            TextViewBindingAdapter.setText(this.homeThreePoint, homeThreePointText);
            this.guestFreeThrow.setTextColor(guestFreeThrowColor);
            TextViewBindingAdapter.setText(this.guestFreeThrow, guestFreeThrowText);
            this.homeFreeThrow.setTextColor(homeFreeThrowColor);
            TextViewBindingAdapter.setText(this.homeFreeThrow, homeFreeThrowText);
            this.guestBackboard.setTextColor(guestReboundColor);
            TextViewBindingAdapter.setText(this.guestBackboard, guestReboundText);
        }
    }
}
