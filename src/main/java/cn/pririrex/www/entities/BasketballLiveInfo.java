/*
 * Adds a remaining-time string and dxf and rf values to MatchLiveBaseInfo, exposed through getters
 * only.
 */
package cn.pririrex.www.entities;

public class BasketballLiveInfo extends MatchLiveBaseInfo {
    private String remainTime;
    private float dxf;
    private float rf;

    public float getDxf() {
        return dxf;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public float getRf() {
        return rf;
    }
}
