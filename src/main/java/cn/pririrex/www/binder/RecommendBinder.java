package cn.pririrex.www.binder;

import android.content.Intent;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.bumptech.glide.g_2;

import java.util.List;

/**
 * One row per RecommendInfo. The row's click target chooses the screen from the item's type.
 */
public class RecommendBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
        implements View.OnClickListener {
    protected List<RecommendInfo> recommends;

    public RecommendBinder(com.marshalchen.ultimaterecyclerview.d adap, List<RecommendInfo> reco) {
        super(adap);
        this.recommends = reco;
    }

    @Override
    public int getItemCount() {
        // recommends must be non-null.
        return recommends.size();
    }

    /**
     * The description is shown only when the title takes at most one line. Longer titles leave it
     * as bindInfo reset it.
     */
    static void fillDescription(final com.a.a_2 helper, final RecommendInfo recommend) {
        if (helper.b(R.id.tvTitle).e().getLineCount() <= 1) {
            helper.b(R.id.tvDescription).a(recommend.getIntroduction());
        }
    }

    protected void bindInfo(com.a.a_2 helper, RecommendInfo info) {
        // Browser items get the topic tag and a blank column text. Their comment count gets
        // INVISIBLE rather than GONE.
        if ("browser".equals(info.getType())) {
            helper.b(R.id.tvColumns).g(View.VISIBLE).a(" ").h(R.drawable.tag_topic);
            helper.b(R.id.tvCommentCount).g(View.INVISIBLE);
        } else {
            if (info.getPart() == null) {
                helper.b(R.id.tvColumns).g(View.GONE);
            } else {
                // Passing 0 here replaces the tag_topic drawable a browser item may have left on a
                // recycled row.
                helper.b(R.id.tvColumns).g(View.VISIBLE).a(info.getPart()).h(0);
            }
            helper.b(R.id.tvCommentCount).g(View.VISIBLE).a(helper.k()
                    .getString(R.string.CommentCount) + " " + info.getCommentCount());
        }
        helper.b(R.id.tvTitle).a(info.getTitle());
        helper.b(R.id.tvDate).a(info.getSubmitTime() + "");
        // Reset before the deferred fill, so a recycled row does not keep the previous item's
        // description.
        helper.b(R.id.tvDescription).a((Spanned) null);
        // The description is filled in later, once the title's line count is known
        rx.android.b.a_2.a().createWorker().a(RecommendClickAction.create(helper, info));
    }

    protected void bindThumbnail(com.a.a_2 helper, RecommendInfo info) {
        g_2
                .b(helper.k())
                .a(AppUtils.getFullImageUrl(info.getThumbnail()))
                .a(R.drawable.news_image_place_holder)
                .a(helper.b(R.id.ivNewsImage).d());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, final int position) {
        final com.a.a_2 helper = new com.a.a_2(holder.a);
        bindInfo(helper, recommends.get(position));
        bindThumbnail(helper, recommends.get(position));
        helper.b(R.id.itemDetailNews).a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, using the position captured at bind time.
                // "article" opens getArticleId, "browser" opens getLink, and every other type
                // opens the article screen with get_id.
                if ("article".equals(recommends.get(position).getType())) {
                    helper.k().startActivity(new Intent(helper.k(),
                            ArticleWebviewActivity.class)
                            .putExtra("webview_params",
                                    recommends.get(position).getArticleId()));
                } else if ("browser".equals(recommends.get(position).getType())) {
                    helper.k().startActivity(new Intent(helper.k(),
                            BrowserWebviewActivity.class)
                            .putExtra("webview_params",
                                    recommends.get(position).getLink()));
                } else {
                    helper.k().startActivity(new Intent(helper.k(),
                            ArticleWebviewActivity.class)
                            .putExtra("webview_params",
                                    recommends.get(position).get_id()));
                }
            }
        });
    }


    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reccommend_layout, parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        return holder;
    }
}
