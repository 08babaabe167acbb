package cn.pririrex.www.model;

public class ForecastModel {
    public String gamename;//彩种名称
    public String  result;//竞足胜负平竞篮胜负
    /**
     * These names and playcode default to empty strings; concede is a float, so fractional values
     * are kept.
     */
    public String hometeam ="";//主队
    public String guestteam ="";//客队
    public String leaguename ="";//联赛
    public String  winningnumber;
    public int scheduleid ;//scheduleID{比赛编号（竞彩）}
    public String issue;//期号，（双色球）
    public String playcode ="";//竞彩playcode
    public String sp;//sp(竞足胜平负sp和sprq sp,竞篮让分胜负，大小sp,大小预测sp)
    public boolean iswin;
    public String award;//福3D award(用于显示福3d和排列三的中奖效果图)
    public float concede;//竞猜的让数
    public String number;//user代号
}
