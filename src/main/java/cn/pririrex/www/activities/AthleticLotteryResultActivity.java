/*
 * Shows match results for two consecutive days in a pinned-header expandable list, with one group
 * per day. Subclasses supply the game code, the cutoff hour, the JSON parsing and the per-row
 * field extraction. onCreate builds the views, then loadResults fetches the later day and replaces
 * the adapter's groups with its rows whose getFull() is non-null. Only inside that callback does
 * it fetch the earlier day, append it as a second group, attach the adapter and expand the first
 * group. The inner ResultAdapter keeps group titles in order, maps each title to its rows, and
 * reads the activity's listView and resources. The options menu opens a calendar picker dialog
 * held in the dialog field, and onDateSelected dismisses it.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.squareup.timessquare.CalendarPickerView;

import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import data.VipcApiFactory;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class AthleticLotteryResultActivity<T extends AthleticLotteryResultInfo> extends BaseActivity implements View.OnClickListener, ExpandableListView.OnGroupExpandListener, CalendarPickerView.OnDateSelectedListener {

    /**
     * Set in initViews, and loadResults and onGroupExpand both use it, so initViews must run
     * before either.
     */
    PinnedHeaderExpandableListView listView;
    /**
     * Created each time the calendar menu item is picked and null until then, so onDateSelected
     * depends on the picker having been opened.
     */
    AlertDialog dialog;

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a three-line title from the league, the last 3 characters of the issue and the last
     * 11 characters of the match. The issue must be at least 3 characters and the match at least
     * 11 characters long, or substring throws StringIndexOutOfBoundsException.
     */
    protected String formatTitle(AthleticLotteryResultInfo athleticLotteryResultInfo) {
        String issue = athleticLotteryResultInfo.getIssue();
        String match = athleticLotteryResultInfo.getMatch();
        return athleticLotteryResultInfo.getLeague() + "\n" + issue.substring(issue.length() - 3) + "\n" + match.substring(match.length() - 11);
    }

    /**
     * Must run after setContentView because it looks up R.id.listView. Registering this activity
     * as the group-expand listener is what drives the arrow updates in onGroupExpand.
     */
    protected void initViews() {
        listView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        listView.setOnGroupExpandListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * With a null date it loads today and yesterday. Otherwise it loads the given date and the day
     * before.
     */
    protected void loadResults(final ResultAdapter resultAdapter, Date date) {
        // date1 is the newer day and date2 the day before it, each a fixed 24-hour offset from the
        // same instant.
        Date date1Tmp = date == null?new Date(System.currentTimeMillis()):date;
        Date date2Tmp = date == null?new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS):new Date(date.getTime() - DateUtils.DAY_IN_MILLIS);

        // before the cutoff hour, start from yesterday instead of today
        if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < getCutoffHour() && date == null){
            // Both days move back by one. This applies only to the default load, never to a
            // picked date.
            date1Tmp = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            // Example: with getCutoffHour() returning 11 and the clock at 09:00 on the 10th, the
            // groups become the 9th and the 8th. At 11:00 or later they stay the 10th and the 9th.
            date2Tmp = new Date(System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS);
        }

        // Final copies so the anonymous callbacks below can capture them.
        final Date date1 = date1Tmp;
        final Date date2 = date2Tmp;

        // Both days are formatted as yyyy-MM-dd in the default time zone and sent as the date
        // argument of each request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String date1Format = simpleDateFormat.format(date1);
        final String date2Format = simpleDateFormat.format(date2);
        // Handed only to the first callback; the nested request is given null instead.
        ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));

        // Date.getDay gives the day of the week, from 0 for Sunday to 6 for Saturday, and that
        // number is appended to each group title after R.string.week.
        final int day1 = date1.getDay();
        final int day2 = date2.getDay();

        // The second request is issued only from this callback, so the two days load one after the
        // other and the adapter is attached only once the second response reaches its onSuccess.
        VipcApiFactory.getDcProviders().getResultSport(getGameCode(), date1Format).enqueue(new ProgressCallback<JsonArray>(progressDialog) {
            @Override
            protected void onSuccess(Response<JsonArray> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                AthleticLotteryResultInfo[] athleticLotteryResultInfos = parseResults(response.body().toString());
                List<AthleticLotteryResultInfo> results = new ArrayList<>();
                for (AthleticLotteryResultInfo result : athleticLotteryResultInfos) {
                    if (result.getFull() != null) {
                        results.add(result);
                    }
                }

                // When no row survives the filter, setGroup is skipped, so on a fresh adapter the
                // earlier day becomes group 0.
                if (results.size() > 0){
                    String date1Title = date1Format + "  " + getString(R.string.week) + AppUtils.toLocalizedDigits(day1, AthleticLotteryResultActivity.this);
                    // Reversed so the list shows the parsed array from last to first.
                    Collections.reverse(results);
                    // setGroup clears any earlier groups, so this day becomes group 0.
                    resultAdapter.setGroup(date1Title, results);
                }

                VipcApiFactory.getDcProviders().getResultSport(getGameCode(), date2Format).enqueue(new ProgressCallback<JsonArray>(null) {
                    @Override
                    protected void onSuccess(Response<JsonArray> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        // Arrays.asList gives a fixed-size list backed by the parsed array, which
                        // Collections.reverse can still reorder in place.
                        List<AthleticLotteryResultInfo> results = Arrays.asList(parseResults(response.body().toString()));
                        String date2Title = date2Format + "  " + getString(R.string.week) + AppUtils.toLocalizedDigits(day2, AthleticLotteryResultActivity.this);
                        Collections.reverse(results);
                        // Appended after the first group. Its title differs from date1Title
                        // because the dates differ, which matters since titles are the adapter's
                        // map keys.
                        resultAdapter.appendGroup(date2Title, results);

                        // The adapter and header listener are attached here, after both groups are
                        // set, so the list is filled in one step.
                        listView.setAdapter(resultAdapter);
                        listView.setOnHeaderUpdateListener(resultAdapter);
                        listView.expandGroup(0);
                    }
                });
            }
        });
    }

    /**
     * Hour of day, 0 to 23, before which the default load starts from yesterday. Returning 0 turns
     * the shift off, since no hour is below 0.
     */
    protected abstract int getCutoffHour();

    /**
     * Turns one day's response, as JSON array text, into result rows; loadResults calls it once
     * per day.
     */
    protected abstract AthleticLotteryResultInfo[] parseResults(String json);

    /**
     * Game code sent with every result request.
     */
    protected abstract String getGameCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_result_layout);
        initViews();

        // The advert callback discards what it receives.
        AppUtils.loadAdvert(httpClient, advertInfo -> { });
        // createAdapter supplies the subclass's field extraction, and null asks for the default
        // two days.
        loadResults(createAdapter(), null);
    }

    protected abstract ResultAdapter createAdapter();

    static void ignoreAdvert(AdvertInfo advertInfo) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public void onDateSelected(Date date) {
        // dialog is the picker created in onOptionsItemSelected; selecting a date only closes it.
        dialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Group 0 is handled by refreshing the pinned header rather than a list row.
        if(groupPosition == 0){
            listView.refreshHeader();
        }else {
            // Converts the group to a packed position, then to its flat index, then subtracts the
            // first visible position to get the index among on-screen rows. For example, flat
            // index 12 with first visible 9 gives getChildAt(3), and an index outside the visible
            // rows makes getChildAt return null.
            View pinnedItem = listView.getChildAt(listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - listView.getFirstVisiblePosition());
            // For groups after the first, the arrow is set on the visible row of the group header.
            AQuery holder = new AQuery(pinnedItem);
            if(listView.isGroupExpanded(groupPosition))
                holder.id(R.id.imageView).image(R.drawable.down_arrow);
            else
                holder.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                // The picker is inflated fresh each time and becomes the dialog's whole content.
                final CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
                dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });

                // calendar is one day ahead and calendar1 ten days back; they bound the range
                // passed to init, with today preselected.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_WEEK, 1);

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DAY_OF_WEEK, -10);

                dialogView.init(calendar1.getTime(), calendar.getTime()).withSelectedDate(new Date());
                dialogView.setOnDateSelectedListener(this);

                dialog = new AlertDialog.Builder(this).setView(dialogView).create();
                // fixDialogDimens runs once the dialog is showing, not before show().
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        dialogView.fixDialogDimens();
                    }
                });
                dialog.show();
                return true;
            // Same as in BaseActivity: the home button closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Non-static, so it reads the enclosing activity's listView, inflater, resources and
     * formatTitle. groupTitles fixes the group order and groupedResults maps each title to its
     * rows. Every title in the list needs a map entry, or the count and child lookups throw
     * NullPointerException.
     */
    public abstract class ResultAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<String> groupTitles;
        private HashMap<String, List<AthleticLotteryResultInfo>> groupedResults;

        public ResultAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            groupedResults = new HashMap<>();
            groupTitles = new ArrayList<>();
        }

        /**
         * Together with isChildSelectable returning false, no row in the list is selectable.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        /**
         * Ids are plain positions, unique only within one group.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        protected abstract int getChildLayoutId();

        /**
         * Reuses convertView when one is given; the header visibility, texts, colors and result
         * visibility are all rewritten below for each row.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = inflater.inflate(getChildLayoutId(), null);
            }

            AQuery holder = new AQuery(convertView);

            AthleticLotteryResultInfo result = getChildItem(groupPosition, childPosition);

            // Only the first row of each group shows its header section.
            if(childPosition == 0)
                holder.id(R.id.header).visibility(View.VISIBLE);
            else
                holder.id(R.id.header).visibility(View.GONE);

            holder.id(R.id.tvResult).textColor(getResultColor(result));
            holder.id(R.id.tvIssue).text(formatTitle(result));
            holder.id(R.id.tvHomeAway).text(getHomeAway(result));
            // Example: main "A" and note "B" give "A(B)"; when both are empty the text is exactly
            // "()".
            holder.id(R.id.tvResult).text(getResultMain(result) + "(" + getResultNote(result) + ")");

            int resultVisibility = View.VISIBLE;

            // Empty main and note leave "()", which is hidden with INVISIBLE so the row keeps its
            // layout space.
            if("()".equals(holder.id(R.id.tvResult).getTextView().getText()))
                resultVisibility = View.INVISIBLE;

            holder.id(R.id.tvResult).visibility(resultVisibility);
            holder.id(R.id.result1).text(getResult1(result));
            holder.id(R.id.result2).text(getResult2(result));
            holder.id(R.id.result3).text(getResult3(result));
            holder.id(R.id.result4).text(getResult4(result));
            holder.id(R.id.result5).text(getResult5(result));

            // Each sp value goes through formatNumber, so "-" or a non-positive value shows as
            // "--".
            holder.id(R.id.sp1).text(formatNumber(getSp1(result)));
            holder.id(R.id.sp2).text(formatNumber(getSp2(result)));
            holder.id(R.id.sp3).text(formatNumber(getSp3(result)));
            holder.id(R.id.sp4).text(formatNumber(getSp4(result)));
            holder.id(R.id.sp5).text(formatNumber(getSp5(result)));

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up by title, so two groups with the same title would share one list.
            return groupedResults.get(groupTitles.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupTitle(groupPosition);
        }

        public AthleticLotteryResultInfo getChildItem(int groupPosition, int childPosition) {
            return groupedResults.get(groupTitles.get(groupPosition)).get(childPosition);
        }

        @Override
        public int getGroupCount() {
            return groupTitles.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Uses the same layout as the pinned header, so group rows and the header look alike.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.list_pinned_item_athletic_lottery, null);
            }
            AQuery holder = new AQuery(convertView);
            holder.id(R.id.date).text(getGroupTitle(groupPosition));

            if(isExpanded)
                holder.id(R.id.imageView).image(R.drawable.down_arrow);
            else
                holder.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            return convertView;
        }

        public String getGroupTitle(int groupPosition) {
            return groupTitles.get(groupPosition);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Inflates a new header view on each call, with full width and wrapped height;
         * updatePinnedHeader fills it.
         */
        @Override
        public View getPinnedHeader() {
            View headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.list_pinned_item_athletic_lottery, null);
            headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            return headerView;
        }

        /**
         * Reads the expansion state from listView, the same way onGroupExpand sets the arrow on
         * group rows.
         */
        @Override
        public void updatePinnedHeader(View headerView, int groupPosition) {
            AQuery holder = new AQuery(headerView);
            holder.id(R.id.date).text(getGroupTitle(groupPosition));

            if(listView.isGroupExpanded(groupPosition))
                holder.id(R.id.imageView).image(R.drawable.down_arrow);
            else
                holder.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
        }

        /**
         * Example: 3 gives "+3", 0 gives "0" and -2 gives "-2"; only positive numbers get a sign
         * added.
         */
        public String formatSignedNumber(int number){
            return number > 0 ? "+" + number : "" + number;
        }

        /**
         * Checks getResult1 for the win, lose and draw strings in that order, so the first match
         * picks the color, and no match gives black. getResult1 must not return null.
         */
        protected int getResultColor(AthleticLotteryResultInfo result){
            String result1 = getResult1(result);
            int color = getResources().getColor(android.R.color.black);
            if(result1.contains(getString(R.string.win))){
                color = getResources().getColor(R.color.winColor);
            } else if(result1.contains(getString(R.string.lose))){
                color = getResources().getColor(R.color.loseColor);
            } else if(result1.contains(getString(R.string.draw))){
                color = getResources().getColor(R.color.drawColor);
            }
            return color;
        }

        /**
         * Example: "1.856" gives "1.86" and "2.0" gives "2", using the locale's grouping and
         * decimal marks, while "-", "0" and negatives give "--". Any other non-numeric string
         * makes parseDouble throw NumberFormatException, and null throws NullPointerException.
         */
        private String formatNumber(String sp){
            NumberFormat number = NumberFormat.getNumberInstance();
            number.setMaximumFractionDigits(2);
            return "-".equals(sp) ? "--" : Double.parseDouble(sp) <= 0 ? "--" : number.format(Double.parseDouble(sp));
        }

        protected abstract String getResult1(AthleticLotteryResultInfo result);

        protected abstract String getResult2(AthleticLotteryResultInfo result);

        protected abstract String getResult3(AthleticLotteryResultInfo result);

        protected abstract String getResult4(AthleticLotteryResultInfo result);

        protected abstract String getResult5(AthleticLotteryResultInfo result);

        protected abstract String getResultNote(AthleticLotteryResultInfo result);

        protected abstract String getResultMain(AthleticLotteryResultInfo result);

        protected abstract String getHomeAway(AthleticLotteryResultInfo result);

        protected abstract String getSp1(AthleticLotteryResultInfo result);

        protected abstract String getSp2(AthleticLotteryResultInfo result);

        protected abstract String getSp3(AthleticLotteryResultInfo result);

        protected abstract String getSp4(AthleticLotteryResultInfo result);

        protected abstract String getSp5(AthleticLotteryResultInfo result);

        public void clearGroups(){
            groupTitles.clear();
            groupedResults.clear();
        }

        /**
         * Replaces all groups with this one, so after the call it is group 0.
         */
        public void setGroup(String group, List<AthleticLotteryResultInfo> results){
            clearGroups();
            groupTitles.add(group);
            groupedResults.put(group, results);
        }

        /**
         * Adds a group at the end without clearing. Reusing an existing title adds a second entry
         * to groupTitles while the map keeps only the new list.
         */
        public void appendGroup(String group, List<AthleticLotteryResultInfo> results){
            groupTitles.add(group);
            groupedResults.put(group, results);
        }
    }
}
