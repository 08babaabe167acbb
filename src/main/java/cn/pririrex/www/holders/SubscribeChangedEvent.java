package cn.pririrex.www.holders;

/**
 * 订阅变更
 */
public class SubscribeChangedEvent {
}
