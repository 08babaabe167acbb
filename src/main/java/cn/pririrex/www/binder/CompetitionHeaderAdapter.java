/*
 * Builds a competition list header on top of a banner header. When a view holder is created, it
 * takes the inflated view and posts the competition's match count, shortened for large values, as
 * a MessageHolder on the default EventBus. It then binds the competition's hot entries into the
 * embedded sportHot data-bound view. The adapter itself is the click listener: onClick dispatches
 * by view id, either starting activities directly or routing a hot entry through JsBridge. The hot
 * tiles read competition.getHot() again at click time, so that data must still be present when the
 * user taps.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.SportHotInfo;
import cn.pririrex.www.holders.MessageHolder;
import cn.pririrex.www.jsbridge.JsBridge;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ViewSportHotBinding;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CompetitionHeaderAdapter extends BannerHeaderBinder {

	/**
	 * Supplies the match count and the hot entries; it is read both when the view is created and
	 * on every hot-tile click.
	 */
	private CompetitionInfo competition;

	public CompetitionHeaderAdapter(d ultimateRecyclerViewAdapter, List<BannerInfo> banners, CompetitionInfo competition) {
		super(ultimateRecyclerViewAdapter, banners);
		this.competition = competition;
	}


	@Override
	protected int getLayoutId() {
		return R.layout.view_competition_header;
	}


	@Override
	public e newViewHolder(ViewGroup viewGroup) {
		e viewHolder = super.newViewHolder(viewGroup);
		AQuery checkableViewHolder = new AQuery(viewHolder.itemView);

		String temp = "";
		// Counts of 100 or more become "..." so the posted text is at most two digits: 120 gives
		// "...", 99 gives "99".
		if (this.competition.getMatchCount() >= 100) {
			temp = "...";
		} else {
			temp = this.competition.getMatchCount() + "";
		}

		// Posted on each newViewHolder call, so subscribers see one message per created header
		// view.
		EventBus.getDefault().post(new MessageHolder(temp));

		// Binds the already inflated sportHot child rather than inflating a new layout, so that
		// child must come from a data-binding layout.
		ViewSportHotBinding binding = DataBindingUtil.bind(checkableViewHolder.id(R.id.sportHot).getView());
		binding.setHot(competition.getHot());

		// All three tiles share this adapter's onClick, which tells them apart by id.
		binding.left1.setOnClickListener(this);
		binding.right1.setOnClickListener(this);
		binding.bottom1.setOnClickListener(this);

		return viewHolder;
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();

		switch (v.getId()) {
			case R.id.entranceViewOne: {
				MobclickAgent.onEvent(context, "SptTab_Icon1");

				Intent intent = new Intent(context, MatchRecommendActivity.class);
				context.startActivity(intent);

			}
				break;
			case R.id.entranceViewTwo:
				MobclickAgent.onEvent(context, "SptTab_Icon2");

				LotteryEntranceHeaderBinder.openBetGame(v);

				break;
			case R.id.entranceViewThree:
				MobclickAgent.onEvent(context, "SptTab_Icon3");

				Intent intent = new Intent(context, BrowserWebviewActivity.class);
				// The webview_params extra carries the address the browser activity loads.
				intent.putExtra("webview_params", APIParams.JC_TOOLS);
				context.startActivity(intent);
				break;
			case R.id.entranceViewFour:
				MobclickAgent.onEvent(context, "SptTab_Icon4");

				intent = new Intent(context, BrowserWebviewActivity.class);
				intent.putExtra("webview_params", "http://portal.example/");
				context.startActivity(intent);
				break;
			case R.id.left1:
				openHotEntity(competition.getHot().getLeft1(), context);
				break;
			case R.id.right1:
				openHotEntity(competition.getHot().getRight1(), context);
				break;
			case R.id.bottom1:
				openHotEntity(competition.getHot().getBottom1(), context);
				break;
		}
	}

	/**
	 * Without an app entity, the entry's link is opened as "browser". Otherwise the app's type is
	 * used, falling back to "browser", with its first argument item as the target. The entry
	 * itself must be non-null.
	 */
	private void openHotEntity(SportHotInfo.HotEntity entry, Context context) {
		JsBridge jsBridge = new JsBridge(null, context, null, 0);
		jsBridge.navigate(resolveType(entry.getApp()), entry.getApp() == null ? entry.getLink() : entry.getApp().getArguments().getItem0());
	}

	/**
	 * A null app or a null type both resolve to "browser", so navigate always receives a type.
	 */
	private String resolveType(SportHotInfo.HotEntity.AppEntity app) {
		if (app == null) return "browser";
		return app.getType() == null ? "browser" : app.getType();
	}
}
