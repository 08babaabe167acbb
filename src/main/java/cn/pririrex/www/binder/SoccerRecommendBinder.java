/*
 * Binds recommended soccer matches into layout_match_recommend rows through MatchLiveAdapter.
 * bindViewHolder first runs bindItem, then chooses the live or finished styling from the match
 * state, then attaches the row click. The state and status text is the signed handicap.
 * bindRecommend adds the home/guest percentage bars and the single-match tag. The basketball and
 * detail binders reuse this flow and override the getters, bindRecommend or bindViewHolder.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.androidquery.AQuery;

import java.util.List;

/**
 * 赛事推荐列表Binder
 */
public class SoccerRecommendBinder extends MatchLiveAdapter<MatchLiveBaseInfo> {


    public SoccerRecommendBinder(d adapter, List data) {
        super(adapter, data);
    }


    /**
     * Shows the score, the handicap text and the state badge background. The live indicator and
     * second state line are set separately by the caller.
     */
    private void bindLiveState(int i, AQuery holder) {
        showScore(holder, i, false);
        holder.id(R.id.state).text(getStateText(i));
        holder.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
    }


    @Override
    public int getAwayPlaceholder() {
        return R.drawable.soccer_home_club_placeholder;
    }

    @Override
    public String getStateText(int i) {
        SoccerRecommendInfo recommend = (SoccerRecommendInfo) items.get(i);
        // A positive handicap gets a plus sign: 1 gives "+1", -1 gives "-1" and 0 gives "0".
        return recommend.getLetGoal() > 0 ? "+" + recommend.getLetGoal() : "" + recommend.getLetGoal();
    }


    public void bindRecommend(AQuery holder, int i) {
        SoccerRecommendInfo recommend = (SoccerRecommendInfo) items.get(i);
        // Draws the bars and then shows or hides the single tag for this match.
        bindPercentBars(holder, recommend.getHomePercent(), recommend.getGuestPercent(), recommend.getTitle());
        bindSingleTag(holder, recommend);
    }


    protected void bindPercentBars(AQuery holder, int homePercent, int guestPercent, String title) {
        View homePercentView = holder.id(R.id.homePercent).getView();
        View guestPercentView = holder.id(R.id.guestPercent).getView();

        LinearLayout.LayoutParams lp;

        // The weights cross sides: the home bar gets guestPercent and the guest bar gets
        // homePercent. Home 60 and guest 40 give the bars a 40:60 width split while the labels
        // read "60%" and "40%". The cast requires both bars to sit in a LinearLayout.
        lp = (LinearLayout.LayoutParams) holder.id(R.id.homePercent).getView().getLayoutParams();
        lp.weight = guestPercent;
        homePercentView.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) holder.id(R.id.guestPercent).getView().getLayoutParams();
        lp.weight = homePercent;
        guestPercentView.setLayoutParams(lp);

        holder.id(R.id.matchRecommend).text(title);
        holder.id(R.id.textHomePercent).text(homePercent + "%");
        holder.id(R.id.textGuestPercent).text(guestPercent + "%");


        // Visibility is set on every bind, so a recycled row always shows the title, the bar
        // container and both labels.
        holder.id(R.id.matchRecommend).visibility(View.VISIBLE);
        holder.id(R.id.percent).visibility(View.VISIBLE);
        holder.id(R.id.textHomePercent).visibility(View.VISIBLE);
        holder.id(R.id.textGuestPercent).visibility(View.VISIBLE);
    }


    public void bindSingleTag(AQuery holder, SoccerRecommendInfo recommend) {
        // A single value above 0 shows the tag; 0 or a negative value hides it.
        if (recommend.getSingle() > 0) {
            (holder.id(R.id.singleTag)).visibility(View.VISIBLE);
        } else {
            (holder.id(R.id.singleTag)).visibility(View.GONE);
        }
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.soccer_away_club_placeholder;
    }

    @Override
    public int getHomeYellowCards(int i) {
        return 0;
    }

    @Override
    public int getHomeRedCards(int i) {
        return 0;
    }

    @Override
    public int getAwayYellowCards(int i) {
        return 0;
    }

    @Override
    public int getAwayRedCards(int i) {
        return 0;
    }

    @Override
    public String getPeriodLabel1(int i) {
        return "";
    }

    @Override
    public String getPeriodLabel2(int i) {
        return  "";
    }

    @Override
    public String getPeriodLabel3(int i) {
        return   "";
    }

    @Override
    public String getPeriodLabel4(int i) {
        return "";
    }

    @Override
    public String getPeriodLabel5(int i) {
        return "";
    }

    @Override
    public String getStatusText(int i) {
        return getStateText(i);
    }

    @Override
    public String getMinuteSuffix(int i) {
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getDetailUrl(int position) {
        // A positive state or -1 adds "#live". State 3 gives WEB + "/jczq/single/<issue>#live";
        // states 0 and -10 give no suffix.
        int state = items.get(position).getMatchState();
        String suffix = (state > 0 || state == -1) ? "#live" : "";
        String url = WebDefaultConfig.WEB + "/jczq/single/" + items.get(position).getIssue() + suffix;
        return url;
    }

    @Override
    public void bindViewHolder(e holder, int i) {
        AQuery checkableViewHolder = bindItem(holder,i);

        // -1 完场，1~4 进行中，其余负值为异常状态
        switch (getMatchState(i)) {
            case 0:
                bindFinishedState(checkableViewHolder, i, "");
                break;

            case 1:
            case 2:
            case 3 :
            case 4 :
                bindLiveState(i, checkableViewHolder);
                // The live indicator is shown for states 1 to 4 and hidden for -1. The other cases
                // do not touch it, so a recycled row keeps its previous visibility.
                checkableViewHolder.id(R.id.live).visibility(View.VISIBLE);
                showSecondState(checkableViewHolder, "");
                break;

            case -1:
                bindLiveState(i, checkableViewHolder);
                showSecondState(checkableViewHolder, "完场");
                checkableViewHolder.id(R.id.live).visibility(View.GONE);
                break;

            case -10:
                bindFinishedState(checkableViewHolder, i, "取消");
                break;

            case -13:
                bindFinishedState(checkableViewHolder, i, "中断");
                break;

            case -14:
                bindFinishedState(checkableViewHolder, i, "推迟");
                break;

            case -12:
                bindFinishedState(checkableViewHolder, i, "腰斩");
                break;

            case -11:
                 bindFinishedState(checkableViewHolder, i, "待定");
                break;

        }

        // The click is bound for every row, whatever the state.
        bindMatchClick(i, checkableViewHolder);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_match_recommend;
    }


    public void bindFinishedState(AQuery holder, int i, String text) {
        // Clears the state text, changes the BELOW rule on the state view's layout params, and
        // puts the given label, e.g. "取消" for state -10, on the second state line.
        showStateText(holder, i, "");

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.id(R.id.state).getTextView().getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, -1);

        showSecondState(holder, text);
    }
}
