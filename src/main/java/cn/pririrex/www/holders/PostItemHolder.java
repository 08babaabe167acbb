/*
 * Wraps one post item given at construction; the class offers no getter or setter for it.
 */
package cn.pririrex.www.holders;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * 帖子实例
 */
public class PostItemHolder {
    private CircleBasePostItemInfo postItem;

    public PostItemHolder(CircleBasePostItemInfo postItem) {
        this.postItem = postItem;
    }
}
