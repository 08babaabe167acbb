/*
 * Shows the football live feed cut down to the entries whose match state is -13, -12, -10 or -1,
 * in reversed order. The first page is loaded with GET when the view is created. Later refreshes
 * reload from the loading manager's cache instead of the network. A refresh comes either from a
 * swipe or from a LiveDataRefreshEvent, which SoccerLiveFragment posts when it keeps entries.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.holders.LeagueFilterEvent;
import cn.pririrex.www.holders.LiveDataRefreshEvent;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SoccerLiveEndFragment extends SoccerLiveFragment {

    @Override
    public int getRefreshTime() {
        return -1;
    }

    @Override
    public List<SoccerLiveInfo> jsonToInfo(String json, int page) {
        List<SoccerLiveInfo> infos = new Gson().fromJson(json, new TypeToken<List<SoccerLiveInfo>>() {}.getType());
        if (infos == null) {
            infos = new ArrayList<>();
        }
        List<SoccerLiveInfo> doneInfos = new ArrayList<>();
        SoccerLiveInfo info;
        for (Iterator<SoccerLiveInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            info = iterator.next();
            //预过滤联赛
            if (leagueFilter != null) {
                if (!leagueFilter.get(info.getLeague())) {
                    continue;
                }
            }

            switch (info.getMatchState()) {
                case -13:
                case -12:
                case -10:
                case -1:
                    doneInfos.add(info);
                    break;
                default:
            }
        }
        // For example, states -1, 2, -12 in feed order keep -1 and -12, which come back as -12,
        // -1. When nothing is kept the method returns null rather than an empty list.
        if (doneInfos.size() > 0) {
            Collections.reverse(doneInfos);
            return doneInfos;
        }
        return null;
    }

    /**
     * EventBus calls this on the main thread when a LeagueFilterEvent is posted while this
     * fragment is registered.
     */
    public void onEventMainThread(LeagueFilterEvent event) {
        openFilterActivity();
    }

    @Override
    public void onRefresh() {
        loadingManager.refreshFromCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadingManager.loadFirstPage(RecyclerViewLoadingManager.RequestMethod.GET);
        return view;
    }
    public void onEventMainThread(LiveDataRefreshEvent event) {
        loadingManager.refreshFromCache();
    }
}
