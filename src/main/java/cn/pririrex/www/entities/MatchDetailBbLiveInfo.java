/*
 * Holds one live match snapshot: team names and scores, remaining time and state, per-player rows,
 * score lists and two parallel stat lists for guest and home. The derived getters read fixed
 * positions of the StatEntity lists. The percentage getters pass a pair of positions through
 * caculate, and the is...More getters compare the same position across both teams. Every derived
 * getter wraps its work in try/catch, so a missing stat object, a null or short list, or a null
 * element yields 0 or false instead of an exception.
 */
package cn.pririrex.www.entities;

import android.util.Log;

import java.util.List;

public class MatchDetailBbLiveInfo {


    private String guest;
    private int guestScore;
    private String home;
    private int homeScore;
    /**
     * Kept as raw text; no method here parses it.
     */
    private String remainTime;
    private int matchState;
    private PlayerEntity player;
    /**
     * Only exposed through its getter; no derived getter in this class reads the score lists.
     */
    private ScoreEntity score;
    /**
     * Source for every derived getter, which read positions 0 to 11 of both lists, so each list
     * needs at least 12 entries for all of them to return real data.
     */
    private StatEntity stat;


    /**
     * Returns shot09 as a rounded percentage of shot. Math.rint rounds to the nearest integer and
     * breaks ties toward even: 7 of 12 gives 58.33, which becomes 58, while 1 of 8 gives exactly
     * 12.5, which becomes 12, not 13.
     */
    public int caculate(int shot09, int shot) {
        int shotpercent = 0;
        try {
            // The division is done in double, so a zero shot count throws nothing here. 0 over 0
            // gives NaN, which the int cast turns into 0, and a positive count over 0 gives
            // Infinity, which the cast turns into Integer.MAX_VALUE.
            shotpercent = (int) Math.rint((double) shot09 / (double) shot * 100);
        } catch (Exception e) {
            Log.e("caculateError", "bbAnalyseInfo");
        }
        return shotpercent;
    }

    public String getGuest() {
        return guest;
    }

    /**
     * Divides guest position 3 by guest position 2 through caculate.
     */
    public int getGuest3PointPercent() {
        int shotpercent = 0;
        try {
            // A null stat or list, a list shorter than four, or a null Integer unboxed for
            // caculate is swallowed here, and 0 comes back. That is the same value as a real 0%,
            // so callers cannot tell the two apart.
            shotpercent = caculate(getStat().getGuest().get(3), getStat().getGuest().get(2));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    /**
     * Divides guest position 5 by position 4, with the same fallback to 0.
     */
    public int getGuestFreeThrowPercent() {
        int shotpercent = 0;
        try {
            shotpercent = caculate(getStat().getGuest().get(5), getStat().getGuest().get(4));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    public int getGuestScore() {
        return guestScore;
    }

    /**
     * Divides guest position 1 by position 0, with the same fallback to 0.
     */
    public int getGuestShotPercent() {
        int shotpercent = 0;
        try {
            shotpercent = caculate(getStat().getGuest().get(1), getStat().getGuest().get(0));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    public String getHome() {
        return home;
    }

    /**
     * Home mirror of getGuest3PointPercent, reading home positions 3 and 2, so both lists must
     * share one position layout.
     */
    public int getHome3PointPercent() {
        int shotpercent = 0;
        try {
            shotpercent = caculate(getStat().getHome().get(3), getStat().getHome().get(2));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    /**
     * Divides home position 5 by position 4, with the same fallback to 0.
     */
    public int getHomeFreeThrowPercent() {
        int shotpercent = 0;
        try {
            shotpercent = caculate(getStat().getHome().get(5), getStat().getHome().get(4));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    public int getHomeScore() {
        return homeScore;
    }

    /**
     * Divides home position 1 by position 0, with the same fallback to 0.
     */
    public int getHomeShotPercent() {
        int shotpercent = 0;
        try {
            shotpercent = caculate(getStat().getHome().get(1), getStat().getHome().get(0));

        } catch (Exception e) {


        }
        return shotpercent;

    }

    public int getMatchState() {
        return matchState;
    }

    public PlayerEntity getPlayer() {
        return this.player;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public ScoreEntity getScore() {
        return this.score;
    }

    public StatEntity getStat() {
        return this.stat;
    }

    /**
     * True only when guest position 7 is strictly greater than home position 7. A tie also returns
     * false, so false does not mean home leads, and any exception leaves false too.
     */
    public boolean isGuestAsistantMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(7) > getStat().getHome().get(7)) {
                is = true;
            } else {
                is = false;
            }

        } catch (Exception e) {


        }
        return is;
    }

    /**
     * The same strict guest-over-home comparison at position 9.
     */
    public boolean isGuestBlockShotMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(9) > getStat().getHome().get(9)) {
                is = true;
            } else {
                is = false;
            }

        } catch (Exception e) {


        }
        return is;
    }

    /**
     * The same strict comparison at position 10.
     */
    public boolean isGuestFoulMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(10) > getStat().getHome().get(10)) {
                is = true;
            } else {
                is = false;
            }

        } catch (Exception e) {


        }
        return is;
    }

    /**
     * The same strict comparison at position 6.
     */
    public boolean isGuestReboundMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(6) > getStat().getHome().get(6)) {
                is = true;
            } else {
                is = false;
            }

        } catch (Exception e) {


        }
        return is;
    }

    /**
     * The same strict comparison at position 8.
     */
    public boolean isGuestStealMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(8) > getStat().getHome().get(8)) {
                is = true;
            } else {
                is = false;
            }

        } catch (Exception e) {


        }
        return is;
    }

    /**
     * The same strict comparison at position 11, the highest position this class reads.
     */
    public boolean isGuestTurnOverMore() {
        boolean is = false;
        try {
            if (getStat().getGuest().get(11) > getStat().getHome().get(11)) {
                is = true;
            } else {
                is = false;
            }
        } catch (Exception e) {


        }
        return is;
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

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setPlayer(PlayerEntity player) {
        this.player = player;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }


    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public void setStat(StatEntity stat) {
        this.stat = stat;
    }

    /**
     * Player rows split into guest and home lists; nothing here links them to the team stat lists.
     */
    public static class PlayerEntity {
        private List<PlayerStatEntity> guest;
        private List<PlayerStatEntity> home;

        public List<PlayerStatEntity> getGuest() {
            return this.guest;
        }

        public List<PlayerStatEntity> getHome() {
            return this.home;
        }

        public void setGuest(List<PlayerStatEntity> guest) {
            this.guest = guest;
        }

        public void setHome(List<PlayerStatEntity> home) {
            this.home = home;
        }

        /**
         * Every field of a player row is a String, so callers must parse it before any arithmetic.
         */
        public static class PlayerStatEntity {
            private String foul;
            private String helpAttack;
            private String playTime;
            private String player;
            private String rebound;
            private String score;
            private String shoot;
            private String shootHit;

            public String getFoul() {
                return this.foul;
            }

            public String getHelpAttack() {
                return this.helpAttack;
            }

            public String getPlayTime() {
                return this.playTime;
            }

            public String getPlayer() {
                return this.player;
            }

            public String getRebound() {
                return this.rebound;
            }

            public String getScore() {
                return this.score;
            }

            public String getShoot() {
                return this.shoot;
            }

            public String getShootHit() {
                return this.shootHit;
            }

            public void setFoul(String foul) {
                this.foul = foul;
            }

            public void setHelpAttack(String helpAttack) {
                this.helpAttack = helpAttack;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public void setRebound(String rebound) {
                this.rebound = rebound;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setShoot(String shoot) {
                this.shoot = shoot;
            }

            public void setShootHit(String shootHit) {
                this.shootHit = shootHit;
            }
        }
    }

    public static class ScoreEntity {
        private List<Integer> guest;
        private List<Integer> home;

        public List<Integer> getGuest() {
            return this.guest;
        }

        public List<Integer> getHome() {
            return this.home;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }
    }

    /**
     * The element order in each list is the contract the derived getters rely on; position 3 is
     * read as the numerator for 3 and 2, and so on.
     */
    public static class StatEntity {
        private List<Integer> guest;
        private List<Integer> home;

        public List<Integer> getGuest() {
            return this.guest;
        }

        public List<Integer> getHome() {
            return this.home;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }
    }


}
