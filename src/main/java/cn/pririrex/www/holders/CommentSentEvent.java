package cn.pririrex.www.holders;

/**
 * 评论已发送; 也是 RefreshCommentsEvent, 让评论列表重新加载
 */
public class CommentSentEvent extends RefreshCommentsEvent {
}
