/*
 * Hosts a list of professional recommendations. Its first-page load is a no-op, so the list gets
 * data only through getNextPageData. That method requires a PlanAdapter already on the
 * RecyclerView and appends the page that follows the adapter's last id.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.CircleProRecommendInfos;

import com.app.vipc.R;

import data.VipcApiFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleProRecommendFragment extends RecyclerViewBaseFragment {

    /**
     * Posts setRefreshing to the view's queue, so it is applied from the main looper even when
     * called during subscribe.
     */
    private void postRefreshing(final boolean res) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(res);
            }
        });
    }

    // Intentionally empty: no first page is requested
    private void loadFirstPage(boolean isRefresh) {
    }


    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of CircleProRecommendFragment.
     */
    public static CircleProRecommendFragment newInstance() {
        CircleProRecommendFragment fragment = new CircleProRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CircleProRecommendFragment() {
        // Required empty public constructor
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Goes through getFirstPageData, which reaches the empty loadFirstPage.
        getFirstPageData(true);
    }


    @Override
    public void getFirstPageData(boolean isRefresh) {
        loadFirstPage(isRefresh);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isRefresh) {
        // The cast requires a PlanAdapter on the RecyclerView, and nothing in this fragment
        // installs one.
        final PlanAdapter adapter = (PlanAdapter) recyclerView.getAdapter();

        // Requests the page after the adapter's last id. It is subscribed on IO and observed on
        // main despite the operator order, and the results are appended to the same adapter.
        VipcApiFactory.getCommunityProviders().getCircleProRecommendNext(adapter.getLastId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleProRecommendInfos>() {
                    @Override
                    public void onStart() {
                        postRefreshing(true);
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
                    public void onNext(CircleProRecommendInfos planInfos) {
                        adapter.addItems(planInfos.getList());
                    }
                });

    }


}
