/*
 * Shows a list of circle message entries, each drawn from one shared item layout that holds two
 * view stubs, of which only one is inflated per row. The post type of each entry decides the view
 * type. onCreateViewHolder inflates the matching stub and wraps both bindings in a ChatHolder or
 * SolutionHolder. onBindViewHolder fills the outer binding with the message and the inner one with
 * the first reply plus the chat or solution. The backing list is shared with the caller and grows
 * through addItems, whose appended entries also feed getLastId.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleMessageReplyChatBinding;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;
import com.app.vipc.databinding.CircleMessageReplySolutionBinding;

import java.util.List;

public class CircleMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list handed in by the constructor; addItems appends to this same instance, so it
     * must be non-null and modifiable by the time that call is made.
     */
    private List<CircleMessageInfos.CircleMessageItemInfo> items;

    public CircleMessageAdapter(List<CircleMessageInfos.CircleMessageItemInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatHolder) {
            ChatHolder chatHolder = (ChatHolder) holder;
            // Executing pending bindings right after setting the message pushes the values to the
            // views at once rather than on the next frame, so a recycled row does not briefly show
            // its old entry.
            chatHolder.getBinding().setMessageInfo(items.get(position));
            chatHolder.getBinding().executePendingBindings();
            // Only the first reply is shown; a null or empty list sets the comment to null so a
            // recycled holder drops the reply it showed for an earlier row.
            List<CirclePostItemCommentInfo> replies = items.get(position).getReplies();
            if (replies != null && replies.size() > 0) {
                chatHolder.getReplyBinding().setCommentInfo(replies.get(0));
            } else {
                chatHolder.getReplyBinding().setCommentInfo(null);
            }
            chatHolder.getReplyBinding().setPostInfo(items.get(position).getChat());
            chatHolder.getReplyBinding().executePendingBindings();
        }
        // Same steps as the chat branch, but the inner binding gets the entry's solution in place
        // of its chat.
        if (holder instanceof SolutionHolder) {
            SolutionHolder solutionHolder = (SolutionHolder) holder;
            solutionHolder.getBinding().setMessageInfo(items.get(position));
            solutionHolder.getBinding().executePendingBindings();
            List<CirclePostItemCommentInfo> replies = items.get(position).getReplies();
            if (replies != null && replies.size() > 0) {
                solutionHolder.getSolutionBinding().setCommentInfo(replies.get(0));
            } else {
                solutionHolder.getSolutionBinding().setCommentInfo((CirclePostItemCommentInfo) null);
            }
            solutionHolder.getSolutionBinding().setSolution(items.get(position).getSolution());
            solutionHolder.getSolutionBinding().executePendingBindings();
        }
    }

    /**
     * Appends to the existing list and redraws all rows with notifyDataSetChanged, as no item
     * range is reported.
     */
    public void addItems(List<CircleMessageInfos.CircleMessageItemInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Values come straight from the entry's post type; onCreateViewHolder handles only 1 and
        // 2.
        return items.get(position).getPostType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new outer binding is inflated on each call, so its stubs start uninflated and the
        // switch below inflates exactly one of them.
        CircleMessageReplyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_message_reply_item, parent, false);
        // post type 1 is a chat reply, 2 a solution reply
        switch (viewType) {
            case 1:
                if (!binding.replyChatStub.isInflated()) {
                    CircleMessageReplyChatBinding circleMessageReplyChatBinding = DataBindingUtil.bind(binding.replyChatStub.getViewStub().inflate());
                    return new ChatHolder(binding.getRoot(), binding, circleMessageReplyChatBinding);
                }
                break;
            case 2:
                if (!binding.replySolutionStub.isInflated()) {
                    CircleMessageReplySolutionBinding circleMessageReplySolutionBinding = DataBindingUtil.bind(binding.replySolutionStub.getViewStub().inflate());
                    return new SolutionHolder(binding.getRoot(), binding, circleMessageReplySolutionBinding);
                }
                break;
            default:
                break;
        }
        // Any view type other than 1 or 2, or a stub found already inflated, reaches this return
        // of null.
        return null;
    }

    /**
     * Returns the id of the last entry, including any added by addItems; the list must hold at
     * least one entry, since an empty one makes the index -1 and get throws.
     */
    public String getLastId() {
        return items.get(items.size() - 1).get_id();
    }

    /**
     * Holder for chat rows, keeping the outer item binding and the binding of the inflated chat
     * stub so both can be set on each bind.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {
        private CircleMessageReplyItemBinding binding;
        private CircleMessageReplyChatBinding replyBinding;

        public ChatHolder(View a, CircleMessageReplyItemBinding binding, CircleMessageReplyChatBinding replyBinding) {
            super(a);
            this.binding = binding;
            this.replyBinding = replyBinding;
        }

        public CircleMessageReplyItemBinding getBinding() {

            return binding;
        }

        public CircleMessageReplyChatBinding getReplyBinding() {
            return replyBinding;
        }
    }

    /**
     * Holder for solution rows, pairing the outer item binding with the binding of the inflated
     * solution stub.
     */
    public static class SolutionHolder extends RecyclerView.ViewHolder {
        private CircleMessageReplyItemBinding binding;
        private CircleMessageReplySolutionBinding solutionBinding;

        public SolutionHolder(View a, CircleMessageReplyItemBinding binding, CircleMessageReplySolutionBinding solutionBinding) {
            super(a);
            this.binding = binding;
            this.solutionBinding = solutionBinding;
        }

        public CircleMessageReplyItemBinding getBinding() {
            return binding;
        }

        public CircleMessageReplySolutionBinding getSolutionBinding() {
            return solutionBinding;
        }
    }
}
