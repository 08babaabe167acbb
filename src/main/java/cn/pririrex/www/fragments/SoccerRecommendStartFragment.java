/*
 * Parses the recommend feed again, keeping states -1 and 1 to 4 ahead of states -13, -12 and -10.
 * It then reverses the whole list, so the second group ends up first. Unlike its parent, it posts
 * no PositionHolder.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.holders.LeagueFilterEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SoccerRecommendStartFragment extends SoccerRecommendFragment {
    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String json, int page) {
        List<SoccerRecommendInfo> infos = new Gson().fromJson(json, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        if (infos == null) {
            infos = new ArrayList<>();
        }
        List<SoccerRecommendInfo> startInfos = new ArrayList<>();
        List<SoccerRecommendInfo> fInfos = new ArrayList<>();
        for (Iterator<SoccerRecommendInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            SoccerRecommendInfo info = iterator.next();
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
                    fInfos.add(info);
                    break;
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                    startInfos.add(info);
            }
        }
        // For example, A (1), B (-10) and C (2) become A, C, B and are reversed to B, C, A. When
        // nothing is kept, null is returned.
        startInfos.addAll(fInfos);
        if (startInfos.size() > 0) {
            Collections.reverse(startInfos);
            return startInfos;
        }
        return null;
    }
    /**
     * EventBus calls this on the main thread for each LeagueFilterEvent posted while this fragment
     * is registered.
     */
    public void onEventMainThread(LeagueFilterEvent event) {
        openFilterActivity();
    }

}
