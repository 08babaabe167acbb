package cn.pririrex.www.holders;

/**
 * 标题栏点击; 也是 ScrollToTopEvent, 让列表回到顶部
 */
public class ActionBarClickEvent extends ScrollToTopEvent {
}
