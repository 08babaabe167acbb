/*
 * Loads a JSON array of article groups from a URL that each subclass supplies, and shows them as
 * cards in a pull-to-refresh list. onCreate wires both the swipe gesture and the empty-view click
 * to reload without a dialog, then does the first load with a progress dialog. Each load turns the
 * refresh indicator on and enqueues an asynchronous request. On a response it parses every array
 * element twice with Gson, once for the group and once for its nested "articles" array, and
 * replaces the list's adapter with the result.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.pririrex.www.adapters.ArticleCardAdapter;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class BaseOriginalArticleActivity extends BaseActivity {

    protected UltimateRecyclerView recyclerView;

    /**
     * showDialog is true only for the first load from onCreate; otherwise pg stays null and the
     * ProgressCallback gets no dialog to manage.
     */
    private void loadArticles(boolean showDialog) {

        recyclerView.setRefreshing(true);

        ProgressDialog pg = null;
        if (showDialog) {
            pg = ProgressDialog.show(BaseOriginalArticleActivity.this, "", "请稍后……");
        }

        // The call is asynchronous, so the refresh indicator set above is turned off only inside
        // the failure and response callbacks.
        VipcApiFactory.getDcProviders().getOriginalArticlesArray(getListUrl()).enqueue(new ProgressCallback<JsonArray>(pg) {
            @Override
            protected void onSuccess(Response<JsonArray> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                super.onFailure(call, t);
                recyclerView.setRefreshing(false);
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(null);
                }
            }

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                super.onResponse(call, response);
                recyclerView.setRefreshing(false);
                Gson gson = new Gson();
                // Retrofit 2 gives a null body for unsuccessful HTTP responses, so the list is
                // cleared instead of parsed.
                if (response.body() == null) {
                    recyclerView.setAdapter(null);
                    return;
                }
                try {
                    // The Gson JsonArray is turned back into text and reparsed with org.json so
                    // each element and its nested array can be read one at a time.
                    JSONArray array = new JSONArray(response.body().toString());
                    ArrayList<OriginalArticleInfo> infos = new ArrayList<OriginalArticleInfo>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        OriginalArticleInfo info = gson.fromJson(o.toString(), OriginalArticleInfo.class);
                        // getJSONArray throws JSONException when an element has no "articles" key;
                        // the catch then clears the whole list, not just that element.
                        info.setArticleInfos(gson.fromJson(o.getJSONArray("articles").toString(), OriginalArticleInfo.ArticleInfo[].class));
                        infos.add(info);
                    }
                    // A new layout manager and a new adapter are set on every successful load, so
                    // the old list is fully replaced rather than merged.
                    recyclerView.setLayoutManager(new LinearLayoutManager(BaseOriginalArticleActivity.this));
                    recyclerView.setAdapter(new ArticleCardAdapter(infos));
                    recyclerView.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    recyclerView.setAdapter(null);
                }

            }
        });
    }

    /**
     * Endpoint for the article list, passed straight to the API call on every load.
     */
    protected abstract String getListUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.a(true);
        // The same theme color fills all four slots of the refresh spinner's color scheme.
        final int color = getResources().getColor(R.color.NewRedTheme);
        recyclerView.setDefaultSwipeToRefreshColorScheme(color, color, color, color);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadArticles(false);
            }
        });

        recyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles(false);
            }
        });

        // Only the first load shows a blocking dialog; later reloads rely on the swipe indicator.
        loadArticles(true);
    }
}
