package cn.pririrex.www.entities;

/**
 * 启动统计上报的结果
 */
public class CounttingStatus extends StatusInfo {
}
