package cn.pririrex.www.entities;

/**
 * 详情页列表的一行; type 为列表的行类型 (0 或 1)
 */
public class DetailTypeItemInfo {
    public int type;

    public DetailTypeItemInfo(int type) {
        this.type = type;
    }
}
