package cn.pririrex.www.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.binder.RecommendBinder;
import cn.pririrex.www.entities.ColumInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

import java.util.List;

/**
 * Article list of a column or of the industry page. Rows look and open like the other article
 * lists; a header set on the list (the column's banner and description) sits above them and the
 * load-more view below them.
 */
public class OriginalArticleAdapter extends com.marshalchen.ultimaterecyclerview.f {
    private Context context;
    private List<RecommendInfo> articles;
    private RecommendBinder rowBinder;
    private ColumInfo headerInfo;

    public OriginalArticleAdapter(Context context, List<RecommendInfo> articles) {
        this.context = context;
        this.articles = articles;
        // The binder draws from this same list, so appended articles show up in it.
        this.rowBinder = new RecommendBinder(null, articles);
    }

    public void setHeaderInfo(ColumInfo info) {
        headerInfo = info;
        notifyDataSetChanged();
    }

    public void appendArticles(List<RecommendInfo> list) {
        articles.addAll(list);
        onLoadMoreFinished();
    }

    /**
     * position counts the articles only (0 is the first article).
     */
    public RecommendInfo getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new com.marshalchen.ultimaterecyclerview.e(view);
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return new com.marshalchen.ultimaterecyclerview.e(LayoutInflater.from(context)
                .inflate(R.layout.item_reccommend_layout, parent, false));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        rowBinder.bindViewHolder((com.marshalchen.ultimaterecyclerview.e) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows that are not articles are the header and the load-more view; only the header has
        // these views, AQuery skips the ones it does not find.
        if (getItemViewType(position) != 0 && headerInfo != null) {
            com.androidquery.AQuery header = new com.androidquery.AQuery(holder.itemView);
            header.id(R.id.tvDescription).text(headerInfo.getDesc());
            header.id(R.id.iv_banner).image(AppUtils.getFullImageUrl(headerInfo.getBanner()));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return articles.size();
    }

    @Override
    public long f(int position) {
        // no sticky headers in this list
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup itemView) {
        return null;
    }

    @Override
    public void c(RecyclerView.ViewHolder c, int index) {

    }
}
