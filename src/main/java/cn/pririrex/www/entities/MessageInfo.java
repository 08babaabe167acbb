/*
 * Pairs a list of MessageItemInfo entries with an int residue; it is a plain holder with no
 * checks.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MessageInfo {
    private List<MessageItemInfo> list;
    private int residue;

    public List<MessageItemInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public void setList(List<MessageItemInfo> list) {
        this.list = list;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
