/*
 * Basketball version of the lottery-result screen: it supplies the game code, parsing into
 * basketball result objects, a cutoff hour, bottom-bar links and a row adapter. The adapter treats
 * score index 0 as home and index 1 as away. From those it builds win/lose, handicap, over/under
 * and margin labels, shows "--" when the score array is null or empty, and shows the score and
 * teams with the away side first.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.BasketballLotteryResultInfo;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class BasketBallLotteryResultActivity extends AthleticLotteryResultActivity {
    private BasketBallResultAdapter resultAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.BasketLottery));

        // Shows the bottom bar and routes its three buttons to onClick below.
        httpClient.id(R.id.bottomBarRoot).visibility(View.VISIBLE);

        httpClient.id(R.id.bottomOne).text("专家分析").clicked(this);

        httpClient.id(R.id.bottomTwo).text("比分直播").clicked(this);

        httpClient.id(R.id.bottomThree).text("单场推荐").clicked(this);
    }


    @Override
    protected AthleticLotteryResultInfo[] parseResults(String content) {
        Gson gson = new Gson();
        // Parsing into the basketball subclass is what lets the adapter cast each result to
        // BasketballLotteryResultInfo.
        return gson.fromJson(content, BasketballLotteryResultInfo[].class);
    }

    @Override
    protected String getGameCode() {
        return "jclq";
    }

    @Override
    protected ResultAdapter createAdapter() {
        resultAdapter = new BasketBallResultAdapter(this);
        return resultAdapter;
    }

    @Override
    protected int getCutoffHour() {
        // Basketball's cutoff hour, handed to the base class.
        return 15;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; only the three bottom buttons are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bottomThree:
                Intent singleIntent = new Intent(getApplicationContext(), MatchRecommendActivity.class).putExtra("defaultLive", 1);
                startActivity(singleIntent);
                break;
            case R.id.bottomOne:
                // The expert page is the EXPERT_NEWS address with "&in=jczq_result" appended.
                Intent expertIntent = new Intent(getApplicationContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.EXPERT_NEWS + "&in=jczq_result");
                startActivity(expertIntent);
                break;
            case R.id.bottomTwo:
                Intent scoreIntent = new Intent(getApplicationContext(), MatchLiveActivity.class).putExtra("defaultLive", 1);
                startActivity(scoreIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onDateSelected(Date date) {
        // A new adapter is made, which also replaces resultAdapter, and that date's results are
        // loaded before the base class handles the selection.
        loadResults(createAdapter(), date);
        super.onDateSelected(date);
    }


    public class BasketBallResultAdapter extends ResultAdapter {
        public BasketBallResultAdapter(Context context) {
            super(context);
        }

        public String formatConcede(float concede) {
            // Positive handicaps get a plus sign: 3.5 gives "+3.5", -3.5 gives "-3.5" and 0 gives
            // "0.0".
            return concede > 0 ? "+" + concede : concede + "";
        }

        public String getResultLabel(int[] score) {
            if (score != null && score.length > 0) {
                // A tie is not greater, so it counts as a loss.
                return score[0] > score[1] ? getString(R.string.win) : getString(R.string.lose);
            }
            return "--";
        }

        @Override
        protected String getResult1(AthleticLotteryResultInfo result) {
            String resultLabel = getResultLabel(result.getFull());
            if (!"--".equals(resultLabel)) {
                return "主" + resultLabel;
            } else {
                return resultLabel;
            }
        }

        @Override
        protected String getResult2(AthleticLotteryResultInfo result) {
            int[] fullScore = result.getFull();
            if (fullScore != null && fullScore.length > 0) {
                float concedePoint = Float.valueOf(result.getConcede());
                // The handicap is added to the home score: 98 + (-5.5) = 92.5 against 95 gives
                // "主负(-5.5)".
                return fullScore[0] + concedePoint > fullScore[1] ? "主胜" + "(" + formatConcede(concedePoint) + ")" : "主负" + "(" + formatConcede(concedePoint) + ")";
            }

            return "--";
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;
            int[] fullScore = result.getFull();
            if (fullScore != null && fullScore.length > 0 && !"--".equals(r.getDxfx())) {
                // The line comes from dxfx: 98 + 95 = 193 against 190.5 gives the big-score label
                // with "(190.5)"; a total equal to the line counts as small.
                return fullScore[0] + fullScore[1] > Float.valueOf(r.getDxfx()) ? getString(R.string.bigScore) + "(" + r.getDxfx() + ")" : getString(R.string.smallScore) + "(" + r.getDxfx() + ")";
            }

            return "--";
        }

        @Override
        protected String getResult4(AthleticLotteryResultInfo result) {
            int[] fullScore = result.getFull();
            if (fullScore != null && fullScore.length > 0) {
                // Margin label: 98:95 gives "主胜 3"; a tie gives "客胜 0".
                return fullScore[0] > fullScore[1] ? "主胜 " + (fullScore[0] - fullScore[1]) : "客胜 " + (fullScore[1] - fullScore[0]);

            }
            return "--";
        }

        @Override
        protected String getResult5(AthleticLotteryResultInfo result) {
            int[] fullScore = result.getFull();
            if (fullScore != null && fullScore.length > 0) {
                return fullScore[0] > fullScore[1] ? getString(R.string.homeWin) + (fullScore[0] - fullScore[1]) : getString(R.string.awayWin) + (fullScore[1] - fullScore[0]);

            }
            return "--";
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;

            // Values of -1 or below are shown as "-".
            return r.getSpf() <= -1 ? "-" : r.getSpf() + "";
        }

        @Override
        protected String getSp2(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;
            return r.getRfspf() + "";
        }

        @Override
        protected String getSp3(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;
            return r.getDxf() + "";
        }

        @Override
        protected String getSp4(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;
            return r.getSfc() + "";
        }

        @Override
        protected String getSp5(AthleticLotteryResultInfo result) {
            BasketballLotteryResultInfo r = (BasketballLotteryResultInfo) result;
            return r.getSfc() + "";
        }

        @Override
        protected String getResultNote(AthleticLotteryResultInfo result) {
            int[] score = result.getFull();
            if (score != null && score.length > 0) {
                // The note is the total points, for example 98 + 95 gives "193".
                return (score[0] + score[1]) + "";
            }
            return "--";
        }

        @Override
        protected String getResultMain(AthleticLotteryResultInfo result) {
            // A cancelled match shows "取消" even if a score is present.
            if (result.isCancel()) {
                return "取消";
            }
            int[] fullScore = result.getFull();
            // The away score comes first: [98, 95] gives "95:98", matching the away-vs-home order
            // of getHomeAway.
            return fullScore != null && fullScore.length > 0 ? fullScore[1] + ":" + fullScore[0] : "--";
        }

        @Override
        protected String getHomeAway(AthleticLotteryResultInfo result) {
            return result.getAway() + " vs " + result.getHome();
        }

        @Override
        protected int getChildLayoutId() {
            return R.layout.list_item_basketball_lottery_result;
        }
    }
}
