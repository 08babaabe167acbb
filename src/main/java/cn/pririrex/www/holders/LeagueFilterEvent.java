package cn.pririrex.www.holders;

/**
 * 联赛筛选
 */
public class LeagueFilterEvent {
}
