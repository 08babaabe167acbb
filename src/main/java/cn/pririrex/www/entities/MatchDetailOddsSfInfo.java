/*
 * A company header (id, name, issue) over a list of ListEntity rows, each with odds as strings, an
 * integer trend list, a return ratio and a time. It is the same shape as MatchDetailOddsRfsfInfo
 * and MatchDetailOddsDxfInfo without their extra per-row value. Nothing orders, parses or
 * validates the rows.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailOddsSfInfo {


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
     * One row. The odds must be parsed before any arithmetic, and the time is unformatted text.
     */
    public static class ListEntity {
        private List<String> odds;
        private List<Integer> oddsTrend;
        private String returnRatio;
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

        public void setTime(String time) {
            this.time = time;
        }
    }
}
