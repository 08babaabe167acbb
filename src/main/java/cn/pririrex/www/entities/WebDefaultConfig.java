/*
 * Picks each base address the app uses exactly once, when the class is first initialized. If
 * WebConfigManager already holds a WebConfig with projects, the value comes from there; otherwise
 * a built-in default is used. These are static final, so a config loaded after this class
 * initializes is never picked up, and WebConfigManager must be populated before WebDefaultConfig
 * is first touched.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.manager.WebConfigManager;

public class WebDefaultConfig {

    /**
     * A compile-time constant used both as the fallback for SETTING and by
     * ProjectsEntity.getSetting when setting is null.
     */
    public static final String SETTING_URL = "https://stat.sample.example";
    /**
     * When the config is present but a field such as web is null, the constant becomes null; the
     * default applies only when the whole config or its projects are missing.
     */
    public static final String WEB = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getWeb() : "https://sample.example";
    public static final String WEB_IMAGE = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getWebImage() :
            "https://image.sample.example";
    public static final String DC = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getDc() : "https://data-center.sample.example";
    public static final String DF = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getDf() : "https://df.sample.example";
    public static final String COMMUNITY = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getCommunity() :
            "https://o2.sample.example";
    public static final String COMMUNITY_IMAGE = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getCommunityImage() :
            "https://image2.sample.example";
    public static final String COMMENT = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getComment() :
            "https://cmt.sample.example";
    public static final String GAMEBLE = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getGamble() :
            "https://gamble.sample.example";
    public static final String SETTING = isWebConfigInit() ?
            WebConfigManager.getInstance().getWebConfig().getProjects().getSetting() :
            SETTING_URL;



    /**
     * Checks both levels because getProjects can be null even when a WebConfig exists; it runs
     * once for each of the nine constants, so the manager is queried repeatedly during class
     * initialization.
     */
    private static boolean isWebConfigInit() {
        return WebConfigManager.getInstance().getWebConfig() != null &&
                WebConfigManager.getInstance().getWebConfig().getProjects() != null;
    }
}
