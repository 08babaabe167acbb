/*
 * Supplies the football recommend tab to MatchRecommendFragment: a cache key, a schedule URL
 * ending in the inherited recommendKeyword, an adapter factory and a parser. The parser puts state
 * 0 first and states -14 and -11 after it. It then posts a PositionHolder on EventBus, with 0 when
 * it kept entries and with 1 when it kept none.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.SoccerRecommendAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.holders.PositionHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoccerRecommendFragment extends MatchRecommendFragment<SoccerRecommendInfo> {

    @Override
    public BaseRecyclerAdapter generateAdapter(List<SoccerRecommendInfo> infos) {
        // Null for a null or empty list, which matches the null that jsonToInfo returns when
        // nothing is kept.
        BaseRecyclerAdapter adapter = null;
        if (infos != null && !infos.isEmpty()) {
            adapter = new SoccerRecommendAdapter(infos);
        }
        return adapter;
    }

    @Override
    public String generateFirstPageURL() {
        String dateKeyword=APIParams.BET_ODDS_MAIN +"football/schedule/date/"+recommendKeyword;
        return dateKeyword;
    }
    @Override
    public String getCacheKey() {
        return "soccer_recommend";
    }
    @Override
    public List<SoccerRecommendInfo> jsonToInfo(String json, int page) {
        List<SoccerRecommendInfo> infos = new Gson().fromJson(json, new TypeToken<List<SoccerRecommendInfo>>() {
        }.getType());
        if (infos == null) {
            infos = new ArrayList<>();
        }
        List<SoccerRecommendInfo> runningInfos = new ArrayList<>();
        List<SoccerRecommendInfo> halfTimeInfos = new ArrayList<>();
        for (Iterator<SoccerRecommendInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            SoccerRecommendInfo info = iterator.next();
            //预过滤联赛
            if (leagueFilter != null) {
                if (!leagueFilter.get(info.getLeague())) {
                    continue;
                }
            }
            // Unlike in SoccerLiveFragment, states 1 to 4 are dropped here.
            switch (info.getMatchState()){
                case 0:
                    runningInfos.add(info);
                    break;
                case -14:
                case -11:
                    halfTimeInfos.add(info);
                    break;
            }
        }
        // For example, states -14, 0, 2 give 0 and then -14, and post PositionHolder(0). States 2
        // and -1 alone post PositionHolder(1) and return null.
        runningInfos.addAll(halfTimeInfos);
        if (runningInfos.size() > 0) {
            de.greenrobot.event.EventBus.getDefault().post(new PositionHolder(0));
            return runningInfos;
        }
        de.greenrobot.event.EventBus.getDefault().post(new PositionHolder(1));
        return null;

    }

}
