/*
 * Reads the same recommendation JSON as its parent but keeps the other matches: states 0, -5 and
 * -2 are dropped, -4 and -3 go after all the rest, and every other state, known or not, is kept.
 * The combined list is then reversed, so -4 and -3 matches end up first. Unlike the parent it
 * posts no PositionHolder event, and it returns null when nothing is kept.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.holders.LeagueFilterEvent;
import cn.pririrex.www.holders.RefreshEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketballRecommendStartFragment extends BasketballRecommendFragment {
    @Override
    public List<BasketballRecommendInfo> jsonToInfo(String json, int index) {
        Gson g = new Gson();
        List<BasketballRecommendInfo> infos = g.fromJson(json, new TypeToken<List<BasketballRecommendInfo>>() {
        }.getType());
        if (infos == null) infos = new ArrayList<BasketballRecommendInfo>();

        List<BasketballRecommendInfo> infoList = new ArrayList<>();
        List<BasketballRecommendInfo> didNotStartInfoList = new ArrayList<>();
        for (BasketballRecommendInfo info : infos) {
            if (leagueFilter != null && !leagueFilter.get(info.getLeague())) continue;

            // Trace: [1 A, -3 B, 2 C, -4 D] gives [A, C] plus [B, D], joined as [A, C, B, D] and
            // reversed to [D, B, C, A].
            switch (info.getMatchState()) {
                case 0:
                case -5:
                case -2:
                    // continue skips straight to the next match, so these states are never added.
                    continue;
                case -4:
                case -3:
                    didNotStartInfoList.add(info);
                    break;

                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 50:
                // default catches every state not named above, so unknown states also land in the
                // main list.
                default:
                    infoList.add(info);
                    break;
            }
        }
        infoList.addAll(didNotStartInfoList);
        if (infoList.size() <= 0) {
            infoList = null;
        } else {
            Collections.reverse(infoList);
        }
        return infoList;
    }

    public void onEventMainThread(RefreshEvent event) {
        onRefresh();
    }

    public void onEventMainThread(LeagueFilterEvent event) {
        openFilterActivity();
    }
}
