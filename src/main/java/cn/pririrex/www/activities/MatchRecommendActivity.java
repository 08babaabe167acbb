/*
 * Turns the live-match screen into a two-page recommendation screen for each sport. Choosing a
 * different sport in selectLive posts a runnable on the pager. showPages swaps in a fresh adapter
 * whose pages come from createPage, and the chosen day reaches the pages as a ContentHolder posted
 * on the default EventBus. The dates list, filled from the schedule response, and selectedDate are
 * shared by that response, the date dialog and postSelectedDate. The activity stays registered on
 * the bus from onCreate until onDestroy.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.fragments.BasketballRecommendFragment;
import cn.pririrex.www.fragments.BasketballRecommendStartFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;
import cn.pririrex.www.holders.ContentHolder;
import cn.pririrex.www.holders.PositionHolder;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.timessquare.CalendarPickerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.afinal.simplecache.ACache;

/**
 * Match recommendations of one day for football or basketball (the "defaultLive" extra, as on the
 * live screen): the matches not yet started and those already started. The pages load when the
 * day is posted to them; the date menu offers only the days that have matches.
 */
public class MatchRecommendActivity extends MatchLiveActivity implements CalendarPickerView.OnDateSelectedListener {
    /**
     * Produces ten-character days such as four-digit year, dash, month, dash, day. These have the
     * same shape as the entries cut from match times, so containsDate and the posted day compare
     * like with like.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Distinct days, in the order they first appear in the last schedule response. The list is
     * rebuilt on each non-null response and kept as it is when the response is null.
     */
    private final List<String> dates = new ArrayList<>();
    /**
     * Starts at the moment the activity is created, and only onDateSelected changes it.
     */
    private Date selectedDate = new Date();
    /**
     * Kept so that onDateSelected can dismiss the dialog; each tap on the menu item builds a new
     * one.
     */
    private AlertDialog dateDialog;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        // Registration comes after the view lookups because onEventMainThread uses viewPager.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to, and holding,
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    void selectLive(int position, ACache cache) {
        // Computed before the super call, which gets the same position. Reselecting the current
        // sport therefore posts nothing.
        boolean changed = position != livePosition;
        super.selectLive(position, cache);
        if (changed) {
            // View.post queues the runnable on the UI thread, so it runs after this call has
            // returned.
            viewPager.post(MatchActivityRunnable.create(this, position));
        }
    }

    /**
     * Asks for all scheduled matches of sport position and keeps the days that have matches for
     * the date picker. Then the selected day is posted, so the new pages load it.
     */
    void requestDatesForRadio(int position) {
        // For example, position 0 gives BET_ODDS_MAIN + "football/schedule/date/all"; every other
        // position asks for basketball.
        String url = APIParams.BET_ODDS_MAIN + (position == 0 ? "football" : "basketball") + "/schedule/date/all";
        httpClient.ajax(url, String.class, new com.androidquery.callback.AjaxCallback<String>() {
            @Override
            public void callback(String url, String json, com.androidquery.callback.AjaxStatus status) {
                // A null body (failed request) leaves the previous days in place but still posts
                // the selected day below.
                if (json != null) {
                    List<MatchLiveBaseInfo> matches = new Gson().fromJson(json, new TypeToken<List<MatchLiveBaseInfo>>() {
                    }.getType());
                    // The list is replaced rather than merged, so the days of the sport shown
                    // before drop out.
                    dates.clear();
                    for (MatchLiveBaseInfo match : matches) {
                        // The first ten characters are the day part; matchTime must be at least
                        // ten characters long.
                        String day = match.getMatchTime().substring(0, 10);
                        if (!dates.contains(day)) {
                            dates.add(day);
                        }
                    }
                }
                // Runs on both branches, so the pages load the selected day even when the schedule
                // could not be read.
                postSelectedDate();
            }
        });
    }

    private void postSelectedDate() {
        ContentHolder holder = new ContentHolder();
        holder.setContent(DAY_FORMAT.format(selectedDate));
        // Every ContentHolder subscriber on the default bus receives this day string.
        EventBus.getDefault().post(holder);
    }

    boolean containsDate(List dates, Date d) {
        // The list is raw, so a match needs String entries equal to the formatted day.
        return dates.contains(DAY_FORMAT.format(d));
    }

    /**
     * A tap on a day without matches is ignored.
     */
    static void ignoreDate(Date d) {
    }

    static void fixDialogDimens(CalendarPickerView calendarView, DialogInterface dialog) {
        // Calls the times-square view's own fixDialogDimens, which exists for a picker shown
        // inside a dialog.
        calendarView.fixDialogDimens();
    }

    /**
     * The not-started page reports 1 when it has no matches, which turns to the started page.
     */
    public void onEventMainThread(PositionHolder holder) {
        // The EventBus main-thread delivery makes touching the pager allowed; ViewPager clamps an
        // out-of-range position to its pages.
        viewPager.setCurrentItem(holder.position);
    }

    /**
     * A new adapter removes the pages of the other sport.
     */
    @Override
    protected void showPages(int sport) {
        viewPager.setAdapter(new RecommendPagerAdapter(getSupportFragmentManager(), sport));
        // The strip must be rebound after setAdapter so it reads the new adapter's titles.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected Fragment createPage(int sport, int page) {
        // Sport 0 is football and any other value is basketball; page 0 is not started, any other
        // page is started. For example, sport 1 and page 1 give BasketballRecommendStartFragment.
        if (sport == 0) {
            return page == 0 ? new SoccerRecommendFragment() : new SoccerRecommendStartFragment();
        }
        return page == 0 ? new BasketballRecommendFragment() : new BasketballRecommendStartFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        // Returning true shows the menu, including the items the super call added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_right1) {
            final CalendarPickerView calendarView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
            calendarView.setOnInvalidDateSelectedListener(MatchInvalidDateListener.getInstance());
            // Gets the same dates list the schedule callback fills.
            calendarView.setDateSelectableFilter(MatchDateSelectableFilter.create(this, dates));
            Calendar min = Calendar.getInstance();
            // The picker spans 365 days back to 31 days ahead of now.
            min.add(Calendar.DAY_OF_YEAR, -365);
            Calendar max = Calendar.getInstance();
            max.add(Calendar.DAY_OF_YEAR, 31);
            // Preselects the last chosen day, or the creation day before any choice.
            calendarView.init(min.getTime(), max.getTime()).withSelectedDate(selectedDate);
            dateDialog = new AlertDialog.Builder(this).setView(calendarView).create();
            dateDialog.setOnShowListener(CalendarDialogShowListener.create(calendarView));
            dateDialog.show();
            // Set after show; a tap on a selectable day goes to onDateSelected.
            calendarView.setOnDateSelectedListener(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(Date date) {
        // Dismisses the dialog opened last, then stores the day and posts it.
        dateDialog.dismiss();
        selectedDate = date;
        postSelectedDate();
    }

    @Override
    public void onDateUnselected(Date date) {
    }

    private class RecommendPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed per adapter, which is why showPages builds a new adapter instead of changing this
         * one.
         */
        private final int sport;

        RecommendPagerAdapter(FragmentManager fragmentManager, int sport) {
            super(fragmentManager);
            this.sport = sport;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates to createPage with this adapter's sport and the page index.
            return createPage(sport, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "未开赛" : "已开赛";
        }
    }
}
