/*
 * Provides a static header row for the focus list. newViewHolder inflates view_myfocus_header and
 * bindViewHolder adds nothing, so the row shows only what the layout itself holds.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class MyFocusHeaderBinder extends CirclePostBinder {

    public MyFocusHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> infos) {
        super(adapter, infos);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_myfocus_header, parent, false);
        // Unlike the sibling binders, this one does not wrap the view in
        // BaseRecyclerAdapter.BaseViewHolder.
        return new com.marshalchen.ultimaterecyclerview.e(v);
    }
}
