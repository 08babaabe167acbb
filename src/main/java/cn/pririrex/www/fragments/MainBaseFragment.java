/*
 * Shared base for the main tabs. It inflates a layout holding an UltimateRecyclerView and hands
 * itself, as page-data provider, to a RecyclerViewLoadingManager that loads the first page with
 * GET as soon as the view is created. Subclasses supply the URL, cache key, JSON parsing and
 * adapter. This base answers the paging callbacks with no next page and no load-more, and routes
 * refresh back to the manager.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class MainBaseFragment extends Fragment implements RecyclerViewLoadingManager.PageDataProvider<MainFragmentBaseInfo> {
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;

    public MainBaseFragment() {
    }

    public RecyclerView getRecyclerView() {
        // Returns the inner RecyclerView; recyclerView is only set once onCreateView has run.
        return recyclerView.mRecyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_base, container, false);

        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);


        // The manager is rebuilt and the first page requested each time the view is created.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, getActivity());
        loadingManager.loadFirstPage(RecyclerViewLoadingManager.RequestMethod.GET);

        return view;
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Needs loadingManager, so it only works after onCreateView.
        loadingManager.onReload(RecyclerViewLoadingManager.RequestMethod.GET);
    }

    @Override
    public String getNextPageId(int first, int second) {
        return null;
    }

    @Override
    public String generateNextPageURL(String nextPageId) {
        return null;
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }
}
