package cn.pririrex.www.model;

import java.util.ArrayList;

/**
 * One page of briefs; ad entries arrive separately in active.
 */
public class NewsModel {
    public int pages; //总页数
    public int pn;	  //当前页
    @com.google.gson.annotations.SerializedName("l") public int limit;
    public boolean ishavefirstcoupon;
    public int firstcouponmoney;

    public ArrayList<NewsBriefModel> list;
    public ArrayList<AdModel> active;//广告

}
