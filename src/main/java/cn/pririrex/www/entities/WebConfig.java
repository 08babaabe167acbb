/*
 * Holds the web configuration: a ProjectsEntity of named base addresses (web, webImage, community,
 * communityImage, comment, dc, df, setting and gamble) and a list of service strings.
 * WebDefaultConfig reads these through WebConfigManager and uses built-in addresses when the
 * config or its projects are absent. getSetting here also falls back to
 * WebDefaultConfig.SETTING_URL when setting is null.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class WebConfig {

    /**
     * There is no setter for projects, so it is null until it is written by other means;
     * WebDefaultConfig treats null here as not initialized.
     */
    private ProjectsEntity projects;
    private List<String> service;

    public ProjectsEntity getProjects() {
        return projects;
    }

    public List<String> getService() {
        return service;
    }

    public void setService(List<String> service) {
        this.service = service;
    }

    /**
     * Package-private and non-static, so each instance needs an enclosing WebConfig and only code
     * in this package can name the type.
     */
    class ProjectsEntity {
        private String df;
        private String community;
        private String web;
        private String webImage;  //web static resources
        private String communityImage;  //community's static resources
        private String comment;
        private String dc;
        /**
         * Unlike the other fields, setting has no setter, so it is filled only by whatever writes
         * the field directly.
         */
        private String setting;
        private String gamble;

        public String getComment() {
            return comment;
        }

        public String getCommunity() {
            return community;
        }

        public String getCommunityImage() {
            return communityImage;
        }

        public String getDc() {
            return dc;
        }

        public String getDf() {
            return df;
        }

        public String getGamble() {
            return gamble;
        }

        public String getSetting() {
            // Only null falls back to SETTING_URL; an empty string is returned as it is.
            return setting == null ? WebDefaultConfig.SETTING_URL : setting;
        }

        public String getWeb() {
            return web;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setCommunityImage(String communityImage) {
            this.communityImage = communityImage;
        }

        public void setDc(String dc) {
            this.dc = dc;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setGamble(String gamble) {
            this.gamble = gamble;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public void setWebImage(String webImage) {
            this.webImage = webImage;
        }
    }
}
