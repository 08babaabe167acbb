package cn.pririrex.www.holders;

/**
 * 列表适配器刷新
 */
public class AdapterRefreshEvent {
}
