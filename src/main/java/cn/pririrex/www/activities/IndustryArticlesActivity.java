/*
 * Shows a paged list of industry articles from the main server, with pull-to-refresh and
 * load-more. onCreate sets up the list and requests the first page. Every response goes through
 * showArticles, which builds a fresh adapter for a first page or appends to the current one for
 * later pages. The next page is requested by the id of an article near the last visible row.
 * Whether more can be loaded depends on the response's residue count. The two URL methods are
 * protected and non-final, so a subclass can override them to page another feed.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.adapters.OriginalArticleAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
* 行业文章
* */
public class IndustryArticlesActivity  extends BaseActivity {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Created in onCreate before any request is sent, because showArticles parses every response
     * with it.
     */
    protected Gson gson;

    protected String getFirstPageUrl() {
        return APIParams.MAIN_SERVER + "articles/industry.data/first";
    }

    /**
     * lastData must be non-null. Its id is appended as-is, so an id of abc gives
     * …/articles/industry.data/next/abc.
     */
    protected String getNextPageUrl(RecommendInfo lastData) {
        return APIParams.MAIN_SERVER + "articles/industry.data/next/" + lastData.get_id();
    }

    /**
     * Runs from the success callbacks. firstPage chooses between replacing the adapter and
     * appending to it, so a refresh discards the pages already loaded.
     */
    protected void showArticles(String responseBody, boolean firstPage) {
        ArticleInfo originalArticleInfo = gson.fromJson(responseBody, ArticleInfo.class);
        final List<RecommendInfo> recommendInfoArrayList = new ArrayList<>();
        // A response without a list throws here, because the for-each dereferences getList().
        for (RecommendInfo d : originalArticleInfo.getList()) {
            recommendInfoArrayList.add(d);
        }
        if (firstPage) {
            // A new adapter is created for every first page, including refreshes. The load-more
            // footer is attached to it right away.
            OriginalArticleAdapter oriAdapter = new OriginalArticleAdapter(IndustryArticlesActivity.this, recommendInfoArrayList);
            recyclerView.setAdapter(oriAdapter);
            ((OriginalArticleAdapter) (recyclerView.getAdapter())).setLoadMoreView(getLayoutInflater()
                    .inflate(R.layout.bottom_progress_bar, null));
        } else {
            ((OriginalArticleAdapter) recyclerView.getAdapter()).appendArticles(recommendInfoArrayList);
        }
        // A residue above zero means more articles remain, and the load-more listener is replaced.
        // The new listener asks for the page after the article at maxLastVisibleItem - 1; for
        // example, a value of 20 uses the article at index 19 as the anchor.
        if (originalArticleInfo.getResidue() > 0) {
            recyclerView.f();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisibleItem) {
                    loadNextPage(((OriginalArticleAdapter) recyclerView.getAdapter()).getArticle(maxLastVisibleItem - 1));
                }
            });
        } else {
            recyclerView.g();
        }
    }

    /**
     * Called with a dialog for the initial load, and without one for refreshes and empty-view
     * taps. The dialog, possibly null, is handed to the callback.
     */
    protected void loadFirstPage(boolean showProgress) {
        // The dialog is shown only when showProgress is true.
        ProgressDialog progressDialog = showProgress ? ProgressDialog.show(this, "", "请稍后……") : null;
        Call<JsonObject> firstRequest = VipcApiFactory.getDcProviders().getOriginalArticles(getFirstPageUrl());
        firstRequest.enqueue(new ProgressCallback<JsonObject>(progressDialog) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                // The parent callback runs first with the same arguments. The response body must
                // be non-null for toString to succeed.
                super.onSuccess(response, retrofit);
                String responBody = response.body().toString();
                showArticles(responBody, true);
            }
        });
    }

    protected void loadNextPage(RecommendInfo lastData) {
        Call<JsonObject> nextRequest = VipcApiFactory.getDcProviders().getOriginalArticles(getNextPageUrl(lastData));
        // Later pages show no dialog, so null is passed.
        nextRequest.enqueue(new ProgressCallback<JsonObject>(null) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                String responBody = response.body().toString();
                showArticles(responBody, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        getSupportActionBar().setTitle(getString(R.string.IndustryArticle));
        gson = new Gson();
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.a(true);
        recyclerView.f();
        // Pull-to-refresh reloads page one without a dialog, which replaces the adapter and its
        // appended pages.
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage(false);
            }
        });
        recyclerView.setHasFixedSize(false);
        // The divider builder gets the ListViewDivider colour and a position test that returns
        // true only for position 0.
        recyclerView.a(new com.marshalchen.ultimaterecyclerview.a.b.a_2(this).a(getResources().getColor(R.color.ListViewDivider))
                .a(new com.marshalchen.ultimaterecyclerview.a.a_2.g() {
            @Override
            public boolean a(int position, RecyclerView parent) {
                return position == 0;
            }
        }).b());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage(false);    //reload the data
            }
        });
        // Only this first load shows a progress dialog.
        loadFirstPage(true);
    }
}
