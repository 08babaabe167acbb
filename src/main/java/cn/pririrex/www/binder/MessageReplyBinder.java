/*
 * Base for message-list binders that render replies to the user's comments. Subclasses call
 * bindCommonInfo to set the shared avatar options and write the content text. They then call
 * bindReplies to show or hide the reply line. buildSpannable colours a "speaker : text" string in
 * two parts so the prefix stands out from the reply. The item list and image options are shared by
 * every row this binder binds.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;

import com.app.vipc.R;

import java.util.List;

public abstract class MessageReplyBinder extends
		com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

	protected List<MessageItemInfo> items;
    /**
     * One instance is reused for every row; bindCommonInfo overwrites its fields on each call.
     */
    protected com.androidquery.callback.ImageOptions imageOptions;

	public MessageReplyBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<MessageItemInfo> items) {
		super(adapter);
		this.items = items;
        this.imageOptions = new com.androidquery.callback.ImageOptions();
	}

	/**
	 * Colours [0, blueStart) with startColor and [blueStart, end) with endColor. For "我 : hi" with
	 * blueStart 4, the four prefix characters take startColor and "hi" takes endColor. A non-zero
	 * sizeDp also sets the text after the prefix to that size in dp, because the span's second
	 * argument marks the size as dip; 0 leaves the size alone.
	 */
	protected SpannableString buildSpannable(String reply, Context context,
			int blueStart, int startColor, int endColor,int sizeDp) {
		SpannableString spanString = new SpannableString(reply);
		spanString.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						startColor)), 0, blueStart,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						endColor)), blueStart, reply.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if(sizeDp!=0)
			spanString.setSpan(new AbsoluteSizeSpan(sizeDp, true), blueStart, reply.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	/**
	 * Returns the AQuery wrapper so callers can keep binding the same row without wrapping the
	 * view again.
	 */
	protected com.androidquery.AQuery bindCommonInfo(
			View v, MessageItemInfo item, int position) {
		com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(v);

        // init options for user avatar view.
        imageOptions.round = 15;
        // The cached placeholder is shown while the avatar loads, and the same drawable id is used
        // if loading fails.
        imageOptions.preset = checkableViewHolder.getCachedImage(R.drawable.avatar_place_holder);
        imageOptions.fallback = R.drawable.avatar_place_holder;
        imageOptions.fileCache = true;
        imageOptions.memCache = true;

        checkableViewHolder.id(R.id.tvContent).text(item.getContent());

        return checkableViewHolder;
	}

    /**
     * Only the first reply in the item is displayed, whatever the list size. messageType chooses
     * which side of the conversation the prefix names.
     */
    protected void bindReplies(MessageItemInfo item, com.androidquery.AQuery checkableViewHolder,
                               Enum messageType, int startColor, int endColor, int sizeDp){
        if (item.getReplies().size() > 0) {
            // someone's replies me or i'm replying someone
            if (messageType == MessageBaseFragment.MessageType.ARTICLE_REPLY
                    || messageType == MessageBaseFragment.MessageType.CIRCLE_REPLY) {
                // For reply types the prefix is the fixed "我 : ", so its length 4 is where the
                // colour switches.
                String replyContent = "我 : "
                        + ((MessageItemInfo.Replies) item.getReplies().get(0)).getContent();
                checkableViewHolder.id(R.id.reply).visibility(View.VISIBLE)
                        .text(buildSpannable(replyContent,
                                checkableViewHolder.getContext(),
                                "我 : ".length(), startColor, endColor,
                                sizeDp));

            } else {
                // In the other types the user-name view is relabelled grey, and the replier's
                // nickname becomes the coloured prefix.
                checkableViewHolder.id(R.id.tvUserName).textColor(
                        checkableViewHolder.getContext().getResources()
                                .getColor(R.color.textGrey))
                        .text("我的回复");
                String replyContent = ((MessageItemInfo.Replies) item.getReplies().get(0))
                        .getNickname() + " : ";
                checkableViewHolder.id(R.id.reply).visibility(View.VISIBLE)
                        .text(buildSpannable(
                                replyContent
                                        + ((MessageItemInfo.Replies) item.getReplies().get(0))
                                        .getContent(),
                                checkableViewHolder.getContext(),
                                replyContent.length(), startColor, endColor,
                                sizeDp));

            }

        } else {
            // No replies: my own comments get their label, the reply line is hidden.
            if (messageType == MessageBaseFragment.MessageType.ARTICLE_MY
                    || messageType == MessageBaseFragment.MessageType.CIRCLE_MY) {
                checkableViewHolder.id(R.id.tvUserName).textColor(
                        checkableViewHolder.getContext().getResources()
                                .getColor(R.color.textGrey))
                        .text("我的评论");

            }
            checkableViewHolder.id(R.id.reply)
                    .visibility(View.GONE);

        }

    }

	/**
	 * Counts every MessageItemInfo, so each item becomes one row.
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}

}
