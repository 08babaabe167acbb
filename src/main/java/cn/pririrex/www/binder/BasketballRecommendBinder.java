/*
 * Adapts the soccer recommend binder to basketball BasketballRecommendInfo rows. It keeps the
 * parent's row layout and match-state handling but swaps the home and guest sides in the name,
 * rank, score and logo getters. The state text shows the signed getRf value. bindRecommend reuses
 * the parent's percent bars with the sides swapped and then recolours them, and the detail URL
 * uses the jclq path.
 */
package cn.pririrex.www.binder;

import android.view.View;

import cn.pririrex.www.entities.BasketballRecommendInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.d;
import com.androidquery.AQuery;

import java.util.List;

/**
 * 篮球赛事推荐Binder
 */
public class BasketballRecommendBinder extends SoccerRecommendBinder {

    public BasketballRecommendBinder(d adapter, List data) {
        super(adapter, data);
    }

    @Override
    public int getAwayPlaceholder() {
        return R.drawable.basketball_away_club_placeholder;
    }

    @Override
    public String getStateText(int i) {
        // Positive values get an explicit plus sign: 5 gives "+5", -5 gives "-5" and 0 gives "0".
        BasketballRecommendInfo recommend = (BasketballRecommendInfo) items.get(i);
        return recommend.getRf() > 0 ? "+" + recommend.getRf() : "" + recommend.getRf();
    }

    @Override
    public void bindRecommend(AQuery holder, int i) {
        BasketballRecommendInfo recommend = (BasketballRecommendInfo) items.get(i);
        // The guest percentage is passed as the home argument and the home one as the guest
        // argument, matching the swapped team names. The single tag is not bound here, unlike the
        // soccer version.
        bindPercentBars(holder, recommend.getGuestPercent(), recommend.getHomePercent(), recommend.getTitle());
        View homePercentView = holder.id(R.id.homePercent).getView();
        View guestPercentView = holder.id(R.id.guestPercent).getView();

        // This runs after bindPercentBars, so these colours replace whatever the bars had: home
        // blue, guest red, with the percentage texts in the same colours.
        homePercentView.setBackgroundResource(R.color.percentBlue);
        guestPercentView.setBackgroundResource(R.color.percentRed);
        holder.id(R.id.textHomePercent).textColor(holder.getContext().getResources().getColor(R.color.percentBlue));
        holder.id(R.id.textGuestPercent).textColor(holder.getContext().getResources().getColor(R.color.percentRed));
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.basketball_home_club_placeholder;
    }

    @Override
    public String getDetailUrl(int position) {
        // Same rule as the soccer URL: a positive state or -1 adds "#live". Only the path segment
        // differs (jclq rather than jczq).
        int state = items.get(position).getMatchState();
        String suffix = (state > 0 || state == -1) ? "#live" : "";
        String url = WebDefaultConfig.WEB + "/jclq/single/" + items.get(position).getIssue() + suffix;
        return url;
    }

    @Override
    public String getGuestLogoUrl(int position){
        return items.get(position).getHomeLogo();
    }

    @Override
    public String getHomeLogoUrl(int position){
        return items.get(position).getGuestLogo();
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
}
