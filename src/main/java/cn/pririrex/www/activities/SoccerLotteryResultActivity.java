/*
 * Shows competitive football ("jczq") results by date on top of AthleticLotteryResultActivity,
 * which this class supplies with a game code, a parser, an adapter and a cutoff hour. Choosing a
 * date reloads with a fresh SoccerResultAdapter before the parent's own handling runs. Unless
 * isHideEntrance returns true, a bottom bar offers three entrances that onClick opens.
 * SoccerResultAdapter turns each result's full-time and half-time score arrays into the result
 * columns and reads the odds columns straight from SoccerLotteryResultInfo fields.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class SoccerLotteryResultActivity extends AthleticLotteryResultActivity {

    /**
     * Holds the adapter from the latest createAdapter call; each reload replaces it.
     */
    private SoccerResultAdapter adapter;

    /**
     * Read only through isHideEntrance, which subclasses may override instead.
     */
    protected boolean hideEntrance = false;

    @Override
    protected void initViews() {
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.SoccerLottery));
        // The bottom bar stays hidden unless this check passes; its three buttons route back to
        // this activity's onClick.
        if (!isHideEntrance()) {
            (httpClient.id(R.id.bottomBarRoot)).visibility(View.VISIBLE);
            (httpClient.id(R.id.bottomOne).text("专家分析")).clicked(this);
            (httpClient.id(R.id.bottomTwo).text("买量分布")).clicked(this);
            (httpClient.id(R.id.bottomThree).text("单场推荐")).clicked(this);
        }
    }

    @Override
    protected AthleticLotteryResultInfo[] parseResults(String json) {
        return (new Gson()).fromJson(json, SoccerLotteryResultInfo[].class);
    }

    @Override
    protected String getGameCode() {
        return "jczq";
    }

    @Override
    protected AthleticLotteryResultActivity.ResultAdapter createAdapter() {
        adapter = new SoccerResultAdapter(this);
        return adapter;
    }

    @Override
    protected int getCutoffHour() {
        return 12;
    }

    public boolean isHideEntrance() {
        return hideEntrance;
    }

    @Override
    public void onClick(View v) {
        // The parent sees every click first; the bottom buttons are then handled here, and both
        // web pages get in=jczq_result appended to their parameters.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bottomThree:
                startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class));
                break;
            case R.id.bottomOne:
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.EXPERT_NEWS+"&in=jczq_result"));
                break;
            case R.id.bottomTwo:
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.JC_BUY+"&in=jczq_result"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDateSelected(Date date) {
        // Results load before the parent's onDateSelected runs, each time into a new adapter.
        loadResults(createAdapter(), date);
        super.onDateSelected(date);
    }

    @Override
    public void onDateUnselected(Date date) {
    }

    public class SoccerResultAdapter extends AthleticLotteryResultActivity.ResultAdapter {

        public SoccerResultAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        protected int getChildLayoutId() {
            return R.layout.list_item_athletic_lottery_result;
        }


        /**
         * Compares index 0 with index 1 of the score array; a null or empty array gives "--".
         */
        public String formatResult(int[] scores) {
            if (scores != null && scores.length > 0) {
                if (scores[0] > scores[1]) {
                    return getString(R.string.win);
                } else if (scores[0] == scores[1]) {
                    return getString(R.string.draw);
                } else {
                    return getString(R.string.lose);
                }
            } else {
                return "--";
            }
        }

        @Override
        protected String getResult1(AthleticLotteryResultInfo info) {
            return formatResult(info.getFull());
        }

        /**
         * Same handicap rule as the single-match adapter, comparing scores[1] - scores[0] with the
         * concede value. Example: 0:2 with concede "+1" gives rqs 1 and result 2, which is above
         * 1, so "负".
         */
        @Override
        protected String getResult2(AthleticLotteryResultInfo info) {
            int[] scores = info.getFull();
            String sp = "--";
            if (scores != null && scores.length > 0) {
                if(info.getConcede().equals("")){
                    info.setConcede("0");
                }

                if( info.getConcede().contains("+")){
                    info.setConcede(info.getConcede().substring(1));
                }
                int rqs = Integer.valueOf(info.getConcede());
                int result = scores[1] - scores[0];

                if (result > rqs) {
                    sp = "负" + "(" + formatSignedNumber(rqs) + ")";
                } else if (result == rqs) {
                    sp = "平(" + formatSignedNumber(rqs) + ")";
                } else {
                    sp = "胜(" + formatSignedNumber(rqs) + ")";
                }
            }
            return sp;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo info) {
            int[] scores = info.getFull();
            String sp = "--";
            if (scores != null && scores.length > 0) {
                sp = scores[0] + ":" + scores[1];
            }
            return sp;
        }

        @Override
        protected String getResult4(AthleticLotteryResultInfo info) {
            int[] scores = info.getFull();
            String sp = "--";
            if (scores != null && scores.length > 0) {
                // Integer addition runs before the string join, so 2:1 gives "3球", not "21球".
                sp = scores[0] + scores[1] + "球";
            }
            return sp;
        }

        @Override
        protected String getResult5(AthleticLotteryResultInfo info) {
            int[] half = ((SoccerLotteryResultInfo) info).getHalf();
            int[] scores = info.getFull();
            String sp = "--";
            if (scores != null && scores.length > 0) {
                // Half-time outcome, then the full-time one. Only the full score is checked, so a
                // missing half-time score puts "--" first.
                sp = formatResult(half) + formatResult(scores);
            }
            return sp;
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo info) {
            return "" + info.getSpf();
        }
        @Override
        protected String getSp2(AthleticLotteryResultInfo info){
            return ""+((SoccerLotteryResultInfo) info).getRqspf();

        }

        @Override
        protected String getSp3(AthleticLotteryResultInfo info){
            return ""+((SoccerLotteryResultInfo) info).getBf();

        }
        @Override
        protected String getSp4(AthleticLotteryResultInfo info){
            return ""+((SoccerLotteryResultInfo) info).getJq();
        }

        @Override
        protected String getSp5(AthleticLotteryResultInfo info){
            return ""+((SoccerLotteryResultInfo) info).getBqc();

        }
        @Override
        protected String getResultNote(AthleticLotteryResultInfo info) {
            int[] scores = ((SoccerLotteryResultInfo)info).getHalf();
            // Half-time score as "h:a", or "--" when there is none.
            if (scores != null && scores.length > 0){
                return scores[0] + ":" + scores[1];
            }else{
                return "--";
            }
        }

        @Override
        protected String getResultMain(AthleticLotteryResultInfo info) {
            // A cancelled match shows "取消" instead of the score from getResult3.
            if (info.isCancel()){
                return "取消";
            }else{
                return getResult3(info);
            }
        }
        @Override
        protected String getHomeAway(AthleticLotteryResultInfo info) {
            return info.getHome() + " vs " + info.getAway();
        }
    }
}
