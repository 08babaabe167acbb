/*
 * Feeds a list of basketball live items to the MATCH_LIVE binder; construction and updateData each
 * register a new BasketballLiveBinder over the current list, so the binder always reads the list
 * last handed in.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.BasketballLiveBinder;
import cn.pririrex.www.entities.BasketballLiveInfo;

import java.util.List;

public class BasketballLiveAdapter extends MatchLiveAdapter<BasketballLiveInfo> {

    public BasketballLiveAdapter(List<BasketballLiveInfo> items) {
        super(items);
        putBinder(MatchLiveViewType.MATCH_LIVE, new BasketballLiveBinder(this, this.items));
    }

    @Override
    public void updateData(Object t) {
        this.items = (List<BasketballLiveInfo>) t;
        putBinder(MatchLiveViewType.MATCH_LIVE, new BasketballLiveBinder(this, items));
    }
}
