/*
 * Shows a paged list of top predictions for one tab type, fetched from the hot-list API. loadData
 * requests page 1, turns the response into rows and installs a fresh PredictionAdapter, adding a
 * header when the response has active entries and a load-more footer when its limit is positive.
 * The footer's callback calls loadPage for the next page number. Both loads share pageCount, which
 * the footer checks before asking again. Each row's view type is tabType, which decides whether
 * PredictionHolder or DigitPredictionHolder draws it, and clicks on a row open a profile or detail
 * page in the in-app browser.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.model.BaseDataModel;
import cn.pririrex.www.model.NewsBriefModel;
import cn.pririrex.www.model.NewsModel;
import cn.pririrex.www.model.RecyclerViewBaseModel;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.BindingViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentMainTabBinding;
import com.app.vipc.databinding.MainTabHeaderBinding;
import com.app.vipc.databinding.TopPredictionsBinding;
import com.app.vipc.databinding.TopPredictionsDigitBinding;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MainTabFragment extends RecyclerViewBaseFragment2<FragmentMainTabBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "type" argument, 1 if absent. It is sent as the request's type parameter and
     * also stored as the view type of every row, so it picks which holder the adapter builds.
     */
    private int tabType;
    /**
     * Copied from the response's limit after each page load; the load-more footer asks for another
     * page only while it is above 0.
     */
    private int pageCount;

    class PredictionAdapter extends com.jude.easyrecyclerview.a.e<RecyclerViewBaseModel> {
        public PredictionAdapter(Context context, List<RecyclerViewBaseModel> objects) {
            super(context, objects);
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder a(final ViewGroup parent, int viewType) {
            // View type 2 gets the digit layout and type 1 the standard prediction layout.
            if (viewType == 2) {
                TopPredictionsDigitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_top_predictions_digit, parent, false);
                return new DigitPredictionHolder(binding);
            }

            if (viewType == 1) {
                TopPredictionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_top_predictions, parent, false);
                return new PredictionHolder(binding);
            }


            return null;
        }

        @Override
        public int f(int position) {
          // Each row reports the type stored in its model, which addItem sets to tabType, so all
          // rows of one tab use the same layout.
          return b.get(position).getItemType();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabType = getArguments().getInt("type", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh calls onRefresh, which reloads from page 1 and replaces the adapter.
        binding.recyclerView.setRefreshListener(this);
        // first load is posted to the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(this::reload);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {

        loadData();
    }

    /**
     * Header shown above the rows; it binds the whole NewsModel into the header layout.
     */
    public class HeaderHolder implements com.jude.easyrecyclerview.a.e.a_2 {
        private MainTabHeaderBinding headerBinding;
        private NewsModel newsModel;

        public HeaderHolder(NewsModel model) {
            this.newsModel = model;
        }

        /**
         * Opens the first active entry's url. loadData adds this header only when active is
         * non-empty, so index 0 exists.
         */
        final void openActiveUrl(Object object) {
            Intent intent = new Intent(getActivity(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", newsModel.active.get(0).url);
            startActivity(intent);
        }

        @Override
        public View a(ViewGroup parent) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.appContext), R.layout.layout_main_tab_header, parent, false);
            headerBinding.setNewsModel(newsModel);

            AppUtils.onClickThrottled(headerBinding.bannerImage, object -> openActiveUrl(object));
            return headerBinding.getRoot();
        }

        @Override
        public void a(View headerView) {

        }
    }

    /**
     * Opens an expert's profile page for memberid in the in-app browser, only when the login check
     * passes, with the updateDami extra set to true.
     */
    private void openDarenDetail(String memberid) {
        if (AppUtils.checkLoginOrRedirect(getActivity())) {
            Intent intent = new Intent(getActivity(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", "http://daren.example//darendetail/" + memberid + ".html")
                    .putExtra("updateDami", true);
            startActivity(intent);
        }
    }


    /**
     * Holder for view type 1; bind fills TopPredictionsBinding from the row's NewsBriefModel.
     */
    class PredictionHolder extends BindingViewHolder {
        public PredictionHolder(TopPredictionsBinding binding) {
            super(binding);
        }

        final void openDetail(NewsBriefModel briefModel, Object object) {
            openDrDetail("" + briefModel.id);
        }

        final void openDarenProfile(NewsBriefModel model, Object object) {
            openDarenDetail(model.memberid);
        }

        public void bind(RecyclerViewBaseModel model) {
            NewsBriefModel newsBriefModel = (NewsBriefModel) model.getData();

            ((TopPredictionsBinding) binding).setNewsBrief(newsBriefModel);
            ((TopPredictionsBinding) binding).executePendingBindings();

            // Click handlers are set again on every bind with the current item, so a recycled
            // holder opens the entry it now shows: the header goes to the profile and the content
            // to the detail page.
            AppUtils.onClickThrottled(((TopPredictionsBinding) binding).header, object -> openDarenProfile(newsBriefModel, object));
            AppUtils.onClickThrottled(((TopPredictionsBinding) binding).predictionsContent.contentView, object -> openDetail(newsBriefModel, object));
        }

        @Override
        public void b(Object data) {
            bind((RecyclerViewBaseModel) data);
        }
    }

    /**
     * Same flow as PredictionHolder for view type 2, with the digit layout's header and body views
     * as click targets.
     */
    class DigitPredictionHolder extends BindingViewHolder {
        public DigitPredictionHolder(TopPredictionsDigitBinding binding) {
            super(binding);
        }

        final void openDetail(NewsBriefModel briefModel, Object object) {
            openDrDetail("" + briefModel.id);
        }

        final void openDarenProfile(NewsBriefModel model, Object object) {
            openDarenDetail(model.memberid);
        }

        public void bind(RecyclerViewBaseModel model) {
            NewsBriefModel newsBriefModel = (NewsBriefModel) model.getData();

            ((TopPredictionsDigitBinding) binding).setModel(newsBriefModel);
            ((TopPredictionsDigitBinding) binding).executePendingBindings();

            AppUtils.onClickThrottled(((TopPredictionsDigitBinding) binding).headerLayout, object -> openDarenProfile(newsBriefModel, object));
            AppUtils.onClickThrottled(((TopPredictionsDigitBinding) binding).digitContent.bodyView, object -> openDetail(newsBriefModel, object));
        }

        @Override
        public void b(Object data) {
            bind((RecyclerViewBaseModel) data);
        }
    }

    /**
     * Copies the response-wide coupon fields onto each item before wrapping it with tabType as its
     * view type, so every row carries them.
     */
    final void addItem(BaseDataModel<NewsModel> top, List<RecyclerViewBaseModel> tmp, NewsBriefModel item) {
        item.ishavefirstcoupon = top.model.ishavefirstcoupon;
        item.firstcouponmoney = top.model.firstcouponmoney;
        tmp.add(new RecyclerViewBaseModel(item, tabType));
    }

    private List<RecyclerViewBaseModel> buildItems(BaseDataModel<NewsModel> top) {
        final List<RecyclerViewBaseModel> tmp = new ArrayList<>();
        // A null or empty list yields an empty list rather than null.
        if (top.model.list == null || top.model.list.isEmpty()) return tmp;

        // Observable.from without a scheduler emits on the calling thread, so tmp is full before
        // it is returned.
        Observable.from(top.model.list).subscribe(item -> addItem(top, tmp, item));

        return tmp;
    }

    final void reload() {
        loadData();
    }

    /**
     * Fetches one later page for the current tab and hands its rows to the adapter that loadData
     * already installed; the cast assumes that adapter is a PredictionAdapter.
     */
    private void loadPage(String page) {
        final PredictionAdapter adapter = (PredictionAdapter) recyclerView.getAdapter();
        Observable<BaseDataModel<NewsModel>> topList = VipcApiFactory.getDrProviders().getDrHotListModel("" + tabType, page, AppUtils.getAppId());
        topList.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseDataModel<NewsModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                adapter.b();
            }

            @Override
            public void onNext(BaseDataModel<NewsModel> top) {
                List<RecyclerViewBaseModel> tmp = buildItems(top);
                // Refreshes pageCount so the footer knows whether to ask for another page.
                pageCount = top.model.limit;
                adapter.b();
                adapter.a(tmp);
            }
        });
    }

    /**
     * Fetches page 1, builds a fresh adapter with an optional header and footer, then installs it;
     * it serves both the first load and every refresh.
     */
    public void loadData() {

        Observable<BaseDataModel<NewsModel>> topList = VipcApiFactory.getDrProviders().getDrHotListModel("" + tabType, "1", AppUtils.getAppId());
        topList.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseDataModel<NewsModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs synchronously when subscribing, so the refresh spinner shows while
                // the request is pending.
                binding.recyclerView.setRefreshing(true);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.recyclerView.setRefreshing(false);
            }

            @Override
            public void onNext(BaseDataModel<NewsModel> top) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                List<RecyclerViewBaseModel> tmp = buildItems(top);
                PredictionAdapter adapter = new PredictionAdapter(MyApplication.appContext, tmp);
                if (top.model.active != null && !top.model.active.isEmpty()) {
                    adapter.a(new HeaderHolder(top.model));
                }

                binding.recyclerView.setAdapter(adapter);

                pageCount = top.model.limit;
                // A limit of 0 or less means no footer, so this list never triggers a load-more.
                if (pageCount > 0) {
                    ViewGroup footer = (ViewGroup) LayoutInflater.from(MyApplication.appContext).inflate(R.layout.view_normal_refresh_footer, null, false);
                    final AnimationDrawable footerAnimation = (AnimationDrawable) ((ImageView) footer.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum)).getDrawable();
                    adapter.a(footer, new com.jude.easyrecyclerview.a.e.e_2() {
                        @Override
                        public void a() {
                            if (pageCount > 0) {
                                footerAnimation.start();
                                // The page counter lives on this first-page response, which the
                                // callback captures, so it advances across load-more calls: if pn
                                // starts at 1, the first trigger requests "2" and the next "3". A
                                // refresh brings a new response and starts the count again.
                                int currentPage = ++top.model.pn;
                                loadPage(String.valueOf(currentPage));
                            } else {
                                // Once pageCount has dropped to 0, a toast reports that nothing
                                // more is left.
                                adapter.b();
                                cn.trinea.android.common.util.ToastUtils.show(MyApplication.appContext, "没有更多了");
                            }
                        }

                        @Override
                        public void b() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the detail page for a prediction id in the in-app browser, gated by the same login
     * check as openDarenDetail.
     */
    private void openDrDetail(String drId) {
        if (AppUtils.checkLoginOrRedirect(getActivity())) {
            Intent intent = new Intent(getActivity(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", "http://dr.example/detail_" + drId + ".html")
                    .putExtra("updateDami", true);
            startActivity(intent);
        }
    }

}
