/*
 * Reuses the soccer bet-list screen for basketball by overriding its hooks: the list request, the
 * adapter used for fresh and restored data, the send-plan target and the title.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.adapters.BasketBallBetListAdapter;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BasketBallBetListActivity extends SoccerBetListActivity {

    @Override
    protected Call<SoccerBetListInfo> createBetListCall() {
        // Basketball endpoint that returns the same SoccerBetListInfo type as the soccer list.
        return VipcApiFactory.getCommunityProviders().getBasketBallBetList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The basketball-only header is shown after super.onCreate has set up the layout and
        // httpClient.
        httpClient.id(R.id.jclq_header).visibility(View.VISIBLE);
    }

    @Override
    protected void restoreFromBundle(Bundle savedInstanceState) {
        // The list is restored only when both "bet_plan" and "bet_odds" are present; otherwise it
        // is left untouched.
        SoccerBetPlanInfo betPlanInfo = savedInstanceState.getParcelable("bet_plan");
        ArrayList<SoccerBetOddsInfo> betOdds = savedInstanceState.getParcelableArrayList("bet_odds");
        if (betPlanInfo != null && betOdds != null) {
            BasketBallBetListAdapter adapter = new BasketBallBetListAdapter(betOdds, this, betPlanInfo);
            listView.setAdapter(adapter);
            bindAdapter(adapter);
        }
    }

    @Override
    protected void showOdds(List<SoccerBetOddsInfo> data) {
        // Fresh odds get an adapter with no plan, unlike the restore path.
        BasketBallBetListAdapter adapter = new BasketBallBetListAdapter(data, this);
        listView.setAdapter(adapter);
        bindAdapter(adapter);
    }

    @Override
    protected Intent createSendPlanIntent() {
        // Sending a plan opens the basketball version of the plan screen.
        return new Intent(BasketBallBetListActivity.this, SendBasketBallPlanActivity.class);
    }

    @Override
    protected String getTitleText() {
        return "竞彩篮球";
    }
}
