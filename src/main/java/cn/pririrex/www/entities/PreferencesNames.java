/*
 * Shared constants for preference keys, so the code that writes a setting and the code that reads
 * it agree on one key string.
 */
package cn.pririrex.www.entities;

/**
 * 偏好设置的键名
 */
public class PreferencesNames {
    /**
     * 登录用户的订阅导航 (JSON)
     */
    public static final String MY_SUBSCRIBES_DATA = "mySubscribesData";
    /**
     * 默认订阅导航 (JSON)
     */
    public static final String MAIN_SUBSCRIBE_DATA = "mainSubscribeData";
    /**
     * 是否检查版本更新
     */
    public static final String CHECK_STATUS = "checkStatus";
    public static final String TEMP_TYPE = "tempType";
    /**
     * 未发送的帖子草稿
     */
    public static final String TEMP_CONTENT = "tempContent";
}
