/*
 * Binds a list of lottery draw results, one row per ResultInfo, and opens ResultDetailActivity
 * when a row is tapped. Each bind fills the issue, draw time, red balls and an optional lucky
 * ball. Rows for the game "fc3d" also get a trial-number line and an empty-numbers hint. The row
 * at position 0 counts as the latest draw, and that flag goes to both ball views. Subclasses reuse
 * the results list and openResultDetail.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;

import com.app.vipc.R;

import java.util.List;

public class LotteryResultBinder extends
		com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

	/**
	 * Shared with subclasses; positions passed to the bind and click code index directly into this
	 * list, and getItemCount reports its size.
	 */
	protected List<ResultInfo> results ;

	public LotteryResultBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<ResultInfo> results) {
		super(adapter);
		this.results = results ;
	}


	/**
	 * Packs the result's game, real name, issue and category 1 under the keys the detail activity
	 * is started with; SfcResultBinder2 sends category 2 instead.
	 */
	protected void openResultDetail(int position, com.androidquery.AQuery checkableViewHolder){
		Bundle bundle = new Bundle();
		bundle.putString("game",results.get(position).getGame());
		bundle.putString("real_name",results.get(position).getRealName());
		bundle.putInt("categrory",1);
		bundle.putString("issue",results.get(position).getIssue());

		checkableViewHolder.getContext()
				.startActivity(
						new Intent(
								checkableViewHolder.getContext(),
								ResultDetailActivity.class).putExtras(bundle));
	}

	@Override
	public void bindViewHolder(
			com.marshalchen.ultimaterecyclerview.e holder,
			final int position) {
		final com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(
				holder.itemView);
		checkableViewHolder.id(R.id.tvIssue)
				.text("第"+results.get(position).getIssue()+checkableViewHolder.getContext().getString(R.string.cycle));
		LuckyBallView lbLuckyBall = (LuckyBallView) checkableViewHolder.id(R.id.lbLuckBall).getView();

		// Only the first row is flagged as latest, which the ball views receive to display it
		// differently.
		boolean isLatest = position == 0;
		// A missing lucky ball hides the view with GONE, so it takes no space in the row.
		if(results.get(position).getLuckyBlue() != null){
			lbLuckyBall.setVisibility(View.VISIBLE);
			lbLuckyBall.setData(results.get(position).getLuckyBlue(),isLatest);
		}else{
			lbLuckyBall.setVisibility(View.GONE);
		}

		//support fc3d sjh
		if(("fc3d").equals(results.get(position).getGame())){
			String sjhStr = "";
			try{
				// A null trial-number array makes the for-each throw, and the catch then hides the
				// line instead of crashing the bind.
				String[] sjh = results.get(position).getSjh();
				for(String item : sjh) {
					// Each number gets a leading space; for {"1","2","3"} the text becomes "试机号: 1
					// 2 3".
					sjhStr +=" "+item;
				}
				checkableViewHolder.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:"+sjhStr);
			}catch(Exception e){
				Log.e("ResultLobbyLottery","ResultLobbyLotteryBinder 福彩3d 试机号数据异常");
				checkableViewHolder.id(R.id.sjh).visibility(View.GONE);
			}

			// An fc3d result with no numbers yet shows the hint; INVISIBLE elsewhere keeps the
			// hint's space in the layout.
			if(results.get(position).getNumbers().size() == 0){
				checkableViewHolder.id(R.id.hint).visibility(View.VISIBLE);
			}else{
				checkableViewHolder.id(R.id.hint).visibility(View.INVISIBLE);
			}
		}else{
			checkableViewHolder.id(R.id.sjh).visibility(View.GONE);
			checkableViewHolder.id(R.id.hint).visibility(View.INVISIBLE);
		}

		checkableViewHolder.id(R.id.tvCycle)
				.text("开奖时间:"+results.get(position).getTime());
		RedBallView rbRedBall = (RedBallView)checkableViewHolder.id(R.id.rvRedballView).getView();
		rbRedBall.setData(results.get(position).getNumbers(),results.get(position).getGame(),isLatest);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Uses the position captured at bind time, so the row opens the result it was
				// bound with.
				openResultDetail(position,checkableViewHolder);
			}
		});
	}

	@Override
	public int getItemCount() {
		return  results.size();
	}

	@Override
	public com.marshalchen.ultimaterecyclerview.e newViewHolder(
			ViewGroup parent) {
		View v = LayoutInflater.from(
				parent.getContext()).inflate(
				R.layout.item_lobby_numbers_result,
				parent, false);
		return new BaseViewHolder(v);
	}

}
