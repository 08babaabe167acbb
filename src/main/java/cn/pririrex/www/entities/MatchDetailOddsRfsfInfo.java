/*
 * A company header (id, name, issue) over a list of ListEntity rows. Each row carries odds as
 * strings, a trend list, a return ratio, a time and an rf value held as a double. Nothing orders
 * or validates the rows. The header's companyId is a String, unlike the int in
 * MatchDetailBbSfInfo, and the class only stores and returns what it is given.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailOddsRfsfInfo {


    private String companyId;
    private String companyName;
    private String issue;
    private List<ListEntity> list;

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getIssue() {
        return this.issue;
    }

    public List<ListEntity> getList() {
        return this.list;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One row. Its odds stay as strings while rf is a double.
     */
    public static class ListEntity {
        private List<String> odds;
        private List<Integer> oddsTrend;
        private String returnRatio;
        /**
         * A primitive double, so a row without a value reads 0.0, which cannot be told apart from
         * a real 0.
         */
        private double rf;
        private String time;

        public List<String> getOdds() {
            return this.odds;
        }

        public List<Integer> getOddsTrend() {
            return this.oddsTrend;
        }

        public String getReturnRatio() {
            return this.returnRatio;
        }

        public double getRf() {
            return this.rf;
        }

        public String getTime() {
            return this.time;
        }

        public void setOdds(List<String> odds) {
            this.odds = odds;
        }

        public void setOddsTrend(List<Integer> oddsTrend) {
            this.oddsTrend = oddsTrend;
        }

        public void setReturnRatio(String returnRatio) {
            this.returnRatio = returnRatio;
        }

        public void setRf(double rf) {
            this.rf = rf;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
