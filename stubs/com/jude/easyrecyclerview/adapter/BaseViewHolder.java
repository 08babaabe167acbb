// Stand-in for EasyRecyclerView's view holder (also named a.a_2 in shortened code): a
// RecyclerView.ViewHolder that the a.e adapter hands each data item through b.
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows data in the row; holders of header and footer rows show nothing.
     */
    public void b(M data) {
    }
}
