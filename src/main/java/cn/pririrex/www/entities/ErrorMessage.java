/*
 * Holds one message string from an error response, null when absent.
 */
package cn.pririrex.www.entities;

/**
 * 请求失败时错误响应体里的提示
 */
public class ErrorMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}
