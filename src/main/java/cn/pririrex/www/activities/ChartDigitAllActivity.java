/*
 * Shows the all-time digit-lottery ranking, with a two-option radio group that switches between
 * the recommended-number and kill-number rankings. init adds the radio group after base setup.
 * Checking the first option fires onCheckedChanged, which forwards to onRadioChecked and loads
 * page one of the chosen list. Requests go through the base class's ajax calls; the Retrofit hooks
 * and the Object overload of jsonToList return null here.
 */
package cn.pririrex.www.activities;

import android.widget.RadioGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.ChartsAdapter;
import cn.pririrex.www.entities.APIParams;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

import retrofit2.Call;

public class ChartDigitAllActivity extends ChartsBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Override
    protected String getActionBarTitle() {
        return "数字彩总榜";
    }

    @Override
    protected String getRequestUrl(boolean lotterySelected) {
        // true selects the jh path and false the sh path, and currentPage goes last, so page 2 of
        // the first option ends in /jh/all/2.
        return lotterySelected? APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/all/" + currentPage : APIParams.CHARTS + "api/gamble/solutions/rank/digit/sh/all/" + currentPage;
    }

    @Override
    protected void setupRadioButtons(RadioGroup radioGroup, AQuery rootHolder) {
        super.setupRadioButtons(radioGroup, rootHolder);
        // The listener is attached before option one is checked, so that check triggers the first
        // load; this screen's init makes no direct load call.
        radioGroup.setOnCheckedChangeListener(this);
        AQuery optionOne = rootHolder.find(R.id.radioGroupOne);
        optionOne.checked(true);
    }

    @Override
    public BaseRecyclerAdapter generateAdapter(List dataList) {
        return new ChartsAdapter(this.chartsInfo.getList(), false, ChartCategory.LOTTERY);
    }

    @Override
    public Call getRetrofitFirstCall() { return null; }

    @Override
    public Call getRetrofitNextPageCall(int currentPage, int positionToLoadAfter) { return null; }

    @Override
    public void init() {
        super.init();
        this.inflateRadioGroup();
    }

    @Override
    public List jsonToList(Object json, int loadType) { return null; }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        this.onRadioChecked(id);
    }
}
