/*
 * Holds one row of detail data as a mutable bean, with a getter and a setter per field and no
 * logic between them. The six int result and score fields start at -1 instead of Java's default 0,
 * so a value that was never set reads back differently from a real zero. The remaining ints and
 * the boolean keep their Java defaults.
 */
package cn.pririrex.www.entities;

public class NumberDetailFormInfo {
    private String awards;
    private String away;
    /**
     * Reads back -1 until setAwayResult runs, and the same holds for the other five -1 fields. The
     * setters do no range check, so a caller can also store -1 or any other negative value.
     */
    private int awayResult = -1;
    private int awayScore = -1;
    private String bonus;
    private String count;
    /**
     * The array is kept by reference in both directions: setFull stores the caller's array and
     * getFull hands out that same array. Changing its elements afterwards changes this object's
     * state.
     */
    private int[] full;
    private int fullResult = -1;
    private String game;
    private int halfResult = -1;
    private String home;
    private int homeResult = -1;
    private int homeScore = -1;
    /**
     * The accessors are isFirst() and setFirst, the bean pattern for a boolean property called
     * first. Tools that map properties by accessor name therefore see it as first, not isFirst.
     */
    private boolean isFirst;
    private String league;
    /**
     * seq and type default to 0, unlike the result fields, so an unset value here cannot be told
     * apart from a real 0.
     */
    private int seq;
    private int type;
    private String winnum;

    public String getAwards() {
        return this.awards;
    }

    public String getAway() {
        return this.away;
    }

    public int getAwayResult() {
        return this.awayResult;
    }

    public int getAwayScore() {
        return this.awayScore;
    }

    public String getBonus() {
        return this.bonus;
    }

    public String getCount() {
        return this.count;
    }

    public int[] getFull() {
        return this.full;
    }

    public int getFullResult() {
        return this.fullResult;
    }

    public String getGame() {
        return this.game;
    }

    public int getHalfResult() {
        return this.halfResult;
    }

    public String getHome() {
        return this.home;
    }

    public int getHomeResult() {
        return this.homeResult;
    }

    public int getHomeScore() {
        return this.homeScore;
    }

    public String getLeague() {
        return this.league;
    }

    public int getSeq() {
        return this.seq;
    }

    public int getType() {
        return this.type;
    }

    public String getWinnum() {
        return this.winnum;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setAwayResult(int awayResult) {
        this.awayResult = awayResult;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setFull(int[] full) {
        this.full = full;
    }

    public void setFullResult(int fullResult) {
        this.fullResult = fullResult;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setHalfResult(int halfResult) {
        this.halfResult = halfResult;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHomeResult(int homeResult) {
        this.homeResult = homeResult;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }
}
