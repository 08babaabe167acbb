/*
 * Describes one solution request as a type string, a playCode and a list of games. Each game is an
 * issue with three string lists named dxf, sf and rfsf. All the holders are mutable and keep the
 * lists they are given without copying.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SolutionBasketBallRequest extends SolutionBaseRequest {
    /**
     * solution is null until setSolution is called, so getSolution().getGames() needs that call
     * first.
     */
    private SolutionEntity solution;

    public SolutionEntity getSolution() {
        return solution;
    }

    public void setSolution(SolutionEntity solution) {
        this.solution = solution;
    }

    public static class SolutionEntity {
        private String type;
        private String playCode;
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
         * The three lists of a game are independent and may differ in length or be null; nothing
         * here requires them to be filled together.
         */
        public static class GamesEntity {
            private String issue;
            private List<String> dxf;
            private List<String> sf;
            private List<String> rfsf;

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public List<String> getDxf() {
                return dxf;
            }

            public void setDxf(List<String> dxf) {
                this.dxf = dxf;
            }

            public List<String> getSf() {
                return sf;
            }

            public void setSf(List<String> sf) {
                this.sf = sf;
            }

            public List<String> getRfsf() {
                return rfsf;
            }

            public void setRfsf(List<String> rfsf) {
                this.rfsf = rfsf;
            }
        }
    }
}
