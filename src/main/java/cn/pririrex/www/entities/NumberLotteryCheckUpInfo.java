/*
 * Carries one issue's check-up data for a game as top-level strings and string arrays, plus an
 * array of Details rows, all reached through plain getters and setters. Both the outer class and
 * Details implement Serializable, so the whole tree can go through Java serialization.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class NumberLotteryCheckUpInfo implements Serializable {
    /**
     * Arrays are stored and returned by reference. setDetails, setNumbers and the other array
     * setters keep the caller's array, so later edits to it show through the getters.
     */
    private Details[] details;
    private String game;
    private String issue;
    private String[] miss;
    private String[] missMax;
    private String[] numbers;
    private String[] p;
    /**
     * score is an int and defaults to 0 when never set, while every other field here defaults to
     * null.
     */
    private int score;

    /**
     * Details is an inner (non-static) class, so each instance holds a hidden reference to its
     * enclosing NumberLotteryCheckUpInfo. It can only be created through one, as outer.new
     * Details(), and serializing a Details also writes that outer object.
     */
    public class Details implements Serializable {
        private String count;
        private String issue;
        private String[] lastNumbers;
        private String lastTime;
        private String name;

        public String getCount() {
            return this.count;
        }

        public String getIssue() {
            return this.issue;
        }

        public String[] getLastNumbers() {
            return this.lastNumbers;
        }

        public String getLastTime() {
            return this.lastTime;
        }

        public String getName() {
            return this.name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setLastNumbers(String[] lastNumbers) {
            this.lastNumbers = lastNumbers;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public Details[] getDetails() {
        return this.details;
    }

    public String getGame() {
        return this.game;
    }

    public String getIssue() {
        return this.issue;
    }

    public String[] getMiss() {
        return this.miss;
    }

    public String[] getMissMax() {
        return this.missMax;
    }

    public String[] getNumbers() {
        return this.numbers;
    }

    public String[] getP() {
        return this.p;
    }

    public int getScore() {
        return this.score;
    }

    public void setDetails(Details[] details) {
        this.details = details;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setMiss(String[] miss) {
        this.miss = miss;
    }

    public void setMissMax(String[] missMax) {
        this.missMax = missMax;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    public void setP(String[] p) {
        this.p = p;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
