/*
 * Holds a solution payload for the SsqDlt request variant on top of SolutionBaseRequest. It has
 * one SolutionEntity with a type, an issue string and two nested entities, JhEntity and ShEntity,
 * each holding blue and red string lists. JhEntity and ShEntity have the same shape but are
 * separate classes, so a value of one cannot be assigned where the other is expected. Every field
 * is a plain reference with no default, so any part that is not set stays null.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SolutionSsqDltRequest extends SolutionBaseRequest{

    private SolutionEntity solution;

    public SolutionEntity getSolution() {
        return solution;
    }

    public void setSolution(SolutionEntity solution) {
        this.solution = solution;
    }

    public static class SolutionEntity {
        private String type;

        /**
         * Set independently of sh; nothing here requires either one to be present.
         */
        private JhEntity jh;

        private ShEntity sh;
        private String issue;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public JhEntity getJh() {
            return jh;
        }

        public void setJh(JhEntity jh) {
            this.jh = jh;
        }

        public ShEntity getSh() {
            return sh;
        }

        public void setSh(ShEntity sh) {
            this.sh = sh;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public static class JhEntity {
            /**
             * Lists are kept by reference, without copying and without checking their entries or
             * their counts.
             */
            private List<String> blue;
            private List<String> red;

            public List<String> getBlue() {
                return blue;
            }

            public void setBlue(List<String> blue) {
                this.blue = blue;
            }

            public List<String> getRed() {
                return red;
            }

            public void setRed(List<String> red) {
                this.red = red;
            }
        }

        public static class ShEntity {
            private List<String> blue;
            private List<String> red;

            public List<String> getBlue() {
                return blue;
            }

            public void setBlue(List<String> blue) {
                this.blue = blue;
            }

            public List<String> getRed() {
                return red;
            }

            public void setRed(List<String> red) {
                this.red = red;
            }
        }
    }
}
