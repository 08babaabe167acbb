/*
 * Feeds basketball recommendation items to the shared match-live adapter. Each row uses either a
 * plain recommendation binder or one that shows percentages. Both binders are built around the
 * same items list, so both are rebuilt whenever that list is replaced.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.BasketballRecommendBinder;
import cn.pririrex.www.binder.BasketballRecommendDetailBinder;
import cn.pririrex.www.entities.BasketballRecommendInfo;

import java.util.List;

public class BasketballRecommendAdapter extends MatchLiveAdapter<BasketballRecommendInfo> {
    public BasketballRecommendAdapter(List<BasketballRecommendInfo> data) {
        super(data);
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND, new BasketballRecommendBinder(this, items));
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT, new BasketballRecommendDetailBinder(this, items));

    }

    @Override
    public void updateData(Object data) {
        // Both binders are recreated with the new list so they render the same data the adapter
        // counts; the cast assumes callers pass a List of BasketballRecommendInfo.
        items = (List<BasketballRecommendInfo>) data;
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND, new BasketballRecommendBinder(this, items));
        putBinder(MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT, new BasketballRecommendDetailBinder(this, items));
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public Enum getItemType(int position) {
        BasketballRecommendInfo info = items.get(position);
        // The percent layout needs a title and both percentages above zero; for example, guest 0
        // with home 60 falls back to the plain layout.
        if (info.getTitle() == null || info.getGuestPercent() <= 0 || info.getHomePercent() <= 0) {
            return MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND;
        } else {
            return MatchLiveAdapter.MatchLiveViewType.MATCH_RECOMMEND_PERCENT;
        }
    }
}
