package cn.pririrex.www.model;

public class Payentity {
    /**
     * IsStopPay makes setPayMessage show forecasttimetext in gray instead of the price.
     */
    public boolean IsBuy;
    public boolean IsAuthor;
    public boolean IsStopPay;
}
