package cn.pririrex.www.holders;

/**
 * 重新加载
 */
public class ReloadEvent {
}
