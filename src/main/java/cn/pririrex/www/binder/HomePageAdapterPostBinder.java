/*
 * Home-page binder for single-image posts. Binding comes from CirclePostOneImageBinder, and this
 * class only builds the row from circle_home_page_post_item.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class HomePageAdapterPostBinder extends CirclePostOneImageBinder {
    public HomePageAdapterPostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems) {
        super(adapter, newItems);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_home_page_post_item, parent,false);
        BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(itemView);
        // The one-image view is set up once, when the holder is created, so binds of recycled rows
        // can reuse it.
        inflateOneImageView(holder);
        return holder;
    }
}
