/*
 * Abstract base for match-status lists over a list of MatchLiveBaseInfo subtypes, where every row
 * reports MATCH_LIVE and the adapter declares itself single-type.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import java.util.List;

/**
 * 赛况Adapter
 */
public abstract class MatchLiveAdapter<T extends MatchLiveBaseInfo> extends BaseRecyclerAdapter implements RecyclerViewLoadingManager.DataUpdatable {

    protected List<T> items;

    public MatchLiveAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public boolean isMultiType() {
        return false;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public Enum getItemType(int position) {
        return MatchLiveViewType.MATCH_LIVE;
    }

    @Override
    public Enum getTypeByPosition(int position) {
        // Maps an ordinal to its constant: 0 gives MATCH_LIVE, 1 gives MATCH_RECOMMEND and 2 gives
        // MATCH_RECOMMEND_PERCENT; any other value throws.
        return MatchLiveViewType.values()[position];
    }

    public enum MatchLiveViewType {
        MATCH_LIVE,
        MATCH_RECOMMEND,
        MATCH_RECOMMEND_PERCENT
    }
}
