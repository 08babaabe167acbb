/*
 * Holds an article's id, title and submit time for reading only; with no setters, the fields are
 * filled reflectively or stay null.
 */
package cn.pririrex.www.entities;

public class LotteryArticlesInfo {
  private String _id;
  private String title;
  private String submitTime;

  public String getSubmitTime() {
    return submitTime;
  }

  public String getTitle() {
    return title;
  }

  public String get_id() {
    return _id;
  }
}
