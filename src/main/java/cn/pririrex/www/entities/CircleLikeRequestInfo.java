/*
 * A single int with a setter and no getter; only a serializer reads it back.
 */
package cn.pririrex.www.entities;

/**
 * 帖子点赞的请求与结果: myWonder 1 为赞, 2 为踩
 */
public class CircleLikeRequestInfo {
    private int myWonder;

    public void setMyWonder(int myWonder) {
        this.myWonder = myWonder;
    }
}
