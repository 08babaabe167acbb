/*
 * One company's odds record: company id and name, issue, current and first odds lists, a trend
 * list, and return ratios kept as strings. The fields are protected, so MatchDetailBbRfsfInfo and
 * MatchDetailDxfInfo read and write them directly and add one value pair each. Getters hand back
 * the stored list itself, so changes made through it show in this object.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailBbSfInfo {


    /**
     * An int here, whereas the MatchDetailOdds*Info classes keep the company id as a String.
     */
    protected int companyId;
    protected String companyName;
    /**
     * Pairs with odds, as firstReturnRatio pairs with returnRatio; nothing in the class compares
     * the pair or checks their lengths.
     */
    protected List<Double> firstOdds;
    protected String firstReturnRatio;
    protected String issue;
    protected List<Double> odds;
    /**
     * Integers that the class never interprets; no length link to odds is enforced.
     */
    protected List<Integer> oddsTrend;
    protected String returnRatio;

    public int getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public List<Double> getFirstOdds() {
        return this.firstOdds;
    }

    public String getFirstReturnRatio() {
        return this.firstReturnRatio;
    }

    public String getIssue() {
        return this.issue;
    }

    public List<Double> getOdds() {
        return this.odds;
    }

    public List<Integer> getOddsTrend() {
        return this.oddsTrend;
    }

    public String getReturnRatio() {
        return this.returnRatio;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFirstOdds(List<Double> firstOdds) {
        this.firstOdds = firstOdds;
    }

    public void setFirstReturnRatio(String firstReturnRatio) {
        this.firstReturnRatio = firstReturnRatio;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setOdds(List<Double> odds) {
        this.odds = odds;
    }

    public void setOddsTrend(List<Integer> oddsTrend) {
        this.oddsTrend = oddsTrend;
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

}
