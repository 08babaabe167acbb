/*
 * Binds one message-center row for article messages. It takes the item at the position, lets the
 * inherited bindCommonInfo fill the shared fields, then parses the submit time and shows it in one
 * of two time views, chosen by the message type given at construction. When the item carries an
 * article, the row shows its title and a click opens a web view. Otherwise the row's click
 * listeners are cleared. Last, bindReplies from the superclass fills the reply area.
 */
package cn.pririrex.www.binder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArticleMessageBinder extends MessageReplyBinder {

    /**
     * Compared by identity with MessageBaseFragment.MessageType.ARTICLE_REPLY. Any other value,
     * including null, takes the branch that hides the avatar.
     */
    private Enum messageType;

    public ArticleMessageBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<MessageItemInfo> items, Enum messageType) {
        super(adapter, items);
        this.messageType = messageType;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        final MessageItemInfo item = items.get(position);
        final AQuery holder = bindCommonInfo(post.itemView, item, position);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The last four characters of submitTime are cut off before parsing, so only the
            // leading "yyyy-MM-dd HH:mm:ss" part is read. On a ParseException the stack trace is
            // printed, date stays null, and null is what formatTimeAgo then receives.
            date = formatter.parse(item.getSubmitTime().substring(0,item.getSubmitTime().length()-4));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Reply rows show the avatar, nickname and tvTimeTwo. Other rows show the time in tvTime
        // instead.
        if(messageType== MessageBaseFragment.MessageType.ARTICLE_REPLY){
            if(item.getAvatar()!=null){
                holder.id(R.id.ivAvatar).visibility(View.VISIBLE)
                        .image(item.getAvatar(), imageOptions);
            }else{
                // A missing avatar gets the cached placeholder drawable, so a recycled row does
                // not keep an earlier user's picture.
                holder.id(R.id.ivAvatar).image(holder.getCachedImage(R.drawable.avatar_place_holder));
            }
            holder.id(R.id.tvUserName).text(item.getNickname());
            holder.id(R.id.tvTimeTwo).visibility(View.VISIBLE).text(AppUtils.formatTimeAgo(date));
            holder.id(R.id.tvTime).visibility(View.GONE);
        }else{
            holder.id(R.id.ivAvatar).visibility(View.GONE);
            // Text size 0 together with INVISIBLE keeps this view from showing anything while
            // tvTime carries the time.
            holder.id(R.id.tvTimeTwo).textSize(0.0F).visibility(View.INVISIBLE);
            holder.id(R.id.tvTime).visibility(View.VISIBLE).text(AppUtils.formatTimeAgo(date));
        }

        if(item.getArticle()!=null) {
            // The 4 passed to buildSpannable equals the length of the "#原文#" prefix. The two
            // colors and size 15 go along with it.
            holder.id(R.id.PostText).text(
                    buildSpannable("#原文#" + item.getArticle().getTitle(),holder.getContext(), 4, R.color.textGrey, R.color.textBlack,15));

            holder.id(post.itemView).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URLs containing "article" open ArticleWebviewActivity with their first 23
                    // characters removed. Every other URL is passed whole to
                    // BrowserWebviewActivity.
                    if(item.getArticle().getUrl().contains("article")){
                        holder.getContext().startActivity(
                                new Intent(holder.getContext(), ArticleWebviewActivity.class).
                                putExtra("webview_params", item.getArticle().getUrl().substring(23, item.getArticle().getUrl().length())));
                    }else {
                        holder.getContext().startActivity(
                                        new Intent(holder.getContext(), BrowserWebviewActivity.class).
                                            putExtra("webview_params", item.getArticle().getUrl()));
                    }
                    // Opening the row also hides its red point if it is showing.
                    if(holder.id(R.id.redPoint).getImageView().getVisibility()==View.VISIBLE){
                        holder.id(R.id.redPoint).visibility(View.GONE);
                    }
                }
            });
        }else{
            // Rows without an article get their item view and ArticleLayout click listeners cleared.
            holder.id(post.itemView).clicked(null);
            holder.id(R.id.ArticleLayout).clicked(null);
        }
        // Runs for every row, with or without an article, passing the message type, blue and grey
        // colors and size 12.
        bindReplies(item, holder, messageType, R.color.textBlue, R.color.textGrey, 12);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_article_message_center, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
