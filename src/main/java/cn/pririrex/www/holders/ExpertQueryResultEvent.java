package cn.pririrex.www.holders;

/**
 * 专家数据查询结果加载
 */
public class ExpertQueryResultEvent {
}
