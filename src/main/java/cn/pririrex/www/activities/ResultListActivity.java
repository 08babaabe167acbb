/*
 * Lists past draw results for one game in a recycler view whose paging is run by
 * RecyclerViewLoadingManager. The activity supplies the loader callbacks. getRetrofitFirstCall
 * gives the first request, and jsonToList adds each response's items to the shared results list.
 * needLoadMore uses the residue count from the last response. getRetrofitNextPageCall asks for the
 * next page by the issue of an item in the adapter. A calendar dialog can be opened, but choosing
 * a date only closes it.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.DigitResultAdapter;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.timessquare.CalendarPickerView;

import data.VipcApiFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class ResultListActivity extends BaseActivity implements RecyclerViewLoadingManager.ListLoader,
        CalendarPickerView.OnDateSelectedListener {
    protected UltimateRecyclerView recyclerView;
    protected String game;
    protected String realName;
    protected int remaining;
    protected List<ResultInfo> results;
    protected int category;
    protected RecyclerViewLoadingManager loadingManager;
    protected AlertDialog calendarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_result_list);
        initViews();
    }

    /**
     * 初始化控件以及数据。
     */
    protected void initViews() {

            // Without extras, game and realName stay null and category stays 0, and the first
            // request is still sent.
            if (getIntent().getExtras() != null) {
                game = getIntent().getExtras().getString("game");
                realName = getIntent().getExtras().getString("real_name", "");
                category = getIntent().getExtras().getInt("categrory");
            }

            getSupportActionBar().setTitle(realName);
            recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
            // The manager gets this activity both as the context and as the ListLoader whose
            // callbacks it calls.
            loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
            getFirstPageData(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            recyclerView.a(false);
            recyclerView.setVerticalScrollBarEnabled(true);
    }

    public void executeCalendar() {
        final CalendarPickerView calendarView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);

        calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {
                //不在范围内的日期
            }
        });

        Calendar calendarMax = Calendar.getInstance();
        // The calendar covers a window from 365 days ago up to tomorrow, and today is selected at
        // the start.
        calendarMax.add(Calendar.DAY_OF_WEEK, 1);

        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.DAY_OF_WEEK, -365);


        calendarView.init(calendarMin.getTime(),
                calendarMax.getTime())
                .withSelectedDate(new Date());

        calendarView.setOnDateSelectedListener(this);

        calendarDialog = new AlertDialog.Builder(this)
                .setView(calendarView).create();
        // fixDialogDimens is called only once the dialog is showing, so that the calendar sizes
        // itself to the dialog window.
        calendarDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //for the calendar
                calendarView.fixDialogDimens();
            }
        });
        calendarDialog.show();
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List datas) {
        return new DigitResultAdapter(datas, category);
    }

    @Override
    public void getFirstPageData(boolean showProgress) {
        // A new list on each first-page load, so that a refresh does not add to the rows of the
        // previous load.
        results = new ArrayList<>();
        getRetrofitFirstCall().enqueue(loadingManager.createResponseCallback(100));
    }

    @Override
    public Call getRetrofitFirstCall() {
        return VipcApiFactory.getDcProviders().getRsultListFirst(game);
    }

    @Override
    public int getFirstPageDataSize() {
        // This is the size of the whole accumulated list, so after more pages arrive it counts
        // them too.
        return results.size();
    }

    @Override
    public List jsonToList(String json, int type) {
        return null;
    }

    @Override
    public List jsonToList(Object obj, int type) {
        // The response body must be a ResultListInfo. Each item is tagged with the game, name and
        // category that the adapter and detail screen need, then added to the shared list, which
        // is returned as a whole.
        ResultListInfo resultListInfo = (ResultListInfo) obj;
        // Every response overwrites the residue, so needLoadMore reflects only the latest page.
        remaining = resultListInfo.getResidue();
        for (int i = 0; i < resultListInfo.getList().size(); i++) {
            ResultInfo resultInfo = resultListInfo.getList().get(i);
            resultInfo.setGame(game);
            resultInfo.setRealName(realName);
            resultInfo.setCategory(category);
            results.add(resultInfo);
        }

        return results;
    }

    @Override
    public boolean needLoadMore() {
        return remaining > 0;
    }

    @Override
    public void getNextPageData(int page, int size) {

    }

    @Override
    public Call getRetrofitNextPageCall(int page, int size) {
        // The adapter item at index size gives the issue that the next request starts from. The
        // adapter must be a DigitResultAdapter holding at least size + 1 items.
        ResultInfo resultInfo = ((DigitResultAdapter) recyclerView.getAdapter()).getResult(size);
        return VipcApiFactory.getDcProviders().getRsultListNext(game, resultInfo.getIssue());
    }

    @Override
    public void showFirstPageNoDataView() {

    }

    @Override
    public void onNextPageDataLoaded(List result) {
        ((DigitResultAdapter) recyclerView.getAdapter()).onLoadMoreFinished();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;

            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;

    }

    @Override
    public void onDateSelected(Date date) {
        // Picking a date only closes the dialog; no data is reloaded.
        calendarDialog.dismiss();

    }

    @Override
    public void onDateUnselected(Date date) {

    }
}
