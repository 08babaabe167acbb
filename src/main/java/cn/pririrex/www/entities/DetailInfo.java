/*
 * Holds the fields of one detail entry as plain strings, plus a channel number, a page index and a
 * boxed score, on top of the type value that the constructor hands to DetailTypeItemInfo. Each
 * accessor reads or writes its field directly, with no checks or conversion. Unset strings and the
 * score therefore read as null, and unset ints read as 0.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class DetailInfo extends DetailTypeItemInfo implements Serializable{
  private String title;
  private String nickName;
  private String analysis;
  private String itemId;
  private String submitDate;
  private String comment;
  /**
   * Description and Channel are the only capitalised fields. setDescription and setChannel assign
   * them without this., which works because the parameter names differ from the field names in
   * case.
   */
  private String Description;
  private String introduction;
  private String experience;
  private String withdraw;
  private int Channel;
  private int pageIndex;
  /**
   * Boxed Float, so unlike the int fields it can be null when no score was set; unboxing it into a
   * float then throws NullPointerException.
   */
  private Float itemScore;

  /**
   * The type is not kept in this class: it goes straight to the superclass constructor, and there
   * is no no-argument constructor.
   */
  public DetailInfo(int type) {
    super(type);
  }

  public String getAnalysis() {
    return analysis;
  }

  public int getChannel() {
    return Channel;
  }

  public String getComment() {
    return comment;
  }

  public String getDescription() {
    return Description;
  }

  public String getExperience() {
    return experience;
  }

  public String getIntroduction() {
    return introduction;
  }

  public String getItemId() {
    return itemId;
  }

  public Float getItemScore() {
    return itemScore;
  }

  public String getNickName() {
    return nickName;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public String getSubmitDate() {
    return submitDate;
  }

  public String getTitle() {
    return title;
  }

  public String getWithdraw() {
    return withdraw;
  }

  public void setAnalysis(String analysis) {
    this.analysis = analysis;
  }

  public void setChannel(int channel) {
    Channel = channel;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setDescription(String description) {
    Description = description;
  }

  public void setExperience(String experience) {
    this.experience = experience;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public void setItemScore(Float itemScore) {
    this.itemScore = itemScore;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setSubmitDate(String submitDate) {
    this.submitDate = submitDate;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setWithdraw(String withdraw) {
    this.withdraw = withdraw;
  }
}
