/*
 * The id list starts as an empty ArrayList, and getList returns that same mutable list, not a
 * copy.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户订阅的彩种 id
 */
public class Games {
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }
}
