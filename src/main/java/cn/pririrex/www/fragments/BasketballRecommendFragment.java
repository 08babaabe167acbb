/*
 * Supplies the recommended basketball list: the request URL built from the API base and
 * recommendKeyword, a fixed cache key, and an adapter made only for a non-empty list. jsonToInfo
 * keeps state 0 matches, then appends state -5 and -2 matches, dropping all other states and
 * leagues the filter rejects. Each parse also posts a PositionHolder on the default EventBus, 1
 * when nothing was kept (and null is returned) and 0 otherwise.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.BasketballRecommendAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.holders.PositionHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasketballRecommendFragment extends MatchRecommendFragment<BasketballRecommendInfo> {

    @Override
    public BaseRecyclerAdapter generateAdapter(List<BasketballRecommendInfo> list) {
        // No adapter is built for a null or empty list; the caller gets null.
        if (list == null || list.isEmpty()) return null;

        return new BasketballRecommendAdapter(list);
    }

    @Override
    public String generateFirstPageURL() {
        // recommendKeyword is appended as the last path segment.
        return APIParams.BET_ODDS_MAIN + "basketball/schedule/date/" + recommendKeyword;
    }

    @Override
    public String getCacheKey() {
        // Subclasses that do not override this, such as BasketballRecommendStartFragment, use the
        // same key.
        return "basketball_recommend";
    }

    @Override
    public List<BasketballRecommendInfo> jsonToInfo(String json, int index) {
        Gson g = new Gson();
        List<BasketballRecommendInfo> infos = g.fromJson(json, new TypeToken<List<BasketballRecommendInfo>>() {
        }.getType());
        if (infos == null) infos = new ArrayList<BasketballRecommendInfo>();

        List<BasketballRecommendInfo> infoList = new ArrayList<>();
        // A second list lets state -5 and -2 matches follow every state 0 match whatever their
        // reply order, e.g. [-2 A, 0 B, -5 C, 0 D] becomes [B, D, A, C].
        List<BasketballRecommendInfo> didNotStartInfoList = new ArrayList<>();
        for (BasketballRecommendInfo info : infos) {
            if (leagueFilter != null && !leagueFilter.get(info.getLeague())) continue;

            // States not listed in the two groups above, including unknown ones, reach default and
            // are dropped.
            switch (info.getMatchState()) {
                case 0:
                    infoList.add(info);
                    break;

                case -5:
                case -2:
                    didNotStartInfoList.add(info);
                    break;

                case -4:
                case -3:
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 50:
                default:
                    break;
            }
        }
        infoList.addAll(didNotStartInfoList);
        // The event is posted on every parse, so subscribers learn whether this list has any
        // entries each time it loads.
        if (infoList.size() <= 0) {
            infoList = null;
            EventBus.getDefault().post(new PositionHolder(1));
        } else {
            EventBus.getDefault().post(new PositionHolder(0));
        }
        return infoList;
    }
}
