/*
 * Binds a header row showing the issue number of an entry from the match result list, using the
 * list_item_sfc_result_header layout.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import com.app.vipc.R;

import java.util.List;

public class SfcResultHeaderBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    private List<AthleticLotteryInfo> infos;

    public SfcResultHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter,
                                 List<AthleticLotteryInfo> infos) {
        super(adapter);
        this.infos = infos;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e uvh, int position) {
        com.androidquery.AQuery holder = new com.androidquery.AQuery(uvh.itemView);
        AthleticLotteryInfo altLotteryInfo = infos.get(position);
        // Each row reads the issue of the element at its own position and wraps it in fixed prefix
        // and suffix characters.
        holder.id(R.id.tvIssue).text("第" + altLotteryInfo.getIssue() + "期");
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sfc_result_header, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so every element of the list gets its own header row
        // rather than one header for the whole list.
        return infos.size();
    }

}
