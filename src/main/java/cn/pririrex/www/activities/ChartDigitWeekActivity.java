/*
 * Shows the weekly digit-lottery ranking, built like the all-time list but on week paths. A radio
 * group inflated in init switches between the recommended-number and kill-number rankings.
 * onCheckedChanged forwards each change to onRadioChecked, which reloads page one. Loading runs
 * through the base class's ajax requests, and the Retrofit hooks and the Object overload of
 * jsonToList return null here.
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

/**
 * 数字彩周榜
 */
public class ChartDigitWeekActivity extends ChartsBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Override
    protected String getActionBarTitle() {
        return "数字彩周榜";
    }

    @Override
    protected String getRequestUrl(boolean lotterySelected) {
        // currentPage is the field the base sets before each request; with the second option
        // checked and page 3, the path ends in /sh/week/3.
        return lotterySelected? APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/week/" + currentPage : APIParams.CHARTS + "api/gamble/solutions/rank/digit/sh/week/" + currentPage;
    }

    @Override
    protected void setupRadioButtons(RadioGroup radioGroup, AQuery rootHolder) {
        super.setupRadioButtons(radioGroup, rootHolder);
        // Registered before option one is checked, so that check starts the first load.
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
