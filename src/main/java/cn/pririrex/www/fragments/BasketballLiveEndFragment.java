/*
 * Turns a JSON array of basketball matches into the list for matches whose state is -4, -3 or -1,
 * after the league filter, in reverse order of the reply. An empty result comes back as null
 * rather than an empty list. EventBus handlers on the main thread route reload events and the
 * overridden onRefresh to a cache refresh and open the filter screen on a filter event, while a
 * refresh event runs the parent's own refresh.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.holders.LeagueFilterEvent;
import cn.pririrex.www.holders.RefreshEvent;
import cn.pririrex.www.holders.ReloadEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketballLiveEndFragment extends BasketBallLiveFragment {
    @Override
    public List<BasketballLiveInfo> jsonToInfo(String json, int index) {
        Gson g = new Gson();
        List<BasketballLiveInfo> infos = g.fromJson(json, new TypeToken<List<BasketballLiveInfo>>() {
        }.getType());
        // A null parse result becomes an empty list, so the loop runs zero times and the method
        // returns null.
        if (infos == null) infos = new ArrayList<BasketballLiveInfo>();

        List<BasketballLiveInfo> infoList = new ArrayList<>();
        for (BasketballLiveInfo info : infos) {
            // With a filter set, only leagues it maps to true pass on to the state check.
            if (leagueFilter != null && !leagueFilter.get(info.getLeague())) continue;

            // Only states -4, -3 and -1 are kept; the other listed states and any unknown state
            // fall through to default and are dropped.
            switch (info.getMatchState()) {
                case -4:
                case -3:
                case -1:
                    infoList.add(info);
                    break;

                case -5:
                case -2:
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 50:
                default:
                    break;
            }
        }

        if (infoList.size() <= 0) {
            infoList = null;
        } else {
            // Reversing flips the reply order, e.g. kept matches read as A, B, C are returned as
            // C, B, A.
            Collections.reverse(infoList);
        }
        return infoList;
    }

    public void onEventMainThread(RefreshEvent event) {
        // Calls the parent's onRefresh directly, bypassing the cache-only override below.
        super.onRefresh();
    }

    public void onEventMainThread(ReloadEvent event) {
        loadingManager.refreshFromCache();
    }

    public void onEventMainThread(LeagueFilterEvent event) {
        openFilterActivity();
    }

    @Override
    public void onRefresh() {
        // Any plain refresh of this list, such as one from the parent's pull-to-refresh path,
        // reloads from cache only.
        loadingManager.refreshFromCache();
    }
}
