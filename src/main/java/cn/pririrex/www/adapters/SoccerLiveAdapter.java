/*
 * Feeds live soccer matches to the shared match-live adapter through one live-match binder. The
 * binder is rebuilt around the new list whenever updateData replaces the data.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.SoccerLiveBinder;
import cn.pririrex.www.entities.SoccerLiveInfo;

import java.util.List;

public class SoccerLiveAdapter extends MatchLiveAdapter<SoccerLiveInfo> {
    public SoccerLiveAdapter(List<SoccerLiveInfo> data) {
        super(data);
        putBinder(MatchLiveViewType.MATCH_LIVE, new SoccerLiveBinder(this, items));
    }

    @Override
    public void updateData(Object data) {
        items = (List<SoccerLiveInfo>) data;
        putBinder(MatchLiveViewType.MATCH_LIVE, new SoccerLiveBinder(this, items));
    }
}
