/*
 * Groups a name and a cycle string with a list of issue strings and a list of AthleticLotteryInfo
 * entries; the accessors store and return the same list objects without copying.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SFGGInfo {
        private String name;
        private String cycle;
        /**
         * issues and list are separate lists, and nothing here keeps their sizes or their orders
         * in step.
         */
        private List<String> issues;
        private List<AthleticLotteryInfo> list;

        public String getCycle() {
            return cycle;
        }

        public List<String> getIssues() {
            return issues;
        }

        public List<AthleticLotteryInfo> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public void setIssues(List<String> issues) {
            this.issues = issues;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<AthleticLotteryInfo> list) {
            this.list = list;
        }
}
