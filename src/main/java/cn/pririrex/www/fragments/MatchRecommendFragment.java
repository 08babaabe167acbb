/*
 * Recommendation variant of the live match list. With a negative refresh time the parent sets up
 * no timer and loads nothing, so the list is filled when a ContentHolder event supplies the
 * keyword.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.holders.ContentHolder;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

public abstract class MatchRecommendFragment<T extends MatchLiveBaseInfo> extends MatchLiveFragment<T> {

    protected String recommendKeyword;

    @Override
    public int getRefreshTime() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Adds an item decoration built from the MainBg colour and 6 dp converted by
        // AppUtils.dpToPx.
        recyclerView.a(new com.marshalchen.ultimaterecyclerview.a.b.a_2(getContext())
                .a(getContext().getResources().getColor(R.color.MainBg)).b(AppUtils.dpToPx(getContext(), 6)).b());
        return view;
    }

    public void onEventMainThread(ContentHolder holder) {
        recommendKeyword = holder.getContent();
        // Clearing the league filter makes the next filter screen rebuild its choices from the
        // cache.
        leagueFilter = null;
        loadingManager.loadFirstPage(RecyclerViewLoadingManager.RequestMethod.GET);
    }
}
