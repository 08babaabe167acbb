package cn.pririrex.www.entities;

import java.util.List;

/**
 * 首页推荐的一个栏目: category 为 "industry", "sporttery" 或 "digit"
 */
public class ExtractItemInfo {
    private String category;
    private List<RecommendInfo> items;

    public String getCategory() {
        return category;
    }

    public List<RecommendInfo> getItems() {
        return items;
    }
}
