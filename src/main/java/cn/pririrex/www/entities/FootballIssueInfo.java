/*
 * Carries one football match entry: league, teams, issue and display time as strings, a concede
 * number, a dan flag and five string arrays named spf, rqspf, zjq, bqc and bf. Accessors read and
 * write the fields directly. The array getters hand out the stored arrays themselves, so changes
 * made through them reach this object.
 */
package cn.pririrex.www.entities;

public class FootballIssueInfo {
    private String league;
    private String homeTeam;
    private String guestTeam;
    private String issue;
    private String displayMatchTime;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    private int concede;
    /**
     * Exposed through isDan, not getDan, and defaults to false.
     */
    private boolean dan;
    /**
     * Each of these arrays stays null until set, so callers must check for null before reading
     * length.
     */
    private String[] spf;
    private String[] rqspf;
    private String[] zjq;
    private String[] bqc;
    private String[] bf;

    public String[] getBf() {
        return bf;
    }

    public String[] getBqc() {
        return bqc;
    }

    public int getConcede() {
        return concede;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public String[] getRqspf() {
        return rqspf;
    }

    public String[] getSpf() {
        return spf;
    }

    public String[] getZjq() {
        return zjq;
    }

    public boolean isDan() {
        return dan;
    }

    public void setBf(String[] bf) {
        this.bf = bf;
    }

    public void setBqc(String[] bqc) {
        this.bqc = bqc;
    }

    public void setConcede(int concede) {
        this.concede = concede;
    }

    public void setDan(boolean dan) {
        this.dan = dan;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRqspf(String[] rqspf) {
        this.rqspf = rqspf;
    }

    public void setSpf(String[] spf) {
        this.spf = spf;
    }

    public void setZjq(String[] zjq) {
        this.zjq = zjq;
    }

}
