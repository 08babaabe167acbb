package cn.pririrex.www.holders;

/**
 * 充值完成刷新
 */
public class RechargeCompleteEvent {
}
