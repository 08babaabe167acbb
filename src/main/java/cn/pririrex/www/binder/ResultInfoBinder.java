/*
 * Reuses the lottery result row binding from LotteryResultBinder, then makes the row non-clickable
 * and gives it a white background.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.ResultInfo;

import com.app.vipc.R;

import java.util.List;

public class ResultInfoBinder extends LotteryResultBinder {

    public ResultInfoBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<ResultInfo> infos) {
        super(adapter, infos);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        // The superclass runs first so that the two calls below replace whatever listener or
        // background it set.
        super.bindViewHolder(holder, position);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setBackgroundResource(R.color.White);
    }
}
