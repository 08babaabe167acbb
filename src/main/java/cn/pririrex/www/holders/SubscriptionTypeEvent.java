package cn.pririrex.www.holders;

/**
 * 消息订阅类型
 */
public class SubscriptionTypeEvent {
}
