/*
 * Carries a football-type solution payload on top of SolutionBaseRequest. The request holds one
 * SolutionEntity, which names a type and a playCode and holds a list of GamesEntity entries. Each
 * entry describes one game by issue, concede, the dan flag and the rqspf and spf string lists. All
 * the types are plain mutable beans with no validation, so the whole object graph is built by
 * whoever fills it in.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SolutionFootballRequest extends SolutionBaseRequest {

    /**
     * Null until setSolution is called; getSolution returns the same reference, so callers share
     * the nested entity and can change it.
     */
    private SolutionEntity solution;

    public SolutionEntity getSolution() {
        return solution;
    }

    public void setSolution(SolutionEntity solution) {
        this.solution = solution;
    }

    /**
     * Solution json object
     */

    public static class SolutionEntity {
        private String type;
        private String playCode;

        /**
         * The list is stored and returned as given, with no copy, so a null or empty list passes
         * through unchanged.
         */
        private List<GamesEntity> games;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public List<GamesEntity> getGames() {
            return games;
        }

        public void setGames(List<GamesEntity> games) {
            this.games = games;
        }

        /**
         * Games of Solution object
         */

        public static class GamesEntity {
            /**
             * Primitive fields default to false and 0 when never set, so an unset concede reads as
             * 0 and cannot be told apart from a real 0.
             */
            private boolean dan;
            private List<String> rqspf;
            private List<String> spf;
            private String issue;
            private int concede;

            public boolean isDan() {
                return dan;
            }

            public void setDan(boolean dan) {
                this.dan = dan;
            }

            public List<String> getRqspf() {
                return rqspf;
            }

            public void setRqspf(List<String> rqspf) {
                this.rqspf = rqspf;
            }

            public List<String> getSpf() {
                return spf;
            }

            public void setSpf(List<String> spf) {
                this.spf = spf;
            }

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public int getConcede() {
                return concede;
            }

            public void setConcede(int concede) {
                this.concede = concede;
            }
        }
    }
}
