/*
 * Mutable album picture with public paths; thumbnailPath is null when AlbumHelper finds no
 * thumbnail.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * 相册里的一张图片
 */
public class ImageItemInfo implements Serializable {
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
