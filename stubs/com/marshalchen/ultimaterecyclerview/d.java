// Stand-in for UltimateRecyclerView's binder adapter: each view type (an Enum) is drawn by the
// binder (b.a_2) put for it. (Inside this class a_2 alone names f's animation enum, hence the full
// binder name.)
// Multi-type adapters (isMultiType true) have all binders draw from one list: the row count is
// getAdapterItemCount (by default the largest binder count), getItemType picks each row's type and
// binders get the adapter position. Otherwise the binders are sections: the row count is the sum of
// the binder counts (a()) and each binder gets the position among the rows of its own type.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class d extends f {

    private final Map<Enum, com.marshalchen.ultimaterecyclerview.b.a_2> binders = new HashMap<>();

    /**
     * Sets the binder of a view type, replacing the one put before.
     */
    public void putBinder(Enum type, com.marshalchen.ultimaterecyclerview.b.a_2 binder) {
        binders.put(type, binder);
    }

    public abstract boolean isMultiType();

    /**
     * View type of the row at position.
     */
    public abstract Enum getItemType(int position);

    /**
     * The view type whose ordinal is given.
     */
    public abstract Enum getTypeByPosition(int ordinal);

    /**
     * Sum of the row counts of all binders.
     */
    public int a() {
        int count = 0;
        for (com.marshalchen.ultimaterecyclerview.b.a_2 binder : binders.values()) {
            count += binder.getItemCount();
        }
        return count;
    }

    @Override
    public int getAdapterItemCount() {
        int count = 0;
        for (com.marshalchen.ultimaterecyclerview.b.a_2 binder : binders.values()) {
            count = Math.max(count, binder.getItemCount());
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return isMultiType() ? getAdapterItemCount() : a();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.marshalchen.ultimaterecyclerview.b.a_2 binder = binders.get(getTypeByPosition(viewType));
        return binder != null ? binder.newViewHolder(parent) : a(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        Enum type = getItemType(position);
        com.marshalchen.ultimaterecyclerview.b.a_2 binder = binders.get(type);
        if (binder == null) {
            return;
        }
        int binderPosition = position;
        if (!isMultiType()) {
            binderPosition = 0;
            for (int i = 0; i < position; i++) {
                if (getItemType(i) == type) {
                    binderPosition++;
                }
            }
        }
        binder.bindViewHolder((e) holder, binderPosition);
    }

    @Override
    public long a_(int position) {
        return f(position);
    }
}
