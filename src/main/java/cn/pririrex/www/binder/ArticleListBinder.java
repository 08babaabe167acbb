/*
 * Shows every article of a set of digit-lottery extract items as one flat list of rows, and each
 * row opens that article's web view when tapped. The constructor copies the articles into its own
 * list once, so articles added to an item's list later do not change the row count. getItemCount
 * and bindViewHolder both read that flattened list by position.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.DigitLotteryExtractItemInfo;
import cn.pririrex.www.entities.LotteryArticlesInfo;
import cn.pririrex.www.views.ItemLayout;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleListBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e>
        implements View.OnClickListener {

    /**
     * Holds the articles in item order, and within each item in the order getArticles returns
     * them. With items holding 2 and 3 articles, positions 0 to 4 map to them, and position 3 is
     * the second article of the second item.
     */
    protected List<LotteryArticlesInfo> articles = new ArrayList<>();

    /**
     * Both the info list and each item's article list are iterated or added directly, so neither
     * may be null.
     */
    public ArticleListBinder(com.marshalchen.ultimaterecyclerview.d adap, List<DigitLotteryExtractItemInfo> info) {
        super(adap);
        for (DigitLotteryExtractItemInfo item : info) {
            articles.addAll(item.getArticles());
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Sets the title and replaces the row's click listener, so a recycled row opens the article
     * bound now rather than the one it showed before. The article id travels under the
     * "webview_params" extra.
     */
    private void bindArticle(ItemLayout root, final LotteryArticlesInfo article) {
        final com.androidquery.AQuery articleHelper = new com.androidquery.AQuery(root);
        articleHelper.id(R.id.contentText).text(article.getTitle());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(),
                        ArticleWebviewActivity.class).putExtra("webview_params", article.get_id()));
            }
        });
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        final com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        LotteryArticlesInfo article = articles.get(position);
        // Relies on the number_list_item layout holding an ItemLayout with the itemLayout id; any
        // other view type there would fail the cast.
        bindArticle((ItemLayout) helper.id(R.id.itemLayout).getView(), article);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_list_item, parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        return holder;
    }
}
