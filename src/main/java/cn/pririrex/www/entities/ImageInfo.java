/*
 * Serializable holder of an image's width and height, both zero until set from outside this class.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * 帖子图片的尺寸
 */
public class ImageInfo implements Serializable {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
