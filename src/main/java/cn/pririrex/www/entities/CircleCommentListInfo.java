package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

public class CircleCommentListInfo {
    private ArrayList<CircleCommentItemInfo> infos;
    private CircleCommentItemInfo[] list;
    private int residue;

    /**
     * The first call copies the array into a new ArrayList and caches it. Later calls, and later
     * setList calls, return that same list. A null array on the first call gives an empty list.
     */
    public ArrayList<CircleCommentItemInfo> getList() {
        ArrayList<CircleCommentItemInfo> list;
        if (infos == null) {
            list = this.list == null ? new ArrayList<CircleCommentItemInfo>() : new ArrayList<>(Arrays.asList(this.list));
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
