/*
 * Read-only pair of key and token strings for one upload, filled from outside because only getters
 * exist.
 */
package cn.pririrex.www.entities;

/**
 * 一次图片上传用的文件名与凭证
 */
public class UploadImageInfo {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
