/*
 * Lists a post's comment thread: the post itself at position 0, a total-comment-count row at
 * position 1, then the comments. The constructor inserts the post and a placeholder;
 * getItemViewType tags the count row 102 and each CirclePostItemCommentInfo 101, and
 * onCreateViewHolder and onBindViewHolder build and fill those two kinds while the post row is
 * handled by CirclePostAdapter.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.views.BaseBindingHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;

import java.util.List;

public class PostCommentAdapter extends CirclePostAdapter {

    public PostCommentAdapter(List items, CircleBasePostItemInfo info) {
        super(items);
        // Inserts at the front of the list passed in, so that list grows by two and its first
        // comment moves to position 2.
        items.add(0, info);
        items.add(1, new CircleBasePostItemInfo());
    }

    @Override
    public void addItems(List items) {
        // Appends after everything already shown and redraws the whole list rather than notifying
        // a ranged insert.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Tested first because the placeholder at position 1 is a plain CircleBasePostItemInfo,
        // not a comment.
        if (position == 1) {
            return 102;
        }
        return items.get(position) instanceof CirclePostItemCommentInfo ? 101 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 101: {
                CirclePostCommentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                        .getContext()), R.layout.circle_post_comment_item, parent, false);
                viewHolder = new PostViewHolder(binding);
            }
            break;
            case 102:
                CircleTotalCommentCountLayoutBinding countLayoutBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                                .circle_total_comment_count_layout, parent, false);
                viewHolder = new PostViewHolder(countLayoutBinding);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count row is also a PostViewHolder whose comment binding is null, so this position
        // test must come before the instanceof test; the count is read from the post at position
        // 0.
        if (position == 1) {
            ((PostViewHolder) holder).getTotalCountBinding().setCommentCount(items.get(0).getCommentCount());
        } else if (holder instanceof PostViewHolder) {
            ((PostViewHolder) holder).getBinding().setComment((CirclePostItemCommentInfo) items.get(position));
            ((PostViewHolder) holder).getBinding().executePendingBindings();
        } else {
            // Lifts the line limit to 1000 so the post's body is shown at length on this screen.
            if (holder instanceof BaseBindingHolder) {
                ((BaseBindingHolder) holder).getBinding().setMaxLines(1000);
            }
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Wraps either a comment binding or a count binding; each instance sets exactly one, and the
     * getter for the other returns null.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {

        private CirclePostCommentItemBinding binding;
        private CircleTotalCommentCountLayoutBinding totalCountBinding;

        public PostViewHolder(CirclePostCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PostViewHolder(CircleTotalCommentCountLayoutBinding totalCountBinding) {
            super(totalCountBinding.getRoot());
            this.totalCountBinding = totalCountBinding;
        }

        public CirclePostCommentItemBinding getBinding() {
            return binding;
        }

        public CircleTotalCommentCountLayoutBinding getTotalCountBinding() {
            return totalCountBinding;
        }
    }
}
