/*
 * Fills a league comparison layout of 50 bound TextViews plus an id-mapped header from one
 * MatchDetailBbAnalyseInfo. The values are team names and ranks, four headings built from rank
 * list items, six win counts drawn red when above zero and green otherwise, and six rows of six
 * history entries. setInfo, directly or through setVariable with id 1, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits
 * under the object lock; when either bit is set it reads every value from the info, its rank and
 * its history, then writes all views in one pass. bind refuses any view not tagged with this
 * layout's tag.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import java.util.List;

public class MatchDetailBbAnalyseLeagueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.header to slot 51, the one view mapBindings finds by id; slots 0 to 50 hold the
     * root and the bound TextViews.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header, 51);
    }

    /**
     * Exposed publicly and never written by executeBindings; unlike the other views, its tag is
     * not cleared in the constructor.
     */
    public final TextView header;
    private final LinearLayout root;

    /**
     * Each view below is filled by executeBindings from one value of the info, and several names
     * do not match their source, so check the mapping there before rewiring a view.
     */
    private final TextView guestName;
    /**
     * Shows entry 5 of the guest team's history all list, closing the row that awayAllFirst
     * through awayAllFifth start.
     */
    private final TextView guestAllLast;
    /**
     * Shows GuestAllWins as text, red when above zero and green otherwise.
     */
    private final TextView guestAllWins;
    private final TextView guestHomeFirst;
    private final TextView guestHomeSecond;
    private final TextView guestHomeThird;
    private final TextView guestHomeFourth;
    private final TextView guestHomeFifth;
    private final TextView guestHomeSixth;
    private final TextView guestHomeWins;
    private final TextView guestGuestFirst;
    /**
     * Shows info.getGuestRank() unchanged; guestName likewise shows info.getGuest().
     */
    private final TextView guestRank;
    private final TextView guestGuestSecond;
    private final TextView guestGuestThird;
    private final TextView guestGuestFourth;
    private final TextView guestGuestFifth;
    private final TextView guestGuestSixth;
    private final TextView guestGuestWins;
    private final TextView homeName;
    /**
     * Shows info.getHomeRank() unchanged; homeName shows info.getHome().
     */
    private final TextView homeRank;
    /**
     * homeTitle and awayTitle join the home and away string resources with items 1 and 2 of the
     * home team's rank list.
     */
    private final TextView homeTitle;
    private final TextView awayTitle;
    /**
     * homeHeading and awayHeading use the same two resources but take items 1 and 2 of the guest
     * team's rank list.
     */
    private final TextView homeHeading;
    private final TextView homeAllFirst;
    private final TextView homeAllSecond;
    private final TextView homeAllThird;
    private final TextView homeAllFourth;
    private final TextView homeAllFifth;
    private final TextView homeAllSixth;
    private final TextView homeAllWins;
    private final TextView homeHomeFirst;
    private final TextView homeHomeSecond;
    private final TextView homeHomeThird;
    private final TextView awayHeading;
    private final TextView homeHomeFourth;
    private final TextView homeHomeFifth;
    private final TextView homeHomeSixth;
    private final TextView homeHomeWins;
    /**
     * The awayGuest views show entries 0 to 5 of the home team's history guest list.
     */
    private final TextView awayGuestFirst;
    private final TextView awayGuestSecond;
    private final TextView awayGuestThird;
    private final TextView awayGuestFourth;
    private final TextView awayGuestFifth;
    private final TextView awayGuestSixth;
    /**
     * The awayAll views show entries 0 to 4 of the guest team's history all list.
     */
    private final TextView awayAllFirst;
    /**
     * Shows HomeGuestWins, the home team's count, with the same red or green rule as the other
     * five win counts.
     */
    private final TextView guestHomeWinsAway;
    private final TextView awayAllSecond;
    private final TextView awayAllThird;
    private final TextView awayAllFourth;
    private final TextView awayAllFifth;

    /**
     * Last value given to setInfo, possibly null; executeBindings reads it once per pass into a
     * local.
     */
    private MatchDetailBbAnalyseInfo info;
    // dirty flag
    private long dirtyFlags = -1;


    public MatchDetailBbAnalyseLeagueBinding(android.databinding.DataBindingComponent bindingComponent, View
            root0) {
        // Zero local observed fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root0, 0);

        // Fifty-two slots: 0 is the root, 1 to 50 the bound TextViews, 51 the header. The
        // assignments below run in the text order of the indices (1, 10, 11 … 19, 2, 20 …), and
        // each view keeps a fixed slot.
        Object[] bindings = mapBindings(bindingComponent, root0, 52, includes, viewsWithIds);
        // Only the header is cast without its tag being cleared afterwards.
        this.header = (TextView) bindings[51];
        this.root = (LinearLayout) bindings[0];
        // Each bound view's tag is set to null right after the cast; the same two steps repeat for
        // every view below.
        this.root.setTag(null);

        this.guestName = (TextView) bindings[1];
        this.guestName.setTag(null);

        this.guestAllLast = (TextView) bindings[10];
        this.guestAllLast.setTag(null);

        this.guestAllWins = (TextView) bindings[11];
        this.guestAllWins.setTag(null);

        this.guestHomeFirst = (TextView) bindings[12];
        this.guestHomeFirst.setTag(null);

        this.guestHomeSecond = (TextView) bindings[13];
        this.guestHomeSecond.setTag(null);

        this.guestHomeThird = (TextView) bindings[14];
        this.guestHomeThird.setTag(null);

        this.guestHomeFourth = (TextView) bindings[15];
        this.guestHomeFourth.setTag(null);

        this.guestHomeFifth = (TextView) bindings[16];
        this.guestHomeFifth.setTag(null);

        this.guestHomeSixth = (TextView) bindings[17];
        this.guestHomeSixth.setTag(null);

        this.guestHomeWins = (TextView) bindings[18];
        this.guestHomeWins.setTag(null);

        this.guestGuestFirst = (TextView) bindings[19];
        this.guestGuestFirst.setTag(null);

        this.guestRank = (TextView) bindings[2];
        this.guestRank.setTag(null);

        this.guestGuestSecond = (TextView) bindings[20];
        this.guestGuestSecond.setTag(null);

        this.guestGuestThird = (TextView) bindings[21];
        this.guestGuestThird.setTag(null);

        this.guestGuestFourth = (TextView) bindings[22];
        this.guestGuestFourth.setTag(null);

        this.guestGuestFifth = (TextView) bindings[23];
        this.guestGuestFifth.setTag(null);

        this.guestGuestSixth = (TextView) bindings[24];
        this.guestGuestSixth.setTag(null);

        this.guestGuestWins = (TextView) bindings[25];
        this.guestGuestWins.setTag(null);

        this.homeName = (TextView) bindings[26];
        this.homeName.setTag(null);

        this.homeRank = (TextView) bindings[27];
        this.homeRank.setTag(null);

        this.homeTitle = (TextView) bindings[28];
        this.homeTitle.setTag(null);

        this.awayTitle = (TextView) bindings[29];
        this.awayTitle.setTag(null);

        this.homeHeading = (TextView) bindings[3];
        this.homeHeading.setTag(null);

        this.homeAllFirst = (TextView) bindings[30];
        this.homeAllFirst.setTag(null);

        this.homeAllSecond = (TextView) bindings[31];
        this.homeAllSecond.setTag(null);

        this.homeAllThird = (TextView) bindings[32];
        this.homeAllThird.setTag(null);

        this.homeAllFourth = (TextView) bindings[33];
        this.homeAllFourth.setTag(null);

        this.homeAllFifth = (TextView) bindings[34];
        this.homeAllFifth.setTag(null);

        this.homeAllSixth = (TextView) bindings[35];
        this.homeAllSixth.setTag(null);

        this.homeAllWins = (TextView) bindings[36];
        this.homeAllWins.setTag(null);

        this.homeHomeFirst = (TextView) bindings[37];
        this.homeHomeFirst.setTag(null);

        this.homeHomeSecond = (TextView) bindings[38];
        this.homeHomeSecond.setTag(null);

        this.homeHomeThird = (TextView) bindings[39];
        this.homeHomeThird.setTag(null);

        this.awayHeading = (TextView) bindings[4];
        this.awayHeading.setTag(null);

        this.homeHomeFourth = (TextView) bindings[40];
        this.homeHomeFourth.setTag(null);

        this.homeHomeFifth = (TextView) bindings[41];
        this.homeHomeFifth.setTag(null);

        this.homeHomeSixth = (TextView) bindings[42];
        this.homeHomeSixth.setTag(null);

        this.homeHomeWins = (TextView) bindings[43];
        this.homeHomeWins.setTag(null);

        this.awayGuestFirst = (TextView) bindings[44];
        this.awayGuestFirst.setTag(null);

        this.awayGuestSecond = (TextView) bindings[45];
        this.awayGuestSecond.setTag(null);

        this.awayGuestThird = (TextView) bindings[46];
        this.awayGuestThird.setTag(null);

        this.awayGuestFourth = (TextView) bindings[47];
        this.awayGuestFourth.setTag(null);

        this.awayGuestFifth = (TextView) bindings[48];
        this.awayGuestFifth.setTag(null);

        this.awayGuestSixth = (TextView) bindings[49];
        this.awayGuestSixth.setTag(null);

        this.awayAllFirst = (TextView) bindings[5];
        this.awayAllFirst.setTag(null);

        this.guestHomeWinsAway = (TextView) bindings[50];
        this.guestHomeWinsAway.setTag(null);

        this.awayAllSecond = (TextView) bindings[6];
        this.awayAllSecond.setTag(null);

        this.awayAllThird = (TextView) bindings[7];
        this.awayAllThird.setTag(null);

        this.awayAllFourth = (TextView) bindings[8];
        this.awayAllFourth.setTag(null);

        this.awayAllFifth = (TextView) bindings[9];
        this.awayAllFifth.setTag(null);

        setRootTag(root0);
        // Sets bit 0x2 so the first pass fills every view even with no info. With a null info, the
        // six counts show "0" in green, the history views and names get null, and the four
        // headings end in the text null.
        invalidateAll();
    }

    public static MatchDetailBbAnalyseLeagueBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        // Only a root inflated from this layout carries this tag; any other view throws before a
        // binding is built.
        if (!"layout/match_detail_bb_analyse_league_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalyseLeagueBinding(component, view);
    }

    public void setInfo(MatchDetailBbAnalyseInfo info) {
        // The reference is stored outside the lock, and only the flag update is locked, since
        // executeBindings reads and clears the flags under the same lock.
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for info.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step, so bits set by a concurrent setInfo survive for
            // the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The whole pass works from this one reference, even if setInfo replaces the field
        // meanwhile.
        MatchDetailBbAnalyseInfo info = this.info;
        String guestName = null;
        String name = null;
        String guestRank = null;
        String homeRank = null;
        // Counts default to 0, so a null info yields the text "0" and the green color for each of
        // them.
        int guestHomeWinsInt = 0;
        int homeHomeWinsInt = 0;
        int homeAllWinsInt = 0;
        int homeGuestWinsInt = 0;
        int guestAllWinsInt = 0;
        int guestGuestWinsInt = 0;
        // Intermediate objects start null, so a missing level of info, rank or history leaves
        // every value beneath it null and skips its list reads.
        MatchDetailBbAnalyseInfo.RankEntity rank = null;
        MatchDetailBbAnalyseInfo.HistoryEntity history = null;
        MatchDetailBbAnalyseInfo.HistoryEntity.GuestEntity historyGuest = null;
        MatchDetailBbAnalyseInfo.HistoryEntity.HomeEntity historyHome = null;
        List<String> homeRankList = null;
        List<String> guestRankList = null;
        List<String> guestHomeList = null;
        List<String> guestGuestList = null;
        List<String> guestAllList = null;
        List<String> homeHomeList = null;
        List<String> homeGuestList = null;
        List<String> homeAllList = null;
        String homeRanksItem1 = null;
        String homeRanksItem2 = null;
        String guestRanksItem1 = null;
        String guestRanksItem2 = null;
        String guestHomeWinsText = null;
        String homeHomeWinsText = null;
        String homeAllWinsText = null;
        String homeGuestWinsText = null;
        String guestAllWinsText = null;
        String guestGuestWinsText = null;
        int guestHomeWinsColor = 0;
        int homeHomeWinsColor = 0;
        int homeAllWinsColor = 0;
        int homeGuestWinsColor = 0;
        int guestAllWinsColor = 0;
        int guestGuestWinsColor = 0;
        String homeTitle = null;
        String awayTitle = null;
        String homeHeading = null;
        String awayHeading = null;
        String guestHomeFirst = null;
        String guestHomeSecond = null;
        String guestHomeThird = null;
        String guestHomeFourth = null;
        String guestHomeFifth = null;
        String guestHomeSixth = null;
        String guestGuestFirst = null;
        String guestGuestSecond = null;
        String guestGuestThird = null;
        String guestGuestFourth = null;
        String guestGuestFifth = null;
        String guestGuestSixth = null;
        String awayAllFirst = null;
        String awayAllSecond = null;
        String awayAllThird = null;
        String awayAllFourth = null;
        String awayAllFifth = null;
        String guestAllLast = null;
        String homeHomeFirst = null;
        String homeHomeSecond = null;
        String homeHomeThird = null;
        String homeHomeFourth = null;
        String homeHomeFifth = null;
        String homeHomeSixth = null;
        String awayGuestFirst = null;
        String awayGuestSecond = null;
        String awayGuestThird = null;
        String awayGuestFourth = null;
        String awayGuestFifth = null;
        String awayGuestSixth = null;
        String homeAllFirst = null;
        String homeAllSecond = null;
        String homeAllThird = null;
        String homeAllFourth = null;
        String homeAllFifth = null;
        String homeAllSixth = null;

        // Everything is computed and written only when bit 0x1 or 0x2 was set; otherwise this
        // method leaves every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info skips all getters, leaving names, ranks, rank and history null and the
            // counts at 0.
            if (info != null) {
                // read info.Guest
                guestName = info.getGuest();
                // read info.GuestHomeWins
                guestHomeWinsInt = info.getGuestHomeWins();
                // read info.HomeHomeWins
                homeHomeWinsInt = info.getHomeHomeWins();
                // read info.HomeAllWins
                homeAllWinsInt = info.getHomeAllWins();
                // read info.HomeGuestWins
                homeGuestWinsInt = info.getHomeGuestWins();
                // read info.HomeRank
                homeRank = info.getHomeRank();
                // read info.rank
                rank = info.getRank();
                // read info.Home
                name = info.getHome();
                // read info.GuestRank
                guestRank = info.getGuestRank();
                // read info.GuestAllWins
                guestAllWinsInt = info.getGuestAllWins();
                // read info.GuestGuestWins
                guestGuestWinsInt = info.getGuestGuestWins();
                // read info.history
                history = info.getHistory();
            }

            // read String.valueOf(info.GuestHomeWins)
            guestHomeWinsText = String.valueOf(guestHomeWinsInt);
            // read info.GuestHomeWins > 0
            boolean guestHomeWinsGt0 = guestHomeWinsInt > 0;
            // read String.valueOf(info.HomeHomeWins)
            homeHomeWinsText = String.valueOf(homeHomeWinsInt);
            // read info.HomeHomeWins > 0
            boolean homeHomeWinsGt0 = homeHomeWinsInt > 0;
            // read String.valueOf(info.HomeAllWins)
            homeAllWinsText = String.valueOf(homeAllWinsInt);
            // read info.HomeAllWins > 0
            boolean homeAllWinsGt0 = homeAllWinsInt > 0;
            // read String.valueOf(info.HomeGuestWins)
            homeGuestWinsText = String.valueOf(homeGuestWinsInt);
            // read info.HomeGuestWins > 0
            boolean homeGuestWinsGt0 = homeGuestWinsInt > 0;
            // read String.valueOf(info.GuestAllWins)
            guestAllWinsText = String.valueOf(guestAllWinsInt);
            // read info.GuestAllWins > 0
            boolean guestAllWinsGt0 = guestAllWinsInt > 0;
            // read info.GuestGuestWins > 0
            boolean guestGuestWinsGt0 = guestGuestWinsInt > 0;
            // read String.valueOf(info.GuestGuestWins)
            guestGuestWinsText = String.valueOf(guestGuestWinsInt);
            // This test always passes here: the enclosing block checked the same mask, and the ORs
            // only add bits above 0x3. Each count sets one bit of a pair on the local snapshot by
            // sign, e.g. GuestHomeWins 2 sets 0x2000 and 0 sets 0x1000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestHomeWinsGt0) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (homeHomeWinsGt0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (homeAllWinsGt0) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (homeGuestWinsGt0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (guestAllWinsGt0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // The six pairs are GuestGuestWins 0x8/0x4, GuestAllWins 0x20/0x10, HomeHomeWins
            // 0x80/0x40, HomeGuestWins 0x200/0x100, HomeAllWins 0x800/0x400 and GuestHomeWins
            // 0x2000/0x1000, with no bit shared between them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (guestGuestWinsGt0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // A null rank leaves both rank lists null, so the four heading suffixes stay null.
            if (rank != null) {
                // read info.rank.HomeRanks
                homeRankList = rank.getHomeRanks();
                // read info.rank.GuestRanks
                guestRankList = rank.getGuestRanks();
            }


            // A null history leaves both team entities null, and with them all six history lists.
            if (history != null) {
                // read info.history.guest
                historyGuest = history.getGuest();
                // read info.history.home
                historyHome = history.getHome();
            }


            // read info.GuestHomeWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            guestHomeWinsColor = guestHomeWinsGt0 ?
                    getColorFromResource(this.guestHomeWins, R.color.NewRedTheme) : getColorFromResource(this.guestHomeWins,
                    R.color.BgGreen2);
            // read info.HomeHomeWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            homeHomeWinsColor = homeHomeWinsGt0 ?
                    getColorFromResource(this.homeHomeWins, R.color.NewRedTheme) : getColorFromResource(this.homeHomeWins,
                    R.color.BgGreen2);
            // read info.HomeAllWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            homeAllWinsColor = homeAllWinsGt0 ?
                    getColorFromResource(this.homeAllWins, R.color.NewRedTheme) : getColorFromResource(this.homeAllWins,
                    R.color.BgGreen2);
            // read info.HomeGuestWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            homeGuestWinsColor = homeGuestWinsGt0 ?
                    getColorFromResource(this.guestHomeWinsAway, R.color.NewRedTheme) : getColorFromResource
                    (this.guestHomeWinsAway, R.color.BgGreen2);
            // read info.GuestAllWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            guestAllWinsColor = guestAllWinsGt0 ?
                    getColorFromResource(this.guestAllWins, R.color.NewRedTheme) : getColorFromResource(this.guestAllWins,
                    R.color.BgGreen2);
            // read info.GuestGuestWins > 0 ? @color/NewRedTheme : @color/BgGreen2
            guestGuestWinsColor = guestGuestWinsGt0 ?
                    getColorFromResource(this.guestGuestWins, R.color.NewRedTheme) : getColorFromResource(this.guestGuestWins,
                    R.color.BgGreen2);
            // A non-null list needs at least three items, because items 1 and 2 are read and item
            // 0 is not. A shorter list makes get throw IndexOutOfBoundsException. For example,
            // items 1 and 2 of "5" and "7" give the home resource text followed by 5 and the away
            // text followed by 7; a null list makes each suffix the text null through
            // String.valueOf.
            if (homeRankList != null) {
                // read info.rank.HomeRanks[1]
                homeRanksItem1 = homeRankList.get(1);
                // read info.rank.HomeRanks[2]
                homeRanksItem2 = homeRankList.get(2);
            }
            // The same three-item rule applies to the guest rank list, whose items 1 and 2 end
            // homeHeading and awayHeading.
            if (guestRankList != null) {
                // read info.rank.GuestRanks[1]
                guestRanksItem1 = guestRankList.get(1);
                // read info.rank.GuestRanks[2]
                guestRanksItem2 = guestRankList.get(2);
            }
            // Each of the guest team's three lists may be null on its own, and a null list leaves
            // its six views null.
            if (historyGuest != null) {
                // read info.history.guest.home
                guestHomeList = historyGuest.getHome();
                // read info.history.guest.guest
                guestGuestList = historyGuest.getGuest();
                // read info.history.guest.all
                guestAllList = historyGuest.getAll();
            }
            // Same for the home team's home, guest and all lists.
            if (historyHome != null) {
                // read info.history.home.home
                homeHomeList = historyHome.getHome();
                // read info.history.home.guest
                homeGuestList = historyHome.getGuest();
                // read info.history.home.all
                homeAllList = historyHome.getAll();
            }
            // Every non-null history list must hold at least six entries, or get throws. Entries 0
            // to 5 go to six views in order, and any further entries are ignored.
            if (guestHomeList != null) {
                guestHomeFirst = guestHomeList.get(0);
                guestHomeSecond = guestHomeList.get(1);
                guestHomeThird = guestHomeList.get(2);
                guestHomeFourth = guestHomeList.get(3);
                guestHomeFifth = guestHomeList.get(4);
                guestHomeSixth = guestHomeList.get(5);
            }
            if (guestGuestList != null) {
                guestGuestFirst = guestGuestList.get(0);
                guestGuestSecond = guestGuestList.get(1);
                guestGuestThird = guestGuestList.get(2);
                guestGuestFourth = guestGuestList.get(3);
                guestGuestFifth = guestGuestList.get(4);
                guestGuestSixth = guestGuestList.get(5);
            }
            // The guest team's all list feeds the awayAll views for entries 0 to 4 and
            // guestAllLast for entry 5.
            if (guestAllList != null) {
                awayAllFirst = guestAllList.get(0);
                awayAllSecond = guestAllList.get(1);
                awayAllThird = guestAllList.get(2);
                awayAllFourth = guestAllList.get(3);
                awayAllFifth = guestAllList.get(4);
                guestAllLast = guestAllList.get(5);
            }
            // The home team's home list feeds the homeHome views in order.
            if (homeHomeList != null) {
                homeHomeFirst = homeHomeList.get(0);
                homeHomeSecond = homeHomeList.get(1);
                homeHomeThird = homeHomeList.get(2);
                homeHomeFourth = homeHomeList.get(3);
                homeHomeFifth = homeHomeList.get(4);
                homeHomeSixth = homeHomeList.get(5);
            }
            // The home team's guest list feeds the awayGuest views.
            if (homeGuestList != null) {
                awayGuestFirst = homeGuestList.get(0);
                awayGuestSecond = homeGuestList.get(1);
                awayGuestThird = homeGuestList.get(2);
                awayGuestFourth = homeGuestList.get(3);
                awayGuestFifth = homeGuestList.get(4);
                awayGuestSixth = homeGuestList.get(5);
            }
            // After this list, the four headings are built, each from its own view's resources, as
            // the home or away string plus a rank item.
            if (homeAllList != null) {
                homeAllFirst = homeAllList.get(0);
                homeAllSecond = homeAllList.get(1);
                homeAllThird = homeAllList.get(2);
                homeAllFourth = homeAllList.get(3);
                homeAllFifth = homeAllList.get(4);
                homeAllSixth = homeAllList.get(5);
            }
            // @string/home + info.rank.HomeRanks[1]
            homeTitle = this.homeTitle.getResources().getString(R.string.home) + String.valueOf(homeRanksItem1);
            // @string/away + info.rank.HomeRanks[2]
            awayTitle = this.awayTitle.getResources().getString(R.string.away) + String.valueOf(homeRanksItem2);
            // @string/home + info.rank.GuestRanks[1]
            homeHeading = this.homeHeading.getResources().getString(R.string.home) + String.valueOf(guestRanksItem1);
            // @string/away + info.rank.GuestRanks[2]
            awayHeading = this.awayHeading.getResources().getString(R.string.away) + String.valueOf(guestRanksItem2);
        }

        // Writes every bound view from the locals computed above, under the same mask, so each
        // view gets a value on every pass that had a dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, guestName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestAllLast, guestAllLast);
            // For each count view the color is applied before the text. Positive counts use
            // NewRedTheme and zero or negative ones use BgGreen2, each resolved through the view
            // it colors; for example, GuestAllWins -1 shows "-1" in BgGreen2.
            this.guestAllWins.setTextColor(guestAllWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestAllWins, guestAllWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeFirst, guestHomeFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeSecond, guestHomeSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeThird, guestHomeThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeFourth, guestHomeFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeFifth, guestHomeFifth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeSixth, guestHomeSixth);
            this.guestHomeWins.setTextColor(guestHomeWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeWins, guestHomeWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestFirst, guestGuestFirst);
            // Rank strings are shown as the getters return them, with no prefix, unlike the four
            // headings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestRank, guestRank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestSecond, guestGuestSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestThird, guestGuestThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestFourth, guestGuestFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestFifth, guestGuestFifth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestSixth, guestGuestSixth);
            this.guestGuestWins.setTextColor(guestGuestWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestGuestWins, guestGuestWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeRank, homeRank);
            // The headings always contain text, since the resource string is present even when the
            // rank item is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeTitle, homeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayTitle, awayTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeading, homeHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllFirst, homeAllFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllSecond, homeAllSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllThird, homeAllThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllFourth, homeAllFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllFifth, homeAllFifth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllSixth, homeAllSixth);
            this.homeAllWins.setTextColor(homeAllWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeAllWins, homeAllWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeFirst, homeHomeFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeSecond, homeHomeSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeThird, homeHomeThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayHeading, awayHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeFourth, homeHomeFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeFifth, homeHomeFifth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeSixth, homeHomeSixth);
            this.homeHomeWins.setTextColor(homeHomeWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeHomeWins, homeHomeWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestFirst, awayGuestFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestSecond, awayGuestSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestThird, awayGuestThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestFourth, awayGuestFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestFifth, awayGuestFifth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayGuestSixth, awayGuestSixth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayAllFirst, awayAllFirst);
            // This view receives HomeGuestWins and its color, both computed with the view's own
            // resources.
            this.guestHomeWinsAway.setTextColor(homeGuestWinsColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestHomeWinsAway, homeGuestWinsText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayAllSecond, awayAllSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayAllThird, awayAllThird);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayAllFourth, awayAllFourth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.awayAllFifth, awayAllFifth);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the constructor's 0x2 until the first
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 1 is handled, through setInfo, and a non-matching object type fails the cast
            // with ClassCastException. Any other id changes nothing and returns false.
            case 1:
                setInfo((MatchDetailBbAnalyseInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1, but 0x2 alone still passes the 0x3
            // mask and triggers a full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so updates come only through setInfo and invalidateAll.
        return false;
    }
}
