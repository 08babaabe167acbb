package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

public class CircleCommentListInfo {
    private ArrayList<CircleCommentItemInfo> infos;
    private CircleCommentItemInfo[] list;
    private int residue;

    /**
     * The first call copies the array into a new ArrayList and caches it. Later calls, and later
     * setList calls, return that same list. The array must be non-null on the first call,
     * otherwise Arrays.asList throws.
     */
    public ArrayList<CircleCommentItemInfo> getList() {
        ArrayList<CircleCommentItemInfo> list;
        if (infos == null) {
            list = new ArrayList<>(Arrays.asList(this.list));
            infos = list;
        }else {
            list = infos;
        }
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public void setList(CircleCommentItemInfo[] list) {
        this.list = list;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
