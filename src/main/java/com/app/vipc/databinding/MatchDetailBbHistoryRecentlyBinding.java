/*
 * Binds a MatchDetailBbHistoryInfo to a layout that shows each team's name and a summary of its
 * recent results for the guest side and the home side. The constructor collects the inflated
 * views, clears their binding tags and calls invalidateAll, so the first pass fills every view.
 * setInfo stores the object, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those flags, walks from info to match and recent, then to the guest and
 * home summaries, builds label strings from the counts and string resources, and writes them to
 * the text views. No observable fields are watched.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

public class MatchDetailBbHistoryRecentlyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 15 of the bindings array, so these views are found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.recentGuestRoot, 14);
        sViewsWithIds.put(R.id.recentHomeRoot, 15);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView guestName;
    private final TextView homeLose;
    private final TextView homeMatch;
    private final TextView homeXf;
    private final TextView guestRecentMatches;
    private final TextView guestWin;
    private final TextView guestLose;
    private final TextView guestMatch;
    private final TextView guestXfMatch;
    private final TextView homeName;
    private final TextView homeRecentMatches;
    private final TextView homeWin;
    public final LinearLayout guestRecentRoot;
    public final LinearLayout homeRecentRoot;
    public final TextView header;
    // variables
    private MatchDetailBbHistoryInfo info;
    /**
     * Bit 0x1 means info changed and bit 0x2 means a full rebind. The starting value of -1 has
     * every bit set, but invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MatchDetailBbHistoryRecentlyBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The array length of 16 covers indices 0 to 15: the root at 0, the bound text views at 1
        // to 12, and the id-only views from sViewsWithIds at 13 to 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.header = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is needed only while mapBindings runs, so it is cleared once the
        // view has been taken.
        this.rootLayout.setTag(null);
        this.guestName = (TextView) bindings[1];
        this.guestName.setTag(null);
        this.homeLose = (TextView) bindings[10];
        this.homeLose.setTag(null);
        this.homeMatch = (TextView) bindings[11];
        this.homeMatch.setTag(null);
        this.homeXf = (TextView) bindings[12];
        this.homeXf.setTag(null);
        this.guestRecentMatches = (TextView) bindings[2];
        this.guestRecentMatches.setTag(null);
        this.guestWin = (TextView) bindings[3];
        this.guestWin.setTag(null);
        this.guestLose = (TextView) bindings[4];
        this.guestLose.setTag(null);
        this.guestMatch = (TextView) bindings[5];
        this.guestMatch.setTag(null);
        this.guestXfMatch = (TextView) bindings[6];
        this.guestXfMatch.setTag(null);
        this.homeName = (TextView) bindings[7];
        this.homeName.setTag(null);
        this.homeRecentMatches = (TextView) bindings[8];
        this.homeRecentMatches.setTag(null);
        this.homeWin = (TextView) bindings[9];
        this.homeWin.setTag(null);
        this.guestRecentRoot = (LinearLayout) bindings[14];
        this.homeRecentRoot = (LinearLayout) bindings[15];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a full first pass, so every text view is filled even
        // before setInfo is called.
        invalidateAll();
    }

    public static MatchDetailBbHistoryRecentlyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other view,
        // including one with a null tag, makes bind throw a RuntimeException.
        if (!"layout/match_detail_bb_history_recently_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbHistoryRecentlyBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 20, which is cast and passed to setInfo; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 20:
                setInfo((MatchDetailBbHistoryInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(MatchDetailBbHistoryInfo info) {
        // The field is set before the dirty bit, so the pass that the bit triggers reads the new
        // object.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than updating the views inside
        // this call.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the same lock the setters use, so a setter that
        // runs during binding sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int homeXfCount = 0;
        int homeDfCount = 0;
        int homeWinCount = 0;
        MatchDetailBbHistoryInfo info = this.info;
        int homeAllCount = 0;
        int homeLoseCount = 0;
        String guestNameText = null;
        String homeNameText;
        String guestWinText;
        String homeXfText;
        String guestDfText;
        String guestRecentText;
        String homeDfText;
        String homeWinText;
        String homeLoseText;
        String guestLoseText;
        String homeRecentText;
        String guestXfText;
        // The mask 0x3 matches either an info change or a full rebind; otherwise every text stays
        // null and the write block below is skipped as well.
        if ((dirtyFlags & 0x3L) != 0L) {
            MatchDetailBbHistoryInfo.RecentEntity recent;
            MatchDetailBbHistoryInfo.MatchEntity match;
            // Each level of the chain from info to match or recent, then to guest or home, then to
            // summary, is null-checked, so a missing level yields null names or zero counts
            // instead of an exception.
            if (info != null) {
                match = info.getMatch();
                recent = info.getRecent();
            } else {
                recent = null;
                match = null;
            }
            if (match != null) {
                homeNameText = match.getHome();
                guestNameText = match.getGuest();
            } else {
                homeNameText = null;
            }
            MatchDetailBbHistoryInfo.RecentEntity.GuestEntity recentGuest;
            MatchDetailBbHistoryInfo.RecentEntity.HomeEntity recentHome;
            if (recent != null) {
                recentGuest = recent.getGuest();
                recentHome = recent.getHome();
            } else {
                recentHome = null;
                recentGuest = null;
            }
            MatchDetailBbHistoryInfo.RecentEntity.GuestEntity.SummaryEntity guestSummary;
            if (recentGuest != null) {
                guestSummary = recentGuest.getSummary();
            } else {
                guestSummary = null;
            }
            MatchDetailBbHistoryInfo.RecentEntity.HomeEntity.SummaryEntity homeSummary;
            if (recentHome != null) {
                homeSummary = recentHome.getSummary();
            } else {
                homeSummary = null;
            }
            int guestDfCount;
            int guestWinCount;
            int guestLoseCount;
            int guestXfCount;
            int guestAllCount;
            // With no guest summary, all five guest counts become 0, so the labels still render,
            // for example "0" followed by the win string.
            if (guestSummary != null) {
                guestDfCount = guestSummary.getDf();
                guestWinCount = guestSummary.getWin();
                guestLoseCount = guestSummary.getLose();
                guestXfCount = guestSummary.getXf();
                guestAllCount = guestSummary.getAll();
            } else {
                guestAllCount = 0;
                guestXfCount = 0;
                guestLoseCount = 0;
                guestWinCount = 0;
                guestDfCount = 0;
            }
            // With no home summary, the home counts keep their declared value of 0.
            if (homeSummary != null) {
                homeXfCount = homeSummary.getXf();
                homeDfCount = homeSummary.getDf();
                homeWinCount = homeSummary.getWin();
                homeAllCount = homeSummary.getAll();
                homeLoseCount = homeSummary.getLose();
            }
            // Each count label is the number followed by a string resource read through the target
            // view's Resources; for example, a guestWinCount of 3 gives "3" followed by
            // R.string.win.
            String guestDfMatch = guestDfCount + this.guestMatch.getResources().getString(R.string.match);
            guestWinText = guestWinCount + this.guestWin.getResources().getString(R.string.win);
            String guestLoseLabel = guestLoseCount + this.guestLose.getResources().getString(R.string.lose);
            guestXfText = guestXfCount + this.guestXfMatch.getResources().getString(R.string.match);
            // The recent label puts the resource first: R.string.recently, then the total, then
            // R.string.match, then two spaces. With guestAllCount of 10 it reads recently + "10" +
            // match + "  ".
            String guestRecentLabel = this.guestRecentMatches.getResources().getString(R.string.recently) + guestAllCount;
            homeXfText = homeXfCount + this.homeXf.getResources().getString(R.string.match);
            String homeDfMatch = homeDfCount + this.homeMatch.getResources().getString(R.string.match);
            homeWinText = homeWinCount + this.homeWin.getResources().getString(R.string.win);
            String homeRecentLabel = this.homeRecentMatches.getResources().getString(R.string.recently) + homeAllCount;
            String homeLoseLabel = homeLoseCount + this.homeLose.getResources().getString(R.string.lose);
            guestDfText = guestDfMatch + "  ";
            guestLoseText = guestLoseLabel + "  ";
            String guestRecentMatchesLabel = guestRecentLabel + this.guestRecentMatches.getResources().getString(R.string.match);
            homeDfText = homeDfMatch + "  ";
            String homeRecentMatchesLabel = homeRecentLabel + this.homeRecentMatches.getResources().getString(R.string.match);
            homeLoseText = homeLoseLabel + "  ";
            guestRecentText = guestRecentMatchesLabel + "  ";
            homeRecentText = homeRecentMatchesLabel + "  ";
        } else {
            guestNameText = null;
            guestLoseText = null;
            homeLoseText = null;
            homeWinText = null;
            guestXfText = null;
            homeDfText = null;
            homeRecentText = null;
            homeNameText = null;
            guestDfText = null;
            guestRecentText = null;
            guestWinText = null;
            homeXfText = null;
        }

        // The views are written only under the same mask, so a pass with no relevant bits leaves
        // the current texts in place instead of clearing them with the null defaults.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.guestName, guestNameText);
            TextViewBindingAdapter.setText(this.homeLose, homeLoseText);
            // homeMatch shows the df count label and homeXf shows the xf count label; on the guest
            // side, guestMatch and guestXfMatch are paired the same way.
            TextViewBindingAdapter.setText(this.homeMatch, homeDfText);
            TextViewBindingAdapter.setText(this.homeXf, homeXfText);
            TextViewBindingAdapter.setText(this.guestRecentMatches, guestRecentText);
            TextViewBindingAdapter.setText(this.guestWin, guestWinText);
            TextViewBindingAdapter.setText(this.guestLose, guestLoseText);
            TextViewBindingAdapter.setText(this.guestMatch, guestDfText);
            TextViewBindingAdapter.setText(this.guestXfMatch, guestXfText);
            TextViewBindingAdapter.setText(this.homeName, homeNameText);
            TextViewBindingAdapter.setText(this.homeRecentMatches, homeRecentText);
            TextViewBindingAdapter.setText(this.homeWin, homeWinText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any flag bit is set, including right after a setter and before the
        // scheduled pass has run.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because 0x2 alone matches the 0x3
            // mask and rebuilds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered with the base class.
        return false;
    }
}
