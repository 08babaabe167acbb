/*
 * Binds basketball live-score rows on top of MatchLiveAdapter, reading each row's data from
 * BasketballLiveInfo by position. Every name, rank, score and logo getter reads the opposite
 * side's field, so the adapter's guest slot shows the entity's home data and its home slot shows
 * the guest data. Card counts are fixed at zero and the five period labels are constants.
 * getDetailUrl chooses the web page for a match from its state, and the row click reuses that
 * result to decide whether MatchDetailActivity opens on its live tab.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.View;

import cn.pririrex.www.activities.MatchDetailActivity;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;

import java.util.List;

public class BasketballLiveBinder extends MatchLiveAdapter<BasketballLiveInfo> {


    public BasketballLiveBinder(d adapter, List<BasketballLiveInfo> data) {
        super(adapter, data);
    }

    @Override
    public int getAwayPlaceholder() {
        return R.drawable.basketball_away_club_placeholder;
    }

    @Override
    public String getGuestName(int position){
        return items.get(position).getHome();
    }

    @Override
    public String getHomeName(int position){
        return items.get(position).getGuest();
    }

    @Override
    public String getGuestRank(int position) {
        return items.get(position).getHomeRank();
    }

    @Override
    public String getHomeRank(int position) {
        return items.get(position).getGuestRank();
    }

    @Override
    public int getHomeScore(int position) {
        return items.get(position).getGuestScore();
    }

    @Override
    public int getGuestScore(int position) {
        return items.get(position).getHomeScore();
    }

    @Override
    public String getStateText(int i) {
        int awayScore = items.get(i).getGuestScore();
        return "总分 " + (awayScore + items.get(i).getHomeScore());
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.basketball_home_club_placeholder;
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
    public String getStatusText(int i) {
        // Turns the raw getRf value into text by concatenation, with no formatting or sign added.
        return  "" + items.get(i).getRf();
    }

    @Override
    public String getMinuteSuffix(int i) {
        return " " + items.get(i).getRemainTime();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getDetailUrl(int position) {
        int state = items.get(position).getMatchState();
        String suffix = (state > 0 || state == -1) ? "#live" : "";
        String url = WebDefaultConfig.WEB + "/jclq/single/" + items.get(position).getIssue() + suffix;
        return url;
    }

    /**
     * A row opens the match detail (analysis, history and live tabs) of its match; matches whose
     * page would open at the live anchor open on the live tab.
     */
    @Override
    protected void bindMatchClick(final int position, final AQuery viewHolder) {
        viewHolder.id(R.id.match_live_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live extra is worked out from getDetailUrl, so it always follows the same
                // state rule as the URL. Position is captured when the row is bound, so items must
                // still hold that match when the click arrives.
                v.getContext().startActivity(new Intent(v.getContext(), MatchDetailActivity.class)
                        .putExtra("issue", items.get(position).getIssue()).putExtra("live", getDetailUrl(position).endsWith("#live")));
            }
        });
    }

    @Override
    public String getPeriodLabel1(int i) {
        return "第1节";
    }

    @Override
    public String getPeriodLabel2(int i) {
        return "第2节";
    }

    @Override
    public String getPeriodLabel3(int i) {
        return "第3节";
    }

    @Override
    public String getPeriodLabel4(int i) {
        return "第4节";
    }

    @Override
    public String getPeriodLabel5(int i) {
        return "加时";
    }

    @Override
    public String getGuestLogoUrl(int position){
        return items.get(position).getHomeLogo();
    }

    @Override
    public String getHomeLogoUrl(int position){
        return items.get(position).getGuestLogo();
    }
}
