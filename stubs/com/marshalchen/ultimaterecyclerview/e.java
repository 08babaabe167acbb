// Stand-in for UltimateRecyclerView's view holder: a plain RecyclerView.ViewHolder around one row
// view (callers reach the row through itemView).
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class e extends RecyclerView.ViewHolder {

    public e(View itemView) {
        super(itemView);
    }
}
