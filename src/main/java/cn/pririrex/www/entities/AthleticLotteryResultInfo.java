/*
 * Abstract base for one match result, shared by sport-specific subclasses: teams, concede, a full
 * score array, an spf value, game, issue, league, match time and a cancel flag. Every field is
 * protected, so subclasses such as the basketball result can use them directly. Getters and
 * setters cover all of them except cancel, which has a getter only.
 */
package cn.pririrex.www.entities;

public abstract class AthleticLotteryResultInfo {
    /**
     * 赛事编号
     */
    protected String _id;
    /**
     * 客队
     */
    protected String away;
    /**
     * 赔率
     */
    protected float spf;
    /**
     * 主队让球数
     */
    protected String concede;
    /**
     * 比分
     */
    protected int[] full;

    protected String game;

    /**
     * 主队
     */
    protected String home;
    /**
     * 赛季
     */
    protected String issue;
    /**
     * 联赛名
     */
    protected String league;

    /**
     * 赛程/比赛时间
     */
    protected String match = "--";

    /**
     * 是否取消
     */
    protected boolean cancel;

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public int[] getFull() {
        return full;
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

    /**
     * Returns "--" until setMatch is called, since that is the field's initial value; calling
     * setMatch(null) makes it null.
     */
    public String getMatch() {
        return match;
    }

    public float getSpf() {
        return spf;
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

    /**
     * Keeps the caller's array rather than a copy, so later edits to it show through getFull.
     */
    public void setFull(int[] full) {
        this.full = full;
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

    public void setSpf(float spf) {
        this.spf = spf;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
