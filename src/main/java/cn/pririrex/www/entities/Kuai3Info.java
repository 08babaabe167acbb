/*
 * Holds a named group with a cycle string and its list of HighFrequencyLotteryInfo draws. The list
 * is stored exactly as passed, and getList returns null until it is set.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class Kuai3Info {
  private String cycle;
  private String name;
  private List<HighFrequencyLotteryInfo> list;

  public String getCycle() {
    return cycle;
  }

  public List<HighFrequencyLotteryInfo> getList() {
    return list;
  }

  public String getName() {
    return name;
  }

  public void setCycle(String cycle) {
    this.cycle = cycle;
  }

  public void setList(List<HighFrequencyLotteryInfo> list) {
    this.list = list;
  }

  public void setName(String name) {
    this.name = name;
  }
}
