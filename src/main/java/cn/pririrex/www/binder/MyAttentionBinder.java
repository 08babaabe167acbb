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

/**
 * Rows of a follow or fans list. Mode 1 shows a follow toggle per row, mode 2 hides the button,
 * and any other mode leaves the button as the recycled row had it.
 */
public class MyAttentionBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    private List<MyAttentionOrFansInfo.AttentionOrFans> attentionList;
    private int mode;

    public MyAttentionBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, int mode, List<MyAttentionOrFansInfo.AttentionOrFans> attentionList) {
        super(ultimateRecyclerViewAdapter);
        // The list is kept by reference, not copied, so the caller's later changes show up in
        // getItemCount and binding.
        this.attentionList = attentionList;
        this.mode = mode;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, final int position) {

        final MyAttentionOrFansInfo.AttentionOrFans attention = attentionList.get(position);
        final com.a.a_2 viewHolder = new com.a.a_2(ultimateViewHolder.a);
        Bitmap bitmap = viewHolder.l(R.drawable.avatar_fans);
        com.a.b.e options = new com.a.b.e();
        options.i = 15;
        options.b = true;
        options.a = true;
        options.f = R.drawable.avatar_fans;
        // A null avatar URL shows the bundled avatar_fans bitmap directly instead of loading.
        if (attention.getAvatar() == null) {
            viewHolder.b(R.id.my_attention_avatar).a(bitmap);
        } else {
            viewHolder.b(R.id.my_attention_avatar).b(attention.getAvatar(), options);
        }
        viewHolder.b(R.id.my_attention_nickname).a(attention.getNickname());

        switch (mode) {
            case 1:
                // Followed rows get the unfocus selector with a single space as text; others get
                // the focus selector with null text.
                if (attention.isFocus()) {
                    viewHolder.b(R.id.my_attention_button).h(R.drawable.selector_unfocus_button).a(" ");
                } else {
                    viewHolder.b(R.id.my_attention_button).h(R.drawable.selector_focus_button).a((Spanned) null);
                }
                viewHolder.b(R.id.my_attention_button).a(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = attentionList.get(position).getUid();
                        // The local flag flips right after the CircleUtils call, whatever that
                        // call's outcome.
                        if (attention.isFocus()) {
                            CircleUtils.cancelAttention(viewHolder, uid);
                            attention.setIsFocus(false);
                        } else {
                            CircleUtils.setAttention(viewHolder, uid, true);
                            attention.setIsFocus(true);
                        }
                        e_3.c(position);
                    }
                });
                break;

            case 2:
                viewHolder.b(R.id.my_attention_button).g(View.GONE);
                break;

        }

        viewHolder.b(R.id.my_attention_layout).a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirclePostItemInfo item = new CirclePostItemInfo();
                item.setUid(attention.getUid());
                item.setAvatar(attention.getAvatar());
                item.setNickName(attention.getNickname());
                // Tapping your own row opens PersonalActivity. Every other row, and every row when
                // logged out, opens that user's homepage.
                if (LoginManager.getInstance().isLoggedIn()) {
                    if (CircleUtils.getUid().equals(item.getUid())) {
                        viewHolder.k().startActivity(new Intent(viewHolder.k(), PersonalActivity.class));
                    } else {
                        CircleUtils.openHomepage(item, viewHolder.k());
                    }
                } else {
                    CircleUtils.openHomepage(item, viewHolder.k());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return attentionList == null ? 0 : attentionList.size();
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_attention, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(root);
    }

}
