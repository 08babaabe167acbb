/*
 * A website entry: id, favicon, introduction, name, a PlatformEntity with mb and pc strings, and a
 * ScoreEntity. Unlike NavigationInfo, the favicon is returned raw and the score is a float. The
 * nested classes are static, so they can be created without a NavigationWebsites instance. The
 * only logic is the score fallback in ScoreEntity.getOverall.
 */
package cn.pririrex.www.entities;

public class NavigationWebsites {
    private String _id;
    private String favicon;
    private String introduction;
    private String name;
    private PlatformEntity platform;
    private ScoreEntity score;

    public String getFavicon() {
        return this.favicon;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getName() {
        return this.name;
    }

    public PlatformEntity getPlatform() {
        return this.platform;
    }


    public ScoreEntity getScore() {
        return this.score;
    }


    public String get_id() {
        return this._id;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(PlatformEntity platform) {
        this.platform = platform;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public static class PlatformEntity {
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

    public static class ScoreEntity {
        private float overall;

        /**
         * A float that was never set reads 0, so an unset score and a real 0 both come back as
         * 3.0f. Every other value, negatives included, is returned unchanged; for example 4.2f
         * stays 4.2f.
         */
        public float getOverall() {
            if (overall == 0) {
                return 3.0f;
            }
            return overall;
        }

        public void setOverall(float overall) {
            this.overall = overall;
        }
    }
}
