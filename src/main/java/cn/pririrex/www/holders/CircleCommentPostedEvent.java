package cn.pririrex.www.holders;

/**
 * 圈子详情发布评论
 */
public class CircleCommentPostedEvent {
}
