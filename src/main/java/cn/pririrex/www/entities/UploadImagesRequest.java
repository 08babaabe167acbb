/*
 * Write-only request body holding a single count, zero until setCount runs.
 */
package cn.pririrex.www.entities;

/**
 * 申请帖子图片上传凭证, 每张图片一个
 */
public class UploadImagesRequest {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
