/*
 * Immutable pair of an untyped data object and an int item type; readers must cast getData
 * according to getItemType.
 */
package cn.pririrex.www.model;

/**
 * 列表的一行: 数据与它的视图类型
 */
public class RecyclerViewBaseModel {
    private Object data;
    private int itemType;

    public RecyclerViewBaseModel(Object data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}
