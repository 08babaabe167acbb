/*
 * Shows matches that another fragment pushes in through setOffLiveData. It never fetches data
 * itself, so both page loaders are empty, and load-more and the refresh gesture are turned off at
 * setup.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MatchRecommendAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;

import com.app.vipc.R;

import java.util.List;

public class CircleMatchRecOffLiveFragment extends RecyclerViewBaseFragment {

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setLoadMore(false);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    public void setOffLiveData(List<CircleMatchRecInfo> startedList) {
        // Data that arrives while the fragment has no host is dropped. Each call replaces the
        // whole adapter rather than adding to it.
        if (getActivity() != null) {
            recyclerView.setAdapter(new MatchRecommendAdapter(startedList, getActivity().getIntent().getIntExtra("type", 0)));
        }
    }

    @Override
    public void getFirstPageData(boolean isDownloadPic) {
        
    }

    @Override
    public void getNextPageData(boolean isDownloadPic) {

    }
}
