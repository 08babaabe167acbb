/*
 * Shows one user's published plans in two categories, sport and digit, each listed through a
 * CircleSheetPlanHeaderAdapter with a rank header. The intent extra "index" picks the first
 * category, and the radio group switches between them afterwards. First-page loads for either
 * category share planSubscription, so starting one cancels the other's pending request. Next-page
 * loads ask the current adapter, through hasSport(), which category it holds and page that
 * category's endpoint from the adapter's last id. Pull-to-refresh is disabled.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class CircleSheetPlanFragment extends CircleNewPlanFragment {

    /**
     * Holds only the latest first-page request; next-page requests in getNextPageData are not
     * stored here.
     */
    private Subscription planSubscription;

    /**
     * As on the chat screen, the action button only gets a listener when the host is
     * CircleMySheetActivity.
     */
    private void showNoPlanHint() {
        View.OnClickListener listener = null;
        if (getActivity() instanceof CircleMySheetActivity) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleUtils.showPlanPopup(getActivity(), R.id.app_bar);
                }
            };
        }
        Snackbar.make(swipeRefreshLayout, "还没发表过方案", Snackbar.LENGTH_LONG)
                .setAction("马上发表", listener)
                .show();
    }

    private String getUid() {
        return getArguments().getString("uid");
    }

    /**
     * isSelf is stored under the key "delete", the same key CircleSheetChatFragment uses for its
     * delete flag.
     */
    public static CircleSheetPlanFragment newInstance(String uid, boolean isSelf) {
        CircleSheetPlanFragment instance = new CircleSheetPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("delete", isSelf);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Loads the first page of sport plans for the uid and replaces whatever adapter is showing.
     */
    protected void loadSportPlan() {
        swipeRefreshLayout.setRefreshing(true);
        // Cancelling the previous request keeps a slower earlier response, for example a digit
        // load still in flight after the user taps sport, from replacing the adapter afterwards.
        if (planSubscription != null) planSubscription.unsubscribe();
        // Although subscribeOn comes after observeOn, RxJava still runs the request on the io
        // scheduler, while observeOn delivers results on the main thread where the views are
        // touched.
        planSubscription = VipcApiFactory.getCommunityProviders()
                .getCircleSheetSportFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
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
                    public void onNext(Object o) {
                        showSportInfo((CircleSheetPlanInfo) o);
                    }

                    public void showSportInfo(CircleSheetPlanInfo sportInfo) {
                        // An empty or null list shows the hint, but the adapter is still set so
                        // the rank header appears.
                        if (sportInfo.getList() == null || sportInfo.getList().size() <= 0) {
                            showNoPlanHint();
                        }
                        // The sport header takes only the sport part of the rank, and the fragment
                        // is passed as the third argument; its onCheckedChanged is what switches
                        // categories.
                        recyclerView.setAdapter(new CircleSheetPlanHeaderAdapter(sportInfo.getList(), sportInfo.getRank().getSport(), CircleSheetPlanFragment.this));
                    }
                });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        // Any index other than 0 loads digit plans here, for example index 2.
        if (getActivity().getIntent().getIntExtra("index", 0) == 0) {
            loadSportPlan();
        } else {
            loadDigitPlan();
        }
        // Disabled after super.setupContent, so loads come only from these calls, the radio group
        // and paging.
        swipeRefreshLayout.setEnabled(false);
    }

    protected void loadDigitPlan() {
        swipeRefreshLayout.setRefreshing(true);
        if (planSubscription != null) planSubscription.unsubscribe();
        planSubscription = VipcApiFactory.getCommunityProviders()
                .getCircleSheetDigitFirst(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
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
                    public void onNext(Object o) {
                        showDigitInfo((CircleSheetPlanDigitInfo) o);
                    }

                    public void showDigitInfo(CircleSheetPlanDigitInfo digitInfo) {
                        // Like the sport check, the digit check treats only a null or empty list
                        // as empty. The empty case shows the hint and the list is still rendered.
                        if (digitInfo.getList() == null || digitInfo.getList().size() <= 0) {
                            showNoPlanHint();
                        }
                        // Unlike the sport branch, the digit header takes the whole rank object.
                        recyclerView.setAdapter(new CircleSheetPlanHeaderAdapter(digitInfo.getList(), digitInfo.getRank(), CircleSheetPlanFragment.this));
                    }
                });
    }

    @Override
    public void getFirstPageData(boolean isExecuted) {
        // Only index 0 or 1 starts a load here, so index 2 loads digit plans in setupContent but
        // loads nothing in this method.
        swipeRefreshLayout.setRefreshing(true);
        switch (getActivity().getIntent().getIntExtra("index", 0)) {
            case 0:
                loadSportPlan();
                break;
            case 1:
                loadDigitPlan();
                break;
        }
    }

    @Override
    public void getNextPageData(boolean isExecuted) {
        // Both first-page loaders set a CircleSheetPlanHeaderAdapter, so this cast relies on a
        // first page having been shown.
        final CircleSheetPlanHeaderAdapter adapter = (CircleSheetPlanHeaderAdapter) recyclerView.getAdapter();
        // The adapter, not the radio group or the intent, decides which category is paged.
        if (adapter.hasSport()) {
            VipcApiFactory.getCommunityProviders()
                    .getCircleSheetSportPlanNext(getUid(), adapter.getLastId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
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
                        public void onNext(Object o) {
                            appendSportPlans((CircleSheetPlanInfo) o);
                        }

                        public void appendSportPlans(CircleSheetPlanInfo items) {
                            // New items go into the adapter captured before the request, even if
                            // the category has been switched since.
                            adapter.addItems(items.getList());
                        }
                    });
        } else {
            VipcApiFactory.getCommunityProviders()
                    .getCircleSheetDigitPlanNext(getUid(), adapter.getLastId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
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
                        public void onNext(Object o) {
                            appendDigitPlans((CircleSheetPlanDigitInfo) o);
                        }

                        public void appendDigitPlans(CircleSheetPlanDigitInfo digitInfo) {
                            adapter.addItems(digitInfo.getList());
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left button maps to sport and the right one to digit; any other id is ignored.
        switch (checkedId) {
            case R.id.radioGroupLeft:
                loadSportPlan();
                break;
            case R.id.radioGroupRight:
                loadDigitPlan();
                break;
        }
    }
}
