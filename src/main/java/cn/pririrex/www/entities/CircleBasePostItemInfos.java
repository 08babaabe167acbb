/*
 * Wraps one page of circle posts: the post list and an int residue, both read-only here.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleBasePostItemInfos {
    protected List<CircleBasePostItemInfo> list;
    protected int residue;

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
