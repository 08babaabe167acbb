/*
 * Binds text-only circle posts. newViewHolder inflates circle_home_page_post_item_text, and
 * bindViewHolder hands the row view, the item and the position to bindPostView. The override of
 * bindPostView here only returns what the EmptyBinder version produces.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * Binds a post shown with the text-only layout.
 */
public class CirclePostTextBinder extends EmptyBinder {

    public CirclePostTextBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }
    @Override
    protected AQuery bindPostView(View view, CirclePostItemInfo info, int position) {
        // The holder is returned unchanged; subclasses can override this to add fields after the
        // shared ones.
        AQuery holder = super.bindPostView(view, info, position);

        return holder;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        bindPostView(holder.itemView, items.get(position), position);
    }
    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.circle_home_page_post_item_text, viewGroup, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
