/*
 * Shows one row per header entry, each with a title, an optional left icon and a right icon, and
 * leaves the tap action to subclasses. bindViewHolder fills the row from the entry at its
 * position. It forwards taps to onHeaderClick only for entries that carry a right icon.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import com.app.vipc.R;

import java.util.List;

public abstract class MainHeaderBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    protected List<MainFragmentHeaderInfo> headers;

    public MainHeaderBinder(com.marshalchen.ultimaterecyclerview.d adap, List<MainFragmentHeaderInfo> headerInfo) {
        super(adap);
        this.headers = headerInfo;
    }

    @Override
    public int getItemCount() {
        // One row per entry, so the list must be non-null.
        return headers.size();
    }


    /**
     * Receives the tapped view and the entry at the row's position.
     */
    protected abstract void onHeaderClick(View view, MainFragmentHeaderInfo headerInfo);

    @Override
    public void bindViewHolder(final com.marshalchen.ultimaterecyclerview.e holder, final int position) {
        com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        helper.id(R.id.contentText).text(headers.get(position).getTitle());
        // A left-image resource id of 0 means the entry has no left icon, so the view is hidden.
        if (headers.get(position).getLeftImage() != 0) {
            helper.id(R.id.leftImageView).visibility(View.VISIBLE).image(headers.get(position).getLeftImage());
        } else {
            helper.id(R.id.leftImageView).visibility(View.GONE);
        }
        helper.id(R.id.rightBtn).image(headers.get(position).getRightImage());
        // Entries without a right icon get a null listener, so a recycled row does not keep the
        // tap handler of the entry it showed before.
        if (headers.get(position).getRightImage() != 0) {
            helper.id(R.id.content_item).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list again at tap time, so it gets whatever entry sits at the
                    // bound position at that moment.
                    onHeaderClick(v, headers.get(position));
                }
            });
        }else {
            helper.id(R.id.content_item).clicked(null);
        }
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_main_fragment_header, parent, false);
        final BaseRecyclerAdapter.BaseViewHolder holder = new BaseRecyclerAdapter.BaseViewHolder(view);
        return holder;
    }
}
