package cn.pririrex.www.holders;

/**
 * 专家数据刷新
 */
public class ExpertDataRefreshEvent {
}
