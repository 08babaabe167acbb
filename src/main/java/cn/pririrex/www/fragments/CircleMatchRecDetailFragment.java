/*
 * Shows one match and a pageable list of posts for that match's issue. onActivityCreated reads the
 * match from the host intent's "info" extra and then loads the first page. That page builds a
 * MatchRecommendAdapter from the posts plus a one-item list holding the match. Later pages send
 * the adapter's last id and append the results to that same adapter. The pull-to-refresh gesture
 * is off, but the spinner still shows while each request runs.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MatchRecommendAdapter;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMatchRecDetailFragment extends RecyclerViewBaseFragment {

    private CircleMatchRecInfo matchInfo;


    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Only the user's pull gesture is disabled; onStart and the end callbacks below still turn
        // the spinner on and off.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void getFirstPageData(boolean isDownloadPic) {
        // Needs matchInfo, so it may only run after onActivityCreated has filled it in. The
        // request runs on an IO thread, and every callback is delivered on the main thread, which
        // the view updates inside them require.
        VipcApiFactory.getCommunityProviders().getSolutionList(matchInfo.getIssue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                        List<CircleMatchRecInfo> matchList = new ArrayList<>();
                        matchList.add(matchInfo);
                        // A response can arrive after the fragment is detached, so the host is
                        // checked before the adapter is built. Without a host the result is
                        // dropped.
                        if (null != getActivity()) {
                            // The host intent's "type" extra, or 0 when it is absent, is passed to
                            // the adapter unchanged.
                            int type = getActivity().getIntent().getIntExtra("type", 0);
                            recyclerView.setAdapter(new MatchRecommendAdapter(circleBasePostItemInfos.getList(), matchList, type));
                            // A null or empty first page turns load-more off, so the list stops
                            // asking for further pages.
                            if (null == circleBasePostItemInfos.getList() || circleBasePostItemInfos.getList().isEmpty()) {
                                setLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isDownloadPic) {
        // Assumes the first page has already installed a MatchRecommendAdapter. Its last id is
        // sent together with the issue to fetch the following page.
        final MatchRecommendAdapter adapter = (MatchRecommendAdapter) recyclerView.getAdapter();
        VipcApiFactory.getCommunityProviders().getSolutionList(matchInfo.getIssue(), adapter.getLastId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfos circleBasePostItemInfos) {
                        // New posts are appended to the existing adapter rather than replacing it,
                        // so the items already shown stay in place.
                        adapter.addItems(circleBasePostItemInfos.getList());

                    }

                    @Override
                    public void onStart() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must put a serializable CircleMatchRecInfo under "info". Reading it here,
        // before getFirstPageData, is what makes matchInfo available to both loaders.
        matchInfo = (CircleMatchRecInfo) getActivity().getIntent().getSerializableExtra("info");
        getFirstPageData(true);
    }
}
