/*
 * A read-only holder for one recommended app, with four string fields, getters and no setters.
 */
package cn.pririrex.www.entities;

/**
 * 应用推荐; file 为下载地址
 */
public class AppRecommendInfo {
    private String name;
    private String image;
    private String overview;
    private String file;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getOverview() {
        return overview;
    }

    public String getFile() {
        return file;
    }
}
