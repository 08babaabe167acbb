/*
 * Shows single-match ("dc") football results grouped under one issue and lets the user switch
 * issues from a menu picker. loadResults reads the "issue" intent extra and fetches a JSON object
 * holding a "list" of results and an "issues" array. It keeps the issues for the picker and binds
 * the parsed results as a single expanded group named after the issue. The picker writes the
 * chosen issue back into the intent extras and reloads with a fresh DcResultAdapter, so that extra
 * is the state both methods share. DcResultAdapter replaces the parent's result columns with a
 * handicap outcome and a label built from the total goals' size and parity.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;

import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SoccerDCLotteryResultActivity extends SoccerLotteryResultActivity {

    /**
     * Empty until the first successful load, so a picker opened before then lists nothing.
     */
    private String[] issues = new String[]{};
    /**
     * Issue of the last successful load, used to preselect that issue in the picker.
     */
    private String currentIssue = "";

    private void showNoData() {
        listView.setAdapter((ExpandableListAdapter) null);
        cn.trinea.android.common.util.ToastUtils.show(this, getString(R.string.withOutData));
    }

    /**
     * Returns -1 when currentIssue is not among issues, which leaves the picker with no item
     * checked.
     */
    private  int findIssueIndex(){
        int index = -1;
        for (int i = 0; i < issues.length; i++) {
            if (currentIssue.equals(issues[i])){
                index = i;
                break;
            }
        }

        return index;
    }

    private void showIssuePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个期次");
        builder.setSingleChoiceItems(issues, findIssueIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing the choice in the intent is how loadResults learns which issue to fetch,
                // and the choice stays for later reloads.
                getIntent().putExtra("issue", issues[which]);
                loadResults(createAdapter(), null);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected String formatTitle(AthleticLotteryResultInfo info) {
        // The cast holds because parseResults here only creates SoccerLotteryResultInfo items.
        SoccerLotteryResultInfo soccerInfo = (SoccerLotteryResultInfo) info;
        return info.getLeague() + "\n" + soccerInfo.getNo() + "\n" + soccerInfo.getMatch();
    }

    @Override
    protected void initViews() {
        // The parent's initViews sets its own title and skips the bottom bar because
        // isHideEntrance returns true here; this title then replaces the parent's.
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.SoccerDCLottery));
    }

    @Override
    protected void loadResults(final AthleticLotteryResultActivity.ResultAdapter adapter, final Date date) {
        final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        final String issue = getIntent().getStringExtra("issue");
        Call<JsonObject> call = VipcApiFactory.getDcProviders().getResultSportDC(getGameCode(), issue);
        call.enqueue(new ProgressCallback<JsonObject>(dialog) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                try {
                    // The Gson JsonObject is turned back into text so org.json can pull out both
                    // arrays; a missing key throws JSONException, which is only logged and leaves
                    // the list as it was.
                    JSONObject resultObject = new JSONObject(response.body().toString());
                    String resultsString = resultObject.getJSONArray("list").toString();
                    Gson gson = new Gson();
                    JSONArray issuesArray = resultObject.getJSONArray("issues");
                    // Issues are stored before the results are checked, so the picker is refreshed
                    // even when this issue has no results.
                    issues = gson.fromJson(issuesArray.toString(), String[].class);
                    currentIssue = issue;
                    AthleticLotteryResultInfo[] results = parseResults(resultsString);
                    // An empty result set clears the list and shows a toast instead of leaving the
                    // previous issue on screen.
                    if (results == null || results.length <= 0) {
                        showNoData();
                        return;
                    }

                    List<AthleticLotteryResultInfo> list = new ArrayList<AthleticLotteryResultInfo>();
                    for (AthleticLotteryResultInfo infos : results) {
                        list.add(infos);
                    }
                    if (list.size() > 0) {
                        // All results go into one group keyed by the issue, so only group 0 needs
                        // expanding.
                        adapter.setGroup(issue, list);
                        listView.setAdapter(adapter);
                        listView.setOnHeaderUpdateListener(adapter);
                        listView.expandGroup(0);
                    }else{
                        showNoData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected AthleticLotteryResultInfo[] parseResults(String json) {
        return (new Gson()).fromJson(json, SoccerLotteryResultInfo[].class);
    }

    @Override
    protected String getGameCode() {
        // Passed as the game code to getResultSportDC, and returned by getGameCode for the
        // parent's use.
        return "dc";
    }

    @Override
    protected AthleticLotteryResultActivity.ResultAdapter createAdapter() {
        return new DcResultAdapter(this);
    }

    @Override
    public boolean isHideEntrance() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                // action_right1 opens the issue picker; every other item goes to the parent.
                showIssuePicker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public class DcResultAdapter extends SoccerLotteryResultActivity.SoccerResultAdapter {

        public DcResultAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        protected int getResultColor(AthleticLotteryResultInfo info){
            int color = getResources().getColor(android.R.color.black);
            int[] scores = info.getFull();
            if (scores != null && scores.length > 0){
                int result = scores[0] - scores[1];
                if (result > 0){
                    color = getResources().getColor(R.color.winColor);
                } else if (result == 0){
                    color = getResources().getColor(R.color.drawColor);
                } else{
                    color = getResources().getColor(R.color.loseColor);
                }
            }
            return color;
        }


        @Override
        protected String getResult1(AthleticLotteryResultInfo info) {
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
        protected String getResult2(AthleticLotteryResultInfo info) {
            int[] scores = info.getFull();
            String sp = "--";
            if (scores != null && scores.length > 0) {
                String sxds;
                if(scores[0] + scores[1] > 2){
                    sxds = "上";
                }else{
                    sxds = "下";
                }
                if((scores[0] + scores[1]) % 2 == 0){
                    sxds  = sxds + "双";
                }else{
                    sxds  = sxds + "单";
                }
                sp = sxds;
            }
            return sp;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo info) {
            int[] scores = info.getFull();
            if (scores != null && scores.length > 0){
                return super.getResult3(info);
            }else{
                return "";
            }
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo info){
            // Odds columns follow the replaced results: column 1 reads rqspf and column 2 reads
            // sxds.
            return ""+((SoccerLotteryResultInfo) info).getRqspf();
        }
        @Override
        protected String getSp2(AthleticLotteryResultInfo info){
            return ""+((SoccerLotteryResultInfo) info).getSxds();

        }
        @Override
        protected String getResultNote(AthleticLotteryResultInfo info) {
            // Blank without a half-time score; otherwise the parent's half-time note.
            int[] scores = ((SoccerLotteryResultInfo)info).getHalf();
            if (scores != null && scores.length > 0){
                return super.getResultNote(info);
            }else{
                return "";
            }
        }
        @Override
        public void updatePinnedHeader(View headerView, int positionInAdapter) {
            // Header text wraps getGroupTitle of the top visible group in "第" and "期".
            int firstVisibleGroupPos = positionInAdapter;
            com.androidquery.AQuery viewHolder = new com.androidquery.AQuery(headerView);
            viewHolder.id(R.id.date).text("第" + getGroupTitle(firstVisibleGroupPos) + "期");
        }
    }
}
