/*
 * Loads today's recommended matches and splits them by match state. Not-started matches fill this
 * fragment's list; started ones are flagged and handed to a sibling CircleMatchRecOffLiveFragment
 * found in the same fragment manager. The response list is flattened into single matches and each
 * one is sorted in onNext, but neither list is used until the stream completes. Paging and the
 * refresh gesture are both off, so one request per setup is all the data this page gets.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MatchRecommendAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.entities.CircleMatchRecInfos;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleMatchRecLiveFragment extends RecyclerViewBaseFragment {

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // The first load starts during setup, before the refresh gesture is disabled. The sibling
        // page only receives data when this request completes.
        setLoadMore(false);
        getFirstPageData(true);
        swipeRefreshLayout.setEnabled(false);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean isDownloadPic) {
        
        // Uses the device clock's current time; getMatchData formats it as yyyy-MM-dd, so the
        // request carries only the calendar day and not the time.
        getMatchData(new Date(System.currentTimeMillis()));

    }

    @Override
    public void getNextPageData(boolean isDownloadPic) {

    }

    public void getMatchData(Date date) {
        // Both lists are created fresh on each call, so a repeated load never mixes in results
        // from an earlier call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final List<CircleMatchRecInfo> notStartedList = new ArrayList<>();
        final List startedList = new ArrayList<>();

        // observeOn is placed before flatMap, so the flattening and every callback run on the main
        // thread while the request itself runs on IO.
        VipcApiFactory.getCommunityProviders()
                .getCircleMatchRecInfo(sdf.format(date))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<CircleMatchRecInfos, Observable<CircleMatchRecInfo>>() {
                    @Override
                    public Observable<CircleMatchRecInfo> call(CircleMatchRecInfos circleMatchRecInfos) {
                        return Observable.from(circleMatchRecInfos.getList());
                    }
                })

                .subscribe(new Subscriber<CircleMatchRecInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {
                        // If the fragment is detached when the stream finishes, neither list is
                        // shown and the sibling page is not updated.
                        if (getActivity() == null) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setAdapter(new MatchRecommendAdapter(notStartedList,getActivity().getIntent().getIntExtra("type",0)));
                        // Started matches go to the sibling off-live page
                        Observable.from(getFragmentManager().getFragments())
                                .subscribe(fragment -> {
                                    // Every fragment in this fragment manager is checked, so each
                                    // off-live page there receives the started list. If none
                                    // exists, the started matches are shown nowhere.
                                    if (fragment instanceof CircleMatchRecOffLiveFragment) {
                                        ((CircleMatchRecOffLiveFragment)fragment).setOffLiveData(startedList);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleMatchRecInfo match) {
                        // States 0, -11 and -14 count as not started. Any other value marks the
                        // match as started and routes it to the started list.
                        switch (match.getMatchState()) {
                            case 0:
                            case -11:
                            case -14:
                                notStartedList.add(match);
                                break;
                            default:
                                match.setStarted(true);
                                startedList.add(match);
                        }
                    }

                });
    }
}
