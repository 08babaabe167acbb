/*
 * Fills a match's history tab. The base class requests getHistoryData for the match id.
 * doActionNext binds the info, then appends one inflated row per past game into the head-to-head,
 * recent-guest and recent-home containers, and one row per upcoming game into the two future
 * containers. Past-game rows are marked win or lose from a reference team's point of view; future
 * rows only carry the match entity.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.BbHistoryFutureBinding;
import com.app.vipc.databinding.HistoryTabBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBinding;

import data.VipcDataProviders;

import java.util.List;

import rx.Observable;

public class MatchDetailTabHistoryFragment extends MatchDetailBaseFragment {
    private HistoryTabBinding historyBinding;

    @Override
    public void onActionStart() {

    }

    /**
     * Appends one row per game into the LinearLayout with the given id. startMatch is the
     * reference team's name, compared with each game's home name to tell which side it played.
     */
    private void addPkMatches(int id, String startMatch, HistoryTabBinding historyBinding, List<MatchDetailBbHistoryInfo.ListEntity> lists) {
        for (MatchDetailBbHistoryInfo.ListEntity list : lists) {
            ItemMatchDetailBbHistoryPkBinding itemMatchDetailBbHistoryPkBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_match_detail_bb_history_pk, container, false);
            itemMatchDetailBbHistoryPkBinding.setEntity(list);
            String matchResultStr = null;
            int matchResultColor = 0;
            int homeColor = 0;
            int guestColor = 0;

            // A tie falls into the else branch, so it reads as a loss when the reference team is
            // at home and a win when it is away. Example: with reference A, a game of home A 90 to
            // guest 85 gives win2 in red, with the home score red and the guest score black; if A
            // had been the guest, it gives lose2 in blue, with the guest score blue.
            if (list.getHomeScore() > list.getGuestScore()) {
                if (startMatch.equals(list.getHome())) {
                    matchResultStr = getString(R.string.win2);
                    matchResultColor = getResources().getColor(R.color.textNewRed);
                    homeColor = getResources().getColor(R.color.textNewRed);
                    guestColor = getResources().getColor(R.color.textBlack);
                } else {
                    matchResultStr = getString(R.string.lose2);
                    matchResultColor = getResources().getColor(R.color.BgBlue2);
                    homeColor = getResources().getColor(R.color.textBlack);
                    guestColor = getResources().getColor(R.color.BgBlue2);
                }
            } else {
                if (startMatch.equals(list.getHome())) {
                    matchResultStr = getString(R.string.lose2);
                    matchResultColor = getResources().getColor(R.color.BgBlue2);
                    homeColor = getResources().getColor(R.color.BgBlue2);
                    guestColor = getResources().getColor(R.color.textBlack);
                } else {
                    matchResultStr = getString(R.string.win2);
                    matchResultColor = getResources().getColor(R.color.textNewRed);
                    homeColor = getResources().getColor(R.color.textBlack);
                    guestColor = getResources().getColor(R.color.textNewRed);
                }
            }

            itemMatchDetailBbHistoryPkBinding.setHomeColor(homeColor);
            itemMatchDetailBbHistoryPkBinding.setGuestColor(guestColor);
            itemMatchDetailBbHistoryPkBinding.setResult(matchResultStr);
            itemMatchDetailBbHistoryPkBinding.setResultColor(matchResultColor);
            ((LinearLayout) historyBinding.getRoot().findViewById(id)).addView(itemMatchDetailBbHistoryPkBinding.getRoot());
        }
    }

    /**
     * Appends one future-match row per entry into the container with the given id.
     */
    private void addFutureMatches(int id, HistoryTabBinding historyBinding, List<MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity> lists) {
        for (MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity list : lists) {
            BbHistoryFutureBinding bbHistoryFutureBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_match_detail_bb_history_future, container, false);
            bbHistoryFutureBinding.setMatch(list);
            ((LinearLayout) historyBinding.getRoot().findViewById(id)).addView(bbHistoryFutureBinding.getRoot());
        }
    }

    @Override
    public void doActionNext(Object t) {
        MatchDetailBbHistoryInfo info = (MatchDetailBbHistoryInfo) t;
        historyBinding.setInfo(info);

        // Head-to-head games and the home team's recent games are judged from the home side; the
        // guest team's recent games are judged from the guest side.
        String startMatchHome = info.getMatch().getHome();
        String startMatchGuest = info.getMatch().getGuest();
        //两队交锋
        addPkMatches(R.id.pkRoot, startMatchHome, historyBinding, info.getAgainst().getList());
        //客队近期交锋
        addPkMatches(R.id.recentGuestRoot, startMatchGuest, historyBinding, info.getRecent().getGuest().getList());
        //主队近期交锋
        addPkMatches(R.id.recentHomeRoot, startMatchHome, historyBinding, info.getRecent().getHome().getList());
        //未来赛程
        addFutureMatches(R.id.futureGuest, historyBinding, info.getFuture().getGuest());
        addFutureMatches(R.id.futureHome, historyBinding, info.getFuture().getHome());
    }

    @Override
    public void onActionCompleted() {

    }

    @Override
    public void onActionError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.match_detail_bb_tab_history;
    }

    @Override
    public Observable getObservable(VipcDataProviders dataProviders, String matchId) {
        return dataProviders.getHistoryData(matchId);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        historyBinding = (HistoryTabBinding) binding;//初始化binding
    }
}
