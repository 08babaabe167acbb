/*
 * Describes one submitted solution for an issue as a tree of small mutable holders under
 * SolutionBaseRequest. SolutionEntity keeps the issue and a type string beside three option
 * groups, z3, zx and z6. Z3Entity and Z6Entity each hold two string lists, jh and sh, while
 * ZxEntity holds an sh list and a JhEntity with three lists, bai, ge and shi. Every getter returns
 * the stored object itself, and every setter stores what it is given.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class Solution3dPl3Request extends SolutionBaseRequest {

    /**
     * solution starts as null, so request.getSolution().getZx().getJh().getBai() throws a
     * NullPointerException unless each level on that path has been set first.
     */
    private SolutionEntity solution;

    public SolutionEntity getSolution() {
        return solution;
    }

    public void setSolution(SolutionEntity solution) {
        this.solution = solution;
    }

    public static class SolutionEntity {
        private String issue;
        private Z3Entity z3;
        /**
         * type is a free string, and nothing here ties its value to which of z3, zx or z6 is
         * filled, so all three can be set or null at once.
         */
        private String type;
        private ZxEntity zx;
        private Z6Entity z6;

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public Z3Entity getZ3() {
            return z3;
        }

        public void setZ3(Z3Entity z3) {
            this.z3 = z3;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ZxEntity getZx() {
            return zx;
        }

        public void setZx(ZxEntity zx) {
            this.zx = zx;
        }

        public Z6Entity getZ6() {
            return z6;
        }

        public void setZ6(Z6Entity z6) {
            this.z6 = z6;
        }

        public static class Z3Entity {
            private List<String> jh;
            private List<String> sh;

            public List<String> getJh() {
                return jh;
            }

            public void setJh(List<String> jh) {
                this.jh = jh;
            }

            public List<String> getSh() {
                return sh;
            }

            public void setSh(List<String> sh) {
                this.sh = sh;
            }
        }

        public static class ZxEntity {
            /**
             * In Z3Entity and Z6Entity jh is a flat list, but in ZxEntity it is a nested JhEntity,
             * so code that walks the three groups cannot treat them alike.
             */
            private JhEntity jh;
            private List<String> sh;

            public JhEntity getJh() {
                return jh;
            }

            public void setJh(JhEntity jh) {
                this.jh = jh;
            }

            public List<String> getSh() {
                return sh;
            }

            public void setSh(List<String> sh) {
                this.sh = sh;
            }

            public static class JhEntity {
                private List<String> bai;
                private List<String> ge;
                private List<String> shi;

                public List<String> getBai() {
                    return bai;
                }

                public void setBai(List<String> bai) {
                    this.bai = bai;
                }

                public List<String> getGe() {
                    return ge;
                }

                public void setGe(List<String> ge) {
                    this.ge = ge;
                }

                public List<String> getShi() {
                    return shi;
                }

                public void setShi(List<String> shi) {
                    this.shi = shi;
                }
            }
        }

        /**
         * Z6Entity has the same shape as Z3Entity but is a separate class, so a Z3Entity cannot be
         * passed where a Z6Entity is expected.
         */
        public static class Z6Entity {
            private List<String> jh;
            private List<String> sh;

            public List<String> getJh() {
                return jh;
            }

            public void setJh(List<String> jh) {
                this.jh = jh;
            }

            public List<String> getSh() {
                return sh;
            }

            public void setSh(List<String> sh) {
                this.sh = sh;
            }
        }
    }
}
