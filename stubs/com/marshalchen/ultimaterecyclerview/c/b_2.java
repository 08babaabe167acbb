// Stand-in for UltimateRecyclerView's sticky-header adapter contract: rows that share a header id
// sit under one header, which c_2 draws from the holder made by b and bound by c.
package com.marshalchen.ultimaterecyclerview.c;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface b_2<VH extends RecyclerView.ViewHolder> {

    /**
     * Header id of the row at position; a negative id means the row has no header.
     */
    long a_(int position);

    VH b(ViewGroup parent);

    void c(VH holder, int position);
}
