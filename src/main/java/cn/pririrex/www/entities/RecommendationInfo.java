/*
 * Builds the row layout of a recommendation page from sections of items, and carries the hot
 * block, live matches, match tips and entrance icon shown among those rows. Two builders fill the
 * inherited recommendInfos and pos lists together. getRecommendInfos lays out every item of every
 * section and caches the result, while getShortedList rebuilds on each call, caps each section at
 * its mLimits entry and adds the hot, live-match, lottery-entrance and more rows. getTotalSize
 * counts pos, so it reflects whichever builder ran last, and getHeaderInfo yields one header per
 * section in the same order as the HEADER rows.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendationInfo extends MainFragmentBaseInfo {
    /**
     * Default cap on image rows per section in getShortedList; mLimits starts with one copy of it
     * in each section slot.
     */
    public static final int LIMIT = 6;
    private List<ExtractItemInfo> extract;
    private HotEntity hot;
    private EntranceIconInfo icon1;
    private MatchTipsEntity matchTips;
    /**
     * Public, and also exposed by its getter. getShortedList writes entry i for the i-th section:
     * true when that section was cut and got a more row. Its three slots match those of mLimits.
     */
    public boolean[] isMorePositionShows = {false, false, false};
    /**
     * Per-section item caps that getShortedList reads by section index, one slot per section in
     * extract order. setmLimits replaces the whole array, and the next getShortedList applies the
     * new caps.
     */
    private int[] mLimits = {LIMIT, LIMIT, LIMIT};
    /**
     * Starts as an empty list, so getShortedList can call size() on it before setMatch runs. Its
     * size decides whether the live-match row appears.
     */
    private List<MatchEntity> match = new ArrayList<>();

    /**
     * Static nested holders for the hot block: one left item, two right items and a list of bottom
     * items. Each pairs display text with a link and an AppEntity action.
     */
    public static class HotEntity {
        private List<BottomEntity> bottoms;
        private Left1Entity left1;
        private String popTips;
        private Right1Entity right1;
        private Right2Entity right2;

        public static class BottomEntity {
            private AppEntity app;
            private String link;
            private String tag;
            private String title;

            public AppEntity getApp() {
                return this.app;
            }

            public String getLink() {
                return this.link;
            }

            public String getTag() {
                return this.tag;
            }

            public String getTitle() {
                return this.title;
            }

            public void setApp(AppEntity appEntity) {
                this.app = appEntity;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class Left1Entity {
            private AppEntity app;
            private String image;
            private String link;
            private String title;

            public AppEntity getApp() {
                return this.app;
            }

            public String getImage() {
                return this.image;
            }

            public String getLink() {
                return this.link;
            }

            public String getTitle() {
                return this.title;
            }

            public void setApp(AppEntity appEntity) {
                this.app = appEntity;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class Right1Entity {
            private String about;
            private AppEntity app;
            private String link;
            private String title;

            public String getAbout() {
                return this.about;
            }

            public AppEntity getApp() {
                return this.app;
            }

            public String getLink() {
                return this.link;
            }

            public String getTitle() {
                return this.title;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public void setApp(AppEntity appEntity) {
                this.app = appEntity;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class Right2Entity {
            private String about;
            private AppEntity app;
            private String link;
            private String title;

            public String getAbout() {
                return this.about;
            }

            public AppEntity getApp() {
                return this.app;
            }

            public String getLink() {
                return this.link;
            }

            public String getTitle() {
                return this.title;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public void setApp(AppEntity appEntity) {
                this.app = appEntity;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public List<BottomEntity> getBottoms() {
            return this.bottoms;
        }

        public Left1Entity getLeft1() {
            return this.left1;
        }

        public String getPopTips() {
            return this.popTips;
        }

        public Right1Entity getRight1() {
            return this.right1;
        }

        public Right2Entity getRight2() {
            return this.right2;
        }

        public void setBottoms(List<BottomEntity> list) {
            this.bottoms = list;
        }

        public void setLeft1(Left1Entity left1Entity) {
            this.left1 = left1Entity;
        }

        public void setRight1(Right1Entity right1Entity) {
            this.right1 = right1Entity;
        }

        public void setRight2(Right2Entity right2Entity) {
            this.right2 = right2Entity;
        }
    }

    /**
     * MatchTipsDetail, MatchTipsEntity and Text are inner classes with getters only. Each instance
     * is bound to an enclosing RecommendationInfo, and nothing here sets their fields.
     */
    public class MatchTipsDetail {
        private String displayTime;
        private String guest;
        private String home;
        private String issue;
        private String matchTime;
        private List<Text> texts;

        public String getDisplayTime() {
            return this.displayTime;
        }

        public String getGuest() {
            return this.guest;
        }

        public String getHome() {
            return this.home;
        }

        public String getIssue() {
            return this.issue;
        }

        public String getMatchTime() {
            return this.matchTime;
        }

        public List<Text> getTexts() {
            return this.texts;
        }
    }

    public class MatchTipsEntity {
        private List<MatchTipsDetail> list;
        private String updateTime;

        public List<MatchTipsDetail> getList() {
            return this.list;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }
    }

    public class Text {
        private String color;
        private int size;
        private String text;

        public String getColor() {
            return this.color;
        }

        public int getSize() {
            return this.size;
        }

        public String getText() {
            return this.text;
        }
    }

    /**
     * Describes an action as a type, an action string and one argument in ArgumentsEntity.item0.
     * All four hot entity classes hold one of these.
     */
    public static class AppEntity {
        private String action;
        private ArgumentsEntity arguments;
        private String type;

        public static class ArgumentsEntity {
            private String item0;

            public String getItem0() {
                return this.item0;
            }

            public void setItem0(String item0) {
                this.item0 = item0;
            }
        }

        public String getAction() {
            return this.action;
        }

        public ArgumentsEntity getArguments() {
            return this.arguments;
        }

        public String getType() {
            return this.type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setArguments(ArgumentsEntity argumentsEntity) {
            this.arguments = argumentsEntity;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One match card. getInfo and getLiveText derive their text from live, matchType, league, the
     * scores and displayTime on every call.
     */
    public static class MatchEntity {
        private String displayIssue;
        private String displayTime;
        private String guest;
        private String guestLogo;
        private int guestScore;
        private String home;
        private String homeLogo;
        private int homeScore;
        private String info;
        private boolean isBasketBall;
        private String issue;
        private String league;
        private int live;
        private String liveText;
        private int matchState;
        private String matchTime;
        private String matchType;

        public String getDisplayIssue() {
            return this.displayIssue;
        }

        public String getDisplayTime() {
            return this.displayTime;
        }

        public String getGuest() {
            return this.guest;
        }

        public String getGuestLogo() {
            return this.guestLogo;
        }

        public int getGuestScore() {
            return this.guestScore;
        }

        public String getHome() {
            return this.home;
        }

        public String getHomeLogo() {
            return this.homeLogo;
        }

        public int getHomeScore() {
            return this.homeScore;
        }

        /**
         * Rebuilds info from live on each call and stores the result. Values -1 and 1 give the
         * league, a line break and the score; 0 gives the league, a line break and displayTime.
         * For any other live value the switch matches nothing and the last stored or set info is
         * returned.
         */
        public String getInfo() {
            switch (getLive()) {
                case -1:
                case 1:
                    // Basketball scores read guest first, others home first. With league L,
                    // guestScore 98 and homeScore 101, basketball gives L, a line break and
                    // 98:101, and any other type gives 101:98.
                    if (isBasketBall()) {
                        this.info = getLeague() + "\n" + getGuestScore() + ":" + getHomeScore();
                        break;
                    } else {
                        this.info = getLeague() + "\n" + getHomeScore() + ":" + getGuestScore();
                        break;
                    }
                case 0:
                    this.info = getLeague() + "\n" + getDisplayTime();
                    break;
            }
            return this.info;
        }

        public String getIssue() {
            return this.issue;
        }

        public String getLeague() {
            return this.league;
        }

        public int getLive() {
            return this.live;
        }

        /**
         * Uses the same switch on live as getInfo: -1, 0 and 1 map to the fixed labels 已结束, 未开始
         * and 进行中 and overwrite liveText. Any other value returns whatever setLiveText last
         * stored.
         */
        public String getLiveText() {
            switch (getLive()) {
                case -1:
                    this.liveText = "已结束";
                    break;
                case 0:
                    this.liveText = "未开始";
                    break;
                case 1:
                    this.liveText = "进行中";
                    break;
            }
            return this.liveText;
        }

        public int getMatchState() {
            return this.matchState;
        }

        public String getMatchTime() {
            return this.matchTime;
        }

        public String getMatchType() {
            return this.matchType;
        }

        /**
         * Decided from matchType alone, by an exact, case-sensitive match with basketball; a null
         * matchType gives false.
         */
        public boolean isBasketBall() {
            return "basketball".equals(getMatchType());
        }

        public void setBasketBall(boolean isBasketBall) {
            this.isBasketBall = isBasketBall;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public void setGuest(String guest) {
            this.guest = guest;
        }

        public void setGuestLogo(String guestLogo) {
            this.guestLogo = guestLogo;
        }

        public void setGuestScore(int guestScore) {
            this.guestScore = guestScore;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setLive(int live) {
            this.live = live;
        }

        public void setLiveText(String liveText) {
            this.liveText = liveText;
        }

        public void setMatchState(int matchState) {
            this.matchState = matchState;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }
    }

    public List<ExtractItemInfo> getExtract() {
        return this.extract;
    }

    /**
     * Makes a new header for each section of extract, in section order, so the list lines up with
     * the HEADER rows both builders add. Categories industry, sporttery and digit get fixed
     * titles, and any other category yields a header with no title set.
     */
    public List<MainFragmentHeaderInfo> getHeaderInfo() {
        List<MainFragmentHeaderInfo> arrayList = new ArrayList<>();
        for (ExtractItemInfo next : this.extract) {
            MainFragmentHeaderInfo mainFragmentHeaderInfo = new MainFragmentHeaderInfo();
            if ("industry".equals(next.getCategory())) {
                mainFragmentHeaderInfo.setTitle("行业资讯");
            } else if ("sporttery".equals(next.getCategory())) {
                mainFragmentHeaderInfo.setTitle("竞技彩");
            } else if ("digit".equals(next.getCategory())) {
                mainFragmentHeaderInfo.setTitle("数字彩");
            }
            arrayList.add(mainFragmentHeaderInfo);
        }
        return arrayList;
    }

    public HotEntity getHot() {
        return this.hot;
    }

    public EntranceIconInfo getIcon1() {
        return this.icon1;
    }

    public boolean[] getIsMorePositionShows() {
        return this.isMorePositionShows;
    }

    public List<MatchEntity> getMatch() {
        return this.match;
    }

    public MatchTipsEntity getMatchTips() {
        return this.matchTips;
    }

    /**
     * Builds once and caches. While recommendInfos is null or empty, it lays out a BANNER row,
     * then for each section a HEADER row and one IMAGE_ITEM row per item, appending all the items
     * in order. For example, sections of 3 and 2 items give pos BANNER, HEADER, 3 IMAGE_ITEM,
     * HEADER, 2 IMAGE_ITEM (8 rows) and 5 items.
     */
    @Override // cn.pririrex.www.entities.MainFragmentBaseInfo
    public List<RecommendInfo> getRecommendInfos() {
        // The cache test looks only at emptiness. A non-empty list left by getShortedList is
        // returned as is, and a layout whose sections have no items is rebuilt on every call.
        if (this.recommendInfos == null || this.recommendInfos.size() == 0) {
            this.recommendInfos = new ArrayList<>();
            this.pos = new ArrayList<>();
            this.pos.add(MainFragmentAdapter.ItemType.BANNER);
            for (ExtractItemInfo next : this.extract) {
                this.recommendInfos.addAll(next.getItems());
                this.pos.add(MainFragmentAdapter.ItemType.HEADER);
                for (int i = 0; i < next.getItems().size(); i++) {
                    this.pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
                }
            }
        }
        return this.recommendInfos;
    }

    /**
     * Always rebuilds both lists, replacing whatever getRecommendInfos cached, and returns the
     * capped items. Take hot set, two matches and sections industry 8, sporttery 4 and digit 6
     * items. pos becomes BANNER, RECOMMEND_HOT, HEADER, 6 IMAGE_ITEM, RECOMMEND_MORE, HEADER,
     * RECOMMEND_SPORT_LIVE, 4 IMAGE_ITEM, HEADER, RECOMMEND_LOTTERY_ENTRANCE, 6 IMAGE_ITEM. The
     * call returns 16 items, and isMorePositionShows becomes true, false, false.
     */
    public List<RecommendInfo> getShortedList() {
        this.recommendInfos = new ArrayList<>();
        this.pos = new ArrayList<>();
        this.pos.add(MainFragmentAdapter.ItemType.BANNER);
        // The hot row is added only when hot data is present, right after the banner and before
        // the first header.
        if (this.hot != null) {
            this.pos.add(MainFragmentAdapter.ItemType.RECOMMEND_HOT);
        }
        int i = 0;
        for (ExtractItemInfo next : this.extract) {
            this.pos.add(MainFragmentAdapter.ItemType.HEADER);
            // The live-match row only goes under the "sporttery" section, and only when there are
            // at least two matches, since the row shows two.
            if ("sporttery".equals(next.getCategory()) && getMatch().size() > 1) {
                this.pos.add(MainFragmentAdapter.ItemType.RECOMMEND_SPORT_LIVE);
            }
            // The lottery-entrance row sits after the digit header and before that section's
            // items.
            if ("digit".equals(next.getCategory())) {
                this.pos.add(MainFragmentAdapter.ItemType.RECOMMEND_LOTTERY_ENTRANCE);
            }
            // A section is cut only when it has strictly more items than its cap. With a cap of 6,
            // seven items keep six plus a RECOMMEND_MORE row, while exactly six keep all six and
            // get no more row.
            if (this.mLimits[i] < next.getItems().size()) {
                for (int i2 = 0; i2 < this.mLimits[i]; i2++) {
                    this.recommendInfos.add(next.getItems().get(i2));
                    this.pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
                }
                this.pos.add(MainFragmentAdapter.ItemType.RECOMMEND_MORE);
                // Records for each section whether a more row was placed, so readers of
                // isMorePositionShows can tell which sections were cut. The else branch resets the
                // entry to false on each rebuild.
                this.isMorePositionShows[i] = true;
            } else {
                for (int i3 = 0; i3 < next.getItems().size(); i3++) {
                    this.recommendInfos.add(next.getItems().get(i3));
                    this.pos.add(MainFragmentAdapter.ItemType.IMAGE_ITEM);
                }
                this.isMorePositionShows[i] = false;
            }
            // i counts sections, not rows, and indexes both mLimits and isMorePositionShows.
            i++;
        }
        return this.recommendInfos;
    }

    @Override // cn.pririrex.www.entities.MainFragmentBaseInfo
    public int getTotalSize() {
        return getPos().size();
    }

    /**
     * Returns the array itself, so changing its entries changes the caps the next getShortedList
     * applies.
     */
    public int[] getmLimits() {
        return this.mLimits;
    }

    public void setHot(HotEntity hotEntity) {
        this.hot = hotEntity;
    }

    public void setIsMorePositionShows(boolean[] isMorePositionShows) {
        this.isMorePositionShows = isMorePositionShows;
    }

    public void setMatch(List<MatchEntity> list) {
        this.match = list;
    }

    public void setmLimits(int[] mLimits) {
        this.mLimits = mLimits;
    }
}
