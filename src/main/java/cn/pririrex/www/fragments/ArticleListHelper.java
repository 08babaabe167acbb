/*
 * Loads a paged article or score list for one site or game into a pull-to-refresh ListView whose
 * adapter is already set up, and opens an article web page when a row is tapped. The constructor
 * wires the view and its listeners, then fetches the first page; reaching the bottom and the pull
 * handler both fetch the next page through loadData. Each answer is parsed into DetailInfo items
 * and handed to the shared DetailListAdapter. State kept across requests decides the next URL and
 * how an empty answer is reported: the page number, the last item id, and the refreshing and
 * loadingNext flags.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 资讯类型公共帮助类
 */

public class ArticleListHelper {
    private String gameId;
    /**
     * Only 0 and 1 are ever loaded: any other value makes loadData return without a request, and 2
     * also turns off row taps.
     */
    private int listType;//列表类型
    private int channel;//1为站点，否则为游戏

    /**
     * Used only by the site score list (channel 1, listType 1), which pages by number. It starts
     * at 2 because the first page comes from the "first" URL, and it rises by one after each next
     * page that has rows, e.g. 2 becomes 3 once ".../scores/next/2" returns items.
     */
    private int pageIndex = 2; //下一页 页码
    private PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private DetailMainActivity.DetailListAdapter adapter;
    /**
     * Each parsed non-score row overwrites this, so after a page it holds the _id of that page's
     * last row.
     */
    private String lastItemId; //列表底部ItemId,用于加载下一页
    /**
     * Set true only by the pull handler. While it is true, an empty answer shows the NothingMore
     * toast instead of emptying the list. A first-page load or reaching the bottom sets it back to
     * false.
     */
    private boolean refreshing = false;
    /**
     * True from sending a next-page request until its answer, so that reaching the bottom and
     * pulling up while it is on its way do not fetch the same page twice.
     */
    private boolean loadingNext = false;
    /**
     * Rebuilt on every loadData call before the request is sent.
     */
    private String requestUrl;
    /**
     * AQuery over the enclosing layout, used to toggle the radio group and the no-data view, which
     * sit outside the list.
     */
    private com.androidquery.AQuery viewHolder;


    public ArticleListHelper(String gameId, int listType, int channel, PullToRefreshListView pullToRefreshList,com.androidquery.AQuery viewHolder) {
        this.gameId = gameId;
        this.listType = listType;
        this.channel = channel;
        this.pullToRefreshList = pullToRefreshList;
        this.viewHolder = viewHolder;
        // setupListView must run first, because it takes the adapter out of the list view and the
        // first-page answer below writes into that adapter.
        setupListView();
        setupListeners();

        loadData(true);
    }




    private void setupListView() {
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END); //上拉加载更多
        listView = pullToRefreshList.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setSelector(R.drawable.selector_personal_listview);

        // 设置滚动监听器
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Hides the radio group when the first visible row is position 1 and shows it
                // again at 2. Other positions leave it as it was, so a fling that skips past both
                // keeps the last state.
                switch (firstVisibleItem) {
                    case 1:
                        viewHolder.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                        break;
                    case 2:
                        viewHolder.id(R.id.detailRadioGroup).visibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }
        });

        // The list view must already carry a HeaderViewListAdapter wrapping a DetailListAdapter,
        // or these casts throw. The inner adapter is kept for every later updateItems call.
        adapter = (DetailMainActivity.DetailListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
    }

    private void setupListeners() {
        pullToRefreshList.setOnLastItemVisibleListener(new PullToRefreshBase.c() {
            @Override
            public void a() {
                // Reaching the bottom loads the next page without feedback, unless one is on its
                // way. With refreshing false, an empty page changes nothing.
                refreshing = false;
                loadData(false);
            }
        });
        // 刷新列表
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.f<ListView>() {
            @Override
            public void a(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void b(PullToRefreshBase<ListView> refreshView) {
                // The pull handler also requests the next page, not the first, unless one is on
                // its way; that one's answer ends the pull. It flags the load so that an empty
                // result is reported.
                refreshing = true;
                loadData(false);
            }
        });

        pullToRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of list type 2 are not clickable.
                if (listType != 2) {
                    Bundle bundle = new Bundle();
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
                    // For example, position 5 maps to item 2. Taps on the header rows give a
                    // negative index, and taps past the last item fail the range check; both are
                    // ignored.
                    int index = position - 3; //头部占位3个
                    if (index >= 0 && index < adapter.getWrappedAdapter().getCount()) {
                        DetailInfo item = (DetailInfo) adapter.getWrappedAdapter().getItem(index);
                        if (item != null) {
                            //跳转到文章网页
                            if (item.getItemId() != null) {
                                bundle.putString("webview_params", item.getItemId());

                                Intent intent = new Intent(view.getContext(), ArticleWebviewActivity.class).putExtras(bundle);
                                // The new-task flag lets the launch work from the view's context
                                // even when that context is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                view.getContext().startActivity(intent);
                            }
                        }
                    }

                }

            }
        });
    }

    /**
     * 列表链接拼接前缀
     */
    public String buildUrlPrefix() {
        // Channel 1 selects a site path (scores for type 1, activity articles otherwise). Any
        // other channel selects a game path (skill articles for type 1, experts otherwise). For
        // example, channel 2, type 0 and game id G give "games/G/articles/experts/", and loadData
        // appends "first" or "next/..." to it.
        String prefix;
        if (channel == 1) {
            switch (listType) {
                //评分
                case 1:
                    prefix = "sites/" + gameId + "/scores/";
                    break;
                //默认为活动
                default:
                    prefix = "sites/" + gameId + "/articles/activity/";
                    break;

            }
        } else {
            switch (listType) {
                case 1:
                    prefix = "games/" + gameId + "/articles/skill/";
                    break;
                default:
                    prefix = "games/" + gameId + "/articles/experts/";
                    break;

            }
        }

        return prefix;
    }

    public void setListType(int listType) {
        // The page number is reset only when the type changes, but the first page is fetched again
        // either way. lastItemId is not cleared here; the first page's answer overwrites it.
        if (this.listType != listType) {
            pageIndex = 2;
            this.listType = listType;
        }
        loadData(true);
    }


    /**
     * Sends one request, for the first page when refresh is true and for the next page otherwise.
     * The URL is chosen here. The callbacks use the captured refresh flag together with the fields
     * as they stand when the answer arrives.
     */
    public void loadData(final boolean refresh) {
        // Types outside 0..1 get no request; the refreshing flag is still cleared.
        if (listType > 1 || listType < 0) {
            refreshing = false;
            return;
        }
        if (refresh) {
            refreshing = false;
            // A first-page load never reports NothingMore and does not touch loadingNext, so it
            // can run while a next-page request is pending.
            requestUrl = buildUrlPrefix() + "first";
        } else {
            // A second next-page request is dropped while one is pending, whichever trigger sent
            // it.
            if (loadingNext) {
                return;
            }
            loadingNext = true;

            // Site scores page by number, e.g. "sites/G/scores/next/2". The other lists page by
            // the last id seen, e.g. "games/G/articles/skill/next/" followed by that id.
            if (channel == 1 && listType == 1) {
                requestUrl = buildUrlPrefix() + "next/" + pageIndex;
            } else {
                requestUrl = buildUrlPrefix() + "next/" + lastItemId;
            }

        }

        VipcApiFactory.getDcProviders()
                .getWebAndGameNewsList(requestUrl)
                .enqueue(new ProgressCallback<JsonObject>(null) {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        super.onFailure(call, t);
                        pullToRefreshList.j();
                        // Each of the three outcomes clears loadingNext after a next-page request,
                        // so the next bottom reach or pull can send again. A first-page answer
                        // leaves the flag alone.
                        if (!refresh)
                            loadingNext = false;
                    }

                    @Override
                    protected void onError(Response<JsonObject> response, Retrofit retrofit) {
                        super.onError(response, retrofit);
                        pullToRefreshList.j();
                        if (!refresh)
                            loadingNext = false;
                    }

                    @Override
                    protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        pullToRefreshList.j();
                        if (!refresh)
                            loadingNext = false;

                        try {
                            // The Gson body is parsed again as org.json so the JSONUtils helpers
                            // can read fields with defaults.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray jsonArray = JSONUtils.getJSONArray(jsonObject, "list", (JSONArray) null);

                            List<DetailTypeItemInfo> dataList = new ArrayList<DetailTypeItemInfo>();
                            // For an empty answer after a pull, only the toast shows. On a first
                            // page, the list is emptied and pulling is turned off, with the
                            // no-data view for games and a toast for sites. An empty next page
                            // reached by scrolling changes nothing.
                            if (jsonArray.length() == 0) {
                                if (refreshing) {
                                    ToastUtils.show(pullToRefreshList.getContext(), pullToRefreshList.getContext().getText(R.string.NothingMore));
                                } else {
                                    if (refresh) {
                                        adapter.updateItems(dataList, refresh);

                                        if (channel != 1) {
                                            viewHolder.id(R.id.tvNodata).visibility(View.VISIBLE);
                                            pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                                        } else {
                                            ToastUtils.show(pullToRefreshList.getContext(), pullToRefreshList.getContext().getText(R.string.NoDateInformation));
                                            pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                                        }
                                    }
                                }

                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // A JSONException on one row drops only that row; the rest of
                                    // the page still loads.
                                    try {
                                        DetailInfo favoriteInfo = new DetailInfo(0);
                                        JSONObject dataJson = jsonArray.getJSONObject(i);

                                        // Score rows fill in rating, comment, nickname and date. A
                                        // missing overall becomes 0.0, and a missing nickname
                                        // becomes the VipcUser string.
                                        if (channel == 1 && listType == 1) {
                                            favoriteInfo.setItemScore(Float.parseFloat(JSONUtils.getString(dataJson, "overall", "0.0")));
                                            favoriteInfo.setComment(JSONUtils.getString(dataJson, "comment", ""));
                                            try {
                                                JSONObject userObj = JSONUtils.getJSONObject(dataJson, "user", (JSONObject) null);
                                                favoriteInfo.setNickName(JSONUtils.getString(userObj, "nickname", pullToRefreshList.getContext().getString(R.string.VipcUser)));

                                                // Keeps the first 10 characters of updateTime. A
                                                // shorter or missing value throws and is caught
                                                // below, after the nickname is set.
                                                favoriteInfo.setSubmitDate(JSONUtils.getString(dataJson, "updateTime", "").substring(0, 10));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            favoriteInfo.setItemId(JSONUtils.getString(dataJson, "_id", ""));
                                            favoriteInfo.setTitle(JSONUtils.getString(dataJson, "title", ""));
                                            try {
                                                // A submitTime shorter than 10 characters throws
                                                // here, so the description below stays unset for
                                                // that row while its id and title are kept.
                                                favoriteInfo.setSubmitDate(JSONUtils.getString(dataJson, "submitTime", "").substring(0, 10));
                                                // An introduction longer than 32 characters is cut
                                                // to its first 32 and followed by "......", and both
                                                // forms are wrapped in <p>. For example, a
                                                // 40-character text becomes <p>, its first 32
                                                // characters, then ......</p>.
                                                favoriteInfo.setDescription(
                                                        JSONUtils.getString(dataJson, "introduction", pullToRefreshList.getContext().getString(R.string.Nodata)).length() > 32 ?
                                                                "<p>" +
                                                                        JSONUtils.getString(dataJson, "introduction", pullToRefreshList.getContext().getText(R.string.Nodata).toString()).substring(0, 32)
                                                                        + "......</p>" :
                                                                "<p>" +
                                                                        JSONUtils.getString(dataJson, "introduction", pullToRefreshList.getContext().getText(R.string.Nodata).toString())
                                                                        + "</p>");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            lastItemId = JSONUtils.getString(dataJson, "_id", "");
                                        }
                                        // Records the list type and channel on each item alongside
                                        // the parsed fields.
                                        favoriteInfo.setPageIndex(listType);
                                        favoriteInfo.setChannel(channel);
                                        dataList.add(favoriteInfo);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A non-empty page goes to the adapter with the refresh flag, and
                                // the page number advances only after next pages.
                                adapter.updateItems(dataList, refresh);
                                if (!refresh)
                                    pageIndex++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }
}
