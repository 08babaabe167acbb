/*
 * Fills a match recommendation row from a CircleMatchRecInfo and an int selection. Each setter
 * stores its value, sets its dirty bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings then snapshots and clears those bits and recomputes only the views that
 * depend on the inputs that changed. recInfo drives the team names, ranks, state, match line,
 * handicap text and colour, and the score. selection picks whether the recommend count and the
 * win, draw and lose percentages come from betInfo's spf or rqspf odds, and selection 2 hides the
 * count.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.app.vipc.R;

import java.text.NumberFormat;

public class CircleMatchRecBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids go to slots 13 to 21, while slots 0 to 12 are found by their layout tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.homeYellowCard, 14);
        sViewsWithIds.put(R.id.homeRedCard, 15);
        sViewsWithIds.put(R.id.awayYellowCard, 16);
        sViewsWithIds.put(R.id.awayRedCard, 17);
        sViewsWithIds.put(R.id.percent, 18);
        sViewsWithIds.put(R.id.winPercent, 19);
        sViewsWithIds.put(R.id.drawPercent, 20);
        sViewsWithIds.put(R.id.losePercent, 21);
    }
    // views
    public final android.widget.TextView guestRank;
    public final android.widget.TextView awayRedCard;
    public final android.widget.TextView awayYellowCard;
    public final android.widget.TextView matchInfo;
    public final android.view.View drawPercent;
    public final android.widget.TextView homeName;
    public final android.widget.TextView homeRank;
    public final android.widget.TextView homeRedCard;
    public final android.widget.TextView homeYellowCard;
    public final android.widget.RelativeLayout root;
    public final android.view.View losePercent;
    public final android.widget.LinearLayout percent;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.TextView recommendCount;
    public final android.widget.TextView state;
    public final android.widget.TextView drawPercentText;
    public final android.widget.TextView losePercentText;
    public final android.widget.TextView winPercentText;
    public final android.widget.TextView letGoal;
    public final android.widget.TextView guestScore;
    public final android.widget.TextView guest;
    public final android.view.View winPercent;
    // variables
    private int selection;
    private cn.pririrex.www.entities.CircleMatchRecInfo recInfo;
    // dirty flags: 0x1 selection, 0x2 recInfo, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public CircleMatchRecBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 22 slots; index 0 is the RelativeLayout root, which also receives recInfo as
        // its tag on every recInfo pass, so code that holds only the view can read the bound
        // object back with getTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.guestRank = (android.widget.TextView) bindings[8];
        this.guestRank.setTag(null);
        this.awayRedCard = (android.widget.TextView) bindings[17];
        this.awayYellowCard = (android.widget.TextView) bindings[16];
        this.matchInfo = (android.widget.TextView) bindings[1];
        this.matchInfo.setTag(null);
        this.drawPercent = (android.view.View) bindings[20];
        this.homeName = (android.widget.TextView) bindings[2];
        this.homeName.setTag(null);
        this.homeRank = (android.widget.TextView) bindings[4];
        this.homeRank.setTag(null);
        this.homeRedCard = (android.widget.TextView) bindings[15];
        this.homeYellowCard = (android.widget.TextView) bindings[14];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.losePercent = (android.view.View) bindings[21];
        this.percent = (android.widget.LinearLayout) bindings[18];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[13];
        this.recommendCount = (android.widget.TextView) bindings[9];
        this.recommendCount.setTag(null);
        this.state = (android.widget.TextView) bindings[6];
        this.state.setTag(null);
        this.drawPercentText = (android.widget.TextView) bindings[11];
        this.drawPercentText.setTag(null);
        this.losePercentText = (android.widget.TextView) bindings[12];
        this.losePercentText.setTag(null);
        this.winPercentText = (android.widget.TextView) bindings[10];
        this.winPercentText.setTag(null);
        this.letGoal = (android.widget.TextView) bindings[3];
        this.letGoal.setTag(null);
        this.guestScore = (android.widget.TextView) bindings[5];
        this.guestScore.setTag(null);
        this.guest = (android.widget.TextView) bindings[7];
        this.guest.setTag(null);
        this.winPercent = (android.view.View) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    public static CircleMatchRecBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for the circle match recommend layout is rejected before
        // construction.
        if (!"layout/layout_circle_match_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMatchRecBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (28 == variableId) {
            setRecInfo((cn.pririrex.www.entities.CircleMatchRecInfo) variable);
        }
        else if (82 == variableId) {
            // (int) variable unboxes an Integer, so a null or a non-Integer value throws here
            // rather than being ignored.
            setSelection((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Variable id 28 is reported to listeners, and bit 0x2 makes the next pass rebuild every
     * recInfo-driven view as well as the odds texts.
     */
    public void setRecInfo(cn.pririrex.www.entities.CircleMatchRecInfo recInfo) {
        this.recInfo = recInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is enough to redo both the count visibility and the counts and percentages, because
     * masks 0x5 and 0x7 both include it.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // pass sets a bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selection = this.selection;
        cn.pririrex.www.entities.CircleMatchRecInfo recInfo = this.recInfo;
        java.lang.String recInfoGetHomeRank = null;
        java.lang.String recInfoGetLeague = null;
        int recInfoBfColor = 0;
        java.lang.String recInfoGetMatchTime = null;
        java.lang.String recInfoGetGuestRank = null;
        java.lang.String recInfoDisplayTimeStringSpace = null;
        java.lang.String recInfoGetState = null;
        java.lang.Float spfLose = null;
        java.lang.Float spfDraw = null;
        java.lang.String recInfoGetHome = null;
        boolean recInfoIsStarted = false;
        java.lang.Float spfWin = null;
        cn.pririrex.www.entities.CircleMatchRecInfo.BetInfo betInfo = null;
        cn.pririrex.www.entities.CircleMatchRecInfo.Odds spf = null;
        boolean intSelectionEq2 = false;
        int visibleINVISIBLEGone = 0;
        int spfCount = 0;
        java.lang.String stringSpfCountRenRenTuiJian = null;
        boolean positiveNegative = false;
        int recInfoGuestScore = 0;
        java.lang.String recInfoDisplayTime = null;
        java.lang.String stringSelection = null;
        boolean intSelectionEq0 = false;
        int letGoalColor = 0;
        int guestScoreVisibility = 0;
        java.lang.String positiveLetGoalText = null;
        java.lang.String negativeLetGoalText = null;
        java.lang.String scoreText = null;
        int recInfoGetHomeScore = 0;
        java.lang.String recInfoGetGuest = null;
        int rqspfCount = 0;
        int letGoal = 0;
        java.lang.Float rqspfWin = null;
        java.lang.Float rqspfDraw = null;
        java.lang.Float rqspfLose = null;
        cn.pririrex.www.entities.CircleMatchRecInfo.Odds rqspf = null;
        java.lang.String bindingString1 = null;
        java.lang.String winPercentString = null;
        java.lang.String drawPercentString = null;
        java.lang.String losePercentString = null;

        // 0x5 means selection changed or everything was invalidated; selection 2 gives GONE for
        // recommendCount, and any other value, for example 0 or 1, gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read selection == 2
                intSelectionEq2 = (selection) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(intSelectionEq2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read selection == 2 ? View.GONE : View.VISIBLE
                visibleINVISIBLEGone = intSelectionEq2 ? View.GONE : View.VISIBLE;
        }
        // 0x7 means any input changed. Selection 0 sets 0x40 for the spf count and 0x400, 0x1000
        // and 0x10000 for spf lose, draw and win. Any other selection sets 0x20, 0x200, 0x800 and
        // 0x8000 for the rqspf equivalents, so only one odds set is fetched below.
        if ((dirtyFlags & 0x7L) != 0) {


                // read selection == 0
                intSelectionEq0 = (selection) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(intSelectionEq0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null recInfo the locals keep their defaults: strings stay null, letGoal
                // and both scores stay 0 and the match counts as not started, so the score text
                // reads 0 : 0 and is INVISIBLE.
                if (recInfo != null) {
                    // read recInfo.guestScore
                    recInfoGuestScore = recInfo.getGuestScore();
                    // read recInfo.bfColor
                    recInfoBfColor = recInfo.getBfColor();
                    // read recInfo.state
                    recInfoGetState = recInfo.getState();
                    // read recInfo.guest
                    recInfoGetGuest = recInfo.getGuest();
                    // read recInfo.guestRank
                    recInfoGetGuestRank = recInfo.getGuestRank();
                    // read recInfo.matchTime
                    recInfoGetMatchTime = recInfo.getMatchTime();
                    // read recInfo.letGoal
                    letGoal = recInfo.getLetGoal();
                    // read recInfo.home
                    recInfoGetHome = recInfo.getHome();
                    // read recInfo.displayTime
                    recInfoDisplayTime = recInfo.getDisplayTime();
                    // read recInfo.isStarted
                    recInfoIsStarted = recInfo.isStarted();
                    // read recInfo.league
                    recInfoGetLeague = recInfo.getLeague();
                    // read recInfo.homeScore
                    recInfoGetHomeScore = recInfo.getHomeScore();
                    // read recInfo.homeRank
                    recInfoGetHomeRank = recInfo.getHomeRank();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(recInfoIsStarted) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read CircleUtils.formatShortDate(recInfo.matchTime)
                recInfoGetMatchTime = cn.pririrex.www.utils.CircleUtils.formatShortDate(recInfoGetMatchTime);


                // read recInfo.letGoal > 0
                positiveNegative = letGoal > 0;


                // read recInfo.displayTime + " "
                recInfoDisplayTimeStringSpace = recInfoDisplayTime + " ";


                // read recInfo.isStarted ? View.VISIBLE : View.INVISIBLE
                guestScoreVisibility = recInfoIsStarted ? View.VISIBLE : View.INVISIBLE;
            // A letGoal above 0 sets bit 0x10 so the positive text is built, and 0 or below sets
            // 0x8 for the plain text. The same test picks the text colour, -34182 for positive
            // values and -7679887 otherwise. The match line is displayTime, league and the
            // formatted match time joined by spaces.
            if((dirtyFlags & 0x6L) != 0) {
                if(positiveNegative) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
            }

                // read recInfo.letGoal > 0 ? -34182 : -7679887
                letGoalColor = positiveNegative ? -34182 : -7679887;


                // read recInfoDisplayTimeStringSpace + recInfo.league + " " + recInfoGetMatchTime
                bindingString1 = (recInfoDisplayTimeStringSpace + recInfoGetLeague) + " " + recInfoGetMatchTime;


                // read "" + recInfo.homeScore + " : " + recInfo.guestScore
                scoreText = "" + recInfoGetHomeScore + " : " + recInfoGuestScore;
        }
        // For example, letGoal 1 gives (+1); the plus sign is added here because int concatenation
        // prints a sign only for negative numbers.
        if ((dirtyFlags & 0x10L) != 0) {

                // read "(+" + recInfo.letGoal + ")"
                positiveLetGoalText = "(+" + letGoal + ")";
        }
        // For example, letGoal -1 gives (-1) and 0 gives (0), since zero takes this branch.
        if ((dirtyFlags & 0x8L) != 0) {

                // read "(" + recInfo.letGoal + ")"
                negativeLetGoalText = "(" + letGoal + ")";
        }
        // 0x19e60 is the union of all the odds and count bits set by the selection test, so
        // betInfo is read whenever either set is needed; a null recInfo or betInfo leaves the
        // counts at 0.
        if ((dirtyFlags & 0x19e60L) != 0) {

                if (recInfo != null) {
                    // read recInfo.betInfo
                    betInfo = recInfo.getBetInfo();
                }
            // 0x11400 combines the spf lose, draw and win bits; safeUnbox turns a missing spf or
            // value into 0f, which is boxed back into the Float locals.
            if ((dirtyFlags & 0x11400L) != 0) {

                    if (betInfo != null) {
                        // read recInfo.betInfo.spf
                        spf = betInfo.getSpf();
                    }
                if ((dirtyFlags & 0x10000L) != 0) {
                        // read recInfo.betInfo.spf.win
                        spfWin = DynamicUtil.safeUnbox(spf != null ? spf.getWin() : null);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                        // read recInfo.betInfo.spf.lose
                        spfLose = DynamicUtil.safeUnbox(spf != null ? spf.getLose() : null);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                        // read recInfo.betInfo.spf.draw
                        spfDraw = DynamicUtil.safeUnbox(spf != null ? spf.getDraw() : null);
                }
            }
            // 0x8a00 combines the rqspf lose, draw and win bits, and these values are handled the
            // same way.
            if ((dirtyFlags & 0x8a00L) != 0) {

                    if (betInfo != null) {
                        // read recInfo.betInfo.rqspf
                        rqspf = betInfo.getRqspf();
                    }
                if ((dirtyFlags & 0x800L) != 0) {
                        // read recInfo.betInfo.rqspf.draw
                        rqspfDraw = DynamicUtil.safeUnbox(rqspf != null ? rqspf.getDraw() : null);
                }
                if ((dirtyFlags & 0x200L) != 0) {
                        // read recInfo.betInfo.rqspf.lose
                        rqspfLose = DynamicUtil.safeUnbox(rqspf != null ? rqspf.getLose() : null);
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                        // read recInfo.betInfo.rqspf.win
                        rqspfWin = DynamicUtil.safeUnbox(rqspf != null ? rqspf.getWin() : null);
                }
            }
            if ((dirtyFlags & 0x40L) != 0 && betInfo != null) {
                    // read recInfo.betInfo.spfCount
                    spfCount = betInfo.getSpfCount();
            }
            if ((dirtyFlags & 0x20L) != 0 && betInfo != null) {
                    // read recInfo.betInfo.rqspfCount
                    rqspfCount = betInfo.getRqspfCount();
            }
        }
        // positiveNegative and both texts come from the same 0x6 pass, so the text that matches
        // the sign of letGoal has already been built when this choice is made.
        if ((dirtyFlags & 0x6L) != 0) {

            stringSelection = positiveNegative ? positiveLetGoalText : negativeLetGoalText;
        }
        // For example, selection 0, spfCount 12 and spf win 0.45 give 12 followed by the fixed
        // suffix, and the win text is its prefix followed by 45%. This is because a default
        // percent format multiplies by 100 and shows no fraction digits, formatting in the default
        // locale.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (selection == 0 ? spfCount : rqspfCount) + "人推荐"
                stringSpfCountRenRenTuiJian = (intSelectionEq0 ? spfCount : rqspfCount) + "人推荐";
                // percentages of the chosen odds, spf when selection == 0, else rqspf
                losePercentString = "负" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(intSelectionEq0 ? spfLose : rqspfLose));
                drawPercentString = "平" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(intSelectionEq0 ? spfDraw : rqspfDraw));
                winPercentString = "胜" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(intSelectionEq0 ? spfWin : rqspfWin));
        }
        // Visibility is touched only when selection changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recommendCount.setVisibility(visibleINVISIBLEGone);
        }
        // All recInfo-driven views are written together, with null texts when recInfo is null.
        // guestScore takes recInfo's bfColor as its text colour and stays INVISIBLE, keeping its
        // space in the layout, until the match has started.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestRank, recInfoGetGuestRank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchInfo, bindingString1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, recInfoGetHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeRank, recInfoGetHomeRank);
            this.root.setTag(recInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.state, recInfoGetState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.letGoal, stringSelection);
            this.letGoal.setTextColor(letGoalColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestScore, scoreText);
            this.guestScore.setTextColor(recInfoBfColor);
            this.guestScore.setVisibility(guestScoreVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guest, recInfoGetGuest);
        }
        // Counts and percentages are written on any change, because they depend on both selection
        // and recInfo.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCount, stringSpfCountRenRenTuiJian);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.drawPercentText, drawPercentString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.losePercentText, losePercentString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.winPercentText, winPercentString);
        }
    }

}
