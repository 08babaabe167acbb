/*
 * Adds half-time scores, red and yellow card counts for each side, a letGoal value and a double
 * minute to the fields of MatchLiveBaseInfo. It has getters only, and no code in the class assigns
 * these fields.
 */
package cn.pririrex.www.entities;

public class SoccerLiveInfo extends MatchLiveBaseInfo {
    private int homeHalfScore;
    private int homeYellow;
    private double minute;

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    private int guestHalfScore;
    private int homeRed;
    private int guestRed;
    private int guestYellow;

    public int getGuestRed() {
        return guestRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public int getLetGoal() {
        return letGoal;
    }

    private int letGoal;

    public double getMinute() {
        return minute;
    }

}
