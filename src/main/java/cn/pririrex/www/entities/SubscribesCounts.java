/*
 * Two mutable static counters, shared process-wide and zero until something assigns them.
 */
package cn.pririrex.www.entities;

/**
 * 已订阅的彩种与网站数
 */
public class SubscribesCounts {
    public static int GAME_COUNT;
    public static int WEBSITE_COUNT;
}
