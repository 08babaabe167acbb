package cn.pririrex.www.entities;

/**
 * 社区写操作 (删除, 关注, 评论) 的结果, 成功时 status 为 "ok"
 */
public class CircleRequestInfo extends StatusInfo {
}
