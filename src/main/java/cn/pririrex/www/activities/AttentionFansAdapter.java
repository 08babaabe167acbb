/*
 * Recycler adapter over a list of attention-or-fans entries that registers a binder for one view
 * state. A MyAttentionBinder serves the ATTENTION state and an EmptyStateBinder serves NoData, and
 * the constructor registers only the one that matches the state passed in. getItemType reports
 * NoData when the list is null or empty and ATTENTION otherwise.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.binder.EmptyStateBinder;
import cn.pririrex.www.binder.MyAttentionBinder;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;

import java.util.List;

public class AttentionFansAdapter extends BaseRecyclerAdapter {

    private List<MyAttentionOrFansInfo.AttentionOrFans> items;

    /**
     * The list is kept by reference, not copied, and the attention binder is given the same list,
     * so addItems grows the caller's list and the binder sees the new entries.
     */
    public AttentionFansAdapter(List items, int type, Enum state) {
        this.items = items;
        if(state == BaseAttentionFansActivity.AttentionType.ATTENTION) {
            putBinder(state, new MyAttentionBinder(this, type, this.items));
        }
        if(state == BaseAttentionFansActivity.AttentionType.NoData) {
            putBinder(state, new EmptyStateBinder(this, 1));
        }
    }

    public void addItems(List<MyAttentionOrFansInfo.AttentionOrFans> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean isMultiType() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Enum getItemType(int position) {
        if(items == null) {
            return BaseAttentionFansActivity.AttentionType.NoData;
        }
        if(items.size() == 0) {
            return BaseAttentionFansActivity.AttentionType.NoData;
        }
        return BaseAttentionFansActivity.AttentionType.ATTENTION;
    }

    @Override
    public Enum getTypeByPosition(int position) {
        // Maps an index to the AttentionType constant with that ordinal; an index at or past the
        // number of constants throws ArrayIndexOutOfBoundsException.
        return BaseAttentionFansActivity.AttentionType.values()[position];
    }
}
