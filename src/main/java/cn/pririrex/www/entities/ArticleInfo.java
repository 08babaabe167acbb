/*
 * Holds a page of recommended items and a remaining count; updateArticleInfo merges the next page
 * into this one.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 推荐动态列表
 */
public class ArticleInfo {
    private List<RecommendInfo> list;
    private int residue;//剩余内容

    public List<RecommendInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public void setList(List<RecommendInfo> list) {
        this.list = list;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    /**
     * Takes the newer page's count and appends its items; both lists must be non-null and this one
     * must accept additions, or addAll throws.
     */
    public void updateArticleInfo(ArticleInfo articleInfo) {
        this.residue = articleInfo.residue;
        this.list.addAll(articleInfo.getList());
    }
}
