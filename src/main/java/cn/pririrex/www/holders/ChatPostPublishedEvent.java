package cn.pririrex.www.holders;

/**
 * 闲聊帖子发布
 */
public class ChatPostPublishedEvent {
}
