package cn.pririrex.www.holders;

/**
 * 大米刷新
 */
public class DamiRefreshEvent {
}
