/*
 * Base adapter for live-score rows. newViewHolder inflates getLayoutRes into a BaseViewHolder.
 * bindViewHolder first fills the time, logos, names and ranks through bindItem, then picks the
 * score and status display from the match state code, then sets card badges and the row click.
 * Subclasses supply the period labels, card counts, placeholders, state texts, minute suffix and
 * detail URL. The default getters read fields straight from the shared items list, so every
 * position passed in must be a valid index into items.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;

import java.util.List;

public abstract class MatchLiveAdapter<T extends MatchLiveBaseInfo> extends com.marshalchen.ultimaterecyclerview.b.a_2<e> {
	/**
	 * Stored as passed in, not copied, so the caller's later changes to the list show up on the
	 * next bind.
	 */
	protected List<T> items;

	public MatchLiveAdapter(d ultimateRecyclerViewAdapter, List<T> items) {
		super(ultimateRecyclerViewAdapter);
		this.items = items;
	}

	@Override
	public void bindViewHolder(e holder, final int position) {
		// Common fields are bound before the switch so every state code gets time, names, logos
		// and ranks.
		final AQuery viewHolder = bindItem(holder, position);
		// -1 shows the score in regular type with getStatusText. 1 to 4 and 50 show a bold
		// score with a status. The paired negative codes share one fixed label. Any unlisted code
		// is treated as in play with getPeriodLabel5.
		switch (getMatchState(position)) {
			case -1:
				showScore(viewHolder, position, false);
				viewHolder.id(R.id.state).text(getStatusText(position));
				viewHolder.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
				viewHolder.id(R.id.state).textColor(viewHolder.getContext().getResources().getColor(R.color.textGrey));
				break;
			case 1:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, getPeriodLabel1(position));
				break;
			case 2:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, getPeriodLabel2(position));
				break;
			case 3:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, getPeriodLabel3(position));
				break;
			// Code 50 passes the fixed label that showStatus compares against, so no minute suffix
			// is added to it.
			case 50:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, "中场");
				break;
			case 4:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, getPeriodLabel4(position));
				break;
			case -10:
			case -4:
				showStateText(viewHolder, position, "取消");
				break;
			case -11:
			case -2:
				showStateText(viewHolder, position, "待定");
				break;
			case -13:
			case -3:
				showStateText(viewHolder, position, "中断");
				break;
			case 0:
				showStateText(viewHolder, position, "未开始");
				break;
			case -14:
			case -5:
				showStateText(viewHolder, position, "推迟");
				break;
			case -12:
				showStateText(viewHolder, position, "腰斩");
				break;
			default:
				showScore(viewHolder, position, true);
				showStatus(viewHolder, position, getPeriodLabel5(position));//未知状态
				break;
		}

		// Cards and the click handler are applied after the switch, for every state code including
		// unknown ones.
		showCards(viewHolder, position);
		bindMatchClick(position, viewHolder);
	}

	protected AQuery bindItem(e holder, final int position) {
		AQuery viewHolder = new AQuery(holder.itemView);
		viewHolder.id(R.id.comp_time).text(getTimeText(position));
		// The variable named home holds the guest logo URL and is loaded into vc_icon with
		// getHomePlaceholder. The variable named guest holds the home logo into hc_icon. The names
		// follow the same pairing: vc_name gets the guest and hc_name the home.
		String home = AppUtils.getFullImageUrl(getGuestLogoUrl(position));
		String guest = AppUtils.getFullImageUrl(getHomeLogoUrl(position));
		Glide.with(viewHolder.getContext()).load(home).placeholder(getHomePlaceholder()).into(viewHolder.id(R.id.vc_icon).getImageView());
		Glide.with(viewHolder.getContext()).load(guest).placeholder(getAwayPlaceholder()).into(viewHolder.id(R.id.hc_icon).getImageView());
		viewHolder.id(R.id.vc_name).text(getGuestName(position));
		viewHolder.id(R.id.hc_name).text(getHomeName(position));

		viewHolder.id(R.id.home_order).text(getHomeRank(position));
		viewHolder.id(R.id.away_order).text(getGuestRank(position));
		return viewHolder;
	}

	protected void bindMatchClick(final int position, final AQuery viewHolder) {
		// The position is captured when the row is bound, so the detail URL comes from whatever
		// item sits at that index when tapped.
		viewHolder.id(R.id.match_live_root).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewHolder.getContext().startActivity(new Intent(viewHolder.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", getDetailUrl(position)));
			}
		});
	}

	public void showCards(AQuery viewHolder, int position) {
		int v;
		// A badge is shown only for a positive count. At 0 it is GONE and takes no space, though
		// its text is still set to "0".
		v = getHomeRedCards(position) > 0 ? View.VISIBLE : View.GONE;
		viewHolder.id(R.id.homeRedCard).visibility(v);
		viewHolder.id(R.id.homeRedCard).text(getHomeRedCards(position) + "");

		v = getHomeYellowCards(position) > 0 ? View.VISIBLE : View.GONE;
		viewHolder.id(R.id.homeYellowCard).visibility(v);
		viewHolder.id(R.id.homeYellowCard).text(getHomeYellowCards(position) + "");

		v = getAwayRedCards(position) > 0 ? View.VISIBLE : View.GONE;
		viewHolder.id(R.id.awayRedCard).visibility(v);
		viewHolder.id(R.id.awayRedCard).text(getAwayRedCards(position) + "");

		v = getAwayYellowCards(position) > 0 ? View.VISIBLE : View.GONE;
		viewHolder.id(R.id.awayYellowCard).visibility(v);
		viewHolder.id(R.id.awayYellowCard).text(getAwayYellowCards(position) + "");
	}

	public void showStateText(AQuery viewHolder, int position, String statu) {
		// Replaces the score cell with the fixed label in grey regular type and puts the
		// subclass's getStateText in the state cell, also grey, on the plain state background.
		viewHolder.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
		viewHolder.id(R.id.bf).text(statu);
		viewHolder.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
		viewHolder.id(R.id.state).text(getStateText(position));
		viewHolder.id(R.id.bf).textColor(viewHolder.getContext().getResources().getColor(R.color.textGrey));
		viewHolder.id(R.id.state).textColor(viewHolder.getContext().getResources().getColor(R.color.textGrey));
	}


	/**
	 * Formats home then guest score, e.g. 2 and 1 give "2 : 1", always in red. showHasStarted only
	 * chooses bold or regular type.
	 */
	public void showScore(AQuery viewHolder, int position, boolean showHasStarted) {
		int left = getHomeScore(position);
		int right = getGuestScore(position);
		viewHolder.id(R.id.bf).text(left + " : " + right);
		viewHolder.id(R.id.bf).textColor(viewHolder.getContext().getResources().getColor(R.color.textNewRed));

		if (showHasStarted) {
			viewHolder.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			viewHolder.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
		}
	}

	/**
	 * Writes only the secondary state view and reads no item data.
	 */
	public void showSecondState(AQuery viewHolder, String statu2) {
		viewHolder.id(R.id.state2).text(statu2);
	}

	/**
	 * Uses the highlighted state background with white text. The minute suffix is appended unless
	 * the label is the half-time label. A suffix that is exactly one space counts as empty, so
	 * label L with suffix " " shows just L. status must be non-null because equals is called on
	 * it.
	 */
	public void showStatus(AQuery viewHolder, int position, String status) {
		viewHolder.id(R.id.state).background(R.drawable.shape_match_live_state);
		String scanner = getMinuteSuffix(position);
		scanner = " ".equals(scanner) ? "" : scanner;
		String result = !status.equals("中场") ? status + scanner : status;
		viewHolder.id(R.id.state).text(result);
		viewHolder.id(R.id.state).textColor(viewHolder.getContext().getResources().getColor(android.R.color.white));
	}

	@Override
	public e newViewHolder(ViewGroup parent) {
		// attachToRoot is false so the RecyclerView can attach the row itself while the parent's
		// layout params still apply.
		View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
		return new BaseRecyclerAdapter.BaseViewHolder(view);
	}

	/**
	 * Per-subclass hooks. Everything except the placeholders is looked up by item position at bind
	 * time.
	 */
	public abstract int getHomeRedCards(int position);

	public abstract int getAwayRedCards(int position);

	public abstract int getAwayYellowCards(int position);

	public abstract int getHomeYellowCards(int position);

	public abstract String getDetailUrl(int position);

	public abstract String getPeriodLabel1(int position);

	public abstract String getPeriodLabel2(int position);

	public abstract String getPeriodLabel3(int position);

	public abstract String getPeriodLabel4(int position);

	public abstract String getPeriodLabel5(int position);

	public abstract int getHomePlaceholder();

	public abstract int getAwayPlaceholder();

	public abstract String getStateText(int position);

	public abstract String getStatusText(int position);

	/**
	 * Default getters read the matching MatchLiveBaseInfo field for the position. Subclasses may
	 * override them.
	 */
	public String getHomeLogoUrl(int position) {
		return items.get(position).getHomeLogo();
	}

	public String getGuestLogoUrl(int position) {
		return items.get(position).getGuestLogo();
	}

	public abstract String getMinuteSuffix(int position);

	public String getHomeName(int position) {
		return items.get(position).getHome();
	}

	public String getGuestName(int position) {
		return items.get(position).getGuest();
	}

	public String getHomeRank(int position) {
		return items.get(position).getHomeRank();
	}

	public int getHomeScore(int position) {
		return items.get(position).getHomeScore();
	}

	public int getGuestScore(int position) {
		return items.get(position).getGuestScore();
	}

	public String getGuestRank(int position) {
		return items.get(position).getGuestRank();
	}

	public int getLayoutRes() {
		return R.layout.layout_match_live;
	}

	public String getTimeText(int position) {
		MatchLiveBaseInfo matchLiveBaseInfo = items.get(position);
		// Keeps characters 5 through 15 of matchTime, so a non-null value shorter than 16
		// characters throws. A null value gives an empty slice. The result joins display time,
		// league and this slice with two spaces each.
		String time = matchLiveBaseInfo.getMatchTime() != null ? matchLiveBaseInfo.getMatchTime().substring(5, 16) : "";
		return matchLiveBaseInfo.getDisplayTime() + "  " + matchLiveBaseInfo.getLeague() + "  " + time;
	}

	/**
	 * The returned code selects the branch in bindViewHolder. Codes not listed there fall to the
	 * default in-play branch.
	 */
	public int getMatchState(int position) {
		return items.get(position).getMatchState();
	}
}
