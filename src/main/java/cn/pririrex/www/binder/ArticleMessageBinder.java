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

import com.a.a_2;
import com.app.vipc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds message-center items about articles. The layout depends on messageType: only ARTICLE_REPLY
 * shows the avatar, nickname and tvTimeTwo.
 */
public class ArticleMessageBinder extends MessageReplyBinder {

    private Enum messageType;

    public ArticleMessageBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<MessageItemInfo> items, Enum messageType) {
        super(adapter, items);
        this.messageType = messageType;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        final MessageItemInfo item = items.get(position);
        final a_2 holder = bindCommonInfo(post.a, item, position);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The last 4 characters are cut off so the rest fits the 19-character pattern. A time
            // shorter than 4 characters throws StringIndexOutOfBoundsException. A parse failure
            // leaves date null, and that null is still passed to formatTimeAgo.
            date = formatter.parse(item.getSubmitTime().substring(0,item.getSubmitTime().length()-4));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Both branches set the visibility of tvTime and tvTimeTwo, so a recycled row never keeps
        // the other mode's time view.
        if(messageType== MessageBaseFragment.MessageType.ARTICLE_REPLY){
            if(item.getAvatar()!=null){
                holder.b(R.id.ivAvatar).g(View.VISIBLE)
                        .b(item.getAvatar(), imageOptions);
            }else{
                holder.b(R.id.ivAvatar).a(holder.l(R.drawable.avatar_place_holder));
            }
            holder.b(R.id.tvUserName).a(item.getNickname());
            holder.b(R.id.tvTimeTwo).g(View.VISIBLE).a(AppUtils.formatTimeAgo(date));
            holder.b(R.id.tvTime).g(View.GONE);
        }else{
            holder.b(R.id.ivAvatar).g(View.GONE);
            holder.b(R.id.tvTimeTwo).b(0.0F).g(View.INVISIBLE);
            holder.b(R.id.tvTime).g(View.VISIBLE).a(AppUtils.formatTimeAgo(date));
        }

        if(item.getArticle()!=null) {
            holder.b(R.id.PostText).a(
                    buildSpannable("#原文#" + item.getArticle().getTitle(),holder.k(), 4, R.color.textGrey, R.color.textBlack,15));

            holder.b(post.a).a(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URLs containing "article" lose their first 23 characters. A URL shorter than
                    // 23 characters throws here.
                    if(item.getArticle().getUrl().contains("article")){
                        holder.k().startActivity(
                                new Intent(holder.k(), ArticleWebviewActivity.class).
                                putExtra("webview_params", item.getArticle().getUrl().substring(23, item.getArticle().getUrl().length())));
                    }else {
                        holder.k().startActivity(
                                        new Intent(holder.k(), BrowserWebviewActivity.class).
                                            putExtra("webview_params", item.getArticle().getUrl()));
                    }
                    // Opening the article clears this row's unread red point.
                    if(holder.b(R.id.redPoint).d().getVisibility()==View.VISIBLE){
                        holder.b(R.id.redPoint).g(View.GONE);
                    }
                }
            });
        }else{
            // Rows without an article get their ArticleLayout click listener cleared.
            holder.b(R.id.ArticleLayout).a((View.OnClickListener)null);
        }
        bindReplies(item, holder, messageType, R.color.textBlue, R.color.textGrey, 12);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_article_message_center, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
