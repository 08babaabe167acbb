/*
 * Write-only request body: a count plus uid and utk strings, set by setters and never read back
 * here.
 */
package cn.pririrex.www.entities;

/**
 * 申请头像上传凭证
 */
public class UploadAvatarRequest {
    private int count;
    private String uid;
    private String utk;

    public void setCount(int count) {
        this.count = count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtk(String utk) {
        this.utk = utk;
    }
}
