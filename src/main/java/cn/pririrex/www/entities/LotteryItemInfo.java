/*
 * Read-only lottery type record: an id and a display name, each null until filled.
 */
package cn.pririrex.www.entities;

/**
 * 彩种
 */
public class LotteryItemInfo {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
