/*
 * Shows one row for each article of every panel given to the constructor: the row shows the
 * article title, and a tap opens ArticleWebviewActivity with that article's id. The constructor
 * copies the articles once into a single list, and getItemCount and bindViewHolder both read from
 * it. Rows are inflated from number_list_item and wrapped in BaseRecyclerAdapter.BaseViewHolder.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.views.ItemLayout;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表 binder
 */
public class ArticleBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {
    /**
     * Articles in panel order. For example, panel A with 2 articles and panel B with 3 give
     * positions 0–1 from A and 2–4 from B.
     */
    protected List<CompetitionInfo.Panel.Articles> articles = new ArrayList<>();

    public ArticleBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, List<CompetitionInfo.Panel> panels) {
        super(ultimateRecyclerViewAdapter);
        // The articles are copied once here, so articles added to a panel later do not appear. A
        // panel whose getArticles returns null makes ArrayList.addAll throw a
        // NullPointerException.
        for (CompetitionInfo.Panel i : panels) {
            this.articles.addAll(i.getArticles());
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, int position) {
        com.androidquery.AQuery viewHolder = new com.androidquery.AQuery(ultimateViewHolder.itemView);
        CompetitionInfo.Panel.Articles article = articles.get(position);
        // The inflated row must contain an ItemLayout with id itemLayout, or this cast fails.
        bindArticle((ItemLayout) viewHolder.id(R.id.itemLayout).getView(), article);
    }


    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_list_item, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(root);
    }

    private void bindArticle(ItemLayout layout, final CompetitionInfo.Panel.Articles article) {
        com.androidquery.AQuery viewHolder = new com.androidquery.AQuery(layout);
        viewHolder.id(R.id.contentText).text(article.getTitle());
        // Each bind replaces the listener, so a recycled row always opens the article it currently
        // shows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // The article id is sent under the extra key "webview_params".
                context.startActivity(new Intent(context, ArticleWebviewActivity.class).putExtra("webview_params",
                        article.get_id()));
            }
        });
    }
}
