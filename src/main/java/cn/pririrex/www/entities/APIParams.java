/*
 * Base addresses built by joining the WebDefaultConfig hosts with fixed paths. The API bases end
 * in "/" so callers can append paths directly. Most web pages already carry "?fr=android", so any
 * further parameter needs "&".
 */
package cn.pririrex.www.entities;

/**
 * 接口与页面地址, 都建在 WebDefaultConfig 的各项目地址上
 */
public class APIParams {
    /**
     * 数据中心接口, 以 "/" 结尾
     */
    public static final String MAIN_SERVER = WebDefaultConfig.DC + "/api/";
    /**
     * The same string as MAIN_SERVER. For example, appending "football/schedule/date/all" gives
     * the football schedule request.
     */
    public static final String BET_ODDS_MAIN = MAIN_SERVER;
    /**
     * 社区接口, 以 "/" 结尾
     */
    public static final String COMMUNITY_MAIN = WebDefaultConfig.COMMUNITY + "/api/";
    /**
     * 图片地址前缀, 不以 "/" 结尾: 图片路径自带 "/"
     */
    public static final String IMAGE_SERVER = WebDefaultConfig.WEB_IMAGE;
    /**
     * 排行榜, 调用处再接 "api/gamble/..."
     */
    public static final String CHARTS = WebDefaultConfig.GAMEBLE + "/";
    /**
     * 首页广告, 接在 MAIN_SERVER 之后, 再接渠道名
     */
    public static final String INDEX = "banners/";

    public static final String VIPC_CN = WebDefaultConfig.WEB + "/";
    /**
     * Ends in "/" so that an article id can be appended.
     */
    public static final String WEBSITE_CONTENT_PAGE = WebDefaultConfig.WEB + "/article/";
    public static final String FOOTBALL_SINGLE = WebDefaultConfig.WEB + "/jczq/single/";
    public static final String BASKETBALL_SINGLE = WebDefaultConfig.WEB + "/jclq/single/";
    /**
     * 调用处再接 "/" + 用户 id + "?fr=android"
     */
    public static final String MY_PLANS = WebDefaultConfig.WEB + "/plans";
    /**
     * Fixed pages that already include their query string and are used as they are.
     */
    public static final String EXPERT = WebDefaultConfig.WEB + "/expert?fr=android";
    public static final String EXPERT_NEWS = WebDefaultConfig.WEB + "/expert/news?fr=android";
    public static final String JC_BUY = WebDefaultConfig.WEB + "/jczq/buy?fr=android";
    public static final String JC_TOOLS = WebDefaultConfig.WEB + "/jczq/tools?fr=android";
    public static final String JCZQ_ANALYSE = WebDefaultConfig.WEB + "/jczq/analyse?fr=android";
    public static final String JCLQ_ANALYSE = WebDefaultConfig.WEB + "/jclq/analyse?fr=android";
    public static final String SSQ_ANALYSE = WebDefaultConfig.WEB + "/ssq/analyse?fr=android";
    public static final String FC3D_ANALYSE = WebDefaultConfig.WEB + "/fc3d/analyse?fr=android";
    public static final String DLT_ANALYSE = WebDefaultConfig.WEB + "/dlt/analyse?fr=android";
    public static final String SSQ_ZONE = WebDefaultConfig.WEB + "/ssq?fr=android";
    public static final String SALE_SCALE = WebDefaultConfig.WEB + "/industry/sale?fr=android";
    public static final String VIPCBETGAME = WebDefaultConfig.WEB + "/betgame?fr=android";
}
