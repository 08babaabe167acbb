/*
 * Extends AthleticLotteryResultInfo with a match number, several float prize values and a
 * half-time score array. Most values have both a getter and a setter, but no and sxds have only
 * getters. half is stored and returned as the same array, not a copy.
 */
package cn.pririrex.www.entities;

public class SoccerLotteryResultInfo extends AthleticLotteryResultInfo {
    private int no; // 赛事序号（单关使用）
    private float bqc; // 半全场奖金
    private float jq; // 进球数奖金
    private float bf; // 比分奖金
    private float sxds;
    private float rqspf; // 让球胜平负奖金

    /**
     * half is an int array whose length is neither fixed nor checked here.
     */
    private int[] half; // 半场比分

    public float getBf() {
        return bf;
    }

    public float getBqc() {
        return bqc;
    }

    public int[] getHalf() {
        return half;
    }

    public float getJq() {
        return jq;
    }

    public int getNo() {
        return no;
    }

    public float getRqspf() {
        return rqspf;
    }

    public float getSxds() {
        return sxds;
    }

    public void setBf(float bf) {
        this.bf = bf;
    }

    public void setBqc(float bqc) {
        this.bqc = bqc;
    }

    public void setHalf(int[] half) {
        this.half = half;
    }

    public void setJq(float jq) {
        this.jq = jq;
    }

    public void setRqspf(float rqspf) {
        this.rqspf = rqspf;
    }
}
