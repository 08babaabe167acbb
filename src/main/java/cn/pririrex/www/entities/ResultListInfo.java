/*
 * Holds one named list of ResultInfo rows together with a cycle string and an int residue. Fields
 * are stored and read as given with no checks, and getList returns the stored list itself, so
 * edits through it change this object.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ResultListInfo {
    private String name;
    private String cycle;
    private int residue;
    private List<ResultInfo> list;

    public String getCycle() {
        return cycle;
    }

    public List<ResultInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getResidue() {
        return residue;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setList(List<ResultInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
