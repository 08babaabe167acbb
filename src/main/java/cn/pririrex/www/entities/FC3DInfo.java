/*
 * Holds one draw issue with its result strings and three groups of picks: z3, z6 and zx. Each
 * group is paired with a bonus object of the same layout in which the string arrays become int
 * arrays. ZuThreeAndZuSix and ZhiXuan hold their picks under jh, sh and dh, and ZhiXuan splits jh
 * and dh into bai, shi and ge arrays; the Result classes mirror those shapes. The nested classes
 * are inner rather than static, so creating one in code needs an FC3DInfo instance.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class FC3DInfo implements Serializable{
  private ZuThreeAndZuSix z3;
  private ZuThreeAndZuSix z6;
  private ZhiXuan zx;
  private String[] result;
  private String displayIssue;
  private String issue;

  public String getDisplayIssue() {
    return displayIssue;
  }

  public String getIssue() {
    return issue;
  }

  public String[] getResult() {
    return result;
  }

  public ZuThreeAndZuSix getZ3() {
    return z3;
  }

  public ZuThreeAndZuSix getZ6() {
    return z6;
  }

  public ZhiXuan getZx() {
    return zx;
  }

  public void setDisplayIssue(String displayIssue) {
    this.displayIssue = displayIssue;
  }

  public void setIssue(String issue) {
    this.issue = issue;
  }

  public void setResult(String[] result) {
    this.result = result;
  }

  public void setZ3(ZuThreeAndZuSix z3) {
    this.z3 = z3;
  }

  public void setZ6(ZuThreeAndZuSix z6) {
    this.z6 = z6;
  }

  public void setZx(ZhiXuan zx) {
    this.zx = zx;
  }

  /**
   * Three parallel pick arrays plus their bonus; the arrays are stored and returned as the same
   * objects.
   */
  public class ZuThreeAndZuSix implements Serializable{
    private String[] jh;
    private String[] sh;
    private String[] dh;
    private ZuThreeAndZuSixResult bonus;

    public ZuThreeAndZuSixResult getBonus() {
      return bonus;
    }

    public String[] getDh() {
      return dh;
    }

    public String[] getJh() {
      return jh;
    }

    public String[] getSh() {
      return sh;
    }

    /**
     * True only when all three arrays are null; an empty but non-null array makes it false.
     */
    public boolean isEmpty() {
      return getJh() == null && getSh() == null && getDh() == null;
    }

    public void setBonus(ZuThreeAndZuSixResult bonus) {
      this.bonus = bonus;
    }

    public void setDh(String[] dh) {
      this.dh = dh;
    }

    public void setJh(String[] jh) {
      this.jh = jh;
    }

    public void setSh(String[] sh) {
      this.sh = sh;
    }
  }

  /**
   * Each String[] field of ZuThreeAndZuSix has a NumbersResult of the same name here, holding int
   * values.
   */
  public class ZuThreeAndZuSixResult implements Serializable{
    private NumbersResult jh;
    private NumbersResult sh;
    private NumbersResult dh;

    public NumbersResult getDh() {
      return dh;
    }

    public NumbersResult getJh() {
      return jh;
    }

    public NumbersResult getSh() {
      return sh;
    }

    public void setDh(NumbersResult dh) {
      this.dh = dh;
    }

    public void setJh(NumbersResult jh) {
      this.jh = jh;
    }

    public void setSh(NumbersResult sh) {
      this.sh = sh;
    }
  }

  public class ZhiXuan implements Serializable{
    private String[] sh;
    private ZhiXuanUnit dh;
    private ZhiXuanUnit jh;
    private ZhiXuanResult bonus;

    public ZhiXuanResult getBonus() {
      return bonus;
    }

    public ZhiXuanUnit getDh() {
      return dh;
    }

    public ZhiXuanUnit getJh() {
      return jh;
    }

    public String[] getSh() {
      return sh;
    }

    public void setBonus(ZhiXuanResult bonus) {
      this.bonus = bonus;
    }

    public void setDh(ZhiXuanUnit dh) {
      this.dh = dh;
    }

    public void setJh(ZhiXuanUnit jh) {
      this.jh = jh;
    }

    public void setSh(String[] sh) {
      this.sh = sh;
    }
  }

  /**
   * Same shape as ZhiXuan but with int-based types: sh becomes a NumbersResult, and dh and jh
   * become ZhiXuanUnitResult.
   */
  public class ZhiXuanResult implements Serializable{
    private NumbersResult sh;
    private ZhiXuanUnitResult dh;
    private ZhiXuanUnitResult jh;

    public ZhiXuanUnitResult getDh() {
      return dh;
    }

    public ZhiXuanUnitResult getJh() {
      return jh;
    }

    public NumbersResult getSh() {
      return sh;
    }

    public void setDh(ZhiXuanUnitResult dh) {
      this.dh = dh;
    }

    public void setJh(ZhiXuanUnitResult jh) {
      this.jh = jh;
    }

    public void setSh(NumbersResult sh) {
      this.sh = sh;
    }
  }

  /**
   * Wraps a single String array; NumbersResult is its int counterpart and is the one the Result
   * classes reference.
   */
  public class Numbers implements Serializable{
    private String[] numbers;

    public String[] getNumbers() {
      return numbers;
    }

    public void setNumbers(String[] numbers) {
      this.numbers = numbers;
    }
  }

  public class NumbersResult implements Serializable{
    private int[] numbers;

    public int[] getNumbers() {
      return numbers;
    }

    public void setNumbers(int[] numbers) {
      this.numbers = numbers;
    }
  }

  public class ZhiXuanUnit implements Serializable{
    private String[] bai;
    private String[] shi;
    private String[] ge;

    /**
     * Only checks that all three positions exist, so empty arrays pass.
     */
    public boolean checkFormat() {
      return bai != null && shi != null && ge != null;
    }

    public String[] getBai() {
      return bai;
    }

    public String[] getGe() {
      return ge;
    }

    public String[] getShi() {
      return shi;
    }

    /**
     * 百、十、个位中任一位有值
     */
    public boolean isDHValue() {
      // Unlike the JH checks, this one treats empty arrays as no value. With bai, shi and ge all
      // set to empty arrays it returns false, while isJHValue and checkFormat return true.
      return ((bai != null && bai.length>0)||(shi != null && shi.length>0)||(ge != null && ge.length>0));
    }

    /**
     * 百、十、个位同时有值或同时为空
     * */
    public boolean isJHValue() {
      // Mixed states return false: bai set with shi and ge null gives false here, yet isDHValue
      // returns true when bai has an entry.
      return (bai != null && shi != null && ge != null) || ((bai == null) && (shi == null) && (ge == null));
    }

    /**
     * 百、十、个位全为空
     * */
    public boolean isJHValueEmpty() {
      // True exactly when the second alternative of isJHValue holds.
      return (bai == null) && (shi == null) && (ge == null);
    }

    public void setBai(String[] bai) {
      this.bai = bai;
    }

    public void setGe(String[] ge) {
      this.ge = ge;
    }

    public void setShi(String[] shi) {
      this.shi = shi;
    }
  }

  /**
   * int version of ZhiXuanUnit with the same three value checks, but without checkFormat.
   */
  public class ZhiXuanUnitResult implements Serializable{
    private int[] bai;
    private int[] shi;
    private int[] ge;

    public int[] getBai() {
      return bai;
    }

    public int[] getGe() {
      return ge;
    }

    public int[] getShi() {
      return shi;
    }

    /**
     * 百、十、个位中任一位有值
     */
    public boolean isDHValue() {
      // Empty arrays count as no value here, as they do in ZhiXuanUnit.
      return ((bai != null && bai.length>0)||(shi != null && shi.length>0)||(ge != null && ge.length>0));
    }

    /**
     * 百、十、个位同时有值或同时为空
     * */
    public boolean isJHValue() {
      return (bai != null && shi != null && ge != null) || ((bai == null) && (shi == null) && (ge == null));
    }

    /**
     * 百、十、个位全为空
     * */
    public boolean isJHValueEmpty() {
      return (bai == null) && (shi == null) && (ge == null);
    }

    public void setBai(int[] bai) {
      this.bai = bai;
    }

    public void setGe(int[] ge) {
      this.ge = ge;
    }

    public void setShi(int[] shi) {
      this.shi = shi;
    }
  }
}
