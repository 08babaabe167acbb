/*
 * Holds the history data for one basketball match: head-to-head games with a summary of counts,
 * upcoming games for each team, the two team names, and each team's recent games with its own
 * summary. Every member is a plain getter or setter with no computation, so any totals must
 * already be in the summary objects when they are set. ListEntity, the row type used by the
 * head-to-head and recent lists, is a non-static inner class, so each row needs an enclosing
 * MatchDetailBbHistoryInfo. The three SummaryEntity classes have the same five int fields but are
 * separate types, so a value of one cannot be assigned to a field of another.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * Each of the four sections is null until set, and the getters return them unchecked.
 */
public class MatchDetailBbHistoryInfo {

    private AgainstEntity against;
    private FutureEntity future;
    private MatchEntity match;
    private RecentEntity recent;

    public AgainstEntity getAgainst() {
        return against;
    }

    public FutureEntity getFuture() {
        return future;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public RecentEntity getRecent() {
        return recent;
    }

    public void setAgainst(AgainstEntity against) {
        this.against = against;
    }

    public void setFuture(FutureEntity future) {
        this.future = future;
    }

    public void setMatch(MatchEntity match) {
        this.match = match;
    }

    public void setRecent(RecentEntity recent) {
        this.recent = recent;
    }

    /**
     * Head-to-head section: a list of past games and one summary of counts for them.
     */
    public static class AgainstEntity {

        /**
         * The rows are the outer class's ListEntity, not a type nested in AgainstEntity.
         */
        private List<ListEntity> list;
        private SummaryEntity summary;

        public List<ListEntity> getList() {
            return list;
        }

        public SummaryEntity getSummary() {
            return summary;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setSummary(SummaryEntity summary) {
            this.summary = summary;
        }

        /**
         * Counts default to 0 when never set; nothing here checks that win and lose add up to all.
         */
        public static class SummaryEntity {

            private int all;
            private int df;
            private int lose;
            private int win;
            private int xf;

            public int getAll() {
                return all;
            }

            public int getDf() {
                return df;
            }

            public int getLose() {
                return lose;
            }

            public int getWin() {
                return win;
            }

            public int getXf() {
                return xf;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public void setDf(int df) {
                this.df = df;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public void setXf(int xf) {
                this.xf = xf;
            }
        }
    }

    /**
     * The shared row type for AgainstEntity and both RecentEntity lists. Because it is an inner
     * class, it is created as history.new ListEntity() from a MatchDetailBbHistoryInfo instance,
     * unlike the static types around it.
     */
    public class ListEntity {

        private String guest;
        /**
         * Both scores are ints and default to 0 when not set.
         */
        private int guestScore;
        private String home;
        private int homeScore;
        private String league;
        /**
         * Kept as a string; no date parsing or ordering happens here.
         */
        private String matchTime;

        public String getGuest() {
            return guest;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public String getHome() {
            return home;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public String getLeague() {
            return league;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setGuest(String guest) {
            this.guest = guest;
        }

        public void setGuestScore(int guestScore) {
            this.guestScore = guestScore;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }


    }

    /**
     * Upcoming games, one list per team, using FutureMatchEntity rows rather than ListEntity.
     */
    public static class FutureEntity {
        private List<FutureMatchEntity> guest;
        private List<FutureMatchEntity> home;

        public List<FutureMatchEntity> getGuest() {
            return guest;
        }

        public List<FutureMatchEntity> getHome() {
            return home;
        }

        public void setGuest(List<FutureMatchEntity> guest) {
            this.guest = guest;
        }

        public void setHome(List<FutureMatchEntity> home) {
            this.home = home;
        }

        /**
         * Has the same fields as ListEntity plus separate. Being static, it needs no enclosing
         * instance.
         */
        public static class FutureMatchEntity {

            private String guest;
            private int guestScore;
            private String home;
            private int homeScore;
            private String league;
            private String matchTime;
            private int separate;

            public String getGuest() {
                return guest;
            }

            public int getGuestScore() {
                return guestScore;
            }

            public String getHome() {
                return home;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public int getSeparate() {
                return separate;
            }

            public void setGuest(String guest) {
                this.guest = guest;
            }

            public void setGuestScore(int guestScore) {
                this.guestScore = guestScore;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public void setSeparate(int separate) {
                this.separate = separate;
            }
        }
    }

    /**
     * Holds only the two team names of the match these history lists belong to.
     */
    public static class MatchEntity {

        private String guest;
        private String home;

        public String getGuest() {
            return guest;
        }

        public String getHome() {
            return home;
        }

        public void setGuest(String guest) {
            this.guest = guest;
        }

        public void setHome(String home) {
            this.home = home;
        }
    }

    /**
     * Recent games per team; each side has its own list and its own summary.
     */
    public static class RecentEntity {

        private GuestEntity guest;
        private HomeEntity home;

        public GuestEntity getGuest() {
            return guest;
        }

        public HomeEntity getHome() {
            return home;
        }

        public void setGuest(GuestEntity guest) {
            this.guest = guest;
        }

        public void setHome(HomeEntity home) {
            this.home = home;
        }

        /**
         * Not the same type as GuestEntity in MatchDetailBbAnalyseInfo.HistoryEntity, despite the
         * shared name.
         */
        public static class GuestEntity {

            /**
             * Also ListEntity rows, so they too need an enclosing MatchDetailBbHistoryInfo.
             */
            private List<ListEntity> list;
            private SummaryEntity summary;

            public List<ListEntity> getList() {
                return list;
            }

            public SummaryEntity getSummary() {
                return summary;
            }

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public void setSummary(SummaryEntity summary) {
                this.summary = summary;
            }


            /**
             * Same fields as AgainstEntity.SummaryEntity but a distinct type, so values must be
             * copied field by field to move between them.
             */
            public static class SummaryEntity {

                private int all;
                private int df;
                private int lose;
                private int win;
                private int xf;

                public int getAll() {
                    return all;
                }

                public int getDf() {
                    return df;
                }

                public int getLose() {
                    return lose;
                }

                public int getWin() {
                    return win;
                }

                public int getXf() {
                    return xf;
                }

                public void setAll(int all) {
                    this.all = all;
                }

                public void setDf(int df) {
                    this.df = df;
                }

                public void setLose(int lose) {
                    this.lose = lose;
                }

                public void setWin(int win) {
                    this.win = win;
                }

                public void setXf(int xf) {
                    this.xf = xf;
                }
            }
        }

        /**
         * Mirrors GuestEntity for the home side, with its own SummaryEntity type.
         */
        public static class HomeEntity {

            private List<ListEntity> list;
            private SummaryEntity summary;

            public List<ListEntity> getList() {
                return list;
            }

            public SummaryEntity getSummary() {
                return summary;
            }

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public void setSummary(SummaryEntity summary) {
                this.summary = summary;
            }


            /**
             * A third copy of the summary fields, distinct from both the guest and head-to-head
             * summaries.
             */
            public static class SummaryEntity {

                private int all;
                private int df;
                private int lose;
                private int win;
                private int xf;

                public int getAll() {
                    return all;
                }

                public int getDf() {
                    return df;
                }

                public int getLose() {
                    return lose;
                }

                public int getWin() {
                    return win;
                }

                public int getXf() {
                    return xf;
                }

                public void setAll(int all) {
                    this.all = all;
                }

                public void setDf(int df) {
                    this.df = df;
                }

                public void setLose(int lose) {
                    this.lose = lose;
                }

                public void setWin(int win) {
                    this.win = win;
                }

                public void setXf(int xf) {
                    this.xf = xf;
                }
            }
        }
    }
}
