package cn.pririrex.www.holders;

/**
 * 更新配置
 */
public class ConfigUpdateEvent {
}
