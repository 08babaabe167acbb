/*
 * Extends MatchLiveBaseInfo with recommendation data: two flags, remaining time, home and guest
 * percentages, rf, dxf, a title and an Odds object. Only the two percentages, rf and title have
 * getters here.
 */
package cn.pririrex.www.entities;

public class BasketballRecommendInfo extends MatchLiveBaseInfo {

    private boolean hasContent;
    private boolean hasStrategy;
    private String remainTime;
    private int homePercent;
    private int guestPercent;
    private float rf;
    private float dxf;
    private String title;

    private Odds odds;

    public int getGuestPercent() {
        return guestPercent;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public float getRf() {
        return rf;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Odds holds four double arrays in private fields and has no accessors of its own.
     */
    class Odds {
        private double[] sf;
        private double[] rfsf;
        private double[] dxf;
        private double[] sfc;
    }

    class Result {
        private int rfsf;
        private int sf;
    }

}
