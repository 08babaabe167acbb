/*
 * Adds home and guest percentages, a letGoal value, a title and an int single to
 * MatchLiveBaseInfo; only single has a setter, and the rest are read-only here.
 */
package cn.pririrex.www.entities;

public class SoccerRecommendInfo extends MatchLiveBaseInfo {

    private int guestPercent;
    private int homePercent;
    private int letGoal;

    public int getGuestPercent() {
        return guestPercent;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public int getSingle() {
        return single;
    }

    private int single;

    public String getTitle() {
        return title;
    }

    private String title;

    public void setSingle(int single) {
        this.single = single;
    }

}
