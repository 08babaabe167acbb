/*
 * Wraps a list of per-day SoccerBetOddsInfo entries together with an int remainTimes; the list is
 * stored and returned as passed, without copying.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SoccerBetListInfo {
    private List<SoccerBetOddsInfo> days;
    private int remainTimes;

    public List<SoccerBetOddsInfo> getDays() {
        return days;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setDays(List<SoccerBetOddsInfo> days) {
        this.days = days;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }
}
