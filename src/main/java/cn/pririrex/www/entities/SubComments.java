/*
 * Wraps a list of CommentInfo.Reply entries with indexed access, iteration, a size and the floor
 * number of the last reply. A null list is accepted, in which case size returns 0 and iterator
 * returns null.
 */
package cn.pririrex.www.entities;

import java.util.Iterator;
import java.util.List;

public class SubComments {

    private List<CommentInfo.Reply> list;

    public SubComments(List<CommentInfo.Reply> list) {
        // Both branches leave this.list equal to the argument; the list is kept by reference, not
        // copied.
        if (list != null) {
            this.list = list;
        } else {
            this.list = null;
        }
    }

    /**
     * Requires a non-null list and a position from 0 to size() - 1; unlike size and iterator,
     * there is no null check.
     */
    public CommentInfo.Reply get(int position) {
        return this.list.get(position);
    }

    /**
     * Reads the last reply's floor number, so the list must be non-null and non-empty; with three
     * replies it reads index 2.
     */
    public int getFloorNum() {
        return this.list.get(this.list.size() - 1).getFloorNum();
    }

    public Iterator<CommentInfo.Reply> iterator() {
        return this.list == null ? null : this.list.iterator();
    }

    public int size() {
        return this.list == null ? 0 : this.list.size();
    }
}
