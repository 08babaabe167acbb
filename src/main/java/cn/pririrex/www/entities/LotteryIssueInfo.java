/*
 * Holds an issue as an int, an end time as a long and a remaining count as an int; all three are
 * primitives that read 0 until set.
 */
package cn.pririrex.www.entities;

public class LotteryIssueInfo {
    private int issue;
    private long endTime;
    private int remainTimes;

    public long getEndTime() {
        return endTime;
    }

    public int getIssue() {
        return issue;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }
}
