/*
 * A navigation entry with id, cycle, favicon, feature, introduction, name, page index, and nested
 * Platform and Score objects. Two getters reshape data. getFavicon prepends APIParams.IMAGE_SERVER
 * to the stored path, and Score.getOverall cuts the score text to three characters with "3.0" as
 * the fallback. The other members store and return values unchanged.
 */
package cn.pririrex.www.entities;

public class NavigationInfo {
    private String _id;
    private String cycle;
    private String favicon;
    private String feature;
    private String introduction;
    private String name;
    private int pageIndex;
    private Platform platform;
    private Score score;

    public String getCycle() {
        return cycle;
    }

    /**
     * The prefix is added on every call while setFavicon stores the raw value, so passing an
     * already-prefixed value doubles it. A null favicon gives the prefix followed by the text
     * "null" through string concatenation.
     */
    public String getFavicon() {
        return APIParams.IMAGE_SERVER + favicon;
    }

    public String getFeature() {
        return this.feature;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getName() {
        return this.name;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Both branches yield the field, so this returns the field as is, possibly null.
     */
    public Platform getPlatform() {
        return this.platform == null ? null : this.platform;
    }

    public Score getScore() {
        return this.score == null ? null : this.score;
    }

    public String get_id() {
        return this._id;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }


    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * A non-static inner class, so a Score needs an enclosing NavigationInfo to be constructed.
     */
    public class Score {

        private String overall;

        /**
         * Truncates, not rounds: "4.56" gives "4.5" and "4.5" stays "4.5". A null value or text
         * shorter than three characters, such as "4", gives the default "3.0".
         */
        public String getOverall() {
            if (overall == null)
                return "3.0";
            if (overall.length() >= 3) {
                return overall.substring(0, 3);
            }
            return "3.0";
        }

        public void setOverall(String overall) {
            this.overall = overall;
        }
    }

    public class Platform {
        private String mb;
        private String pc;

        public String getMb() {
            return this.mb;
        }

        public String getPc() {
            return this.pc;
        }

        public void setMb(String mb) {
            this.mb = mb;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }
    }
}
