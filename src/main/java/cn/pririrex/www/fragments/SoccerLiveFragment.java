/*
 * Supplies the football live tab to MatchLiveFragment: its cache key, feed URL, adapter factory
 * and a parsing step that keeps entries by match state. Parsing puts states 0 to 4 first and
 * states -14 and -11 after them, and drops every other state. When anything is kept it posts
 * LiveDataRefreshEvent, so listeners such as SoccerLiveEndFragment reload from cache.
 */
package cn.pririrex.www.fragments;

import android.view.animation.Animation;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.SoccerLiveAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.holders.LiveDataRefreshEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoccerLiveFragment extends MatchLiveFragment<SoccerLiveInfo> {

    @Override
    public String getCacheKey() {
        return "soccer_live";
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List<SoccerLiveInfo> infos) {
        // Returns null for a null or empty list, so callers must handle having no adapter.
        BaseRecyclerAdapter adapter = null;
        if (infos != null && !infos.isEmpty()) {
            adapter = new SoccerLiveAdapter(infos);
        }
        return adapter;
    }

    @Override
    public String generateFirstPageURL() {
        String dateKeyword=APIParams.BET_ODDS_MAIN +"now/football/";
        return dateKeyword;
    }

    @Override
    public List<SoccerLiveInfo> jsonToInfo(String json, int page) {
        List<SoccerLiveInfo> infos = new Gson().fromJson(json, new TypeToken<List<SoccerLiveInfo>>() {
        }.getType());
        // Gson returns null for an empty JSON string. The empty list then leads to the null return
        // below.
        if (infos == null) {
            infos = new ArrayList<>();
        }
        List<SoccerLiveInfo> runningInfos = new ArrayList<>();
        List<SoccerLiveInfo> halfTimeInfos = new ArrayList<>();
        for (Iterator<SoccerLiveInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            SoccerLiveInfo info = iterator.next();
            //预过滤联赛
            if (leagueFilter != null) {
                if (!leagueFilter.get(info.getLeague())) {
                    continue;
                }
            }
            switch (info.getMatchState()) {
                case -14:
                case -11:
                    halfTimeInfos.add(info);
                    break;

                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    runningInfos.add(info);
            }
        }
        // For example, states -11, 3, 0, -1 give 3, 0 and then -11; -1 is dropped.
        runningInfos.addAll(halfTimeInfos);
        if (runningInfos.size() > 0) {
            de.greenrobot.event.EventBus.getDefault().post(new LiveDataRefreshEvent());
            // After 600 ms the floating action view's animation gets a repeat count of 0, so it
            // stops at the end of its current cycle. When no entries are kept, this step is
            // skipped.
            recyclerView.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation rotate = recyclerView.getCustomFloatingActionView().getAnimation();
                                             if (rotate != null) {
                                                 rotate.setRepeatCount(0);
                                             }
                                         }
                                     },
                    600);
            return runningInfos;
        }
        return null;
    }
}
