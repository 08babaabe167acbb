/*
 * Result list of high-frequency draws for one game on one date, fetched as a single page with no
 * load-more. The date starts as the "date" intent extra. Picking a day in the calendar stores it
 * through setTime and reloads. When there are no results, a DigitResultAdapter shows the current
 * date as its message.
 */
package cn.pririrex.www.activities;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.DigitResultAdapter;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class HighFrequencyListActivity extends ResultListActivity {

    private String date;

    @Override
    public void getFirstPageData(boolean isRefresh) {
        // results is reset and the date resolved before the call is built, because
        // getRetrofitFirstCall reads the date field.
        results = new ArrayList();
        date = getTime(isRefresh);
        Call call = getRetrofitFirstCall();
        call.enqueue(loadingManager.createResponseCallback(100));
    }

    @Override
    public Call getRetrofitFirstCall() {
        return VipcApiFactory.getDcProviders().getHighFrequencyLottery(game,date);
    }

    @Override
    public Call getRetrofitNextPageCall(int page, int page1) {
        // Returns null; paging is off because needLoadMore returns false.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.a(true);
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List results) {
        return super.generateAdapter(results);
    }

    @Override
    public void showFirstPageNoDataView() {
        super.showFirstPageNoDataView();
        // Replaces the adapter with one built from the current results, and shows the active date
        // as the no-data message.
        DigitResultAdapter adapter = new DigitResultAdapter(results, 5);
        adapter.setNoDataMessage(getTime(false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    public void setTime(final String time){
        this.date = time;
    }

    public String getTime(boolean isRefresh){
        // A refresh always returns to the intent's date and, through getFirstPageData, overwrites
        // a date picked earlier. A non-refresh load uses the last picked date, falling back to the
        // intent extra when none has been picked yet.
        if(isRefresh){
           return getIntent().getExtras().getString("date");
        }else{
            if(date == null){
                return getIntent().getExtras().getString("date");
            }else{
                return  this.date;
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right1://选择日期
                executeCalendar();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDateSelected(Date date) {
        // The picked day is formatted as yyyy-MM-dd, the form passed to getHighFrequencyLottery.
        // The reload uses isRefresh false so the new date is kept and not replaced by the intent
        // extra.
        setTime(new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(date.getTime())));
        getFirstPageData(false);
        super.onDateSelected(date);
    }
}
