/*
 * The id list starts as an empty ArrayList, and getList hands out that same mutable list.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户订阅的网站 id
 */
public class Sites {
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }
}
