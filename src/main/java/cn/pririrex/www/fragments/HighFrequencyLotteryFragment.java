/*
 * Shows the latest high-frequency lottery draws, one group per game, in an expandable list whose
 * pinned header shows the current group's title. handleData clears the inner adapter and walks
 * gameKeys in fixed order. For each key present in the JSON it parses the array with Gson into
 * HighFrequencyLotteryInfo rows and adds a group. It then refreshes the list, expands every group
 * and stops the refresh spinner. The adapter keeps an ordered key list and a key-to-rows map that
 * must change together. Rows of the "k3" group use a dice layout, all other groups use a
 * number-ball layout, and tapping a row opens that game's history list.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.activities.HighFrequencyListActivity;
import cn.pririrex.www.activities.Kuai3ResultListActivity;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighFrequencyLotteryFragment extends LotteryResultBaseFragment implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    /**
     * Tag for the Log.e calls in handleData and getChildView.
     */
    private final String logTag = "HighFrequencyLottery";
    /**
     * Each key is both a field name looked up in the response JSON and a group key; their order
     * here fixes the group order on screen, and getGroupTitle must list the same four strings.
     */
    private final String[] gameKeys = {"11x5", "k3", "ssc", "klsf"};
    /**
     * Display titles, parallel by index to gameKeys; getGroupTitle reads them by the fixed indices
     * 0 to 3.
     */
    private final String[] gameNames = {"11选5", "快3", "时时彩", "快乐十分"};
    private PinnedHeaderExpandableListView expandableListView;
    private HighFrequencyLotteryAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_high_frequency_result;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);

        initViews();
    }

    /**
     * This fragment supplies no digit or sports positions or names; the four hooks below all
     * return empty arrays.
     */
    @Override
    protected int[] getDigitPositions() {
        return new int[0];
    }

    @Override
    protected String[] getDigitGameNames() {
        return new String[0];
    }

    @Override
    protected int[] getSportteryPositions() {
        return new int[0];
    }

    @Override
    protected String[] getSportteryGameNames() {
        return new String[0];
    }

    @Override
    public View getPinnedHeader() {
        // Inflated with a null parent, so the XML root's layout params are not applied and are set
        // on the next line instead.
        View v = getActivity().getLayoutInflater().inflate(R.layout.header_high_frequency_without_divider, null);
        // Full width and 44dp high, the same params getGroupView gives group rows, so the pinned
        // header matches a group row's size.
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(getApplicationContext(),44)));
        return v;
    }

    public JSONObject getTestData() {
        return null;
    }

    @Override
    public void handleData(JSONObject json) {
        Gson gs = new Gson();
        // Clearing first keeps a refresh from appending a second copy of each group, since
        // addGroup only appends.
        if (adapter.getGroupCount() > 0) {//如果存在数据则先清除数据
            adapter.clear();
        }
        for (String gameKey : gameKeys) {
            // A missing key yields the empty default array, so that game is skipped rather than
            // failing.
            JSONArray data = JSONUtils.getJSONArray(json, gameKey, new JSONArray());
            if (data.length() > 0) {
                HighFrequencyLotteryInfo[] info = gs.fromJson(data.toString(), HighFrequencyLotteryInfo[].class);
                // A failure while adding one game is logged, and the loop goes on with the
                // remaining games.
                try {
                    adapter.addGroup(Arrays.asList(info), gameKey);
                } catch (Exception e) {
                    Log.e(logTag, "function handleData info error" + e);
                }
            }
        }
        // The list must learn the new group count before groups are expanded by position.
        adapter.notifyDataSetChanged();

        // Every group is opened here because the click listener set in initViews consumes group
        // taps, so the user cannot expand groups by tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        // swipeRefreshLayout comes from the base class; this ends the pull-to-refresh spinner once
        // the data is shown.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    /**
     * Must run before handleData, which uses both adapter and expandableListView; setupContent
     * calls it.
     */
    public void initViews() {
        adapter = new HighFrequencyLotteryAdapter(getApplicationContext());
        expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        // Returning true consumes every group tap, so the groups stay as handleData expanded them.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        }, false);
        // Lets the list call updatePinnedHeader as the first visible group changes.
        expandableListView.setOnHeaderUpdateListener(this);
        // setting adapter for expandable listview
        expandableListView.setAdapter(adapter);
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        String groupPos = adapter.getGroupTitle(firstVisibleGroupPos);
        AQuery holder = new AQuery(headerView);
        AQuery holder2 = holder.id(R.id.name);
        holder2.text(groupPos);
    }

    /**
     * Backs the list with an ordered key list for group positions and a map from each key to its
     * rows; group position i shows the rows stored under groupKeys.get(i).
     */
    class HighFrequencyLotteryAdapter extends BaseExpandableListAdapter {
        private HashMap<String, List<HighFrequencyLotteryInfo>> childrenByGroup = new HashMap<>();
        private List<String> groupKeys = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public HighFrequencyLotteryAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        /**
         * Maps the strings "1" to "6" to the six dice drawables; any other value gives 0. For
         * example, "4" returns k3_four.
         */
        public int getDiceImageRes(String diceNum) {
            int diceRes = 0;
            switch (diceNum) {
                case "1":
                    diceRes = R.drawable.k3_one;
                    break;
                case "2":
                    diceRes = R.drawable.k3_two;
                    break;
                case "3":
                    diceRes = R.drawable.k3_three;
                    break;
                case "4":
                    diceRes = R.drawable.k3_four;
                    break;
                case "5":
                    diceRes = R.drawable.k3_five;
                    break;
                case "6":
                    diceRes = R.drawable.k3_six;
                    break;
            }
            return diceRes;
        }

        public HighFrequencyLotteryInfo getChildInfo(int groupPosition, int childPosition) {
            // Returns null only when the map is empty; otherwise the key at groupPosition selects
            // the list, and an out-of-range position throws.
            return (childrenByGroup.size() == 0) ? null : childrenByGroup.get(groupKeys.get(groupPosition)).get(childPosition);
        }

        public String getGroupKey(int groupPosition) {
            // Null only when there are no groups.
            return (groupKeys.size() == 0) ? null : groupKeys.get(groupPosition);
        }

        /**
         * Both collections are cleared together, which keeps every key in groupKeys backed by an
         * entry in the map.
         */
        public void clear() {
            groupKeys.clear();
            childrenByGroup.clear();
        }

        /**
         * A key added twice would take two positions while the map keeps only the newer list, so
         * both groups would show the same rows; handleData passes each key once.
         */
        public void addGroup(List<HighFrequencyLotteryInfo> newItems, String key) {
            groupKeys.add(key);
            childrenByGroup.put(key, newItems);
        }

        /**
         * Turns the group's key into its display title; an unknown key or an empty adapter gives
         * null.
         */
        public String getGroupTitle(int groupPosition) {
            String title = null;
            if (getGroupKey(groupPosition) != null) {
                switch (getGroupKey(groupPosition)) {
                    case "11x5":
                        title = gameNames[0];
                        break;
                    case "k3":
                        title = gameNames[1];
                        break;
                    case "ssc":
                        title = gameNames[2];
                        break;
                    case "klsf":
                        title = gameNames[3];
                        break;
                }
            }
            return title;
        }

        @Override
        public Object getChild(int groupPosition, final int childPosition) {
            return getChildInfo(groupPosition, childPosition);
        }

        /**
         * Child ids are plain positions and are not stable, which matches hasStableIds returning
         * false.
         */
        @Override
        public long getChildId(int groupPosition, final int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return "k3".equals(groupKeys.get(groupPosition)) ? 1 : super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // A recycled view is reused as is; because recycling is split by type, the view IDs
            // looked up below are present in it.
            View view = convertView;
            if (view == null) {
                switch (getChildType(groupPosition, childPosition)) {
                    case 0://11选5,时时彩,快乐十分
                        view = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                        break;
                    case 1://快3
                        view = inflater.inflate(R.layout.layout_k3, parent, false);
                        break;
                    default:
                        view = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                        break;
                }
            }

            final HighFrequencyLotteryInfo info = getChildInfo(groupPosition, childPosition);
            AQuery holder = new AQuery(view);
            AQuery holder2 = holder.id(R.id.tvGamesName);
            holder2.text(info.getName());
            holder2 = holder.id(R.id.tvIssue);
            // The issue is followed by a string resource text, and the cycle goes in its own view.
            holder2.text(info.getIssue() + getString(R.string.cycle));
            holder2 = holder.id(R.id.tvCycle);
            holder2.text(info.getCycle());
            switch (getChildType(groupPosition, childPosition)) {
                case 0:
                    // Number games: the ball view gets the drawn numbers and the game key.
                    holder2 = holder.id(R.id.rvRedballView);
                    ((RedBallView) holder2.getView()).setData(Arrays.asList(info.getNumbers()), info.getGame(), true);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("game", info.getGame());
                            bundle.putString("real_name", info.getName());
                            // Category 3 marks number games here, while the k3 branch sends 4 to a
                            // different activity; both branches use the same bundle keys, spelled
                            // as they stand.
                            bundle.putInt("categrory", 3);
                            // Takes the first ten characters of the draw time; a time shorter than
                            // ten characters throws StringIndexOutOfBoundsException when the row
                            // is tapped.
                            bundle.putString("date", info.getTime().substring(0, 10));
                            startActivity(new Intent(getApplicationContext(), HighFrequencyListActivity.class)
                                    .putExtras(bundle));
                        }
                    });
                    break;
                case 1:
                    // The three dice are reset first, so a recycled row whose new item has fewer
                    // numbers does not keep the previous item's dice.
                    holder.id(R.id.ivOne).background(0);
                    holder.id(R.id.ivTwo).background(0);
                    holder.id(R.id.ivThree).background(0);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("game", info.getGame());
                            bundle.putString("real_name", info.getName());
                            bundle.putInt("categrory", 4);
                            bundle.putString("date", info.getTime().substring(0, 10));
                            startActivity(new Intent(getApplicationContext(), Kuai3ResultListActivity.class)
                                    .putExtras(bundle));
                        }
                    });
                    // Only the first three numbers are drawn, one per dice view, and any further
                    // index falls through the switch; errors such as missing numbers are logged
                    // instead of crashing the row.
                    try {
                        for (int i = 0; i < info.getNumbers().length; i++) {
                            switch (i) {
                                case 0:
                                    holder2 = holder.id(R.id.ivOne);
                                    holder2.background(getDiceImageRes(info.getNumbers()[i]));
                                    break;
                                case 1:
                                    holder2 = holder.id(R.id.ivTwo);
                                    holder2.background(getDiceImageRes(info.getNumbers()[i]));
                                    break;
                                case 2:
                                    holder2 = holder.id(R.id.ivThree);
                                    holder2.background(getDiceImageRes(info.getNumbers()[i]));
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "getChildView k3 data error" + e);
                    }
                    break;
            }
            // The arrow is shown on both row types, since both open a detail screen.
            holder2 = holder.id(R.id.arrow);
            holder2.visibility(View.VISIBLE);
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the rows through the group's key, so the key list and the map must stay in
            // step.
            return childrenByGroup.get(getGroupKey(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupKey(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupKeys.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows are given the same 44dp height as the pinned header.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header_high_frequency_lottery, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(getApplicationContext(), 44)));
            }
            AQuery holder = new AQuery(convertView);
            AQuery holder2 = holder.id(R.id.name);
            holder2.text(getGroupTitle(groupPosition));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
