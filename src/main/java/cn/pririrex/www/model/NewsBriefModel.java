package cn.pririrex.www.model;

import java.util.List;

public class NewsBriefModel {
    public int id;
    public String time;
    public String name;
    public String nickname;
    public String content;
    public String reason;
    public String title;
    public boolean isgood;
    //头像地址
    public String pic;
    //@价格
    public int paymoney;
    //评论数
    public int commentcount;
    public boolean iswin;
    public int status;
    //分享用的title
    public String backuptitle;
    //分享用的content
    public String backupcontent;
    //比赛时间或中奖号码，{0}为赛事时间，后台非文章列表时间，{1}为让数
    public String forecasttime;
    public String forecasttimetext;
    public String forecasttimetext1;
    /**
     * Defaults to empty rather than null.
     */
    public String concedetext = "";
    public Forecasttext forecasttext;
    public boolean ismaster;
    public boolean isspecial;
    public String memberid;
    public boolean ispay = false;
    public ForecastModel forecast;
    //标签
    public String forecastrecord;

    public String remark;
    public String yuegaoclassify;
    public String yuegaoresult;
    public boolean isyuegao;

    //漏黑数字及其他
    public String masterremark;
    public float profit;
    public String profitmessage;
    public String gamecode;
    public String gamename;
    public int level;

    /**
     * When false, setDigitPrizeIcon clears the prize icon.
     */
    public boolean isfinish = false;



    public long forecastseconds;
    public List<ForecastModel> forecasts;
    /**
     * setPayMessage reads this whenever paymessage is non-empty, so it must be present then.
     */
    public Payentity payentity;
    public String paymessage;
    public boolean ishavefirstcoupon;
    /**
     * When this is at least paymoney and ishavefirstcoupon is true, the price is shown struck
     * through with a first-order note.
     */
    public int firstcouponmoney;
    public String salepointtext;
    //赞数
    public int good;
    public int tipcount;
    public boolean isCollection = false;

    public boolean isHot;

    public boolean isgov = false;  // 猜腕玩家中是否需要显示“官方”
    public boolean shidan=false;

}
