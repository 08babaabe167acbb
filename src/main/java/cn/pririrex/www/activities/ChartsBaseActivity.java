/*
 * Serves as the shared base for the ranking lists: it sets the layout, wires a
 * RecyclerViewLoadingManager to the recycler view, and fetches pages as JSON text through
 * httpClient. Subclasses supply the title and the URL for a page. That URL reads the currentPage
 * field, so each request method sets the field before asking for the URL. jsonToList parses every
 * response into chartsInfo, replacing the previous one, and needLoadMore and getNextPageData take
 * their paging numbers from that latest response. An optional radio group flips lotterySelected
 * and restarts from page one.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.RadioGroup;

import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class ChartsBaseActivity
        extends BaseActivity implements RecyclerViewLoadingManager.ListLoader{

    /**
     * getInfoType stamps each parsed unit with one of these values, choosing SPORTTERY or LOTTERY
     * by URL, or null when neither matches.
     */
    public enum ChartCategory{
        LOTTERY, SPORTTERY, NODATA
    }

    /**
     * Holds the latest parsed response and is null until the first response arrives.
     */
    protected ChartsInfo chartsInfo;

    /**
     * 当前正在加载的page
     */
    protected int currentPage;

    /**
     * 是否已完成第一次加载
     */
    private boolean firstLoadDone;

    /**
     * 荐号/杀号排行榜切换标志位
     */
    private boolean lotterySelected;

    protected RecyclerViewLoadingManager loadingManager;

    protected UltimateRecyclerView recyclerView;

    /**
     * 当前报道url
     * @return， true - 返回荐号排行榜的url
     *           false - 返回杀号排行榜的url
     */
    protected abstract String getRequestUrl(boolean lotterySelected);

    /**
     * ActionBar title
     */
    protected abstract String getActionBarTitle();

    /**
     * 切换radio
     */
    @SuppressWarnings("ConstantConditions")
    protected void onRadioChecked(int checkId) {
        switch (checkId) {
            case R.id.radioGroupOne:
                lotterySelected = true;

                // The checked option gets white text and the other black, then the list restarts
                // at page one for the new ranking.
                httpClient.find(R.id.radioGroupOne).textColor(getResources().getColor(R.color.White));

                httpClient.find(R.id.radioGroupTwo).textColor(getResources().getColor(R.color.textBlack));
                getFirstPageData(false);

                break;
            case R.id.radioGroupTwo:
                lotterySelected = false;
                httpClient.find(R.id.radioGroupOne).textColor(getResources().getColor(R.color.textBlack));

                httpClient.find(R.id.radioGroupTwo).textColor(getResources().getColor(R.color.White));
                getFirstPageData(false);

                break;
        }
    }

    /**
     * 设置 radio button 样式
     */
    protected void setupRadioButtons(RadioGroup radioGroup, AQuery rootHolder) {
        // Labels both options; subclasses call this first and then attach the listener and check
        // option one.
        AQuery optionOne = httpClient.find(R.id.radioGroupOne);
        optionOne.text("荐号排行榜");

        AQuery optionTwo = httpClient.find(R.id.radioGroupTwo);
        optionTwo.text("杀号排行榜");
    }

    /**
     * 展开radio group并设置样式
     */
    @SuppressWarnings("ConstantConditions")
    protected void inflateRadioGroup() {
        // The ViewStub replaces itself with the radio group, so this can run only once per layout.
        RadioGroup radioGroup = (RadioGroup) ((ViewStub) httpClient.find(R.id.radioGroup).getView()).inflate();
        setupRadioButtons(radioGroup, new AQuery(radioGroup));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.charts_list_layout);

        // Subclasses override init and call super first, so the recycler view and loading manager
        // exist before they load data.
        init();
    }

    @SuppressWarnings("ConstantConditions")
    public void init() {
        // getActionBarTitle supplies the action bar title here.
        getSupportActionBar().setTitle(getActionBarTitle());
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);

        // This activity is the ListLoader, so the manager calls back into the methods below.
        this.loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);

        currentPage = 1;
    }

    @Override
    public void onNextPageDataLoaded(List dataList) {
        ((ChartsAdapter) recyclerView.getAdapter()).addChartsUnits(dataList);
    }

    @Override
    public List jsonToList(String json, int loadType) {
        // Every call replaces chartsInfo; when the response has no list, no units are stamped and
        // null is returned.
        Gson gson = new Gson();
        this.chartsInfo = gson.fromJson(json, ChartsInfo.class);

        if (this.chartsInfo.getList() != null) {
            for (ChartsInfo.ChartsUnit unit : this.chartsInfo.getList()) {
                unit.setInfoType(this.getInfoType());
            }
        }

        return this.chartsInfo.getList();
    }

    @Override
    public boolean needLoadMore() {
        // The first call always answers true and only sets the flag; later calls compare page
        // numbers, so page 2 of 5 gives true and page 5 of 5 gives false.
        if (firstLoadDone) {
            return chartsInfo.getCurrentPage() < chartsInfo.getTotalPageCount();
        } else {
            firstLoadDone = true;
            return true;
        }
    }

    @Override
    public void getNextPageData(int currentPage, int positionToLoadAfter) {
        // The page number comes from the last response rather than the argument, so a response for
        // page 2 leads to a request for page 3; the field is set before getRequestUrl reads it.
        this.currentPage = chartsInfo.getCurrentPage() + 1;
        String url = getRequestUrl(lotterySelected);
        httpClient.ajax(url, String.class, this.loadingManager.createTextCallback(200));
    }

    @Override
    public int getFirstPageDataSize() {
        return this.chartsInfo.getList() != null? this.chartsInfo.getList().size() : 0;
    }

    @Override
    public void showFirstPageNoDataView() {
    }

    public Enum getInfoType() {
        // Builds the URL with the flag set to false and checks for sport before digit; a URL
        // containing neither yields null.
        if (getRequestUrl(false).contains("sport"))
            return ChartCategory.SPORTTERY;
        else if (getRequestUrl(false).contains("digit"))
            return ChartCategory.LOTTERY;
        else
            return null;
    }

    @Override
    public void getFirstPageData(boolean refreshing) {
        // Reset before the URL is built, because subclass URLs append currentPage.
        currentPage = 1;
        String url = getRequestUrl(lotterySelected);

        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        // Back can cancel the dialog but a touch outside cannot; httpClient is given the dialog
        // together with this request.
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(false);

        httpClient.progress(progress);
        httpClient.ajax(url, String.class, this.loadingManager.createTextCallback(100));
    }
}
