/*
 * Carries one list of CircleMatchRecInfo entries; getList returns the stored list itself, null
 * when never set.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 某日竞彩足球比赛的方案推荐概况
 */
public class CircleMatchRecInfos {
    private List<CircleMatchRecInfo> list;

    public List<CircleMatchRecInfo> getList() {
        return list;
    }
}
