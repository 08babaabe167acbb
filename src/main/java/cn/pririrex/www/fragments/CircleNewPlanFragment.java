/*
 * Shows recommendation posts in a RecyclerView and switches between a sport feed and a digit feed.
 * The choice is stored in ACache under "recommend_type", defaults to "sport", is written by the
 * radio-group listener and is read by both page loaders. A first-page load installs a new
 * PlanAdapter and, when fewer than five items arrive, asks for the next page at once. Next-page
 * loads read the adapter's last id: the value "plan" starts the plan listing from page one, and
 * any other id requests the page after it. Either way the results are appended to the same
 * adapter.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import org.afinal.simplecache.ACache;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleNewPlanFragment extends RecyclerViewBaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Keeps the running recommendation request so that starting another one cancels it first. This
     * way a late response for the old type cannot replace the adapter after the type changes.
     */
    private Subscription recommendSubscription;

    /**
     * Defers setRefreshing through the view's message queue, so the change is applied from the
     * main looper whatever thread invokes it.
     */
    private void postRefreshing(final boolean res) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(res);
            }
        });
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of CircleNewPlanFragment.
     */
    public static CircleNewPlanFragment newInstance() {
        // Unlike CircleProRecommendFragment.newInstance, no argument bundle is set.
        CircleNewPlanFragment fragment = new CircleNewPlanFragment();
        return fragment;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // CircleSheetPlanFragment instances skip the automatic first load and must start their
        // own.
        if (!(this instanceof CircleSheetPlanFragment))
            this.getFirstPageData(true);
    }

    /**
     * Fetches the first page of sport plans and appends it to the given adapter. Unlike
     * loadDigitPlanPage, it does not turn the spinner on before the request.
     */
    protected void loadSportPlanPage(final PlanAdapter adapter) {
        VipcApiFactory.getCommunityProviders().getCirclePlanSportPageOneData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos planInfos) {
                        adapter.addItems(planInfos.getList());
                    }
                });

    }

    /**
     * onStart runs synchronously during subscribe, so the spinner is posted before the request
     * goes out. onNext replaces the whole adapter, which makes this the reset path for both
     * refresh and type switching.
     */
    protected void subscribeRecommend(Observable<CircleProRecommendInfos> observable) {
        if (recommendSubscription != null) recommendSubscription.unsubscribe();
        recommendSubscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleProRecommendInfos>() {
                    @Override
                    public void onStart() {
                        postRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the spinner 500 ms after completion instead of at once.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        postRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleProRecommendInfos proRecommendInfos) {
                        // A new adapter each time, so earlier pages are dropped. The fragment
                        // itself is passed as the adapter's third argument.
                        recyclerView.setAdapter(new PlanAdapter(
                                proRecommendInfos.getList(),
                                proRecommendInfos.getBroadcast(),
                                CircleNewPlanFragment.this));
                        // A short first page pulls the next page right away. With 3 items
                        // getNextPageData runs at once, while with 5 or more it waits for the list
                        // to ask. A null list triggers it as well.
                        if (
                                proRecommendInfos.getList() == null
                                        || proRecommendInfos.getList().size() < 5
                                        ) {
                            getNextPageData(true);
                        }
                    }

                });
    }

    protected void loadDigitPlanPage(final PlanAdapter adapter) {
        // The spinner is turned on before subscribing, and completion or error turns it off.
        swipeRefreshLayout.setRefreshing(true);
        VipcApiFactory.getCommunityProviders().getCirclePlanDigitPageOneData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos planInfos) {
                        adapter.addItems(planInfos.getList());

                    }
                });

    }

    @Override
    public void getFirstPageData(boolean isRefresh) {
        // The spinner is shown before the type is read, and subscribeRecommend's subscriber turns
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        ACache c = ACache.get(MyApplication.appContext);
        // Only "digit" selects the digit feed. A missing key or any other value falls back to
        // sport.
        String type = c.getAsString("recommend_type", "sport");
        switch (type) {
            case "digit":
                subscribeRecommend(VipcApiFactory.getCommunityProviders().getCircleProRecommendDigit());
                break;
            default:
                subscribeRecommend(VipcApiFactory.getCommunityProviders().getCircleProRecommendSport());
                break;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isRefresh) {
        // Requires a PlanAdapter on the RecyclerView, which subscribeRecommend installs in its
        // onNext.
        final PlanAdapter adapter = (PlanAdapter) recyclerView.getAdapter();
        ACache c = ACache.get(MyApplication.appContext);
        String type = c.getAsString("recommend_type", "sport");
        // Here "sport" is matched explicitly, and the default branch handles "digit" along with
        // any other value.
        switch (type) {
            case "sport":
                // A last id of "plan" starts the plan listing from its first page, and any other
                // id is sent to the next-page request.
                if (adapter.getLastId().equals("plan")) {
                    loadSportPlanPage(adapter);
                } else {
                    VipcApiFactory.getCommunityProviders().getCirclePlanSportNextPageData(adapter.getLastId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                                @Override
                                public void onStart() {
                                    // Runs on the subscribing thread when subscribe is called,
                                    // before any data arrives.
                                    swipeRefreshLayout.setRefreshing(true);
                                }

                                @Override
                                public void onCompleted() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onNext(CircleBasePostItemInfos planInfos) {
                                    adapter.addItems(planInfos.getList());
                                }
                            });
                }

                break;
            default:
                // The digit path mirrors the sport path: "plan" loads digit page one through
                // loadDigitPlanPage, and any other id requests the next digit page.
                if (adapter.getLastId().equals("plan")) {
                    loadDigitPlanPage(adapter);
                } else {
                    VipcApiFactory.getCommunityProviders().getCirclePlanDigitNextPageData(adapter.getLastId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                                @Override
                                public void onStart() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }

                                @Override
                                public void onCompleted() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onNext(CircleBasePostItemInfos planInfos) {
                                    adapter.addItems(planInfos.getList());
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ACache c = ACache.get(MyApplication.appContext);
        switch (checkedId) {
            case R.id.radioGroupLeft:
                c.put("recommend_type", "sport");
                subscribeRecommend(VipcApiFactory.getCommunityProviders().getCircleProRecommendSport());
                break;
            case R.id.radioGroupRight:
                c.put("recommend_type", "digit");
                subscribeRecommend(VipcApiFactory.getCommunityProviders().getCircleProRecommendDigit());
                break;
        }
    }
}
