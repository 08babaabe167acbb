/*
 * Binds message-center rows for the tab given at construction, building on bindCommonInfo and
 * bindReplies from MessageReplyBinder. The CIRCLE_REPLY tab shows the sender's avatar and name and
 * a relative time in tvTimeTwo; other tabs hide the avatar and use tvTime. When a message refers
 * to a post, tapping the row opens the post detail screen. For another user's message that tap
 * also passes a "comment_info" extra, which CircleCommentBinder on the detail screen turns into an
 * immediate reply.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.fragments.MessageBaseFragment;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

import java.util.Date;
import java.util.List;

public class MessageCenterBinder extends MessageReplyBinder {

    /**
     * Compared by identity with MessageType.CIRCLE_REPLY; any other value takes the non-reply
     * layout.
     */
    private Enum tabType;

    public MessageCenterBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<MessageItemInfo> list, Enum type) {
        super(adapter, list);
        tabType = type;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e vh, int position) {
        final MessageItemInfo message = items.get(position);

        final com.androidquery.AQuery viewHolder = bindCommonInfo(vh.itemView, message, position);

        if (tabType == MessageBaseFragment.MessageType.CIRCLE_REPLY) {
            if (message.getAvatar() != null) {
                viewHolder.id(R.id.ivAvatar).visibility(View.VISIBLE).image(message.getAvatar(), imageOptions);
            } else {
                viewHolder.id(R.id.ivAvatar).image(viewHolder.getCachedImage(R.drawable.avatar_place_holder));
            }
            viewHolder.id(R.id.ivAvatar).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Avatar taps do nothing while logged out.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        // Own messages open PersonalActivity; for others a minimal post item with
                        // uid, avatar and nickname is passed to the homepage screen.
                        if (message.getUid().equals(((LoginState) LoginManager.getInstance().getLoginState()).get_id())) {
                            Intent intent = new Intent(viewHolder.getContext(), PersonalActivity.class);
                            viewHolder.getContext().startActivity(intent);
                        } else {
                            CirclePostItemInfo item = new CirclePostItemInfo();
                            item.setUid(message.getUid());
                            item.setAvatar(message.getAvatar());
                            item.setNickName(message.getNickname());

                            Intent intent = new Intent(viewHolder.getContext(), CircleOtherHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("post_item_info", item);
                            intent.putExtras(bundle);
                            viewHolder.getContext().startActivity(intent);
                        }
                    }
                }
            });
            viewHolder.id(R.id.tvUserName).text(message.getNickname());

            // Only a string of exactly 13 characters is parsed as a long and given to Date, which
            // reads it as milliseconds; any other length leaves tvTimeTwo as it was.
            if (message.getSubmitTime().length() == 13) {
                viewHolder.id(R.id.tvTimeTwo).visibility(View.VISIBLE).text(AppUtils.formatTimeAgo(new Date(Long.parseLong(message.getSubmitTime()))));
            }
        } else {
            // Clears any avatar listener set by an earlier CIRCLE_REPLY binding of this recycled
            // view.
            viewHolder.id(R.id.ivAvatar).clicked(null);
            viewHolder.id(R.id.ivAvatar).visibility(View.GONE);
            // Text size 0 together with INVISIBLE keeps the second time view from showing in these
            // tabs.
            viewHolder.id(R.id.tvTimeTwo).textSize(0.00f).visibility(View.INVISIBLE);

            if (message.getSubmitTime().length() == 13) {
                viewHolder.id(R.id.tvTime).visibility(View.VISIBLE).text(AppUtils.formatTimeAgo(new Date(Long.parseLong(message.getSubmitTime()))));
            }
        }

        if (message.getPost() != null) {

            if (message.getPost().getAvatar() != null) {
                viewHolder.id(R.id.ivContentImage).visibility(View.VISIBLE).image(message.getPost().getAvatar(), imageOptions);
            } else {
                viewHolder.id(R.id.ivContentImage).visibility(View.VISIBLE).image(viewHolder.getCachedImage(R.drawable.avatar_place_holder));
            }

            String nickname = message.getPost().getNickname();
            // The nickname comes first, so its length equals the index where the line break begins
            // in the combined text.
            CharSequence cs = buildSpannable(nickname + "\n" + message.getPost().getContent(), viewHolder.getContext(), nickname.length(), R.color.textBlue, R.color.textGrey, 12);

            viewHolder.id(R.id.PostText).text(cs);

            viewHolder.id(vh.itemView).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CirclePostItemInfo item = new CirclePostItemInfo();
                    // Only the post id is set, so the detail screen receives an otherwise empty
                    // post item.
                    item.set_id(message.getPostId());

                    Intent intent = new Intent(viewHolder.getContext(), CirclePostDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("post_item_info", item);

                    // A pending reply is attached only when a logged-in user taps someone else's
                    // message; it carries that message's nickname and id.
                    if (LoginManager.getInstance().isLoggedIn() && !message.getUid().equals(((LoginState) LoginManager.getInstance().getLoginState()).get_id())) {
                        CircleCommentItemInfo cmtInfo = new CircleCommentItemInfo();
                        cmtInfo.setNickname(message.getNickname());
                        cmtInfo.set_id(message.get_id());
                        bundle.putSerializable("comment_info", cmtInfo);
                    }
                    intent.putExtras(bundle);
                    viewHolder.getContext().startActivity(intent);

                    //mark replies as read
                    if (viewHolder.id(R.id.redPoint).getImageView().getVisibility() == View.VISIBLE) {
                        viewHolder.id(R.id.redPoint).visibility(View.GONE);
                    }
                }
            });
        } else {
            viewHolder.id(R.id.ivContentImage).visibility(View.GONE);
            // Without a post the row click is removed, so a recycled row does not open a stale
            // post.
            viewHolder.id(vh.itemView).clicked(null);
        }

        // Runs for every message, with or without a post.
        bindReplies(message, viewHolder, tabType, R.color.textBlue, R.color.textBlack, 0);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cirlce_message_center, parent, false);
        BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);
        return holder;
    }
}
