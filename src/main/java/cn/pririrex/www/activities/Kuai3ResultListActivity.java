/*
 * Lists one day's results for a game as a single page, reusing the base result-list flow with
 * load-more turned off. The date comes from the intent's date extra until the user picks another
 * from the calendar; the pick is stored and the list reloads. jsonToList turns the response object
 * into resultList, which also supplies the first-page size and the no-data adapter's data.
 */
package cn.pririrex.www.activities;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.DigitResultAdapter;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;
import cn.pririrex.www.entities.Kuai3Info;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import data.VipcApiFactory;

import retrofit2.Call;

public class Kuai3ResultListActivity extends ResultListActivity {

	private String selectedDate;
    private List<HighFrequencyLotteryInfo> resultList;

    @Override
	protected void initViews() {
		super.initViews();
		recyclerView.a(true);
	}

	@Override
	public void getFirstPageData(boolean showLoading) {
		results = new ArrayList<>();
        resultList = new ArrayList<>();
		// A loading call always takes the intent's date, so the initial load ignores any earlier
		// pick. A silent reload keeps the picked date.
		selectedDate = getTime(showLoading);
		// The call is built after selectedDate is set, because getRetrofitFirstCall reads it.
		getRetrofitFirstCall().enqueue(loadingManager.createResponseCallback(100));
	}

    @Override
    public int getFirstPageDataSize() {
        return resultList.size();
    }

    @Override
	public Call getRetrofitFirstCall() {
		return VipcApiFactory.getDcProviders().getKuai3(game, selectedDate);
	}

	@Override
	public Call getRetrofitNextPageCall(int maxLastVisibleItem, int itemCount) {
		// This list has one page only, matching needLoadMore returning false, so no next-page call
		// is built.
		return null;
	}

	public String getTime(boolean showLoading) {
		if (showLoading) {
			return getIntent().getExtras().getString("date");
		}
		// Until a date has been picked, selectedDate is null and the intent's date is used.
		return selectedDate == null ? getIntent().getExtras().getString("date") : selectedDate;
	}

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public List jsonToList(Object response, int finger) {
        resultList = ((Kuai3Info) response).getList();
        return resultList;
    }

    @Override
    public List jsonToList(String response, int finger) {
        // The string overload yields null; results are read through the object overload above.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
	public void onDateSelected(Date date) {
		// The picked day is formatted with this pattern and stored before the reload, because
		// getFirstPageData(false) reads it back through getTime.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		setTime(sdf.format(new Date(date.getTime())));
		getFirstPageData(false);
		super.onDateSelected(date);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.action_right1) {
			executeCalendar();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public void setTime(String time) {
		selectedDate = time;
	}

    @Override
    public void showFirstPageNoDataView() {
        super.showFirstPageNoDataView();
        // Swaps in an adapter over the current resultList whose no-data message is the selected
        // date.
        DigitResultAdapter adapter = new DigitResultAdapter(resultList, 5);
        adapter.setNoDataMessage(getTime(false));
        recyclerView.setAdapter(adapter);
    }

}
