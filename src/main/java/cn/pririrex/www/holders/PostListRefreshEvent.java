package cn.pririrex.www.holders;

/**
 * 帖子列表刷新
 */
public class PostListRefreshEvent {
}
