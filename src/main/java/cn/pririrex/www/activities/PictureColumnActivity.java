/*
 * Shows the articles of one picture column, passed in as an OriginalArticleInfo extra, using the
 * paging flow inherited from IndustryArticlesActivity. The first page URL comes from the column
 * id, and each next page from the id of an already loaded article. showArticles parses each JSON
 * page into a ColumInfo and either rebuilds the adapter with a column header or appends to it. It
 * enables further loading while the server reports remaining items.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.OriginalArticleAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ColumInfo;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.entities.RecommendInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
图文专栏列表 界面
 */
public class PictureColumnActivity extends IndustryArticlesActivity {

    private OriginalArticleInfo article;

    @Override
    protected String getFirstPageUrl() {
        return APIParams.MAIN_SERVER + "part/" + article.get_id() + "/articles/first";
    }

    @Override
    protected String getNextPageUrl(RecommendInfo article) {
        // this.article is the column, while the parameter is the cursor item whose id marks where
        // the next page starts.
        return APIParams.MAIN_SERVER + "part/" + this.article.get_id()
                + "/articles/next/" + article.get_id();
    }

    @Override
    protected void showArticles(String newLimitData, boolean needRefresh) {
        ColumInfo info = gson.fromJson(newLimitData, ColumInfo.class);
        // A missing or empty list leaves the adapter and the load-more state as they were.
        if (info.getList() != null && info.getList().size() != 0) {
            List<RecommendInfo> list = new ArrayList<RecommendInfo>();
            for (RecommendInfo i : info.getList()) {
                list.add(i);
            }

            // On refresh a new adapter replaces the old one and gets the load-more footer, the
            // parallax header view and the column header data.
            if (needRefresh) {
                OriginalArticleAdapter adapter = new OriginalArticleAdapter(PictureColumnActivity.this, list);
                recyclerView.setAdapter(adapter);
                ((OriginalArticleAdapter) recyclerView.getAdapter())
                        .setLoadMoreView(getLayoutInflater().inflate(R.layout.bottom_progress_bar, null));
                recyclerView.setParallaxHeader(getLayoutInflater().inflate(R.layout.view_original_more_header, recyclerView.mRecyclerView, false));
                adapter.setHeaderInfo(info);
            } else {
                ((OriginalArticleAdapter) recyclerView.getAdapter()).appendArticles(list);
            }

            if (info.getResidue() > 0) {
                recyclerView.f();
                recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                    @Override
                    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                        OriginalArticleAdapter adapter = ((OriginalArticleAdapter) recyclerView.getAdapter());
                        // Uses the article at maxLastVisiblePosition - 2 as the paging cursor;
                        // e.g. a last visible position of 12 gives the article at index 10.
                        RecommendInfo article = adapter.getArticle(maxLastVisiblePosition - 2);
                        loadNextPage(article);
                    }
                });
            } else {
                recyclerView.g();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The column is read before super.onCreate, so it is already set while the parent's setup
        // runs.
        article = (OriginalArticleInfo) bundle.getSerializable("OriginalArticleInfo");

        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(article.getPart());

        MobclickAgent.onEvent(this, "onColumnClicked");
    }
}
