package cn.pririrex.www.holders;

/**
 * 消息订阅联赛列表
 */
public class SubscriptionLeagueListEvent {
}
