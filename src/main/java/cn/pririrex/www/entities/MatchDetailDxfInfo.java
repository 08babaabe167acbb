/*
 * Extends the odds record of MatchDetailBbSfInfo with two doubles, dxf and firstDxf, and only
 * stores and returns them.
 */
package cn.pririrex.www.entities;

public class MatchDetailDxfInfo extends MatchDetailBbSfInfo {
    protected double dxf;
    protected double firstDxf;

    public double getDxf() {
        return this.dxf;
    }

    public double getFirstDxf() {
        return this.firstDxf;
    }

    public void setDxf(double dxf) {
        this.dxf = dxf;
    }

    public void setFirstDxf(double firstDxf) {
        this.firstDxf = firstDxf;
    }
}
