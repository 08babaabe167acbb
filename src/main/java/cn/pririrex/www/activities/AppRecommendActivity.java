/*
 * Fetches recommended apps through the app-wall call of VipcApiFactory. Each app is shown with its
 * image, name, overview and a download button that opens the app's file address with ACTION_VIEW.
 * initList sets a vertical layout and loads once with a progress dialog. Tapping the empty view
 * loads again without a dialog. Each successful response replaces recommendList and installs a new
 * AppRecommendAdapter built from that list.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.AppRecommendInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 应用推荐
 */

public class AppRecommendActivity extends BaseActivity {

    private List<AppRecommendInfo> recommendList;
    private UltimateRecyclerView recyclerView;

    private void initList() {
        // Starts as an empty list so the field is not null before the first response arrives; the
        // recycler view gets no adapter until data returns.
        recommendList = new ArrayList<AppRecommendInfo>();
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        loadData(true);

        recyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(false);
            }
        });
    }


    private void loadData(boolean show) {
        // With show false the dialog is null and is passed to ProgressCallback as is, so a reload
        // from the empty view shows no progress dialog.
        final ProgressDialog dialog = show ? ProgressDialog.show(this, "", getString(R.string.HoldOn)) : null;
        VipcApiFactory.getDcProviders().getAppWall().enqueue(new ProgressCallback<JsonArray>(dialog) {
            @Override
            protected void onSuccess(Response<JsonArray> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);

                Gson gson = new Gson();
                // The body array is turned back into a JSON string and parsed by Gson into
                // AppRecommendInfo objects; the TypeToken keeps the generic element type that a
                // plain List.class would lose.
                recommendList = gson.fromJson(response.body().toString(),
                        new TypeToken<List<AppRecommendInfo>>() {
                        }.getType());
                // A fresh adapter is built for every response instead of updating the old one, so
                // the list shown is always the latest one parsed.
                AppRecommendAdapter appRecommendAdapter = new AppRecommendAdapter(recommendList);
                recyclerView.setAdapter(appRecommendAdapter);

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        getSupportActionBar().setTitle("应用推荐");
        initList();
    }


    /**
     * Adapter on the UltimateRecyclerView base class. Only the normal item path holds logic:
     * a(ViewGroup), a(View), onBindViewHolder and getAdapterItemCount. The overrides b, c and f
     * return null, do nothing and return zero.
     */
    class AppRecommendAdapter extends com.marshalchen.ultimaterecyclerview.f {

        private List<AppRecommendInfo> items;

        public AppRecommendAdapter(List<AppRecommendInfo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder a(View view) {
            return new RecommendViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder a(ViewGroup parent) {
            // Inflates the item layout without attaching it to the parent, since the RecyclerView
            // attaches rows itself, then wraps it in a RecommendViewHolder through a(View).
            return a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_recommend, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder u, int position) {

            // Copied to a final local so the anonymous click listener below can capture the
            // position from bind time.
            final int mPosition = position;
            final com.androidquery.AQuery helper = new com.androidquery.AQuery(u.itemView);

            // The image loads through this callback; when loading yields a null bitmap, it puts
            // the placeholder drawable in the image view instead.
            com.androidquery.callback.BitmapAjaxCallback params = new com.androidquery.callback.BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView view, Bitmap loadedImage, com.androidquery.callback.AjaxStatus error) {
                    super.callback(url, view, loadedImage, error);
                    if (loadedImage == null) {
                        helper.id(R.id.app_recommend_image)
                                .image(R.drawable.app_recommend_placeholder);
                    }
                }
            };
            params.url(items.get(position).getImage());
            helper.id(R.id.app_recommend_image)
                    .image(params);
            helper.id(R.id.app_recommend_name)
                    .text(items.get(position).getName());
            helper.id(R.id.app_recommend_overview)
                    .text(items.get(position).getOverview());
            helper.id(R.id.app_recommend_downlaod_button)
                    .clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uri.parse takes the file field as given, and ACTION_VIEW lets the
                            // system choose which app opens that address.
                            Uri uri = Uri.parse(items.get(mPosition).getFile());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
        }

        @Override
        public int getAdapterItemCount() {
            // Counts only the list given at construction, which is the list parsed from the
            // response that created this adapter.
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder b(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public void c(RecyclerView.ViewHolder u, int i) {

        }

        @Override
        public long f(int i) {
            return 0;
        }

        /**
         * Holds no fields of its own; binding reaches the row's views through AQuery on itemView
         * instead.
         */
        public class RecommendViewHolder extends com.marshalchen.ultimaterecyclerview.e {

            public RecommendViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
