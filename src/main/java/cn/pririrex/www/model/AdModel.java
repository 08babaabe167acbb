package cn.pririrex.www.model;

/**
 * One ad entry, as listed in NewsModel.active.
 */
public class AdModel {
    public int id;
    public String start;
    public String end;
    public String t;
    public String img;
    public String position;
    public String url;
}
