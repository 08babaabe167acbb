/*
 * Plain mutable holder for one result row: an issue, game, time, category, finished and total
 * counts, two string lists and a string array, plus a few identifying strings. Each getter returns
 * the stored field itself and each setter stores the argument as given. The lists and the array
 * are therefore shared with whoever passed them in, and nothing is checked or copied.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ResultInfo {
    private int category;
    private boolean isFirst;
    private String luckyBlue;
    /**
     * Cycle keeps a capital C, unlike the other fields; getCycle and setCycle read and write it,
     * so the accessor name and the field name differ in case.
     */
    private String Cycle;
    private int finished;
    private String game;
    private String issue;
    private List<String> numbers;
    private String time;
    private List<String> digit;
    private String _id;
    private String realName;
    private String[] sjh;
    private int total;

    public int getCategory() {
        return category;
    }

    public String getCycle() {
        return Cycle;
    }


    public List<String> getDigit() {
        return digit;
    }

    public int getFinished() {
        return finished;
    }

    public String getGame() {
        return game;
    }

    public String getIssue() {
        return issue;
    }

    public String getLuckyBlue() {
        return luckyBlue;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public String getRealName() {
        return realName;
    }

    public String[] getSjh() {
        return sjh;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public String get_id() {
        return _id;
    }

    /**
     * The boolean pair is isFirst() and setFirst(), so by JavaBeans naming the property is first
     * while the field is isFirst.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCycle(String cycle) {
        Cycle = cycle;
    }


    public void setDigit(List<String> digit) {
        this.digit = digit;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLuckyBlue(String luckyBlue) {
        this.luckyBlue = luckyBlue;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSjh(String[] sjh) {
        this.sjh = sjh;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
