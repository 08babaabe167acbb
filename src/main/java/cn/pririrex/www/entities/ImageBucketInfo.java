/*
 * Groups a list of image items under a bucket name, together with a stored count.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ImageBucketInfo {
  private String bucketName;

  /**
   * Kept separately from imageList: setting the list does not update it, so the two can disagree
   * unless the caller sets both.
   */
  private int count = 0;
  private List<ImageItemInfo> imageList;

  public String getBucketName() {
    return bucketName;
  }

  public int getCount() {
    return count;
  }

  public List<ImageItemInfo> getImageList() {
    return imageList;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setImageList(List<ImageItemInfo> imageList) {
    this.imageList = imageList;
  }
}
