/*
 * Shows the search screen's keyword list. One request fetches the server keywords, and a
 * SearchKeywordAdapter pairs them with history keywords cached on the device. Refresh and
 * load-more are turned off, so setupContent loads the list once and updateHistory refreshes its
 * history part.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.adapters.SearchKeywordAdapter;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends RecyclerViewBaseFragment {

    /**
     * Kept so that onDestroyView can cancel a request that is still running.
     */
    private rx.Subscription searchSubscription;

    /**
     * Reads the stored keywords in HISTORY_KEYS order and skips unset slots. It also stores
     * the list in the activity intent as a bundle under "keys".
     */
    List<String> getHistoryKeys(){
        // The 5 is only the starting capacity; the list gets one entry for each HISTORY_KEYS slot
        // that has a value.
        List<String> hist=new ArrayList<String>(5);
        ACache cache= ACache.get(getContext());
        for(int i=0;i<MainSearchActivity.HISTORY_KEYS.length;i++){
            String s=cache.getAsString(MainSearchActivity.HISTORY_KEYS[i]);
            if(s!=null){
                hist.add(s);
            }
        }
        // Skipped when the fragment has no activity, though the list is still returned.
        if(getActivity()!=null) {
            Bundle bundle=new Bundle();
            // The cast holds because hist is created as an ArrayList above.
            bundle.putStringArrayList("keys", (ArrayList<String>) hist);
            getActivity().getIntent().putExtra("keys", bundle);
        }
        return hist;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Removes the inherited item decoration and turns off swipe refresh and paging, since the
        // list comes from a single request.
        recyclerView.removeItemDecoration(itemDecoration);
        swipeRefreshLayout.setEnabled(false);
        setLoadMore(false);
        getFirstPageData(true);
    }

    @Override
    public void getFirstPageData(boolean withRefresh) {
        // withRefresh is ignored. The request runs on the io scheduler, and its result is
        // delivered on the main thread, where onNext replaces the adapter.
        searchSubscription = VipcApiFactory.getDcProviders().getSearchInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<SearchInfo>(){

                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                          CircleUtils.showHttpError(e);
                      }

                      @Override
                      public void onNext(SearchInfo info) {
                          recyclerView.setAdapter(new SearchKeywordAdapter(info.getList(),getHistoryKeys()));
                      }
                  }
                );
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is destroyed keeps onNext from touching recyclerView
        // afterwards.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void getNextPageData(boolean withRefresh) {

    }

    public void updateHistory() {
        // Does nothing until the first response has set the adapter.
        if(recyclerView.getAdapter() instanceof SearchKeywordAdapter){
            ((SearchKeywordAdapter)recyclerView.getAdapter()).setHistory(getHistoryKeys());
        }
    }
}
