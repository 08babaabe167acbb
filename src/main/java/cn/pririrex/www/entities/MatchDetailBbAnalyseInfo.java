/*
 * Holds the analysis data for one basketball match: team names, logos, ranks, scores and
 * percentages, plus nested odds lists, per-team history lists, rank lists and related articles and
 * games. Most members are plain accessors, but the six win getters compute their values instead of
 * reading their fields. Each one walks history down to one team's all, guest or home string list
 * and passes the entries at index 4 and 5 to caculateWins, which returns the first minus the
 * second. History, both team entries and those lists, with at least six entries each, must be set
 * before any of those getters is called. The nested types are static, so they can be created
 * without an enclosing instance.
 */
package cn.pririrex.www.entities;

import android.util.Log;

import java.util.List;

public class MatchDetailBbAnalyseInfo {

    private String content;
    private String displayTime;
    private String dxf;
    private String guest;
    /**
     * Like the other five win counts, this field is written through its setter, but its getter
     * computes from history instead of returning it.
     */
    private int guestAllWins;
    private int guestGuestWins;
    private int guestHomeWins;
    private String guestLogo;
    private int guestPercent;
    private String guestRank;
    private int guestScore;
    /**
     * Source for all six win getters. If it is null, each of those getters throws
     * NullPointerException.
     */
    private HistoryEntity history;
    private String home;
    private int homeAllWins;
    private int homeGuestWins;
    private int homeHomeWins;
    private String homeLogo;
    private int homePercent;
    private String homeRank;
    private int homeScore;
    private String issue;
    private String league;
    private int matchState;
    private String matchTime;
    /**
     * Four separate string lists, kept as received with no parsing here.
     */
    private OddsEntity odds;
    private RankEntity rank;
    private RelatedEntity related;
    private String remainTime;
    /**
     * Stored as a double, unlike the int scores and the float stars; 0.0 when never set.
     */
    private double rf;
    private float stars;
    private String strategy;
    
    //获取主客队的胜场   客场的胜减负  主场的胜减负
    public int caculateWins(String giveFirst,String giveSecond){
        // Parses both strings as ints and returns the first minus the second: "12" and "5" give 7,
        // "3" and "8" give -5. A failed parse, including a null argument, is caught and logged,
        // and any value not yet parsed stays 0. So "x" and "5" give 0, because the second parse
        // never runs, while "12" and "x" give 12.
        int wins = 0;
        int firstInt = 0;
        int secondInt = 0;
        try{
            firstInt = Integer.parseInt(giveFirst);
            secondInt = Integer.parseInt(giveSecond);
        }catch (Exception e){
            Log.e("caculateError","bbAnalyseInfo");
        }

        // Plain int subtraction. parseInt only accepts values in int range, but the difference of
        // two far-apart values can still wrap: 2147483647 minus -1 gives -2147483648.
        wins = firstInt - secondInt;
        return wins;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDxf() {
        return dxf;
    }

    public String getGuest() {
        return guest;
    }

    public int getGuestAllWins() {
        // Reads entries 4 and 5 of the guest team's all list. A null anywhere along
        // history.guest.all, or a list shorter than six entries, throws before caculateWins runs,
        // so its catch does not cover those cases.
        return caculateWins(getHistory().getGuest().getAll().get(4),getHistory().getGuest().getAll().get(5));
    }

    public int getGuestGuestWins() {
        // Same as getGuestAllWins, but from the guest team's guest list.
        return caculateWins(getHistory().getGuest().getGuest().get(4),getHistory().getGuest().getGuest().get(5));
    }

    public int getGuestHomeWins() {
        // Same as getGuestAllWins, but from the guest team's home list.
        return caculateWins(getHistory().getGuest().getHome().get(4),getHistory().getGuest().getHome().get(5));
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public int getGuestPercent() {
        return guestPercent;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public HistoryEntity getHistory() {
        return history;
    }

    public String getHome() {
        return home;
    }

    public int getHomeAllWins() {
        // Mirrors getGuestAllWins over history.home.all; the same null and length rules apply.
        return caculateWins(getHistory().getHome().getAll().get(4),getHistory().getHome().getAll().get(5));
    }

    public int getHomeGuestWins() {
        // Reads the home team's guest list at index 4 and 5.
        return caculateWins(getHistory().getHome().getGuest().get(4),getHistory().getHome().getGuest().get(5));
    }

    public int getHomeHomeWins() {
        // Reads the home team's home list at index 4 and 5.
        return caculateWins(getHistory().getHome().getHome().get(4),getHistory().getHome().getHome().get(5));
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public OddsEntity getOdds() {
        return odds;
    }

    public RankEntity getRank() {
        return rank;
    }

    public RelatedEntity getRelated() {
        return related;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public double getRf() {
        return rf;
    }

    public float getStars() {
        return stars;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDxf(String dxf) {
        this.dxf = dxf;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setGuestAllWins(int guestAllWins) {
        this.guestAllWins = guestAllWins;
    }

    public void setGuestGuestWins(int guestGuestWins) {
        this.guestGuestWins = guestGuestWins;
    }

    public void setGuestHomeWins(int guestHomeWins) {
        this.guestHomeWins = guestHomeWins;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestPercent(int guestPercent) {
        this.guestPercent = guestPercent;
    }

    public void setGuestRank(String guestRank) {
        this.guestRank = guestRank;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public void setHistory(HistoryEntity history) {
        this.history = history;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHomeAllWins(int homeAllWins) {
        this.homeAllWins = homeAllWins;
    }

    public void setHomeGuestWins(int homeGuestWins) {
        this.homeGuestWins = homeGuestWins;
    }

    public void setHomeHomeWins(int homeHomeWins) {
        this.homeHomeWins = homeHomeWins;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public void setHomePercent(int homePercent) {
        this.homePercent = homePercent;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOdds(OddsEntity odds) {
        this.odds = odds;
    }

    public void setRank(RankEntity rank) {
        this.rank = rank;
    }

    public void setRelated(RelatedEntity related) {
        this.related = related;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setRf(double rf) {
        this.rf = rf;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    /**
     * Per-team history: each side has three string lists (all, guest, home) that the win getters
     * read at index 4 and 5. It also holds rank lists for both sides. GuestEntity and HomeEntity
     * have identical fields but are distinct types.
     */
    public static class HistoryEntity {

        private GuestEntity guest;
        private HomeEntity home;
        /**
         * Kept apart from the rank lists in RankEntity; neither is copied into the other here.
         */
        private List<String> guestRanks;
        private List<String> homeRanks;

        public GuestEntity getGuest() {
            return guest;
        }

        public List<String> getGuestRanks() {
            return guestRanks;
        }

        public HomeEntity getHome() {
            return home;
        }

        public List<String> getHomeRanks() {
            return homeRanks;
        }

        public void setGuest(GuestEntity guest) {
            this.guest = guest;
        }

        public void setGuestRanks(List<String> guestRanks) {
            this.guestRanks = guestRanks;
        }

        public void setHome(HomeEntity home) {
            this.home = home;
        }

        public void setHomeRanks(List<String> homeRanks) {
            this.homeRanks = homeRanks;
        }

        /**
         * The lists are returned as stored, with no null or bounds checks, and the win getters
         * index into them directly.
         */
        public static class GuestEntity {
            private List<String> all;
            private List<String> guest;
            private List<String> home;

            public List<String> getAll() {
                return all;
            }

            public List<String> getGuest() {
                return guest;
            }

            public List<String> getHome() {
                return home;
            }

            public void setAll(List<String> all) {
                this.all = all;
            }

            public void setGuest(List<String> guest) {
                this.guest = guest;
            }

            public void setHome(List<String> home) {
                this.home = home;
            }
        }

        /**
         * Same fields as GuestEntity; the home-team win getters read from here.
         */
        public static class HomeEntity {
            private List<String> all;
            private List<String> guest;
            private List<String> home;

            public List<String> getAll() {
                return all;
            }

            public List<String> getGuest() {
                return guest;
            }

            public List<String> getHome() {
                return home;
            }

            public void setAll(List<String> all) {
                this.all = all;
            }

            public void setGuest(List<String> guest) {
                this.guest = guest;
            }

            public void setHome(List<String> home) {
                this.home = home;
            }
        }
    }

    /**
     * Four odds lists of strings, stored as received.
     */
    public static class OddsEntity {

        private List<String> dxf;
        private List<String> rfsf;
        private List<String> sf;
        private List<String> sfc;

        public List<String> getDxf() {
            return dxf;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public List<String> getSf() {
            return sf;
        }

        public List<String> getSfc() {
            return sfc;
        }

        public void setDxf(List<String> dxf) {
            this.dxf = dxf;
        }

        public void setRfsf(List<String> rfsf) {
            this.rfsf = rfsf;
        }

        public void setSf(List<String> sf) {
            this.sf = sf;
        }

        public void setSfc(List<String> sfc) {
            this.sfc = sfc;
        }
    }

    /**
     * Rank lists for both teams, held apart from the lists of the same name in HistoryEntity.
     */
    public static class RankEntity {

        private List<String> guestRanks;
        private List<String> homeRanks;

        public List<String> getGuestRanks() {
            return guestRanks;
        }

        public List<String> getHomeRanks() {
            return homeRanks;
        }

        public void setGuestRanks(List<String> guestRanks) {
            this.guestRanks = guestRanks;
        }

        public void setHomeRanks(List<String> homeRanks) {
            this.homeRanks = homeRanks;
        }
    }

    /**
     * Related articles, each identified by id and title, and related games, each identified by
     * issue and title.
     */
    public static class RelatedEntity {
        private List<ArticlesEntity> articles;
        private List<GamesEntity> games;

        public List<ArticlesEntity> getArticles() {
            return articles;
        }

        public List<GamesEntity> getGames() {
            return games;
        }

        public void setArticles(List<ArticlesEntity> articles) {
            this.articles = articles;
        }

        public void setGames(List<GamesEntity> games) {
            this.games = games;
        }

        public static class ArticlesEntity {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Its issue is a string, the same type as the top-level issue field.
         */
        public static class GamesEntity {

            private String issue;
            private String title;

            public String getIssue() {
                return issue;
            }

            public String getTitle() {
                return title;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
