package cn.pririrex.www.entities;

/**
 * 首页入口图标
 */
public class EntranceIconInfo {
}
