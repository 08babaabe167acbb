/*
 * Lets the user choose leagues from a map of league names to checked flags, passed in as the
 * matchList extra. The grid adapter edits that map directly: each checkbox writes its state back,
 * and the three buttons select all, invert, or select only the five major leagues before the grid
 * redraws. The menu confirm posts the map in a FlagsHolder on the default EventBus and finishes,
 * but only if at least one league is checked. For non-soccer lists the major-league button is
 * hidden and the middle button takes the right-hand background.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import cn.pririrex.www.holders.FlagsHolder;

import com.app.vipc.R;

import java.util.HashMap;
import java.util.Map;

public class MatchFilterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Each button changes every league in selection, on screen or not, and the grid then
        // redraws its rows from selection.
        GridView gridView = httpClient.id(R.id.gridView).getGridView();
        MatchAdapter matchAdapter = (MatchAdapter) gridView.getAdapter();
        switch (v.getId()) {
            case R.id.leftBtn:
                for (Map.Entry<String, Boolean> entry : matchAdapter.getSelection().entrySet()) {
                    entry.setValue(true);
                }
                break;
            case R.id.middleBtn:
                for (Map.Entry<String, Boolean> entry : matchAdapter.getSelection().entrySet()) {
                    // Inverts each flag, so leagues marked true, false, false become false, true,
                    // true.
                    entry.setValue(!entry.getValue());
                }
                break;
            case R.id.rightBtn:
                matchAdapter.selectMajorLeagues();
                break;
        }
        matchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_select);
        getSupportActionBar().setTitle("赛事筛选");
        Bundle bundle = getIntent().getExtras();
        // The map must be in the extras. Its key order at this moment fixes the grid order through
        // the adapter's keys array.
        HashMap<String, Boolean> matchList = (HashMap<String, Boolean>) bundle.getSerializable("matchList");
        GridView gridView = (GridView) httpClient.id(R.id.gridView).getGridView();
        gridView.setAdapter(new MatchAdapter(matchList));
        httpClient.id(R.id.leftBtn).clicked(this);
        httpClient.id(R.id.middleBtn).clicked(this);
        httpClient.id(R.id.rightBtn).clicked(this);
        // isSoccer defaults to false when absent, so a missing flag hides the major-league button.
        if (!bundle.getBoolean("isSoccer")) {
            httpClient.id(R.id.rightBtn).visibility(View.GONE);
            httpClient.id(R.id.middleBtn).background(R.drawable.selector_detail_radio_right_btn);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.match_select_menu_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_right1:

                GridView gridView = (GridView) httpClient.id(R.id.gridView).getGridView();
                MatchAdapter matchAdapter = (MatchAdapter) gridView.getAdapter();
                HashMap<String, Boolean> selection = matchAdapter.getSelection();
                // containsValue(true) requires at least one checked league. The map handed on is
                // the one the adapter edits, not a copy.
                if (selection.containsValue(true)) {
                    FlagsHolder flagsHolder = new FlagsHolder();
                    flagsHolder.setFlags(selection);
                    // The choice goes back through the event bus, so only a subscriber registered
                    // for FlagsHolder receives it.
                    de.greenrobot.event.EventBus.getDefault().post(flagsHolder);
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(this, "请选择赛事");
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    class MatchAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

        /**
         * Handed out by getSelection, so every edit made here changes the map that was passed in.
         */
        private HashMap<String, Boolean> selection;
        /**
         * A key snapshot taken once. It stays aligned because entries are only updated, never
         * added or removed, so position n always refers to the same league.
         */
        private String[] keys;

        public MatchAdapter(HashMap<String, Boolean> selection) {
            this.selection = selection;
            this.keys = this.selection.keySet().toArray(new String[0]);
        }

        public void selectMajorLeagues() {
            for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
                String league = entry.getKey();
                boolean check = false;
                // Exactly these five leagues are checked and every other one is cleared, on screen
                // or not. A null league throws here.
                switch (league) {
                    case "英超":
                    case "德甲":
                    case "意甲":
                    case "法甲":
                    case "西甲":
                        check = true;
                }
                entry.setValue(check);
            }
        }

        public HashMap<String, Boolean> getSelection() {
            return selection;
        }

        @Override
        public int getCount() {
            return selection.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the league's checked flag, not its name.
            return selection.get(keys[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new checkbox is inflated on every call; convertView is not reused.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(MatchFilterActivity.this).inflate(R.layout.layout_match_select_item, null);
            String key = keys[position];
            checkBox.setText(key);
            // The checked state is set before the listener is attached, so filling a row writes
            // nothing back. A null value for the key throws when it is unboxed.
            checkBox.setChecked(selection.get(key));
            checkBox.setTag(R.id.tag_league, key);
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The league name comes from the tag set in getView, so the write lands on that row's
            // own league.
            String key = (String) buttonView.getTag(R.id.tag_league);
            selection.put(key, isChecked);
        }
    }
}
