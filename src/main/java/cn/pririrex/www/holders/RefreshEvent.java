package cn.pririrex.www.holders;

/**
 * 刷新
 */
public class RefreshEvent {
}
