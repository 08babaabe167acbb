/*
 * Variant of LotteryResultBinder for football pool results, which inflates a different row layout
 * and shows the draw in an SFCResultView. It replaces the parent's bind completely: it fills the
 * issue and draw time, and opens ResultDetailActivity with category 2 on click. The result view is
 * filled only for the games "sfc", "lcbqc" and "scjqc".
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.SFCResultView;

import com.app.vipc.R;

import java.util.List;

public class SfcResultBinder2 extends LotteryResultBinder {
	public SfcResultBinder2(com.marshalchen.ultimaterecyclerview.d adapter, List<ResultInfo> results) {
		super(adapter, results);

	}

	@Override
	public void bindViewHolder(
			com.marshalchen.ultimaterecyclerview.e holder,
			final int position) {
		// super.bindViewHolder is not called, because the parent writes to ball views and
		// trial-number views that this layout's code does not use.
		final com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(
				holder.itemView);
		checkableViewHolder.id(R.id.tvIssue)
				.text("第"+results.get(position).getIssue()+checkableViewHolder.getContext().getString(R.string.cycle));
		SFCResultView sfcResultView = (SFCResultView)checkableViewHolder.id(R.id.sfcView).getView();

		checkableViewHolder.id(R.id.tvCycle)
				.text("开奖时间:"+results.get(position).getTime());

		// Builds the same bundle as openResultDetail but with categrory set to 2.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Bundle bundle = new Bundle();
				bundle.putString("game",results.get(position).getGame());
				bundle.putString("real_name",results.get(position).getRealName());
				bundle.putInt("categrory",2);
				bundle.putString("issue",results.get(position).getIssue());

				checkableViewHolder.getContext()
						.startActivity(
								new Intent(
										checkableViewHolder.getContext(),
										ResultDetailActivity.class).putExtras(bundle));
			}
		});
		// Only the three listed games fill the result view, with row 0 marked as the latest; other
		// games leave the view as it already was.
		switch (results.get(position).getGame()) {
			case "sfc":
			case "lcbqc":
			case "scjqc":
				boolean isLatest = position == 0;
				sfcResultView.setData(results.get(position).getNumbers(),isLatest);
				break;
			default:
		}
	}

	@Override
	public com.marshalchen.ultimaterecyclerview.e newViewHolder(
			ViewGroup parent) {
		View v = LayoutInflater.from(
				parent.getContext()).inflate(
				R.layout.item_reslut_lobby_sporttery2_result,
				parent, false);
		return new BaseViewHolder(v);
	}
}
