/*
 * Supplies the live-basketball list to MatchLiveFragment: its URL, its cache key, a refresh value
 * of 10000, JSON parsing and adapter creation. jsonToInfo drops matches outside the league filter
 * or in states -1, -3 or -4. It puts states -2 and -5 after all the others. On a non-empty result
 * it posts LiveDataLoadedEvent and stops the floating button's spin.
 */
package cn.pririrex.www.fragments;

import android.view.animation.Animation;

import cn.pririrex.www.events.LiveDataLoadedEvent;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.BasketballLiveAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BasketballLiveInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasketBallLiveFragment extends MatchLiveFragment<BasketballLiveInfo> {
    @Override
    public String generateFirstPageURL(){
        return APIParams.BET_ODDS_MAIN + "now/basketball/";

    }

    @Override
    public String getCacheKey(){
        return "basketball_live";
    }

    @Override
    public int getRefreshTime(){
        return 10000;
    }

    @Override
    public List<BasketballLiveInfo> jsonToInfo(String jsonString, int pageNumber) {
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<BasketballLiveInfo>>() {}.getType();
        List<BasketballLiveInfo> adapterInfoList = gson.fromJson(jsonString, listType);
        // A null parse result, such as from an empty JSON string, becomes an empty list, so the
        // method then returns null.
        if (adapterInfoList == null) {
            adapterInfoList = new ArrayList<BasketballLiveInfo>();
        }
        List<BasketballLiveInfo> infoList = new ArrayList<BasketballLiveInfo>();
        List<BasketballLiveInfo> finishedList = new ArrayList<BasketballLiveInfo>();

        for (BasketballLiveInfo info : adapterInfoList) {
            // When a leagueFilter is set, a match is skipped if the filter's value for its league
            // is false.
            if (leagueFilter != null && !leagueFilter.get(info.getLeague())) {
                continue;
            }
            // States -1, -3 and -4 are dropped. -2 and -5 go to finishedList. Every other state,
            // including 50, 0 to 4 and any unknown value, goes to infoList in arrival order.
            switch (info.getMatchState()) {
                case -1:
                    // 不摆进列表
                    break;
                case -2:
                    finishedList.add(info);
                    break;
                case -3:
                    // 不摆进列表
                    break;
                case -4:
                    // 不摆进列表
                    break;
                case -5:
                    finishedList.add(info);
                    break;
                case 50:
                    infoList.add(info);
                    break;
                case 0:
                    infoList.add(info);
                    break;
                case 1:
                    infoList.add(info);
                    break;
                case 2:
                    infoList.add(info);
                    break;
                case 3:
                    infoList.add(info);
                    break;
                case 4:
                    infoList.add(info);
                    break;
                default:
                    infoList.add(info);
                    break;
            }
        }
        // Finished matches go after the rest. For example, states [-2, 1, -1, 0] give [1, 0, -2].
        infoList.addAll(finishedList);
        // An empty result returns null without posting the event or touching the animation.
        if (infoList.size() <= 0) {
            return null;
        } else {
            EventBus.getDefault().post(new LiveDataLoadedEvent());
            // After 600 ms the floating view's animation repeat count is set to 0, so it ends
            // after its current cycle instead of repeating.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation rotation = (Animation)recyclerView .getCustomFloatingActionView().getAnimation();
                    if (rotation != null){
                        rotation.setRepeatCount(0);
                    }
                }
            }, 600);
            return infoList;
        }
    }
    @Override
    public BaseRecyclerAdapter generateAdapter(List<BasketballLiveInfo> infoList) {
        // A null or empty list gives no adapter.
        if (infoList == null || infoList.isEmpty()) {
            return null;
        } else {
            return new BasketballLiveAdapter(infoList);
        }
    }
}
