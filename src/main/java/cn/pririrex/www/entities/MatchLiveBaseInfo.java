/*
 * A match summary: names, logos, ranks and scores of both sides, plus issue, league, state and two
 * time strings. It declares getters only; no setter or constructor in the class assigns the
 * fields. Implementing Serializable lets instances pass through Java serialization.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class MatchLiveBaseInfo implements Serializable {


    /**
     * Kept separately from matchTime; the class never derives one from the other.
     */
    private String displayTime;
    private String guest;
    private String guestLogo;
    /**
     * Ranks are strings while scores are ints that read 0 when unset.
     */
    private String guestRank;
    private int guestScore;
    private String home;
    private String homeLogo;
    private String homeRank;
    private int homeScore;
    private String issue;
    private String league;
    private int matchState;
    private String matchTime;

    public String getDisplayTime() {
        return this.displayTime;
    }

    public String getGuest() {
        return this.guest;
    }

    public String getGuestLogo() {
        return this.guestLogo;
    }

    public String getGuestRank() {
        return this.guestRank;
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

    public String getHomeRank() {
        return this.homeRank;
    }

    public int getHomeScore() {
        return this.homeScore;
    }

    public String getIssue() {
        return this.issue;
    }

    public String getLeague() {
        return this.league;
    }

    public int getMatchState() {
        return this.matchState;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

}
