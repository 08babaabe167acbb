/*
 * Lists the users in attentionList. Each row shows an avatar, a nickname and, depending on mode, a
 * follow toggle. Tapping the row opens PersonalActivity if the row is the logged-in user, and that
 * user's homepage otherwise. The list is held by reference, not copied. The toggle flips an item's
 * isFocus flag in place and asks e_3 to rebind that row, so the button redraws from the new flag.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import java.util.List;

public class MyAttentionBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    private List<MyAttentionOrFansInfo.AttentionOrFans> attentionList;
    /**
     * Chosen once per binder. 1 shows the follow toggle, 2 hides the button, and any other value
     * leaves the button as the layout defines it.
     */
    private int mode;

    public MyAttentionBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, int mode, List<MyAttentionOrFansInfo.AttentionOrFans> attentionList) {
        super(ultimateRecyclerViewAdapter);
        this.attentionList = attentionList;
        this.mode = mode;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, final int position) {

        final MyAttentionOrFansInfo.AttentionOrFans attention = attentionList.get(position);
        final com.androidquery.AQuery viewHolder = new com.androidquery.AQuery(ultimateViewHolder.itemView);
        // The cached placeholder bitmap is shown when the user has no avatar URL; otherwise the
        // URL is loaded with the options below.
        Bitmap bitmap = viewHolder.getCachedImage(R.drawable.avatar_fans);
        com.androidquery.callback.ImageOptions options = new com.androidquery.callback.ImageOptions();
        // Avatars load with rounded corners of 15, are kept in both the file and memory caches,
        // and fall back to avatar_fans if loading fails.
        options.round = 15;
        options.fileCache = true;
        options.memCache = true;
        options.fallback = R.drawable.avatar_fans;
        // Only null takes the placeholder path; an empty avatar string is still passed to the URL
        // load.
        if (attention.getAvatar() == null) {
            viewHolder.id(R.id.my_attention_avatar).image(bitmap);
        } else {
            viewHolder.id(R.id.my_attention_avatar).image(attention.getAvatar(), options);
        }
        viewHolder.id(R.id.my_attention_nickname).text(attention.getNickname());

        switch (mode) {
            case 1:
                // A followed user gets the unfocus background with a single-space text. An
                // unfollowed user gets the focus background with the text cleared.
                if (attention.isFocus()) {
                    viewHolder.id(R.id.my_attention_button).background(R.drawable.selector_unfocus_button).text(" ");
                } else {
                    // Casting null to Spanned picks the text(Spanned) overload; a bare null would
                    // make the call ambiguous.
                    viewHolder.id(R.id.my_attention_button).background(R.drawable.selector_focus_button).text((Spanned) null);
                }
                // The listener reads isFocus when tapped, not when bound. It calls CircleUtils and
                // flips the local flag right away, without waiting for the request's result.
                viewHolder.id(R.id.my_attention_button).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = attentionList.get(position).getUid();
                        if (attention.isFocus()) {
                            CircleUtils.cancelAttention(viewHolder, uid);
                            attention.setIsFocus(false);
                        } else {
                            CircleUtils.setAttention(viewHolder, uid, true);
                            attention.setIsFocus(true);
                        }
                        // The rebind runs the branch above again, so the button's background and
                        // text follow the flag that was just flipped.
                        e_3.notifyItemChanged(position);
                    }
                });
                break;

            case 2:
                // Because mode is fixed per binder, no row in mode 2 ever needs the button made
                // visible again.
                viewHolder.id(R.id.my_attention_button).visibility(View.GONE);
                break;

        }

        viewHolder.id(R.id.my_attention_layout).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirclePostItemInfo item = new CirclePostItemInfo();
                item.setUid(attention.getUid());
                item.setAvatar(attention.getAvatar());
                item.setNickName(attention.getNickname());
                // The own-profile check runs only when someone is logged in. A logged-out tap
                // always opens the homepage, even for a matching uid.
                if (LoginManager.getInstance().isLoggedIn()) {
                    if (CircleUtils.getUid().equals(item.getUid())) {
                        viewHolder.getContext().startActivity(new Intent(viewHolder.getContext(), PersonalActivity.class));
                    } else {
                        CircleUtils.openHomepage(item, viewHolder.getContext());
                    }
                } else {
                    CircleUtils.openHomepage(item, viewHolder.getContext());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindViewHolder is never asked for a position in that
        // case.
        return attentionList == null ? 0 : attentionList.size();
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_attention, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(root);
    }

}
