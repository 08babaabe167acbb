/*
 * Loads circle chat posts with RxJava: page one replaces the recycler view's adapter, and each
 * next page is appended using the current adapter's last id. Requests subscribe on the IO
 * scheduler and deliver on the main thread, with the refresh indicator turned on at start and off
 * on completion or error. Only the page-one subscription is kept, so a new page-one request or the
 * view's destruction cancels it. Arguments can set columnCount.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.CircleBasePostItemInfos;

import com.app.vipc.R;

import data.VipcApiFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleChatItemFragment extends RecyclerViewBaseFragment {
    private int columnCount = 1;
    private Subscription pageOneSubscription;

    /**
     * Posting the change means it runs after the current main-thread work, so it is safe to call
     * from any thread.
     */
    private void showLoading(boolean show) {
        // the refresh indicator may only be touched on the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(() -> setRefreshingState(show));
    }

    final void setRefreshingState(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    /**
     * An empty bundle still makes getArguments non-null, so onCreate reads column-count from it.
     */
    public static CircleChatItemFragment newInstance() {
        CircleChatItemFragment fragment = new CircleChatItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overridable hooks: subclasses can change the adapter or either data source; userRefresh is
     * ignored here.
     */
    protected CirclePostAdapter createAdapter(CircleBasePostItemInfos data) {
        return new CirclePostAdapter(data.getList());
    }

    protected Observable<CircleBasePostItemInfos> getNextPageObservable(String id) {
        return VipcApiFactory.getInstance().getCircleChatNextPageData(id);
    }

    protected Observable<CircleBasePostItemInfos> getPageOneObservable(boolean userRefresh) {
        return VipcApiFactory.getInstance().getCircleChatPageOneData();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean userRefresh) {
        // The indicator turns on at once, then onStart posts the same state again.
        setRefreshingState(true);
        // Cancelling the earlier request stops an older page one from replacing the adapter after
        // a newer one.
        if (pageOneSubscription != null) {
            pageOneSubscription.unsubscribe();
        }
        // subscribeOn sends the request to an IO thread wherever it sits in the chain; observeOn
        // delivers callbacks on the main thread, where the recycler view may be touched.
        pageOneSubscription = getPageOneObservable(userRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(true);
                    }

                    @Override
                    public void onCompleted() {
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showLoading(false);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos item) {
                        // Each page-one result builds a new adapter, dropping any pages appended
                        // before it.
                        setAdapterData(item);
                    }

                    private void setAdapterData(CircleBasePostItemInfos item) {
                        recyclerView.setAdapter(createAdapter(item));
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean userRefresh) {
        // Requires page one to have set a CirclePostAdapter; its last id selects the next
        // page.
        CirclePostAdapter adapter = (CirclePostAdapter) recyclerView.getAdapter();
        // lastId is read from the adapter at request time, and the reply is appended to that same
        // adapter.
        String lastId = adapter.getLastId();

        getNextPageObservable(lastId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(true);
                    }

                    @Override
                    public void onCompleted() {
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showLoading(false);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos item) {
                        appendItems(item);
                    }

                    private void appendItems(CircleBasePostItemInfos item) {
                        adapter.addItems(item.getList());
                    }
                });
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CircleChatItemFragment() {
    }

    @Override
    public void onDestroyView() {
        // Stops a pending page-one result from reaching views that no longer exist; clearing the
        // field keeps a later load from unsubscribing it again.
        if (pageOneSubscription != null) {
            pageOneSubscription.unsubscribe();
            pageOneSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so a fragment made by newInstance ends with
            // columnCount 0, not the default 1.
            columnCount = getArguments().getInt("column-count");
        }
    }
}
