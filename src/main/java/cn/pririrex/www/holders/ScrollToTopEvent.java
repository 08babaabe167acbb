package cn.pririrex.www.holders;

/**
 * 列表回到顶部
 */
public class ScrollToTopEvent {
}
