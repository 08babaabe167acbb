/*
 * Shows the list of plans from users the viewer follows, or a recommendation list instead.
 * Logged-in users get the focus feed, paged by the last item id. Logged-out users, and logged-in
 * users whose feed comes back empty, get recommendations. The fragment registers with LoginManager
 * in setupContent and unregisters in onDetach, and any login state change reloads the first page.
 * Which adapter is on recyclerView decides whether paging happens: only a CirclePostAdapter loads
 * more.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecommendFocusAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.manager.RedPointManager;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CircleSheetMyfocusFragment extends RecyclerViewBaseFragment implements LoginManager.LoginStateListener {

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so setAdapter
     * runs on the UI thread. Completion or error clears the refresh indicator. Setting a
     * RecommendFocusAdapter also stops paging, because getNextPageData only pages a
     * CirclePostAdapter.
     */
    private void loadRecommendFocus() {
        VipcApiFactory.getCommunityProviders()
                .getRecommendFocus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        showRecommend((List<CircleRecommendFocusInfo>) o);
                    }

                    public void showRecommend(List<CircleRecommendFocusInfo> infos) {
                        recyclerView.setAdapter(new RecommendFocusAdapter(infos));
                    }
                });
    }

    public static CircleSheetMyfocusFragment newInstance() {
        return new CircleSheetMyfocusFragment();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Paired with removeListener in onDetach; while registered, every login state change calls
        // onStateChange.
        LoginManager.getInstance().addListener(this);
    }

    @Override
    public void getFirstPageData(boolean isExecuted) {
        // The indicator is switched on up front; every request path below clears it on completion
        // or error.
        swipeRefreshLayout.setRefreshing(true);
        // The interest red point is cleared on every first-page load, whichever branch runs.
        RedPointManager.getInstance().clearInterest();
        // Logged-out users get recommendations instead of their focus feed
        if (!LoginManager.getInstance().isLoggedIn()) {
            loadRecommendFocus();
        } else {

            VipcApiFactory.getCommunityProviders()
                    .getMyFocusPlan()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Object o) {
                            showPlans((CircleBasePostItemInfos) o);
                        }

                        public void showPlans(CircleBasePostItemInfos infos) {
                            // An empty or null focus feed falls back to recommendations rather
                            // than showing an empty list; that second request clears the indicator
                            // when it finishes.
                            if (infos.getList() == null || infos.getList().size() <= 0) {
                                loadRecommendFocus();
                                return;
                            }
                            // The qualified this reaches the fragment's field from inside the
                            // anonymous Subscriber.
                            CircleSheetMyfocusFragment.this.recyclerView.setAdapter(new CirclePostAdapter(infos.getList()));
                        }
                    });
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isExecuted) {
        // With a RecommendFocusAdapter, or no adapter yet, there is no next page, so only the
        // indicator is cleared.
        if (recyclerView.getAdapter() instanceof CirclePostAdapter) {
            final CirclePostAdapter adapter = (CirclePostAdapter) recyclerView.getAdapter();
            VipcApiFactory.getCommunityProviders()
                    .getMyFocusPlanNext(adapter.getLastId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Object o) {
                            appendPlans((CircleBasePostItemInfos) o);
                        }

                        private void appendPlans(CircleBasePostItemInfos infos) {
                            // Items are appended to the existing adapter captured before the
                            // request, not to a new one.
                            adapter.addItems(infos.getList());
                        }
                    });
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering keeps LoginManager from calling back into a fragment that is no longer
        // attached.
        LoginManager.getInstance().removeListener(this);
    }

    @Override
    public void onStateChange(VideoBase user) {
        // The user argument is ignored; login and logout both reload, and getFirstPageData picks
        // the branch from the current login state.
        getFirstPageData(true);
    }
}
