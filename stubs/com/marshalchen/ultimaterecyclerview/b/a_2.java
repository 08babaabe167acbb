// Stand-in for UltimateRecyclerView's binder: draws the rows of one view type of a d adapter.
// The adapter asks it for a holder (newViewHolder), to fill a holder (bindViewHolder) and for the
// number of rows it has (getItemCount).
package com.marshalchen.ultimaterecyclerview.b;

import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;

public abstract class a_2<T extends e> {

    /**
     * The adapter this binder draws for.
     */
    protected final d e_3;

    public a_2(d adapter) {
        this.e_3 = adapter;
    }

    public abstract T newViewHolder(ViewGroup parent);

    /**
     * position counts within this binder's rows when the adapter is not multi-type, and is the
     * adapter position when it is.
     */
    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();
}
