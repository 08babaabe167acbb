package cn.pririrex.www.holders;

/**
 * 比赛直播数据刷新
 */
public class LiveDataRefreshEvent {
}
