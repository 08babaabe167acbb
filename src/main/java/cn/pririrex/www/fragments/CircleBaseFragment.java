/*
 * Base for paged lists of circle posts: it sets the layout, builds a RecyclerViewLoadingManager
 * that calls back into this class as its ListLoader, and requests page one during setup.
 * jsonToList parses each page into postListInfo, which getFirstPageDataSize reads, and clears the
 * top flag on every post. Subclasses supply the page URLs, and next pages are appended to the
 * recycler view's CirclePostAdapter.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class CircleBaseFragment extends BaseFragment implements RecyclerViewLoadingManager.ListLoader<CirclePostItemInfo> {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected CirclePostListInfo postListInfo;

    protected abstract String getPageUrl();

    protected abstract String buildPageUrl(String lastId);

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.layout_circle_main);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, getActivity());

        getFirstPageData(true);
    }

    @Override
    public int getFirstPageDataSize() {
        // Reports 0 until some page has been parsed.
        return postListInfo != null ? postListInfo.getList().size() : 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView.mRecyclerView;
    }

    @Override
    public List jsonToList(String json, int index) {
        // Every call overwrites postListInfo whatever the index, so getFirstPageDataSize reports
        // the most recently parsed page.
        postListInfo = new Gson().fromJson(json, CirclePostListInfo.class);

        // 清除置顶帖子
        List<CirclePostItemInfo> list = postListInfo.getList();
        // Posts are only unflagged in place; none is removed and their order is unchanged.
        for (CirclePostItemInfo temp : list) {
            if (temp.isTop()) temp.setTop(false);
        }

        return list;
    }

    @Override
    public void onNextPageDataLoaded(List<CirclePostItemInfo> objects) {
        ((CirclePostAdapter) recyclerView.getAdapter()).addPosts(objects);
    }
}
