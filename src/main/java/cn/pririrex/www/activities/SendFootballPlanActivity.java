/*
 * Builds the screen for posting a shared football betting plan. bindViews reads a list of odds and
 * a plan from the intent extras, takes the plan's first issue, and finds the odds items for that
 * issue. Once the stub inflates, it binds a game row from those odds items. buildSolutionRequest
 * turns every plan issue and the typed text into JSON, which Gson then maps to a request object.
 * handleSuccess clears the draft, posts a PostSuccessEvent and finishes with RESULT_OK. Subclasses
 * can override getPlayType and usesFootballRequest to change the type string and the request
 * class.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.FootballIssueInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.SolutionBasketBallRequest;
import cn.pririrex.www.entities.SolutionFootballRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.events.PostSuccessEvent;
import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.CirclePostJczqRowBinding;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * 分享竞足方案的发布页
 */
public class SendFootballPlanActivity extends SendCircleBaseActivity {

    /**
     * Odds groups passed in under "bet_odds". bindViews sets them, and bindPlanOdds searches them
     * for the plan's issue.
     */
    protected ArrayList<SoccerBetOddsInfo> oddsInfos;
    /**
     * Plan passed in under "bet_plan". Its issues map feeds both the preview row and every game
     * entry in the posted JSON.
     */
    protected SoccerBetPlanInfo planInfo;

    @Override
    protected int getPostType() {
        return 3;
    }

    @Override
    protected void bindViews(ActivitySendMainBinding binding) {
        super.bindViews(binding);

        Bundle bundle = getIntent().getExtras();

        oddsInfos = bundle.getParcelableArrayList("bet_odds");
        planInfo = bundle.getParcelable("bet_plan");

        // Only the first value of the issues map is previewed, and which entry comes first follows
        // the map's iteration order. An empty map makes index 0 throw.
        SoccerBetPlanItemInfo issue = (SoccerBetPlanItemInfo) planInfo.getIssues().values().toArray()[0];

        bindPlanOdds(binding, issue);
    }

    /**
     * 从所有赔率中找出与该期次相同的赔率并绑定到视图
     */
    protected void bindPlanOdds(final ActivitySendMainBinding binding, final SoccerBetPlanItemInfo firstItem) {

        // Flattens each odds group into its items and keeps those whose issue equals the plan
        // item's issue. Each match calls bindGame, so several matches each set the stub's inflate
        // listener again.
        Observable.from(oddsInfos)
                .map(info -> extractIssues(info))
                .flatMap(items -> toObservable(items))
                .filter(i -> isSameIssue(firstItem, i))
                .subscribe(i -> {
                    bindGame(firstItem, binding, i);
                });
    }

    /**
     * 比较单项赔率的期次与方案的期次是否相同
     */
    static Boolean isSameIssue(SoccerBetPlanItemInfo item, SoccerBetOddsItemInfo i) {
        // Appending "" turns the odds item's issue into a String before the comparison. For
        // example, an issue of 160501 on the odds side matches a plan issue of "160501".
        return item.getIssue().equals(i.getIssue() + "");
    }

    /**
     * 转换成一个rx对象
     */
    static Observable<SoccerBetOddsItemInfo> toObservable(SoccerBetOddsItemInfo[] ies) {
        return Observable.from(ies);
    }

    /**
     * 取出一组赔率中的所有期次
     */
    private static SoccerBetOddsItemInfo[] extractIssues(SoccerBetOddsInfo info) {

        return info.getIssues();

    }

    /**
     * Combines the plan's picks (spf, rqspf) with the matched item's odds, teams, league, time,
     * concede and issue label into one Games object. Nothing is drawn here; the row is bound only
     * when the stub's view inflates.
     */
    void bindGame(SoccerBetPlanItemInfo item,
                          final ActivitySendMainBinding binding,
                          SoccerBetOddsItemInfo i) {

        final CircleBasePostItemInfo.Games g = new CircleBasePostItemInfo.Games();

        g.setSpf(Arrays.asList(item.getSpf()));
        g.setRqspf(Arrays.asList(item.getRqspf()));
        g.setSpfOdds(getOddList(i.getSpfOdds()));
        g.setRqspfOdds(getOddList(i.getRqspfOdds()));

        g.setHomeTeam(i.getHomeTeam());
        g.setGuestTeam(i.getGuestTeam());
        g.setLeague(i.getLeague());
        g.setDisplayMatchTime(i.getDisplayMatchTime());
        g.setConcede(i.getConcede());
        g.setDisplayIssue(i.getDisplayIssue());

        getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {

            @Override
            public void onInflate(ViewStub stub, View inflated) {

                CirclePostJczqRowBinding jczqRowBinding = DataBindingUtil.bind(inflated);

                jczqRowBinding.setGame(g);

                // Every row starts in the "init" status on this screen.
                jczqRowBinding.setStatus("init");

            }

        });
    }

    /**
     * Keeps only the non-empty picks plus the issue. Gson serialises the entry and the result is
     * parsed back into a JSONObject so it can go into the JSONArray.
     */
    protected void addGameToArray(Gson gson, JSONArray games, SoccerBetPlanItemInfo item) throws JSONException {
        FootballIssueInfo issue = new FootballIssueInfo();
        issue.setSpf(filterNonEmpty(item.getSpf()));
        issue.setRqspf(filterNonEmpty(item.getRqspf()));
        issue.setIssue(item.getIssue());
        games.put(new JSONObject(gson.toJson(issue)));
    }

    /**
     * Drops null and "" entries, returning null rather than an empty array when nothing remains.
     * For example, {"3", "", null} gives {"3"}, and {"", null} gives null.
     */
    private String[] filterNonEmpty(String[] source) {
        List<String> list = new ArrayList<>();
        for (String s : source) {
            if (s != null && !s.equals("")) {
                list.add(s);
            }
        }
        return list.size() > 0 ? list.toArray(new String[list.size()]) : null;
    }

    @Override
    protected void handleException(Throwable t) {

    }

    @Override
    protected void handleSuccess(Response<StatusInfo> response, Retrofit retrofit) {
        draftContent = "";

        cn.trinea.android.common.util.ToastUtils.show(this, "发表成功！");

        EventBus.getDefault().post(new PostSuccessEvent());

        Intent intent = new Intent();

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected ViewStubProxy getStub(ActivitySendMainBinding binding) {

        return binding.jczqStub;

    }

    /**
     * r is null only when buildPostJson failed. Otherwise, usesFootballRequest picks whether the
     * JSON string is mapped to the football or the basketball request class.
     */
    @Override
    protected SolutionBaseRequest buildSolutionRequest() {

        JSONObject json = buildPostJson(planInfo);

        SolutionBaseRequest r;
        if (json == null) {
            r = null;
        } else {
            Gson gson = new Gson();
            r = usesFootballRequest()
                    ? gson.fromJson(json.toString(), SolutionFootballRequest.class)
                    : gson.fromJson(json.toString(), SolutionBasketBallRequest.class);
        }
        return r;
    }

    private JSONObject buildPostJson(SoccerBetPlanInfo planInfo) {
        JSONObject postParam = buildSolutionJson(planInfo);
        JSONObject result = new JSONObject();
        try {
            // An empty edit box falls back to the page title, so posting with no text sends
            // "分享竞足方案" as the content.
            String content = contentEdit.getText().toString() != null && contentEdit.getText().toString().length() != 0 ? contentEdit.getText().toString() : getPageTitle();
            result.put("content", content);
            result.put("solution", postParam);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null result is what makes buildSolutionRequest return a null request.
            result = null;
        }
        return result;
    }

    /**
     * Builds playCode, a games array with one entry per plan issue, and the type from getPlayType.
     * A JSONException is only printed, so a partly filled object can still be returned.
     */
    private JSONObject buildSolutionJson(SoccerBetPlanInfo planInfo) {
        JSONObject solution = new JSONObject();
        Gson gson = new Gson();
        try {
            solution.put("playCode", planInfo.getPlayCode());
            JSONArray games = new JSONArray();
            for (SoccerBetPlanItemInfo item : planInfo.getIssues().values()) {
                addGameToArray(gson, games, item);
            }
            solution.put("games", games);
            solution.put("type", getPlayType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return solution;
    }

    protected boolean usesFootballRequest() {
        return true;
    }

    protected String getPlayType() {
        return "jczq";
    }

    @Override
    protected void handleFailure(Response<StatusInfo> response, Retrofit retrofit) {
    }

    @Override
    protected String getPageTitle() {
        return "分享竞足方案";
    }

    /**
     * Boxes each primitive odd in its original order; an empty array gives an empty list.
     */
    public List<Double> getOddList(double[] odds) {
        List<Double> list = new ArrayList<>();
        for (double odd : odds) {
            list.add(odd);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.planRoot:


                // Only non-blank text is kept as the draft, trimmed, before the screen closes.
                if (contentEdit.getText().toString().trim().length() > 0) {
                    draftContent = contentEdit.getText().toString().trim();
                }

                finish();
                break;

            default:
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the soft keyboard before the superclass handles the menu item.
        AppUtils.toggleSoftInput(false, contentEdit);
        return super.onOptionsItemSelected(item);
    }


}
