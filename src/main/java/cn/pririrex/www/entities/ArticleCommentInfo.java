/*
 * Holds one page of comments as two lists, hottest and newest, plus a count of remaining items;
 * the setters keep the caller's lists as given, without copying.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ArticleCommentInfo {
    //最热
    private List<CommentInfo> hottest;
    //最新
    private List<CommentInfo> list;
    //剩余内容
    private int residue;

    public List<CommentInfo> getHottest() {
        return hottest;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    public void setHottest(List<CommentInfo> hottest) {
        this.hottest = hottest;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
