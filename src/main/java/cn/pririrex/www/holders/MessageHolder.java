/*
 * Wraps one message string, fixed at construction because the field is final.
 */
package cn.pririrex.www.holders;

/**
 * 消息占位符
 */
public class MessageHolder {
    public final String message;

    public MessageHolder(String message) {
        this.message = message;
    }

}
