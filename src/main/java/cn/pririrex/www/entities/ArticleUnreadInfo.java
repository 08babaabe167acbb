/*
 * Holds a single count with a getter only; nothing here sets it.
 */
package cn.pririrex.www.entities;

/**
 * 未读评论数; 也作为事件, 让个人页重新查询
 */
public class ArticleUnreadInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
