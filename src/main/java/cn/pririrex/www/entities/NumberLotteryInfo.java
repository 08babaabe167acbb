/*
 * Groups an issue, its display form and a type string with three maps from string keys to lists of
 * strings, reached through getters and setters only.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NumberLotteryInfo implements Serializable {
    /**
     * The setters store the given HashMap itself, not a copy, and the getters return that same
     * map. Because the maps are HashMap and ArrayList of String, they serialize along with the
     * object.
     */
    private HashMap<String, ArrayList<String>> dh;
    private String displayIssue;
    private String issue;
    private HashMap<String, ArrayList<String>> jh;
    private HashMap<String, ArrayList<String>> sh;
    private String type;

    public HashMap<String, ArrayList<String>> getDh() {
        return this.dh;
    }

    public String getDisplayIssue() {
        return this.displayIssue;
    }

    public String getIssue() {
        return this.issue;
    }

    public HashMap<String, ArrayList<String>> getJh() {
        return this.jh;
    }

    public HashMap<String, ArrayList<String>> getSh() {
        return this.sh;
    }

    public String getType() {
        return this.type;
    }

    public void setDh(HashMap<String, ArrayList<String>> hashMap) {
        this.dh = hashMap;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setJh(HashMap<String, ArrayList<String>> hashMap) {
        this.jh = hashMap;
    }

    public void setSh(HashMap<String, ArrayList<String>> hashMap) {
        this.sh = hashMap;
    }

    public void setType(String type) {
        this.type = type;
    }
}
