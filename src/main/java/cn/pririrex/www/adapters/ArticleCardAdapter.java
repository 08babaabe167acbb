/*
 * Fills each card in a RecyclerView from one OriginalArticleInfo in the list given to the
 * constructor. onBindViewHolder sets the title and loads the banner with Glide. It passes the
 * first three entries of getArticleInfos() to bindArticleItem and sets the divider through
 * bindDivider. It then starts the fade-in animators. Tapping the title opens PictureColumnActivity
 * with the whole article, and tapping an entry opens ArticleWebviewActivity with that entry's id.
 */
package cn.pririrex.www.adapters;

import android.animation.Animator;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArticleCardAdapter extends com.marshalchen.ultimaterecyclerview.f {
    public ArticleCardAdapter(List<OriginalArticleInfo> articles) {
        this.articles = articles;
    }

    private List<OriginalArticleInfo> articles;
    /**
     * Length in milliseconds of each animator started in onBindViewHolder.
     */
    private int animDuration = 500;
    private Interpolator interpolator = new LinearInterpolator();

    public class ArticleCardHolder extends com.marshalchen.ultimaterecyclerview.e {
        public ArticleCardHolder(View itemView, boolean item) {
            super(itemView);
        }
    }

    @Override
    public long f(int position) {
        // Returns the hash code of the article at this position, so two articles that hash alike
        // give the same value.
        return articles.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new ArticleCardHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.original_article_card_item, parent, false);
        return new ArticleCardHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new AQuery wraps this row's view on each bind, and bindArticleItem and its click
        // listeners reuse it.
        final com.androidquery.AQuery holder2 = new com.androidquery.AQuery(holder.itemView);
        final OriginalArticleInfo article = articles.get(position);
        holder2.id(R.id.tv_title).text(article.getPart());
        holder2.id(R.id.tv_title).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder2.getContext().startActivity(new Intent(holder2.getContext(),
                        PictureColumnActivity.class).putExtra("OriginalArticleInfo", article));
            }
        });
        // The same default_background shows while the banner loads and if loading fails; the URL
        // comes from AppUtils.getFullImageUrl applied to the banner value.
        Glide.with(holder.itemView.getContext())
                .load(AppUtils.getFullImageUrl(article.getBanner()))
                .asBitmap()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(holder2.id(R.id.iv_banner).getImageView());
        // Slots 0 to 2 map to tv_item1 to tv_item3, so entries past the third are never shown.
        bindArticleItem(holder2, R.id.tv_item1, article.getArticleInfos(), 0);
        bindArticleItem(holder2, R.id.tv_item2, article.getArticleInfos(), 1);
        bindArticleItem(holder2, R.id.tv_item3, article.getArticleInfos(), 2);
        bindDivider(holder2, article.getArticleInfos());


        // Every animator returned for this view with AlphaIn is started at animDuration, so each
        // bind, recycled rows included, fades the card in again.
        for (Animator anim : a(holder.itemView,
                com.marshalchen.ultimaterecyclerview.f.a_2.AlphaIn)) {
            anim.setDuration(animDuration).start();
            anim.setInterpolator(interpolator);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return articles.size();
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup itemView) {
        return null;
    }

    @Override
    public void c(RecyclerView.ViewHolder c, int index) {

    }

    /**
     * Shows the entry at index in the given view, or hides the view when the array has no such
     * entry; with two entries, index 2 sets tv_item3 to GONE. The listener opens
     * ArticleWebviewActivity with the entry's get_id() under "webview_params".
     */
    private void bindArticleItem(final com.androidquery.AQuery holder, int view, final OriginalArticleInfo.ArticleInfo[] info, final int index) {
        if (index < info.length) {
            holder.id(view).visibility(View.VISIBLE);
            holder.id(view).text(info[index].getTitle());
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getContext().startActivity(new Intent(holder.getContext(),
                            ArticleWebviewActivity.class)
                            .putExtra("webview_params", info[index].get_id()));
                }
            };
            // 第一篇文章的点击区域是整个卡片
            if (index > 0)
                holder.id(view).clicked(clickListener);
            else
                holder.id(R.id.rl).clicked(clickListener);
        } else holder.id(view).visibility(View.GONE);
    }

    /**
     * The divider shows only when a third entry exists, that is when there are more than two; with
     * zero to two entries it is GONE.
     */
    private void bindDivider(com.androidquery.AQuery holder, OriginalArticleInfo.ArticleInfo[] articleInfos) {
        if (articleInfos.length > 2)
            holder.id(R.id.divider).visibility(View.VISIBLE);
        else
            holder.id(R.id.divider).visibility(View.GONE);
    }
}
