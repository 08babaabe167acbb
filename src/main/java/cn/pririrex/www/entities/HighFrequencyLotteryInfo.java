/*
 * Holds one draw entry: its drawn numbers as strings, plus game, name, time, issue and cycle
 * strings, all read and written directly. Kuai3Info keeps a list of these alongside its own cycle
 * and name.
 */
package cn.pririrex.www.entities;

public class HighFrequencyLotteryInfo{
  /**
   * Stored and returned as the same array object, not copied.
   */
  private String[] numbers;
  private String game;
  private String name;
  private String time;
  private String issue;
  private String cycle;

  public String getCycle() {
    return cycle;
  }

  public String getGame() {
    return game;
  }

  public String getIssue() {
    return issue;
  }

  public String getName() {
    return name;
  }

  public String[] getNumbers() {
    return numbers;
  }

  public String getTime() {
    return time;
  }

  public void setCycle(String cycle) {
    this.cycle = cycle;
  }

  public void setGame(String game) {
    this.game = game;
  }

  public void setIssue(String issue) {
    this.issue = issue;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumbers(String[] numbers) {
    this.numbers = numbers;
  }

  public void setTime(String time) {
    this.time = time;
  }
}
