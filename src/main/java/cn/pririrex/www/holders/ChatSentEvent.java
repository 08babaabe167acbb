package cn.pririrex.www.holders;

/**
 * 闲聊已发送
 */
public class ChatSentEvent {
}
