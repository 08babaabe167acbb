/*
 * Shows 胜负过关 results for one issue named by the "issue" intent extra, with an advert in the bottom
 * bar. RecyclerViewLoadingManager drives the list through the ListLoader methods: getFirstPageData
 * enqueues the call from getRetrofitFirstCall with a callback from the manager, and the response
 * becomes rows through jsonToList and an adapter through generateAdapter. There is a single page,
 * so needLoadMore returns false and the next-page methods do nothing. Picking an issue from the
 * menu picker or a radio group writes it back into the intent and reloads, because
 * getRetrofitFirstCall reads the extra on each call.
 */
package cn.pririrex.www.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import cn.pririrex.www.adapters.AthleticLotteryAdapter;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AthleticLotteryInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.AppUtils;
import com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding;
import data.VipcApiFactory;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DCSFCLotteryResultActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, RecyclerViewLoadingManager.ListLoader {

    private List<AthleticLotteryInfo> lotteryList;
    private RecyclerViewLoadingManager loadingManager;
    private UltimateRecyclerView recyclerView;
    private ActivityDcsfcresultLobbyBinding binding;
    /**
     * The issues that can be chosen, replaced by each response. The list is empty until the first
     * response arrives, so the picker has no options before that.
     */
    private List<String> issues = new ArrayList<>();
    /**
     * The issue of the latest request, used to preselect it in the picker.
     */
    private String currentIssue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dcsfcresult_lobby);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        getFirstPageData(true);
        recyclerView.a(false);

        getSupportActionBar().setTitle("胜负过关");
        // Passes showAdvert as the callback for the loaded advert.
        AppUtils.loadAdvert(httpClient, this::showAdvert);
    }

    /**
     * Looks at lstData only for the empty check and builds the adapter from lotteryList, which
     * jsonToList has just set. Returns null when there are no rows.
     */
    @Override
    public BaseRecyclerAdapter generateAdapter(List lstData) {
        if (lstData == null || lstData.isEmpty()) {
            return null;
        }
        return new AthleticLotteryAdapter(lotteryList);
    }

    @Override
    public void getFirstPageData(boolean isForce) {
        // isForce is not consulted; each call sends a new request for the issue now in the intent.
        RecyclerViewLoadingManager.RefreshCallback callback = loadingManager.createResponseCallback(100);
        Call call = getRetrofitFirstCall();
        call.enqueue(callback);
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 before any response has been converted.
        return lotteryList != null ? lotteryList.size() : 0;
    }

    @Override
    public void onNextPageDataLoaded(List lstData) {
    }

    @Override
    public Call getRetrofitFirstCall() {
        // Read on every call so that a newly chosen issue is requested; null when the extra is
        // absent.
        currentIssue = getIntent().getStringExtra("issue");
        return VipcApiFactory.getDcProviders().getDCSFC(currentIssue);
    }

    // 在列表首位插入一条只带期次和日期的头部数据
    @Override
    public List jsonToList(Object data, int load_type) {
        SFGGInfo sfggInfo = (SFGGInfo) data;
        issues = sfggInfo.getIssues();
        lotteryList = new ArrayList<>();
        lotteryList = sfggInfo.getList();
        // With 10 results the list grows to 11, and the header row copies only the issue and date
        // of the first result. The insert goes into the list object returned by getList.
        if (lotteryList.size() > 0) {
            AthleticLotteryInfo info = new AthleticLotteryInfo();
            info.setIssue(lotteryList.get(0).getIssue());
            info.setDate(lotteryList.get(0).getDate());
            lotteryList.add(0, info);
        }
        return lotteryList;
    }

    @Override
    public List jsonToList(String data, int load_type) {
        return null;
    }

    @Override
    public Call getRetrofitNextPageCall(int loadCount, int visibleThreshold) {
        return null;
    }

    @Override
    public void getNextPageData(int loadCount, int visibleThreshold) {
    }

    @Override
    public void showFirstPageNoDataView() {
        // With no rows, the adapter is removed and a withOutData toast is shown.
        recyclerView.setAdapter(null);
        cn.trinea.android.common.util.ToastUtils.show(this, getString(R.string.withOutData));
        recyclerView.c();
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The right action opens the issue picker.
            case R.id.action_right1:
                showIssuePicker();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showIssuePicker() {
        android.support.v7.app.AlertDialog.Builder ad = new android.support.v7.app.AlertDialog.Builder(this);
        ad.setTitle("选择一个期次");
        final String[] options = issues.toArray(new String[issues.size()]);
        // The index from getCurrentIssueIndex preselects the current issue, and -1 leaves nothing
        // checked. Choosing an item writes that issue to the intent, reloads and closes the
        // dialog.
        ad.setSingleChoiceItems(options, getCurrentIssueIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getIntent().putExtra("issue", options[which]);
                getFirstPageData(false);
                dialog.dismiss();
            }
        });
        ad.show();
    }

    /**
     * A linear search of issues for currentIssue; returns -1 when it is not in the list.
     */
    private int getCurrentIssueIndex() {
        for (int i = 0; i < issues.size(); i++) {
            if (currentIssue.equals(issues.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Turns the bottom bar into an advert strip: the divider and the first two slots are hidden,
     * the third is red, and the advert area is white. advertInfo is bound through data binding.
     */
    void showAdvert(AdvertInfo advertInfo) {
        httpClient.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
        httpClient.id(R.id.divider).gone();
        httpClient.id(R.id.bottomOne).visibility(View.GONE);
        httpClient.id(R.id.bottomTwo).visibility(View.GONE);
        httpClient.id(R.id.bottomThree).textColor(getResources().getColor(R.color.red));
        httpClient.id(R.id.layout_advert).backgroundColor(getResources().getColor(android.R.color.white));
        binding.setAdvertInfo(advertInfo);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons 1 to 3 pick issues 0 to 2, so issues must hold at least three entries for the
        // third button; any other id reloads the issue already in the intent. The group's tag must
        // hold the PopupWindow it sits in, which is dismissed afterwards.
        switch (checkedId) {
            case R.id.radioButton:
                getIntent().putExtra("issue", issues.get(0));
                break;
            case R.id.radioButton2:
                getIntent().putExtra("issue", issues.get(1));
                break;
            case R.id.radioButton3:
                getIntent().putExtra("issue", issues.get(2));
                break;
            default:
                break;
        }
        getFirstPageData(false);
        ((PopupWindow) group.getTag()).dismiss();
    }
}
