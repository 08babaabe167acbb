package cn.pririrex.www.holders;

/**
 * 刷新评论
 */
public class RefreshCommentsEvent {
}
