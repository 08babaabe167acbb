/*
 * Home-page binder that takes all of its binding from FootballBinder. It overrides only row
 * creation, inflating circle_home_page_post_item without attaching it and wrapping it in a
 * BaseRecyclerAdapter.BaseViewHolder for the bind step.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class HomePageCompactPostBinder extends FootballBinder {
    public HomePageCompactPostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems) {
        super(adapter, newItems);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_home_page_post_item, parent,false);
        return new BaseRecyclerAdapter.BaseViewHolder(itemView);
    }
}
