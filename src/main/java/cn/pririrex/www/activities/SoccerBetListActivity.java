/*
 * Lets the user pick football matches for a recommendation plan and hands the selection to a
 * sending screen. On create it either rebuilds the list from a plan and odds passed in as extras
 * or fetches the match list from the network. Both paths end in bindAdapter, which expands every
 * group and shows the bottom action bar. remainTimes is filled by each successful fetch and gates
 * the ready button. submitPlan packs the adapter's plan and odds under the same "bet_plan" and
 * "bet_odds" keys that restoreFromBundle reads, and an OK result from the sending screen posts
 * PlanSentEvent and closes this one.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.adapters.SoccerBetListAdapter;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.events.PlanSentEvent;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SoccerBetListActivity extends BaseActivity implements View.OnClickListener {

    protected PinnedHeaderExpandableListView listView;
    /**
     * Set from getRemainTimes on each successful fetch and stays 0 until then, so before any load
     * the ready button refuses to submit.
     */
    protected int remainTimes;  // 可推荐的剩余场次

    /**
     * Subclasses can override this to fetch a different list; fetchBetList calls it once per
     * fetch, so each load gets its own Call.
     */
    protected Call<SoccerBetListInfo> createBetListCall() {
        return VipcApiFactory.getCommunityProviders().getSoccerBetList();
    }

    /**
     * Runs instead of a network fetch when the activity starts with extras. Both keys must be
     * present; if either is missing, no adapter is set and nothing is fetched, so the list stays
     * empty.
     */
    protected void restoreFromBundle(Bundle extras) {
        SoccerBetPlanInfo planInfo = extras.getParcelable("bet_plan");
        ArrayList<SoccerBetOddsInfo> odds = extras.getParcelableArrayList("bet_odds");
        if (planInfo != null && odds != null) {
            SoccerBetListAdapter adapter = new SoccerBetListAdapter(odds, this, planInfo);
            listView.setAdapter(adapter);
            bindAdapter(adapter);
        }
    }

    /**
     * Shared last step of both the fetched path (showOdds) and the restored path
     * (restoreFromBundle).
     */
    protected void bindAdapter(SoccerBetListAdapter adapter) {
        listView.setOnHeaderUpdateListener(adapter);
        // The bound is taken once, before any group is expanded, so expanding groups inside the
        // loop does not move it.
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
        // Once a list is bound, the bottom bar appears and any empty view left by an earlier
        // failed fetch is hidden.
        httpClient.id(R.id.bottomActionBar).visibility(View.VISIBLE);
        httpClient.id(R.id.emptyView).visibility(View.GONE);
    }

    protected void showOdds(List<SoccerBetOddsInfo> odds) {
        // Built without a saved plan, unlike restoreFromBundle, which passes the plan it was
        // handed.
        SoccerBetListAdapter adapter = new SoccerBetListAdapter(odds, this);
        listView.setAdapter(adapter);
        bindAdapter(adapter);
    }

    /**
     * flag true sends the current adapter's plan and odds. flag false forwards the "bet_plan" and
     * "bet_odds" extras this activity was started with, and finishes without starting anything
     * when there were no extras.
     */
    protected void submitPlan(boolean flag) {
        // No adapter means no list is loaded, for example right after btn_clear while the reload
        // is still running, so nothing can have been selected.
        if (listView.getExpandableListAdapter() == null) {
            cn.trinea.android.common.util.ToastUtils.show(this, getString(R.string.atLeastSelectMatch));
            return;
        }
        final SoccerBetPlanInfo planInfo = ((SoccerBetListAdapter) listView.getExpandableListAdapter()).getPlanInfo();
        final ArrayList<SoccerBetOddsInfo> oddsInfos = ((SoccerBetListAdapter) listView.getExpandableListAdapter()).getOddsList();
        Intent intent = createSendPlanIntent();
        Bundle oldbundle = getIntent().getExtras();
        Bundle bundle = new Bundle();
        // A plan whose issues map is empty means no match was picked, so the user gets the same
        // hint as when there is no list.
        if (planInfo.getIssues().values().size() == 0 || planInfo == null) {
            cn.trinea.android.common.util.ToastUtils.show(this, getString(R.string.atLeastSelectMatch));
        } else {
            if (flag){
                bundle.putParcelable("bet_plan", planInfo);
                bundle.putParcelableArrayList("bet_odds", oddsInfos);
            }else{
                if (oldbundle == null){
                    finish();
                    return;
                }
                bundle.putParcelable("bet_plan", oldbundle.getParcelable("bet_plan"));
                bundle.putParcelableArrayList("bet_odds", oldbundle.getParcelableArrayList("bet_odds"));
            }
            intent.putExtras(bundle);
            MobclickAgent.onEvent(this, "onSendFootBallPlanClicked");
            // onActivityResult reacts only to this request code 1 together with RESULT_OK.
            startActivityForResult(intent, 1);
        }

    }


    protected Intent createSendPlanIntent() {
        return new Intent(this, SendFootballPlanActivity.class);
    }


    /**
     * 得到顶部titlebar文字
     */
    protected String getTitleText() {
        return "竞彩足球";
    }

    /**
     * 得到赛事列表
     *
     */
    protected void fetchBetList() {
        // The back key can cancel the dialog but a touch outside cannot; the dialog is handed to
        // ProgressCallback together with the call.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "请稍后……");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<SoccerBetListInfo> call = createBetListCall();
        call.enqueue(new ProgressCallback<SoccerBetListInfo>(dialog) {

            @Override
            protected void onSuccess(Response<SoccerBetListInfo> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                // Kept in the field for the btn_ready check in onClick, and also shown in the
                // header text below.
                remainTimes = response.body().getRemainTimes();
                List<SoccerBetOddsInfo> odds = response.body().getDays();
                final TextView textView = (TextView) findViewById(R.id.tv_select_match);
                String head = getString(R.string.selected);
                // Worked example: with remainTimes 12 the number is two characters long, so red
                // covers [6, 8) and black covers 8 to the end of the text.
                SpannableString str = new SpannableString(head + remainTimes  + getString(R.string.match));
                // the count is highlighted from a fixed offset of 6 characters
                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6, (6 +  ("" + remainTimes).length() ), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)), 6 +  ("" + remainTimes).length(), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
                textView.setText(str);

                // A null day list leaves both the hint and the current list untouched; an empty
                // one shows the no-match hint without replacing the adapter.
                if (odds != null) {
                    if (odds.size() == 0) {
                        httpClient.id(R.id.noMatchHint).visibility(View.VISIBLE);
                    } else {
                        httpClient.id(R.id.noMatchHint).visibility(View.GONE);
                        showOdds(odds);
                    }
                }
            }

            @Override
            protected void onError(Response<SoccerBetListInfo> response, Retrofit retrofit) {
                super.onError(response, retrofit);
                // With nothing loaded yet, the tappable empty view takes the list's place; with a
                // list already shown, only a toast appears and the list stays.
                if (listView.getAdapter() == null) {
                    showEmptyView();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), R.string.networkError);
                }
            }
        });
    }

    protected void showEmptyView() {

        View emptyView = findViewById(R.id.emptyView);
        // The first time, the stub is inflated into its real layout; on later failures the view
        // found is no longer a stub and is just made visible again.
        if (emptyView instanceof ViewStub) {
            emptyView = ((ViewStub) emptyView).inflate();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping retries the fetch and hides the empty view; a new failure brings it back
                // through onError.
                fetchBetList();
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new PlanSentEvent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Dropping the adapter throws away every selection; the fresh fetch then builds a
                // new adapter with nothing selected.
                listView.setAdapter((ExpandableListAdapter) null);
                fetchBetList();
                break;
            case R.id.btn_ready:
                // remainTimes is 0 both when the count has run out and before any fetch has
                // succeeded; either way submitPlan is not reached.
                if (remainTimes == 0) {
                    cn.trinea.android.common.util.ToastUtils.show(this, "本周推荐次数已经用完");
                    break;
                }
                submitPlan(true);
                break;
            case R.id.Introduction:
                // The tag starts at 1 in onCreate and moves 1 to 2 to hidden: the first tap swaps
                // in the second image and the second tap hides the overlay.
                Integer flag = (Integer) v.getTag();
                switch (flag){
                    case 1:
                        v.setTag(2);
                        ((ImageView) v).setImageResource(R.drawable.introduce_jc_2);
                        break;
                    case 2:
                        v.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_soccer_bet_list_activity);
        getSupportActionBar().setTitle(getTitleText());

        listView = (PinnedHeaderExpandableListView) findViewById(R.id.expandListView);

        // The preference defaults to true and is written false right after the overlay is shown,
        // so the introduction appears only on the first launch.
        if (cn.trinea.android.common.util.PreferencesUtils.getBoolean(this, "sportIntroduceSwitch", true)){
            httpClient.id(R.id.Introduction).getImageView().setVisibility(View.VISIBLE);
            httpClient.id(R.id.Introduction).getImageView().setTag(1);
            httpClient.id(R.id.Introduction).getImageView().setOnClickListener(this);
            cn.trinea.android.common.util.PreferencesUtils.putBoolean(this, "sportIntroduceSwitch", false);
        }

        httpClient.id(R.id.btn_clear).clicked(this);
        httpClient.id(R.id.btn_ready).clicked(this);
        Bundle bundle = getIntent().getExtras();
        // Extras mean an earlier plan is coming back, so the list is rebuilt locally and
        // fetchBetList is skipped.
        if (bundle != null){
            restoreFromBundle(bundle);
            return;
        }

        fetchBetList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cn.trinea.android.common.util.PreferencesUtils.putInt(this, PreferencesNames.TEMP_TYPE, 0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }


}
