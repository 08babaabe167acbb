/*
 * Extends the odds record of MatchDetailBbSfInfo with two doubles, firstRf and rf, and only stores
 * and returns them.
 */
package cn.pririrex.www.entities;

public class MatchDetailBbRfsfInfo extends MatchDetailBbSfInfo {
    protected double firstRf;
    protected double rf;

    public double getFirstRf() {
        return this.firstRf;
    }

    public double getRf() {
        return this.rf;
    }

    public void setFirstRf(double firstRf) {
        this.firstRf = firstRf;
    }

    public void setRf(double rf) {
        this.rf = rf;
    }
}
