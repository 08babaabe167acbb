/*
 * Binds one row per LotterySkillInfo: a game header that opens DetailMainActivity, followed by up
 * to 15 article slots that each open ArticleWebviewActivity. The slots are fixed ids in the
 * layout, reached by index through getNewsViewId, and may start as ViewStubs that are inflated on
 * first use. After filling the slots that have articles, bindViewHolder hides the remaining slots,
 * so a recycled row shows no stale articles. The currentView field is only scratch space for the
 * slot being worked on.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.LotterySkillInfo;

import com.app.vipc.R;

import java.util.List;

public class NewsBinder extends
		com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

	protected List<LotterySkillInfo> skills;
	/**
	 * Reassigned for every slot in both loops; it holds no state between binds.
	 */
	private View currentView;


	public NewsBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<LotterySkillInfo> skills) {
		super(adapter);
		this.skills = skills;

	}

	/**
	 * Maps slot index 0 to 14 onto the layout's fifteen news ids; any other index falls to the
	 * default and returns 0.
	 */
	protected int getNewsViewId(int j){
		int viewId = 0;
		switch (j) {
		case 0:
			viewId = R.id.news_one;
			break;
		case 1:
			viewId = R.id.news_two;
			break;
		case 2:
			viewId = R.id.news_three;
			break;
		case 3:
			viewId = R.id.news_four;
			break;
		case 4:
			viewId = R.id.news_five;
			break;
		case 5:
			viewId = R.id.news_six;
			break;
		case 6:
			viewId = R.id.news_seven;
			break;
		case 7:
			viewId = R.id.news_eight;
			break;
		case 8:
			viewId = R.id.news_nine;
			break;
		case 9:
			viewId = R.id.news_ten;
			break;
		case 10:
			viewId = R.id.news_eleven;
			break;
		case 11:
			viewId = R.id.news_twelve;
			break;
		case 12:
			viewId = R.id.news_thirteen;
			break;
		case 13:
			viewId = R.id.news_fourteen;
			break;
		case 14:
			viewId = R.id.news_fifteen;
			break;

		default:
			break;
		}
		return viewId;
	}
	
	

	@Override
	public void bindViewHolder(
			com.marshalchen.ultimaterecyclerview.e holder,
			int position) {

		// The skill and AQuery are final so the click listeners below can capture them.
		final LotterySkillInfo skill = skills
				.get(position);
		final com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(
				holder.itemView);

        // The header click opens the game's channel on its first page, with second_page set.
        checkableViewHolder.id(R.id.content_item).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				Intent intent = new Intent(
						checkableViewHolder
								.getContext(),
						DetailMainActivity.class);
				intent.putExtra("channel_id",
						skill.getGame()
								.get_id());
				intent.putExtra("page_index", 0);
				intent.putExtra("second_page", true);
				checkableViewHolder.getContext()
						.startActivity(
								intent);
			}
		});

		// Game names
		checkableViewHolder
				.id(R.id.rightBtn)
				.visibility(View.VISIBLE)
				.image(R.drawable.more);
		checkableViewHolder.id(
				R.id.contentText).text(
				skill.getGame().getName());
				


		// Setting article List' title
		if (skill.getArticles() != null
				&& skill.getArticles().size() > 0) {
			// Runs only when the game has articles; otherwise every slot is hidden below. The
			// layout holds 15 slots, and index 15 maps to id 0.
			for (int i = 0; i < Math.min(skill
					.getArticles().size(), 15); i++) {
				// Looks up the slot by index; its article is cast to
				// CompetitionInfo.Panel.Articles, so the list must hold that type.
				currentView = checkableViewHolder.id(getNewsViewId(i)).getView();
				final CompetitionInfo.Panel.Articles articles =
						(CompetitionInfo.Panel.Articles) skill.getArticles().get(i);

                // A slot still in its stub form is inflated on first use and replaced by the real
                // view; a slot found already inflated is just made visible again.
                if (currentView instanceof ViewStub) {
                    currentView = ((ViewStub) currentView).inflate();
                } else {
                    currentView.setVisibility(View.VISIBLE);
                }

                com.androidquery.AQuery itemHolder = new com.androidquery.AQuery(currentView);
                // Sets the title on the contentText view inside this slot, not the header's
                // contentText.
                itemHolder.id(itemHolder.id(R.id.contentText).getView()).text(articles.getTitle());

                // Each slot's click opens the article page, passing the article id as
                // webview_params.
                itemHolder.id(currentView).clicked(
						new View.OnClickListener() {


							@Override
							public void onClick(View v) {
								checkableViewHolder
										.getContext().startActivity(
												new Intent(
														checkableViewHolder
																.getContext(),
														ArticleWebviewActivity.class)
														.putExtra(
																"webview_params", articles.get_id()));

							}
						});
			}
		}

		// clear other news layout
		for (int i = skill.getArticles() == null ? 0 : skill.getArticles().size(); i < 15; i++) {
			// Hides the slots after the last article; for example, 3 articles hide slots 3 to 14,
			// null articles hide all 15, and 15 or more hide none.
			currentView = checkableViewHolder.id(getNewsViewId(i)).getView();
            // An uninflated stub draws nothing, so it is skipped rather than inflated just to be
            // hidden.
            if (!(currentView instanceof ViewStub))
                currentView.setVisibility(View.GONE);

		}



	}


	@Override
	public int getItemCount() {
		// A null list counts as empty instead of throwing.
		return skills == null ? 0 : skills
				.size();
	}

	@Override
	public com.marshalchen.ultimaterecyclerview.e newViewHolder(
			ViewGroup parent) {
		View v = LayoutInflater.from(
				parent.getContext()).inflate(
				R.layout.simple_news_layout,
				parent, false);
		return new BaseViewHolder(v);
	}

}
