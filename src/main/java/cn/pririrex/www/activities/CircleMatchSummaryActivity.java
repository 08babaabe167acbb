/*
 * Shows match recommendations in two tabs, not started and started, for the play type in the
 * "type" intent extra: 0 gives the win/draw/lose title and any other value the handicap title. The
 * layout comes from data binding, CirclePagerAdapter fills the pager, and the tab strip is
 * attached in a posted step. A menu action opens a calendar dialog; picking a date closes it and
 * passes the date to the fragments held by the fragment manager, and only the live-match fragment
 * acts on it. Tapping a summary row opens the detail screen with the row's tag and the same type.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleMatchSummaryBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;

public class CircleMatchSummaryActivity extends BaseActivity implements View.OnClickListener, CalendarPickerView.OnDateSelectedListener {
    ViewPager viewPager;
    SlidingTabLayout tabLayout;

    /**
     * Kept as a field so onDateSelected can close it. Each press of the calendar action replaces
     * it with a new dialog.
     */
    AlertDialog dateDialog;
    private CircleMatchSummaryBinding binding;

    final void setupTabs() {

        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_layout_circle_summary:
                Intent intent = new Intent(this, CircleMatchRecDetailActivity.class);
                // The row's tag is cast to Serializable before it goes into the intent, so a tag
                // of any other type throws ClassCastException.
                intent.putExtra("info", (Serializable) v.getTag());
                int type = getIntent().getIntExtra("type", 0);//0=win/draw/lst
                intent.putExtra("type", type);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_match_summary);

        int type = getIntent().getIntExtra("type", 0);
        String title = "";
        if (type == 0) {
            title = "胜平负";

        } else {
            title = "让球";
        }


        // This assumes the theme provides a support action bar. A null bar would throw here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        viewPager = binding.viewPager;
        tabLayout = binding.tabIndicator.slidingTabLayout;

        // With two pages, a limit of 2 keeps both fragments attached once they are created, so a
        // date change can reach either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CirclePagerAdapter(getSupportFragmentManager()));

        // The tab strip is attached in a posted runnable, which runs after onCreate returns, when
        // the pager already has its adapter.
        viewPager.post(() -> setupTabs());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.action_right1:
                LayoutInflater layoutInflater = getLayoutInflater();
                final CalendarPickerView dialogView = (CalendarPickerView) layoutInflater.inflate(R.layout.calendar_picker_dialog, null, false);
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });
                // The picker spans from 365 days before today to one day after, and today is
                // preselected.
                Calendar nextYear = Calendar.getInstance();
                nextYear.add(Calendar.DAY_OF_YEAR, 1);

                Calendar lastYear = Calendar.getInstance();
                lastYear.add(Calendar.DAY_OF_YEAR, -365);


                dialogView.init(lastYear.getTime(), nextYear.getTime())
                        .withSelectedDate(new Date());

                dateDialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create();
                dateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The picker's dialog sizing call is made only once the dialog is showing.
                        dialogView.fixDialogDimens();
                    }
                });
                dateDialog.show();
                dialogView.setOnDateSelectedListener(this);

                break;
            default:
                // Every other item, such as home, is left to the base activity, and its result is
                // returned.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {
        public CirclePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        protected Fragment a(int i) {
            RecyclerViewBaseFragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new CircleMatchRecLiveFragment();

                    break;
                case 1:
                    fragment = new CircleMatchRecOffLiveFragment();
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same order as the fragments from a(int): 0 is not started, 1
            // is started.
            String title = null;
            switch (position) {
                case 0:
                    title = "未开赛";
                    break;
                case 1:
                    title = "已开赛";
                    break;
            }
            return title;
        }
    }

    @Override
    public void onDateSelected(Date date) {

        dateDialog.dismiss();
        // Every fragment the manager holds is visited, including ones that do not come from the
        // pager. instanceof in notifyDateChanged filters them and is false for null entries.
        Observable.from(getSupportFragmentManager().getFragments()).subscribe(fragment -> notifyDateChanged(date, fragment));
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    /**
     * Only CircleMatchRecLiveFragment reloads for the new date. The started-match tab ignores it.
     */
    static void notifyDateChanged(Date date, Fragment fragment) {
        if (fragment instanceof CircleMatchRecLiveFragment) {
            ((CircleMatchRecLiveFragment) fragment).getMatchData(date);
        }


    }
}
