/*
 * Describes one section header: a title, left and right image resource ids, and an id string.
 */
package cn.pririrex.www.entities;

public class MainFragmentHeaderInfo {
  private String title;
  private int leftImage;
  private int rightImage;
  /**
   * Starts as an empty string, so getId is non-null unless setId(null) is called; unset image ids
   * stay 0.
   */
  private String id = "";

  public String getId() {
    return id;
  }

  public int getLeftImage() {
    return leftImage;
  }

  public int getRightImage() {
    return rightImage;
  }

  public String getTitle() {
    return title;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLeftImage(int leftImage) {
    this.leftImage = leftImage;
  }

  public void setRightImage(int rightImage) {
    this.rightImage = rightImage;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
