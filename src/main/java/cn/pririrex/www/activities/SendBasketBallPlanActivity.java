/*
 * Basketball variant of the football plan-sending screen: the football base drives the flow, and
 * these overrides supply the jclq play type, the post layout and the game data. bindPlanOdds
 * flattens every issue in oddsInfos, keeps those whose issue matches the plan and hands each one
 * to bindGame. bindGame merges the plan's sf, rfsf and dxf picks with that match's odds and teams
 * into a Games object, bound when the view stub inflates. addGameToArray builds the outgoing copy
 * of the same picks with empty entries stripped.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.BasketballIssueInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.CirclePostJclqRowBinding;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class SendBasketBallPlanActivity extends SendFootballPlanActivity {

    /**
     * Picks come from the plan item, while odds, teams, league, concede line and display fields
     * come from the matching odds entry.
     */
    void bindGame(SoccerBetPlanItemInfo planItem, ActivitySendMainBinding mainBinding, SoccerBetOddsItemInfo oddsItemInfo) {
        CircleBasePostItemInfo.Games games = new CircleBasePostItemInfo.Games();
        games.setSf(Arrays.asList(planItem.getSf()));
        games.setRfsf(Arrays.asList(planItem.getRfsf()));
        games.setSfOdds(getOddList(oddsItemInfo.getSfOdds()));
        games.setRfsfOdds(getOddList(oddsItemInfo.getRfsfOdds()));
        games.setHomeTeam(oddsItemInfo.getHomeTeam());
        games.setGuestTeam(oddsItemInfo.getGuestTeam());
        games.setLeague(oddsItemInfo.getLeague());
        games.setDisplayMatchTime(oddsItemInfo.getDisplayMatchTime());
        games.setDxf(Arrays.asList(planItem.getDxf()));
        games.setDxfOdds(getOddList(oddsItemInfo.getDxfOdds()));
        // A missing or empty dxfBase (a match without the total-points play) leaves the base at 0.
        String dxfBase = oddsItemInfo.getDxfBase();
        if (dxfBase != null && !dxfBase.trim().isEmpty()) {
            games.setDxfBase(Double.parseDouble(dxfBase));
        }
        games.setConcede(oddsItemInfo.getConcede());
        games.setDisplayIssue(oddsItemInfo.getDisplayIssue());
        getStub(mainBinding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                CirclePostJclqRowBinding binding = DataBindingUtil.bind(inflated);
                binding.setGame(games);
                binding.setStatus("init");
            }
        });
    }

    /**
     * Returns null when no entry is non-empty, e.g. {"", null}. With exactly one non-empty entry,
     * only that entry is kept, wherever it sits: {"", "3"} gives {"3"} because lastTrueIndex ends
     * at 1.
     */
    private String[] filterNonEmpty(String[] array) {
        int trueCount = 0;
        int lastTrueIndex = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && !array[i].equals("")) {
                trueCount++;
                lastTrueIndex = i;
            }
        }
        String[] buffer = null;
        if (trueCount > 0) {
            buffer = new String[trueCount];
            switch (trueCount) {
                case 1:
                    buffer[0] = array[lastTrueIndex];
                    break;
                case 2:
                    buffer[0] = array[0];
                    buffer[1] = array[1];
                    break;

            }
        }
        return buffer;
    }

    @Override
    protected int getPostType() {
        return 7;
    }

    @Override
    protected void bindViews(ActivitySendMainBinding mainBinding) {
        super.bindViews(mainBinding);
        httpClient.id(R.id.planType).text(R.string.basketball);
    }

    /**
     * With no scheduler set, the chain runs synchronously inside this call. Every matching odds
     * entry calls bindGame, which sets the stub's inflate listener once per match.
     */
    @Override
    protected void bindPlanOdds(ActivitySendMainBinding mainBinding, SoccerBetPlanItemInfo planItem) {
        // 取出各期赔率，只保留与方案同一期的比赛
        Observable.from(oddsInfos)
                .map(SendBasketBallPlanActivity::extractIssues2)
                .flatMap(SendBasketBallPlanActivity::fromOdds)
                .filter(oddsItem -> isSameIssue2(planItem, oddsItem))
                .subscribe(oddsItem -> bindGame(planItem, mainBinding, oddsItem));
    }

    /**
     * Compares the two as strings: the odds issue is concatenated with "", so a plan issue "1001"
     * matches an odds issue 1001.
     */
    static Boolean isSameIssue2(SoccerBetPlanItemInfo planItem, SoccerBetOddsItemInfo oddsItem) {
        return planItem.getIssue().equals(oddsItem.getIssue() + "");
    }

    static Observable<SoccerBetOddsItemInfo> fromOdds(SoccerBetOddsItemInfo[] odds) {
        return Observable.from(odds);
    }

    static SoccerBetOddsItemInfo[] extractIssues2(SoccerBetOddsInfo oddsInfo) {
        return oddsInfo.getIssues();
    }

    @Override
    protected void addGameToArray(Gson gson, JSONArray gameArray, SoccerBetPlanItemInfo planItem) throws JSONException {
        BasketballIssueInfo ball = new BasketballIssueInfo();
        ball.setSf(filterNonEmpty(planItem.getSf()));
        ball.setRfsf(filterNonEmpty(planItem.getRfsf()));
        ball.setIssue(planItem.getIssue());
        ball.setDxf(filterNonEmpty(planItem.getDxf()));
        ball.setDisplayMatchTime(planItem.getDisplayMatchTime());
        gameArray.put(new JSONObject(gson.toJson(ball)));
    }

    @Override
    protected ViewStubProxy getStub(ActivitySendMainBinding mainBinding) {
        // This is the same stub whose inflate listener bindGame sets.
        return mainBinding.viewStubGame;
    }

    @Override
    protected String getPageTitle() {
        return "分享竞篮方案";
    }

    @Override
    protected String getPlayType() {
        return "jclq";
    }

    @Override
    protected boolean usesFootballRequest() {
        return false;
    }
}
