/*
 * Fills a match's live tab. The base class requests getLiveData, and doActionNext passes the info
 * and this tab's binding to bindLiveInfo. That method sets the info and two score totals, then
 * appends one inflated statistics row per player into the guest and home player containers.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.BbLivePlayerStatBinding;
import com.app.vipc.databinding.LiveTabBinding;

import data.VipcDataProviders;

import rx.Observable;

public class MatchDetailTabLiveFragment extends MatchDetailBaseFragment {
    private LiveTabBinding liveBinding;
    private void bindLiveInfo(MatchDetailBbLiveInfo info, LiveTabBinding binding) {
        binding.setInfo(info);
        // Each total is the sum of entries 4, 5 and 6 of that side's score list; for example, 3, 2
        // and 0 give 5. If reading a list throws, the error is logged, and that total, along with
        // any not yet computed, stays 0.
        int homeScore = 0;
        int guestScore = 0;
        try {
            homeScore = info.getScore().getHome().get(4) + info.getScore().getHome().get(5) + info.getScore().getHome().get(6);
            guestScore = info.getScore().getGuest().get(4) + info.getScore().getGuest().get(5) + info.getScore().getGuest().get(6);
        } catch (Exception e) {
            Log.e("MatchDetailTabLive", "overtime error");
        }


        binding.setHomeScore(homeScore);
        binding.setGuestScore(guestScore);
        //add playerStatistics item to layout
        for (MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat : info.getPlayer().getGuest()) {
            BbLivePlayerStatBinding playerStatBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_match_detail_bb_live_player_statistics, container, false);
            playerStatBinding.setPlayerStat(playerStat);
            LinearLayout playerList = (LinearLayout) binding.getRoot().findViewById(R.id.guestPlayerStatistics);
            playerList.addView(playerStatBinding.getRoot());
        }
        for (MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat : info.getPlayer().getHome()) {
            BbLivePlayerStatBinding playerStatBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_match_detail_bb_live_player_statistics, container, false);
            playerStatBinding.setPlayerStat(playerStat);
            LinearLayout playerList = (LinearLayout) binding.getRoot().findViewById(R.id.homePlayerStatistics);
            playerList.addView(playerStatBinding.getRoot());
        }
    }

    @Override
    public void onActionStart() {

    }

    @Override
    public void doActionNext(Object t) {
        bindLiveInfo((MatchDetailBbLiveInfo) t, liveBinding);
    }

    @Override
    public void onActionCompleted() {

    }

    @Override
    public void onActionError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.match_detail_bb_tab_live;
    }

    @Override
    public Observable getObservable(VipcDataProviders dataProviders, String matchId) {
        return dataProviders.getLiveData(matchId);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        liveBinding = (LiveTabBinding) binding;//初始化binding
    }
}
