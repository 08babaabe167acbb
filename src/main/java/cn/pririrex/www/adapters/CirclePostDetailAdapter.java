/*
 * Shows a post detail list with the post in row 0 and, below it, its comments or a no-comment
 * placeholder. Each ViewType constant gets its binder through putBinder, and getItemType picks the
 * type per row.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.binder.CircleCommentBinder;
import cn.pririrex.www.binder.CirclePostBinder2;
import cn.pririrex.www.binder.NoCommentBinder;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.ArrayList;
import java.util.List;

public class CirclePostDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Holds only the single post given to the constructor, wrapped in a list for the post binder.
     */
    private List<CirclePostItemInfo> posts = new ArrayList<>();
    private List<CircleCommentItemInfo> comments = new ArrayList<>();

    public enum ViewType {
        CIRCLE_POST, CIRCLE_COMMENT, NO_COMMENT
    }

    public CirclePostDetailAdapter(CirclePostItemInfo post, CirclePostDetailActivity activity) {
        posts.add(post);
        putBinder(ViewType.CIRCLE_POST, new CirclePostBinder2(this, posts, activity));
    }

    public void setComments(List<CircleCommentItemInfo> comments, CirclePostDetailActivity activity) {
        // Clears and refills the same list instead of replacing it, so the list handed to the
        // comment binder stays the one appendComments later grows.
        this.comments.clear();
        this.comments.addAll(comments);
        putBinder(ViewType.CIRCLE_COMMENT, new CircleCommentBinder(this, this.comments, activity));
    }

    @Override
    public boolean isMultiType() {
        return false;
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }


    public void appendComments(List<CircleCommentItemInfo> comments, CirclePostDetailActivity activity) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void showNoComment() {
        putBinder(ViewType.NO_COMMENT, new NoCommentBinder(this));
    }

    public CirclePostItemInfo getPost() {
        return posts.get(0);
    }

    @Override
    public Enum getItemType(int position) {
        // Row 0 is always the post; with no comments every later row is NO_COMMENT, otherwise
        // CIRCLE_COMMENT.
        return position == 0 ? ViewType.CIRCLE_POST : comments.size() <= 0 ? ViewType.NO_COMMENT : ViewType.CIRCLE_COMMENT;
    }

    @Override
    public Enum getTypeByPosition(int position) {
        // Maps an ordinal to its constant, so 0 gives CIRCLE_POST, 1 CIRCLE_COMMENT and 2
        // NO_COMMENT; reordering the constants changes this mapping.
        return ViewType.values()[position];
    }

    public CircleCommentItemInfo getComment(int position) {
        return comments.get(position);
    }
}
