/*
 * Feeds soccer recommendation items to the shared match-live adapter. Each row uses either a plain
 * recommendation binder or a percentage binder. Both binders share the items list and are
 * recreated when updateData replaces it.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SoccerRecommendBinder;
import cn.pririrex.www.binder.SoccerRecommendDetailBinder;
import cn.pririrex.www.entities.SoccerRecommendInfo;

import java.util.List;

public class SoccerRecommendAdapter extends MatchLiveAdapter<SoccerRecommendInfo> {

    public SoccerRecommendAdapter(List<SoccerRecommendInfo> data) {
        super(data);
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND, new SoccerRecommendBinder(this, items));
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT, new SoccerRecommendDetailBinder(this, items));

    }

    @Override
    public void updateData(Object data) {
        // The cast assumes a List of SoccerRecommendInfo; both binders are then rebuilt around it.
        items = (List<SoccerRecommendInfo>) data;
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND, new SoccerRecommendBinder(this, items));
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT, new SoccerRecommendDetailBinder(this, items));
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public Enum getItemType(int position) {
        SoccerRecommendInfo info = items.get(position);
        // The percent layout needs a title and both percentages above zero; for example, home 0
        // forces the plain layout.
        if (info.getTitle() == null || info.getGuestPercent() <= 0 || info.getHomePercent() <= 0) {
            return MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND;
        } else {
            return MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT;
        }

    }
}
