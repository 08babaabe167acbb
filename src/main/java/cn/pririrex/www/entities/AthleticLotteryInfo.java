/*
 * Plain record for one match entry: teams, concede, game, issue, match, league, a score array, an
 * sp value and a cancel flag, plus events, no and date. Most fields have a getter and a setter,
 * while events, no and cancel have getters only.
 */
package cn.pririrex.www.entities;

public class AthleticLotteryInfo {

    /**
     * The protected fields can be read and written by subclasses and by classes in this package,
     * while events, no and date are private.
     */
    protected String _id;
    protected String away;
    protected String concede;
    protected String game;
    protected String home;
    protected String issue;
    protected String match;
    protected int[] score;
    protected float sp;
    protected String league;
    protected boolean cancel;
    private String events;
    private String no;
    private String date;

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public String getDate() {
        return date;
    }

    public String getEvents() {
        return events;
    }

    public String getGame() {
        return game;
    }

    public String getHome() {
        return home;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public String getMatch() {
        return match;
    }

    public String getNo() {
        return no;
    }

    public int[] getScore() {
        return score;
    }

    public float getSp() {
        return sp;
    }

    public String get_id() {
        return _id;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setConcede(String concede) {
        this.concede = concede;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getScore.
     */
    public void setScore(int[] score) {
        this.score = score;
    }

    public void setSp(float sp) {
        this.sp = sp;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
