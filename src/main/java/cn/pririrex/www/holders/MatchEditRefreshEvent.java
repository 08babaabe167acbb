package cn.pririrex.www.holders;

/**
 * 赛事编辑界面返回刷新
 */
public class MatchEditRefreshEvent {
}
