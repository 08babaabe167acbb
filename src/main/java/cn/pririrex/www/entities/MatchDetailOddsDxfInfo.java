/*
 * A company header (id, name, issue) over a list of ListEntity rows. Each row carries a dxf value,
 * odds, a trend list, a return ratio and a time. Unlike MatchDetailDxfInfo, the dxf and odds
 * values here stay as strings. Nothing sorts or validates the rows, so their order is whatever the
 * list holds when it is set.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MatchDetailOddsDxfInfo {


    /**
     * A String here, unlike the int companyId in MatchDetailBbSfInfo.
     */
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
     * One row. The odds arrive as List<String> and must be parsed before any arithmetic, while
     * oddsTrend is already numeric.
     */
    public static class ListEntity {
        private String dxf;
        private List<String> odds;
        private List<Integer> oddsTrend;
        private String returnRatio;
        /**
         * Stored as plain text; no format is enforced.
         */
        private String time;

        public String getDxf() {
            return this.dxf;
        }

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

        public void setDxf(String dxf) {
            this.dxf = dxf;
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
