/*
 * Binds comment rows in a post detail list from a shared list of CircleCommentItemInfo, one row
 * per entry. Row taps go back to the owning CirclePostDetailActivity and name taps go to the user
 * homepage. Building the binder also checks the activity's launch extras once for a pending
 * comment, so a screen opened with a "comment_info" extra starts a reply at once. The activity's
 * comment-box flag is the state shared between that start-up step and later taps.
 */
package cn.pririrex.www.binder;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CircleCommentReplyInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import java.util.Date;
import java.util.List;

import cn.pririrex.www.utils.AppUtils;

public class CircleCommentBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    /**
     * Owning screen; it receives sendComment calls from the constructor and from row taps, and
     * holds the comment-box flag.
     */
    private CirclePostDetailActivity activity;
    /**
     * Held by reference, not copied, so getItemCount and bindViewHolder follow whatever the caller
     * later adds or removes.
     */
    private List<CircleCommentItemInfo> comments;

    public CircleCommentBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                               List<CircleCommentItemInfo> list,
                               CirclePostDetailActivity detailActivity) {

        super(adapter);

        comments = list;
        this.activity = detailActivity;

        // Runs during construction, so the pending reply is sent as soon as the binder exists,
        // before any row binds.
        handlePendingComment();
    }

    private void handlePendingComment() {
        CircleCommentItemInfo commentInfo = (CircleCommentItemInfo) activity.getIntent()
                                                                            .getExtras()
                                                                            .getSerializable
                                                                            ("comment_info");
        // The flag check stops a second binder built for the same activity from sending the same
        // pending comment again, since the flag stays true after the first send.
        if (commentInfo != null && !activity.isCommentBoxOpened()) {
            activity.sendComment(commentInfo);
            activity.setIsCommentBoxOpened(true);
        }
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, int position) {
        final CircleCommentItemInfo comment = comments.get(position);

        final com.androidquery.AQuery holder = new com.androidquery.AQuery(ultimateViewHolder.itemView);

        // With no avatar URL the placeholder is set explicitly, so a recycled row does not keep
        // another user's picture.
        if (comment.getAvatar() != null) {
            com.androidquery.callback.ImageOptions thumbsOptions = new com.androidquery.callback.ImageOptions();
            thumbsOptions.round = 15;
            holder.id(R.id.HeadPortrait).image(comment.getAvatar(), thumbsOptions);
        } else {
            holder.id(R.id.HeadPortrait).image(R.drawable.avatar_place_holder);
        }
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a minimal post item carrying only uid, avatar and nickname, which is all
                // the homepage helper is given here.
                CirclePostItemInfo item = new CirclePostItemInfo();
                item.setUid(comment.getUid());
                item.setAvatar(comment.getAvatar());
                item.setNickName(comment.getNickname());
                CircleUtils.openUserHomepage(item, holder.getContext());
            }
        };
        holder.id(R.id.HeadPortrait).clicked(l);
        holder.id(R.id.NickName).clicked(l);
        holder.id(R.id.NickName).text(comment.getNickname());
        holder.id(R.id.PostTime).text(AppUtils.formatTimeAgo(new Date(comment.getSubmitTime())));
        holder.id(R.id.Content).text(comment.getContent());
        // A tap anywhere else on the row passes this comment to the activity, so the reply targets
        // the tapped comment.
        ultimateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.sendComment(comment);
            }
        });

        if (comment.getReplies() != null) {
            CircleCommentReplyInfo reply = comment.getReplies();
            SpannableString replyStr = new SpannableString(holder.getContext().getString(R.string.reply) + " " + reply.getNickName() + ":\n" + reply.getContent());
            // Greys characters from index 0 up to the reply nickname length plus 4; a 6-character
            // nickname greys indices 0 to 9, and the rest keeps the default color.
            replyStr.setSpan(new ForegroundColorSpan(holder.getContext().getResources().getColor(R
                    .color.textGrey)), 0, reply.getNickName().length() + 4, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            holder.id(R.id.Reply).visibility(View.VISIBLE).text(replyStr);
        } else {
            // Hidden explicitly so a recycled view that showed a reply does not keep it.
            holder.id(R.id.Reply).visibility(View.GONE);
        }

        if (comment.getIcon() != null) {
            holder.id(R.id.TagImage).image(comment.getIcon());
        } else {
            // A null bitmap clears the tag icon left by an earlier binding of this view.
            holder.id(R.id.TagImage).image((Bitmap) null);
        }

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_circle_comment_item, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
