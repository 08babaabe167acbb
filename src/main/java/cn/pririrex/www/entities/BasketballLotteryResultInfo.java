/*
 * Extends the shared result base with basketball values: rfspf, sfc and dxf as floats and dxfx as
 * text, each with a getter and a setter.
 */
package cn.pririrex.www.entities;

public class BasketballLotteryResultInfo extends AthleticLotteryResultInfo {
    /**
     * 让分胜负
     */
    private float rfspf;
    /**
     * 胜分差
     */
    private float sfc;
    /**
     * 大小分
     */
    private float dxf;
    /**
     * 大小分线
     */
    private String dxfx;

    public float getDxf() {
        return dxf;
    }

    public String getDxfx() {
        return dxfx;
    }

    public float getRfspf() {
        return rfspf;
    }

    public float getSfc() {
        return sfc;
    }

    public void setDxf(float dxf) {
        this.dxf = dxf;
    }

    /**
     * dxfx is held as a String, unlike dxf, so it is stored and returned without any numeric
     * conversion.
     */
    public void setDxfx(String dxfx) {
        this.dxfx = dxfx;
    }

    public void setRfspf(float rfspf) {
        this.rfspf = rfspf;
    }

    public void setSfc(float sfc) {
        this.sfc = sfc;
    }


}
