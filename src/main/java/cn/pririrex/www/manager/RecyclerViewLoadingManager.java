/*
 * Drives loading of an UltimateRecyclerView for one of two plug-ins. A ListLoader sends its own
 * requests and hands raw answers back through TextCallback or RefreshCallback. For a
 * PageDataProvider, the manager builds the URLs, sends them and renders the answers in
 * StringResultCallback. Each constructor sets only one of the two plug-ins, and several methods
 * branch on which is non-null. Request code 100 marks a first page and 200 a next page in every
 * callback; after each answer handleLoadMore either installs a load-more listener or reports the
 * end, while a PageDataProvider's first-page JSON is kept in ACache and shown before the network
 * answer.
 */
package cn.pririrex.www.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ErrorMessage;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.uiUtils.ScrollSmoothLineaerLayoutManager;
import com.squareup.okhttp.Request;

import data.VipcApiFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.afinal.simplecache.ACache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class RecyclerViewLoadingManager implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private UltimateRecyclerView recyclerView;
    private Context context;
    /**
     * Exactly one of these two is set, by whichever constructor is used; the other stays null.
     */
    private ListLoader listProvider;
    private PageDataProvider dataProvider;

    public RecyclerViewLoadingManager(ListLoader listLoader, UltimateRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.listProvider = listLoader;
        setupRecyclerView(true);
    }

    public RecyclerViewLoadingManager(PageDataProvider dataProvider, UltimateRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.dataProvider = dataProvider;
        setupRecyclerView(false);
    }

    /**
     * Both constructors share this setup, and only the ListLoader form gets a divider. The manager
     * itself listens for refresh and for clicks on the empty view.
     */
    private void setupRecyclerView(boolean hasDivider) {
        recyclerView.setLayoutManager(new ScrollSmoothLineaerLayoutManager(context, LinearLayoutManager.VERTICAL, false, 300));
        recyclerView.a(true);

        if (hasDivider) {
            recyclerView.a(new com.marshalchen.ultimaterecyclerview.a.b.a_2(context)
                    .a(context.getResources().getColor(R.color.ListViewDivider))
                    .b()
            );
        }

        recyclerView.setDefaultOnRefreshListener(this);
        recyclerView.setEmptyViewOnclickListener(this);
    }

    /**
     * Returns the provider's cached first-page JSON, or null when nothing is stored under its key.
     * It needs a PageDataProvider to be set.
     */
    private String readCache() {
        ACache cache = ACache.get(context);
        String cacheString = cache.getAsString(dataProvider.getCacheKey());
        if (cacheString != null) {
            return cacheString;
        }
        return null;
    }

    private void requestFirstPage(RequestMethod method) {
        // A null first-page URL sends nothing. Only GET is handled, so POST sends nothing either.
        // The work is posted to the view, so the spinner is switched on from the view's queue just
        // before the request goes out.
        if (dataProvider.generateFirstPageURL() != null) {
            switch (method) {
                case GET:
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setRefreshing(true);
                            new com.zhy.http.okhttp.b.b.a_2()
                                    .a(dataProvider.generateFirstPageURL())
                                    .a(createStringCallback(100));
                        }
                    });
                    break;
            }
        }
    }

    public String regexReplace(String sources, String regex, String replacement) {
        // Any null argument gives an empty string. Otherwise every match is replaced, e.g.
        // ("a1b2", "\\d", "-") gives "a-b-".
        if (sources == null || regex == null || replacement == null) {
            return "";
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(sources);
        return m.replaceAll(replacement);
    }


    /**
     * Renders the cached first page again without any request, treating it like a network answer.
     * With no cache it only stops the spinner.
     */
    public void refreshFromCache() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                String cacheString = readCache();
                if (cacheString != null) {
                    createStringCallback(100).renderResult(cacheString, 100);
                } else {
                    recyclerView.setRefreshing(false);
                }
            }
        });
    }

    public void loadFirstPage(RequestMethod method) {
        // Cached JSON is shown at once and the network answer follows. renderResult then compares
        // that answer with the cache to decide whether to rebuild.
        String cacheString = readCache();
        if (cacheString != null) {
            createStringCallback(100).renderResult(cacheString, 100);
        }
        requestFirstPage(method);
    }

    /**
     * Next pages use code 200, so their answer only notifies the current adapter; POST is ignored.
     */
    public void loadNextPage(RequestMethod method, String nextPageId) {
        switch (method) {
            case GET:
                new com.zhy.http.okhttp.b.b.a_2()
                        .a(dataProvider.generateNextPageURL(nextPageId))
                        .a(createStringCallback(200));
                break;
        }
    }


    /**
     * While the plug-in reports more pages, installs a load-more listener and returns true;
     * otherwise it ends load-more and returns false. It runs after every answer, so the listener
     * is replaced each time.
     */
    protected boolean handleLoadMore(int requestCode) {
        if (listProvider != null && listProvider.needLoadMore()) {
            recyclerView.f();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                    recyclerView.setRefreshing(true);
                    // getRetrofitNextPageCall is called twice, once as a check and once to
                    // enqueue, so it must give a usable call each time. getNextPageData is then
                    // called too, whether or not a call existed.
                    if (listProvider.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition) != null) {
                        listProvider.getRetrofitNextPageCall(itemsCount, maxLastVisiblePosition).enqueue(createResponseCallback(200));
                    }

                    listProvider.getNextPageData(itemsCount, maxLastVisiblePosition);
                }
            });
        } else if (dataProvider != null && dataProvider.needLoadMore()) {
            recyclerView.f();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(final int itemsCount, final int maxLastVisiblePosition) {
                    // The provider turns the item counts into the id that the next-page URL is
                    // built from.
                    loadNextPage(RequestMethod.GET, dataProvider.getNextPageId(itemsCount, maxLastVisiblePosition));
                }
            });
        } else {
            if (recyclerView.getAdapter() != null)
                recyclerView.g();
            // Only a next-page answer reports the end; a first page with no more pages stays
            // silent.
            if (requestCode == 200)
                ToastUtils.show(context, R.string.NothingMore);
            return false;
        }
        return true;
    }

    /**
     * Treats the answer as an error when the body is null or the status holds one; error must be
     * non-null whenever response is not. With no adapter yet, the adapter is set to null;
     * otherwise the current rows stay and a network toast shows. Returns false only for a usable
     * answer.
     */
    public boolean handleError(String response, com.androidquery.callback.AjaxStatus error) {
        if ((response == null || error.getError() != null)) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(null);
            } else {
                ToastUtils.show(context, R.string.networkError);
            }
            return true;
        }
        return false;
    }

    public TextCallback createTextCallback(int requestCode) {
        TextCallback callback = new TextCallback(requestCode);
        // Every text callback carries the shared request parameters, and its constructor already
        // turns the spinner on.
        callback.params(CircleUtils.buildRequestParams(context));
        return callback;
    }

    public void onReload(RequestMethod method) {
        // A reload sends only the network request; the cache is not rendered again.
        requestFirstPage(method);
    }

    public StringResultCallback createStringCallback(int requestCode) {
        return new StringResultCallback(requestCode);
    }

    public RefreshCallback createResponseCallback(int requestCode) {
        return new RefreshCallback(requestCode);
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty layout retries the first page through whichever plug-in is set.
        switch (v.getId()) {
            case R.id.emptyLayout:
                if (listProvider != null) {
                    recyclerView.setRefreshing(true);
                    listProvider.getFirstPageData(false);
                }
                if (dataProvider != null) {
                    loadFirstPage(RequestMethod.GET);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // For a PageDataProvider the manager sends nothing itself; the provider's onRefresh
        // decides what to reload.
        if (listProvider != null) {
            this.recyclerView.setRefreshing(true);
            listProvider.getFirstPageData(false);
        }
        if (dataProvider != null) {
            dataProvider.onRefresh();
        }
    }

    public enum RequestMethod {
        GET, POST
    }

    /**
     * AQuery callback for ListLoader requests. The spinner is on from construction until the
     * answer arrives.
     */
    public class TextCallback extends com.androidquery.callback.AjaxCallback<String> {
        private int requestCode;

        public TextCallback(int requestCode) {
            recyclerView.setRefreshing(true);
            this.requestCode = requestCode;
        }

        private void handleList(String response, int requestCode) {
            // handleLoadMore runs before the switch, so paging is set up even when the first page
            // turns out empty.
            List data = listProvider.jsonToList(response, requestCode);
            handleLoadMore(requestCode);

            switch (requestCode) {
                case 100:
                    // An empty first page shows the plug-in's no-data view and installs no
                    // adapter.
                    if (listProvider.getFirstPageDataSize() <= 0) {
                        listProvider.showFirstPageNoDataView();
                        return;
                    }
                    BaseRecyclerAdapter adapter = listProvider.generateAdapter(data);
                    recyclerView.setAdapter(adapter);
                    break;
                case 200:
                    listProvider.onNextPageDataLoaded(data);
                    break;
            }
        }

        @Override
        public void callback(String url, String response, com.androidquery.callback.AjaxStatus error) {
            super.callback(url, response, error);
            // The spinner stops before the error check, so a failed answer stops it too.
            recyclerView.setRefreshing(false);
            if (!handleError(response, error)) {
                handleList(response, requestCode);
            }
        }
    }

    /**
     * Callback for requests sent on behalf of a PageDataProvider. Success goes to renderResult,
     * and failure falls back to the cache.
     */
    class StringResultCallback extends com.zhy.http.okhttp.a.a_2<String> {
        private int requestCode;

        public StringResultCallback(int requestCode) {
            this.requestCode = requestCode;
        }

        /**
         * Parses only valid JSON. A parse failure is logged and leaves info null, which the
         * first-page case treats as no data.
         */
        private void renderResult(String data, int requestCode) {
            Log.i("dzj", "0");
            Object info = null;
            ACache cache = ACache.get(context);
            if (AppUtils.isValidJson(data)) {
                try {
                    info = dataProvider.jsonToInfo(data, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.orhanobut.logger.Logger.json(data);
                }
                Log.i("dzj", "-1");
            }

            switch (requestCode) {
                case 100:
                    String cacheString = cache.getAsString(dataProvider.getCacheKey());
                    // The first-page decision runs in order, with && binding tighter than ||. With
                    // no adapter yet and parsed data, it caches and builds an adapter. With the
                    // same text as the cache and no force refresh, or with no parsed data, it
                    // keeps what is shown, clearing the adapter only when nothing was parsed.
                    // Otherwise it caches and either updates in place (force refresh) or rebuilds.
                    // For example, loadFirstPage with cache X builds from X; a network X then
                    // changes nothing, while a network Y is cached and rebuilt.
                    if (recyclerView.getAdapter() == null && info != null) {
                        cache.put(dataProvider.getCacheKey(), data);
                        BaseRecyclerAdapter adapter = dataProvider.generateAdapter(info);
                        recyclerView.setAdapter(adapter);
                        Log.i("dzj", "1");
                    } else if (data.equals(cacheString) && !dataProvider.isForceRefresh() || info == null) {
                        if (info == null) {
                            recyclerView.setAdapter(null);
                            Log.i("dzj", "4");
                        }
                    } else {
                        cache.put(dataProvider.getCacheKey(), data);
                        if (dataProvider.isForceRefresh()) {
                            // In-place updates reach only adapters that implement DataUpdatable;
                            // other adapters are only notified.
                            if (recyclerView.getAdapter() instanceof DataUpdatable) {
                                ((DataUpdatable) recyclerView.getAdapter()).updateData(info);
                            }

                            recyclerView.getAdapter().notifyDataSetChanged();
                            Log.i("dzj", "2");
                        } else {
                            BaseRecyclerAdapter adapter = dataProvider.generateAdapter(info);
                            recyclerView.setAdapter(adapter);
                            Log.i("dzj", "3");
                        }

                    }
                    break;
                case 200:
                    Log.i("dzj", "5");
                    // For a next page only a change notice is sent, and the parsed value is not
                    // passed on here.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    break;
                default:
                    Log.i("dzj", "6");
                    break;
            }
            Log.i("dzj", "7");
            // Load-more is set up again or ended after every render, cache renders included.
            handleLoadMore(requestCode);
            recyclerView.setRefreshing(false);
        }

        @Override
        public void a(Request request, Exception e) {
            Log.i("dzj", "error");
            // On failure, paging is checked again first. A failed first page falls back to the
            // cache, and with no cache the adapter is cleared and the spinner stopped. A failed
            // next page only stops the spinner.
            handleLoadMore(requestCode);
            String cacheString = readCache();
            switch (requestCode) {
                case 100:
                    if (cacheString != null) {
                        renderResult(cacheString, requestCode);
                    } else {
                        recyclerView.setAdapter(null);
                        recyclerView.setRefreshing(false);
                    }
                    break;
                case 200:
                    recyclerView.setRefreshing(false);
                    break;
            }
        }

        @Override
        public void a(String response) {
            Log.i("dzj", "succeed");
            renderResult(response, requestCode);
        }
    }

    public interface ListLoader<T> {
        Call<T> getRetrofitFirstCall();

        Call<T> getRetrofitNextPageCall(int itemsCount, int maxLastVisiblePosition);

        void getFirstPageData(final boolean readFromCache);

        void getNextPageData(int itemsCount, int maxLastVisiblePosition);

        List<T> jsonToList(String jsonString, int requestCode);

        /**
         * The Object form receives Retrofit bodies from RefreshCallback, and the String form
         * receives AQuery text.
         */
        List<T> jsonToList(Object jsonString, int requestCode);

        boolean needLoadMore();

        int getFirstPageDataSize();

        void showFirstPageNoDataView();

        void onNextPageDataLoaded(List<T> data);

        BaseRecyclerAdapter generateAdapter(List<T> data);
    }

    public interface DataUpdatable<T> {
        void updateData(T data);
    }

    public interface PageDataProvider<T> {

        boolean needLoadMore();

        void onRefresh();

        String generateFirstPageURL();

        String generateNextPageURL(String nextPageId);

        String getNextPageId(int itemsCount, int maxLastVisiblePosition);

        T jsonToInfo(String data, int requestCode);

        BaseRecyclerAdapter generateAdapter(T entity);

        boolean isForceRefresh();

        /**
         * Key under which first-page JSON is stored in ACache and compared against new answers.
         */
        String getCacheKey();
    }

    /**
     * Retrofit callback for ListLoader calls. It handles a body the same way as
     * TextCallback.handleList.
     */
    public class RefreshCallback implements Callback {
        private int requestCode;

        public RefreshCallback(int requestCode) {
            this.requestCode = requestCode;

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // A transport failure stops the spinner and shows a fixed network-error toast.
            recyclerView.setRefreshing(false);
            ToastUtils.show(MyApplication.appContext, "网络出错，请稍后重试");
        }

        @Override
        public void onResponse(Call call, Response response) {
            recyclerView.setRefreshing(false);
            // The no-network toast is shown on top of the normal handling, which still goes on.
            if (!AppUtils.isNetworkConnected(MyApplication.appContext)) {
                ToastUtils.show(MyApplication.appContext, "没有网络链接");
            }

            // A non-2xx answer's error body is converted to ErrorMessage with the dc Retrofit
            // instance's converter and its message is shown; a conversion failure is only printed.
            // Retrofit leaves body null for such answers, so the list handling below is skipped.
            if (!response.isSuccessful() && response.errorBody() != null) {
                try {
                    Converter<ResponseBody, ErrorMessage> errorConverter = VipcApiFactory.getRetrofit(VipcApiFactory.dcBaseUrl).responseBodyConverter(ErrorMessage.class, ErrorMessage.class.getAnnotations());
                    ErrorMessage message = errorConverter.convert(response.errorBody());
                    ToastUtils.show(MyApplication.appContext, message.getMessage(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (response.body() != null) {
                List data = listProvider.jsonToList(response.body(), requestCode);
                handleLoadMore(requestCode);

                switch (requestCode) {
                    case 100:
                        if (listProvider.getFirstPageDataSize() <= 0) {
                            listProvider.showFirstPageNoDataView();
                            return;
                        }
                        BaseRecyclerAdapter adapter = listProvider.generateAdapter(data);
                        recyclerView.setAdapter(adapter);
                        break;
                    case 200:
                        listProvider.onNextPageDataLoaded(data);
                        break;
                }
            }
        }
    }
}
