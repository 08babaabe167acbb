/*
 * Mutable record for one basketball issue: team names, league, display match time, concede, a dan
 * flag, the issue number as text, and six string arrays named bf, bqc, dxf, rfsf, sf and zjq.
 * Every field has a plain getter and setter with no validation or defaults, so unset fields stay
 * null, zero or false.
 */
package cn.pririrex.www.entities;

public class BasketballIssueInfo {
    private String[] bf;

    private String[] bqc;

    /** 让分 */
    private float concede;

    private boolean dan;

    /** 显示比赛日期 */
    private String displayMatchTime;

    private String[] dxf;

    /** 客队 */
    private String guestTeam;

    /** 主队 */
    private String homeTeam;

    /** 期号 */
    private String issue;

    /** 赛事名称 */
    private String league;

    private String[] rfsf;

    private String[] sf;

    private String[] zjq;

    public String[] getBf() {
        return bf;
    }

    public String[] getBqc() {
        return bqc;
    }

    public float getConcede() {
        return concede;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public String[] getDxf() {
        return dxf;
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

    public String[] getRfsf() {
        return rfsf;
    }

    public String[] getSf() {
        return sf;
    }

    public String[] getZjq() {
        return zjq;
    }

    public boolean isDan() {
        return dan;
    }

    /**
     * The array setters keep the caller's array as it is, so later edits to that array are visible
     * through the matching getter.
     */
    public void setBf(String[] bf) {
        this.bf = bf;
    }

    public void setBqc(String[] bqc) {
        this.bqc = bqc;
    }

    /**
     * concede is a float, so fractional values are kept exactly as given.
     */
    public void setConcede(float concede) {
        this.concede = concede;
    }

    public void setDan(boolean dan) {
        this.dan = dan;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public void setDxf(String[] dxf) {
        this.dxf = dxf;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    /**
     * Here the issue is kept as a String, whereas the odds row types store it as a long.
     */
    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRfsf(String[] rfsf) {
        this.rfsf = rfsf;
    }

    public void setSf(String[] sf) {
        this.sf = sf;
    }

    public void setZjq(String[] zjq) {
        this.zjq = zjq;
    }

}
