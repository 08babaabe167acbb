/*
 * Binds rows of recommended users to follow. Each row shows the avatar, nickname, tag icon and
 * introduction, and has a follow button and a row-wide click. The button sends logged-out users to
 * LoginActivity. Otherwise it calls CircleUtils.setAttention, but only while the button text is
 * empty. A row click goes through openHomepage, which picks the viewer's own page or the other
 * user's circle page.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecommendFocusBinder extends CirclePostBinder {

    public RecommendFocusBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<CirclePostItemInfo> items) {
        super(adapter, items);
    }

    public void openHomepage(CirclePostItemInfo post, Context context) {
        // The viewer counts as the post's author only when logged in and the login state's id
        // equals the post uid. get_id() must not be null for this comparison.
        if (LoginManager.getInstance().isLoggedIn()
                && ((LoginState) LoginManager.getInstance().getLoginState()).get_id()
                .equals(post.getUid())) {
            context.startActivity(new Intent(context, PersonalActivity.class));
        } else {
            Intent intent = new Intent(context, CircleOtherHomepageActivity.class);
            Bundle bundle = new Bundle();
            // The whole post travels serialized under "post_item_info" for
            // CircleOtherHomepageActivity to read.
            bundle.putSerializable("post_item_info", post);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e post, int position) {
        final CirclePostItemInfo info = items.get(position);
        final AQuery holder = new AQuery(post.itemView);

        // The two true flags of AQuery's image call turn on memory and file caching for the
        // avatar.
        holder.id(R.id.HeadPortrait).image(AppUtils.getFullImageUrl(info.getAvatar()), true, true);
        holder.id(R.id.NickName).text(info.getNickName());
        holder.id(R.id.TagImage).image(info.getIcon(), true, true);
        holder.id(R.id.Introduction).text(info.getIntroduction());

        holder.id(R.id.my_attention_button).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));
                    return;
                }
                String uid = info.getUid();
                // The button's current text is read back and cast to String. Empty text is the
                // only state in which a tap sends the follow request; any other text makes the tap
                // do nothing.
                String url = (String) holder.id(R.id.my_attention_button).getText();
                if (url.equals("")) {
                    CircleUtils.setAttention(holder, uid, false);
                    MobclickAgent.onEvent(holder.getContext(), "onRecommendFocusEvent");
                }
            }
        });
        // Set directly on the row view, so each bind replaces the previous post's listener.
        post.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHomepage(info, holder.getContext());
            }
        });
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recommend_focus, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
