/*
 * Shows comments through data-bound rows, with each comment's replies drawn in a nested sub-floor
 * view. Header rows are inflated by b and bound by c, and they are grouped by the id that a_
 * returns for a position. Binding a row wires two taps: the support button sends a support request
 * and raises the local count at once, and tapping the row posts a LinkInfoHolder on the default
 * EventBus. The static BindingAdapter methods format the source and time attributes the layouts
 * use.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.holders.LinkInfoHolder;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.utils.SubFloorViewFactory;

import com.app.vipc.R;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.c.b_2;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements b_2<RecyclerView.ViewHolder> {
    private List<CommentInfo> comments;
    private Context context;
    private int headerCount;

    public CommentAdapter(List<CommentInfo> comments, Context context, int headerCount) {
        this.comments = comments;
        this.context = context;
        this.headerCount = headerCount;
    }

    /**
     * Sets a fixed label for each of the five source keys and clears the text for any other key. A
     * null s throws NullPointerException, because a switch on a String calls hashCode.
     */
    @BindingAdapter({"bind:source"})
    public static void bindSource(TextView textView, String s) {
        switch (s) {
            case "web":
                textView.setText("\u6765\u81ea " + "\u7f51\u9875\u7248");
                break;
            case "android":
                textView.setText("\u6765\u81ea " + "Android\u5ba2\u6237\u7aef");
                break;
            case "ios":
                textView.setText("\u6765\u81ea " + "iOS\u5ba2\u6237\u7aef");
                break;
            case "weixin":
                textView.setText("\u6765\u81ea " + "\u5fae\u4fe1");
                break;
            case "mars":
                textView.setText("\u6765\u81ea " + "\u706b\u661f");
                break;
            default:
                textView.setText("");
        }
    }

    /**
     * Sends the support request with the comment id and the vid from the current login state. On
     * success, the callback only records an analytics event; the caller has already updated the
     * local count and flag.
     */
    private void supportComment(final CommentInfo info) {

        VideoBase videoBase = LoginManager.getInstance().getLoginState();
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("commentId", info.get_id());
        jsonBody.addProperty("vid", videoBase.getVId());
        VipcApiFactory.getCommentProviders().articleCommentSupport(info.get_id(), jsonBody).enqueue(new ProgressCallback<JsonObject>(null) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                MobclickAgent.onEvent(context, "onCommentSupportClicked");

            }
        });
    }

    /**
     * Expects a string shaped like YYYY-MM-DD hh:mm... and shows characters 5–9 and 11–15, which
     * gives MM-DD hh:mm. A null string leaves the text unchanged, and so does one of 16 characters
     * or fewer, including a bare YYYY-MM-DD hh:mm.
     */
    @BindingAdapter({"bind:time"})
    public static void bindTime(TextView textView, String s) {
        if (s != null && s.length() > 16) {
            textView.setText(s.substring(5, 10) + " " + s.substring(11, 16));
        }

    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the views directly.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView, ItemCommentPageListviewBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemCommentPageListviewBinding getBinding() {
            return binding;
        }

        private ItemCommentPageListviewBinding binding;
    }

    /**
     * Keeps the header's binding so c can set its header id.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView, HeaderArticleCommentBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public HeaderArticleCommentBinding getBinding() {
            return binding;
        }

        private HeaderArticleCommentBinding binding;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null as well as when it is empty.
        return (comments != null && comments.size() > 0) ? comments.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CommentInfo comment = comments.get(i);
        // This cast holds because onCreateViewHolder only ever creates an ItemViewHolder.
        final ItemCommentPageListviewBinding binding = ((ItemViewHolder) viewHolder).getBinding();
        binding.setComment(comments.get(i));
        binding.supportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count and the supported flag change locally right after the request is sent,
                // without waiting for a reply. notifyDataSetChanged then rebinds every row.
                supportComment(comment);
                comment.setWonderful(comment.getWonderful() + 1);
                comment.setSupported(true);
                notifyDataSetChanged();
                binding.executePendingBindings();

            }
        });
        // Holders are reused, so the sub-floor views left over from a previously bound comment
        // must be removed first.
        binding.subFloorView.removeAllViews();
        if (comment.getReplies() == null || comment.getReplies().size() == 0) {
            binding.subFloorView.setVisibility(View.GONE);
        } else {
            binding.subFloorView.setVisibility(View.VISIBLE);
            // The sub-floor receives the replies, the parent comment with its position i, and this
            // adapter. build() then lays them out.
            SubComments subComments = new SubComments(comment.getReplies());
            binding.subFloorView.setComments(subComments);
            binding.subFloorView.setFactory(new SubFloorViewFactory());
            binding.subFloorView.setBoundDrawer(context.getResources().getDrawable(R.drawable.shape_sub_floor));
            binding.subFloorView.setParentComment(comment, i);
            binding.subFloorView.setBinder(this);
            binding.subFloorView.build();
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row posts the comment id as the url, its content as the summary and
                // its nickname as the title.
                LinkInfoHolder holder = new LinkInfoHolder();
                holder.setUrl(comment.get_id());
                holder.setSummary(comment.getContent());
                holder.setTitle(comment.getNickname());
                EventBus.getDefault().post(holder);
            }
        });
        binding.executePendingBindings();
    }

    public void addComments(List<CommentInfo> subFloor) {
        // Appends to the same list object passed to the constructor, so the caller's list grows as
        // well. Every row is then rebound.
        comments.addAll(subFloor);
        notifyDataSetChanged();
    }

    // items before headerCount share the first header, the rest the second
    @Override
    public long a_(int position) {
        // For example, with headerCount 3, positions 0–2 return 1 and positions 3 onward return 2.
        return position < headerCount ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent) {
        // Each call inflates a new header layout, and c binds it afterwards.
        HeaderArticleCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.header_article_comment, parent, false);
        return new HeaderViewHolder(binding.getRoot(), binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCommentPageListviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_comment_page_listview, viewGroup, false);
        return new ItemViewHolder(binding.getRoot(), binding);

    }

    @Override
    public void c(RecyclerView.ViewHolder holder, int position) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.getBinding().setHeaderId(a_(position));
        headerHolder.getBinding().executePendingBindings();
    }

    /**
     * There is no bounds check, so position must be below getItemCount().
     */
    public CommentInfo getComment(int position) {
        return comments.get(position);
    }
}
