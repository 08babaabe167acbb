/*
 * One navigation card with an id, a site name, an icon and a page index, each with a getter and a
 * setter. The class holds the values and no logic.
 */
package cn.pririrex.www.entities;

/**
 * 订阅导航里的一张卡片 (彩种或网站)
 */
public class CardsInfo {
    private String itemId;
    private String siteName;
    private String itemFavicon;
    /**
     * 1 为网站, 其余为彩种
     */
    private int pageIndex;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getItemFavicon() {
        return itemFavicon;
    }

    public void setItemFavicon(String itemFavicon) {
        this.itemFavicon = itemFavicon;
    }

    /**
     * An int defaults to 0, so a card whose pageIndex was never set counts as a lottery game under
     * the rule above.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
