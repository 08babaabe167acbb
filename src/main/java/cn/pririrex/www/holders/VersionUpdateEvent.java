package cn.pririrex.www.holders;

/**
 * 版本更新
 */
public class VersionUpdateEvent {
}
