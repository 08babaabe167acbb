/*
 * Base for circle post lists. It holds the post list and asks the subclass, through createBinder,
 * for one binder per requested post type. Constructor variants also record a page index or list
 * info, or set a red-point flag or delete permission on each binder. Rows are typed by each post's
 * own item type, and view-type ints map back to CirclePostItemInfo.Type by ordinal.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CirclePostBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public abstract class CirclePostAdapter extends BaseRecyclerAdapter {
    protected List<CirclePostItemInfo> posts;
    protected CirclePostListInfo postList;
    protected boolean hasImages;
    protected int pageIndex;

    public CirclePostAdapter(List<CirclePostItemInfo> data, int pageIndex, CirclePostListInfo postList, Enum... types) {
        // posts is assigned before the createBinder loop because subclass factories hand it to
        // binders and may insert into it.
        posts = data;
        this.postList = postList;
        this.pageIndex = pageIndex;
        for (Enum type : types) {
            putBinder(type, createBinder(type));
        }
    }

    public CirclePostAdapter(List<CirclePostItemInfo> data, boolean show, int pageIndex, Enum... types) {
        posts = data;
        hasImages = show;
        this.pageIndex = pageIndex;
        for (Enum type : types) {
            CirclePostBinder binder = createBinder(type);
            // The same flag is kept in hasImages and pushed to every binder.
            binder.setShowRedPoint(show);
            putBinder(type, binder);
        }
    }

    /**
     * In this variant and the last one, pageIndex stays 0 and postList stays null.
     */
    public CirclePostAdapter(List<CirclePostItemInfo> data, boolean isMyEnabled, Enum... types) {
        posts = data;
        for (Enum type : types) {
            CirclePostBinder binder = createBinder(type);
            binder.setDeleteEnabled(isMyEnabled);
            putBinder(type, binder);
        }
    }

    public CirclePostAdapter(List<CirclePostItemInfo> data, Enum... types) {
        posts = data;
        for (Enum type : types) {
            putBinder(type, createBinder(type));
        }
    }

    protected abstract CirclePostBinder createBinder(Enum type);

    /**
     * Removes by equality and does not call notifyDataSetChanged, so the display changes only when
     * something else refreshes it.
     */
    public void removePost(CirclePostItemInfo post) {
        posts.remove(post);
    }

    public void addPosts(List<CirclePostItemInfo> data) {
        posts.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getAdapterItemCount() {
        return posts.size();
    }

    @Override
    public Enum getItemType(int position) {
        return posts.get(position).getItemType();
    }

    @Override
    public Enum getTypeByPosition(int itemViewType) {
        // Treats the view-type int as a Type ordinal; for example, 0 maps to the first declared
        // constant.
        return CirclePostItemInfo.Type.values()[itemViewType];
    }

    public CirclePostItemInfo getPost(int position) {
        return posts.get(position);
    }
}
