/*
 * Binds a list of recommended items into news-style rows with tag, title, date, comment count,
 * description and thumbnail. bindViewHolder runs bindInfo and bindThumbnail, then attaches a click
 * handler that picks the target screen by item type. The description is cleared during binding and
 * only filled by a task posted to the main thread through RecommendClickAction. That task calls
 * fillDescription once the title has had a chance to lay out.
 */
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
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
        implements View.OnClickListener {
    /**
     * Read by position on every bind and every click, so it must be non-null.
     */
    protected List<RecommendInfo> recommends;

    public RecommendBinder(com.marshalchen.ultimaterecyclerview.d adap, List<RecommendInfo> reco) {
        super(adap);
        this.recommends = reco;
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    /**
     * Shows the introduction only when the title takes at most one line, and a title that wraps
     * leaves the description empty. A title not yet laid out reports 0 lines, which also passes
     * the check.
     */
    static void fillDescription(final com.androidquery.AQuery helper, final RecommendInfo recommend) {
        if (helper.id(R.id.tvTitle).getTextView().getLineCount() <= 1) {
            helper.id(R.id.tvDescription).text(recommend.getIntroduction());
        }
    }

    protected void bindInfo(com.androidquery.AQuery helper, RecommendInfo info) {
        // Browser-type items show the topic tag drawable with blank text. The comment count turns
        // INVISIBLE so it keeps its space in the row.
        if ("browser".equals(info.getType())) {
            helper.id(R.id.tvColumns).visibility(View.VISIBLE).text(" ").background(R.drawable.tag_topic);
            helper.id(R.id.tvCommentCount).visibility(View.INVISIBLE);
        } else {
            if (info.getPart() == null) {
                helper.id(R.id.tvColumns).visibility(View.GONE);
            } else {
                // Background 0 clears any topic tag left from a browser item this recycled row
                // showed before.
                helper.id(R.id.tvColumns).visibility(View.VISIBLE).text(info.getPart()).background(0);
            }
            helper.id(R.id.tvCommentCount).visibility(View.VISIBLE).text(helper.getContext()
                    .getString(R.string.CommentCount) + " " + info.getCommentCount());
        }
        helper.id(R.id.tvTitle).text(info.getTitle());
        helper.id(R.id.tvDate).text(info.getSubmitTime() + "");
        // Clearing here stops a recycled row from showing the previous item's description until
        // the posted task runs.
        helper.id(R.id.tvDescription).text((Spanned) null);
        // The description is filled in later, once the title's line count is known
        rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(RecommendClickAction.create(helper, info));
    }

    protected void bindThumbnail(com.androidquery.AQuery helper, RecommendInfo info) {
        // The placeholder shows while the thumbnail loads.
        Glide
                .with(helper.getContext())
                .load(AppUtils.getFullImageUrl(info.getThumbnail()))
                .placeholder(R.drawable.news_image_place_holder)
                .into(helper.id(R.id.ivNewsImage).getImageView());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, final int position) {
        final com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        bindInfo(helper, recommends.get(position));
        bindThumbnail(helper, recommends.get(position));
        helper.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Articles open by articleId and browser items by link. Any other type, including
                // null, opens the article view with the item's _id.
                if ("article".equals(recommends.get(position).getType())) {
                    helper.getContext().startActivity(new Intent(helper.getContext(),
                            ArticleWebviewActivity.class)
                            .putExtra("webview_params",
                                    recommends.get(position).getArticleId()));
                } else if ("browser".equals(recommends.get(position).getType())) {
                    helper.getContext().startActivity(new Intent(helper.getContext(),
                            BrowserWebviewActivity.class)
                            .putExtra("webview_params",
                                    recommends.get(position).getLink()));
                } else {
                    helper.getContext().startActivity(new Intent(helper.getContext(),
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
