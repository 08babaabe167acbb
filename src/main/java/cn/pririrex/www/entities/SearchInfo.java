/*
 * Read-only pair of a string list and an _id: there are no setters, and nothing in the class
 * assigns either field.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class SearchInfo {
    private List<String> list;
    private String _id;

    public List<String> getList() {
        return list;
    }

    public String get_id() {
        return _id;
    }
}
