/*
 * Drives an expandable list of matchday groups whose children are match rows, each row carrying a
 * set of odds checkboxes. getChildView fills every box from the match's odds, and bindCheckBox
 * restores its checked state from planInfo. onCheckedChanged applies the selection rules, rebuilds
 * that match's plan entry from all boxes in the row, and puts it into or removes it from planInfo,
 * keyed by the issue as a string. Protected hooks for the odds arrays, indices, values, labels,
 * selection ids and layout let subclasses reuse the same flow. The odds list and plan travel
 * through Parcelable, and group headers, pinned ones included, are drawn by updateGroupHeader.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class SoccerBetListAdapter extends BaseExpandableListAdapter
        implements Parcelable, CompoundButton.OnCheckedChangeListener,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    /**
     * Default boxes per row: the first three read spf odds and the last three read rqspf odds;
     * subclasses supply another set through getSelectionIds.
     */
    private static final int[] ODDS_SELECTION_IDS = {
            R.id.win, R.id.draw, R.id.lose, R.id.JCWin, R.id.JCDraw, R.id.JCLose};
    /**
     * Rebuilds an adapter through the Parcel constructor, which reads fields in the same order
     * writeToParcel writes them.
     */
    public static final Creator<SoccerBetListAdapter> CREATOR = new Creator<SoccerBetListAdapter>() {
        @Override
        public SoccerBetListAdapter createFromParcel(Parcel in) {
            return new SoccerBetListAdapter(in);
        }

        @Override
        public SoccerBetListAdapter[] newArray(int size) {
            return new SoccerBetListAdapter[size];
        }
    };

    protected List<SoccerBetOddsInfo> oddsInfos;
    protected Activity activity;
    /**
     * Plan being built: its issue map holds one entry per match with any box checked, keyed by the
     * issue number as a string.
     */
    protected SoccerBetPlanInfo planInfo;

    /**
     * Reads the odds list and then the plan, matching writeToParcel; activity is not written to
     * the parcel, so it is null in an adapter made here.
     */
    public SoccerBetListAdapter(Parcel in) {
        oddsInfos = in.readArrayList(SoccerBetOddsInfo.class.getClassLoader());
        planInfo = in.readParcelable(SoccerBetPlanInfo.class.getClassLoader());
    }

    public SoccerBetListAdapter(List<SoccerBetOddsInfo> oddsInfos, Activity activity) {
        this.oddsInfos = oddsInfos;
        this.activity = activity;
        planInfo = new SoccerBetPlanInfo();
    }

    public SoccerBetListAdapter(List<SoccerBetOddsInfo> oddsInfos, Activity activity, SoccerBetPlanInfo planInfo) {
        this.oddsInfos = oddsInfos;
        this.activity = activity;
        this.planInfo = planInfo;
    }

    /**
     * Sets the item's first-selection-unqualified flag to the given value only when the odds
     * behind box id are below 1.8; at 1.8 or more the flag is left alone. Example: checking win at
     * 1.5 sets it true and unchecking that box sets it false, while checking draw at 2.4 changes
     * nothing. Indices 0 to 2 are fixed here and do not go through getWinIndex or getLoseIndex.
     */
    private void updateUnqualifiedFlag(SoccerBetOddsItemInfo itemInfo, int id, boolean unqualified) {
        switch (id) {
            case R.id.win:
                if (itemInfo.getSpfOdds()[0] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
            case R.id.draw:
                if (itemInfo.getSpfOdds()[1] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
            case R.id.lose:
                if (itemInfo.getSpfOdds()[2] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
            case R.id.JCWin:
                if (itemInfo.getRqspfOdds()[0] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
            case R.id.JCDraw:
                if (itemInfo.getRqspfOdds()[1] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
            case R.id.JCLose:
                if (itemInfo.getRqspfOdds()[2] < 1.8) {
                    itemInfo.setFirstSelectionUnqualified(unqualified);
                }
                break;
        }
    }

    private boolean hasIssue(String issue) {
        // True when the plan map holds an entry under this issue string.
        return planInfo.getIssues().get(issue) != null;
    }

    private boolean hasAnyIssue() {
        // True once the plan holds at least one match.
        return planInfo.getIssues().size() >= 1;
    }

    protected int getLayoutId() {
        return R.layout.item_jczq_bet;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getOddsItemInfo(groupPosition, childPosition);
    }

    public SoccerBetOddsItemInfo getOddsItemInfo(int groupPosition, int childPosition) {
        // A group's children are the array returned by getIssues, so childPosition must be inside
        // it.
        return (oddsInfos.get(groupPosition).getIssues())[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the match issue number and the group id is the day; hasStableIds reports
        // true, so these ids are treated as stable across data changes.
        return (oddsInfos.get(groupPosition).getIssues())[childPosition].getIssue();
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates without a parent only when no recycled row is handed in; recycled rows are
            // refilled in full below.
            convertView = LayoutInflater.from(activity)
                    .inflate(getLayoutId(), null);
        }
        final SoccerBetOddsItemInfo oddsItem = oddsInfos.get(groupPosition).getIssues()[childPosition];
        // Null when the plan has no entry for this match, which bindCheckBox reads as nothing
        // selected.
        SoccerBetPlanItemInfo planItem = (SoccerBetPlanItemInfo) planInfo.getIssues().get("" + oddsItem.getIssue());

        final AQuery holder = new AQuery(convertView);
        // match info
        String displayIssue = "" + oddsItem.getIssue();
        // Shows the last three characters of the issue number, so an issue ending in 123 shows
        // 123; issues shorter than three digits would make substring throw.
        String matchInfo = displayIssue.substring(displayIssue.length() - 3);
        matchInfo += "\n" + oddsItem.getLeague() + "\n" + oddsItem.getDisplayMatchTime();
        holder.id(R.id.matchInfo).text(matchInfo);

        // host and guest team
        holder.id(R.id.host).text(CircleUtils.buildChangeSpan(holder.getContext(),
                oddsItem.getHomeTeam(), oddsItem.getConcede(), isJczq()));
        holder.id(R.id.away).text(oddsItem.getGuestTeam());

        // The odds arrays come through hooks so subclasses can swap sources and the win and lose
        // indices; draw is always index 1.
        double[] spfOdds = getSpfOddsOf(oddsItem);
        double[] rqspfOdds = getRqspfOddsOf(oddsItem);
        for (int id : getSelectionIds()) {
            double odds = 0;
            SpannableString displayOdds = null;
            switch (id) {
                case R.id.lose:
                    odds = spfOdds[getLoseIndex()];
                    displayOdds = CircleUtils.highlightText(getOutcomeLabel(false) + odds,
                            holder.getContext(), false, isJczq() ? 1 : 2);
                    break;
                case R.id.draw:
                    odds = spfOdds[1];
                    displayOdds = CircleUtils.highlightText("平 " + odds, holder.getContext(), false, 1);
                    break;
                case R.id.win:
                    odds = spfOdds[getWinIndex()];
                    displayOdds = CircleUtils.highlightText(getOutcomeLabel(true) + odds,
                            holder.getContext(), false, isJczq() ? 1 : 2);
                    break;
                case R.id.JCWin:
                    odds = rqspfOdds[getWinIndex()];
                    displayOdds = CircleUtils.highlightText(getOutcomeLabel(true) + odds,
                            holder.getContext(), false, isJczq() ? 1 : 2);
                    break;
                case R.id.JCDraw:
                    odds = rqspfOdds[1];
                    displayOdds = CircleUtils.highlightText("平 " + odds, holder.getContext(), false, 1);
                    break;
                case R.id.JCLose:
                    odds = rqspfOdds[getLoseIndex()];
                    displayOdds = CircleUtils.highlightText(getOutcomeLabel(false) + odds,
                            holder.getContext(), false, isJczq() ? 1 : 2);
                    break;
                // These cases apply only when getSelectionIds includes the dxf ids; the text puts
                // the base on the first line and the odds on the second.
                case R.id.dxfLarge:
                    odds = oddsItem.getDxfOdds()[0];
                    displayOdds = CircleUtils.highlightText("大分 " + oddsItem.getDxfBase() + "\n" + odds,
                            holder.getContext(), false, oddsItem.getDxfBase().length() + 3);
                    break;
                case R.id.dxfSmall:
                    odds = oddsItem.getDxfOdds()[1];
                    displayOdds = CircleUtils.highlightText("小分 " + oddsItem.getDxfBase() + "\n" + odds,
                            holder.getContext(), false, oddsItem.getDxfBase().length() + 3);
                    break;
            }
            // A box is enabled only when its odds are nonzero and the match has not already been
            // bet.
            if (odds != 0 && !oddsItem.isWasBet()) {
                holder.id(id).enabled(true);
            } else {
                holder.id(id).enabled(false);
                if (odds == 0) {
                    // A zero double prints as 0.0, so dropping the last three characters leaves
                    // just the label, for example draw text ending in 0.0 keeps only its label and
                    // space.
                    displayOdds = (SpannableString) displayOdds.subSequence(0, displayOdds.length() - 3);
                }
            }
            holder.id(id).text(displayOdds);
            // Runs after the text is set because a checked box then replaces that text with a
            // plain copy.
            bindCheckBox(id, holder, "" + oddsItem.getIssue(), planItem, oddsItem);
        }
        // Tapping the row opens the match page in the in-app browser, with the URL built from
        // WebDefaultConfig.WEB, a path chosen by isJczq, and the issue number.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oddsItem != null) {
                    String param = WebDefaultConfig.WEB;
                    if (isJczq()) {
                        param += "/jczq/single/" + oddsItem.getIssue();
                    } else {
                        param += "/jclq/single/" + oddsItem.getIssue();
                    }
                    holder.getContext().startActivity(new Intent(holder.getContext(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", param));
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return oddsInfos.get(groupPosition).getIssues().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getOddsInfo(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return oddsInfos.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return oddsInfos.get(groupPosition).getDay();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_soccer_bet_odds_date, null);
        }
        // Shares header drawing with the pinned header so both show the same day text and
        // indicator.
        updateGroupHeader(convertView, groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getPinnedHeader() {
        // Returns a fresh full-width header with no data; updatePinnedHeader fills it for
        // whichever group is on top.
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.item_soccer_bet_odds_date, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ArrayList<SoccerBetOddsInfo> getOddsList() {
        // The list must be an ArrayList or this cast throws; the Parcel constructor always
        // produces one.
        return (ArrayList<SoccerBetOddsInfo>) oddsInfos;
    }

    public SoccerBetPlanInfo getPlanInfo() {
        return planInfo;
    }

    public SoccerBetOddsInfo getOddsInfo(int groupPosition) {
        return oddsInfos.get(groupPosition);
    }

    protected boolean isJczq() {
        // True in this class; it selects the jczq path, the label highlight width and, in
        // onCheckedChanged, whether the double-selection rules apply at all.
        return true;
    }

    protected double[] getSpfOddsOf(SoccerBetOddsItemInfo itemInfo) {
        return itemInfo.getSpfOdds();
    }

    protected double[] getRqspfOddsOf(SoccerBetOddsItemInfo itemInfo) {
        return itemInfo.getRqspfOdds();
    }

    protected String[] getSpfSelections(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getSpf();
    }

    protected String[] getRqspfSelections(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getRqspf();
    }

    protected String[] getDxfSelections(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getDxf();
    }

    /**
     * The index and value pairs here must agree between bindCheckBox, which reads them, and
     * onCheckedChanged, which writes them: win is slot 0 with value 3, lose is slot 2 with value
     * 0, and draw is slot 1 with value 1.
     */
    protected int getWinIndex() {
        return 0;
    }

    protected int getLoseIndex() {
        return 2;
    }

    protected String getLoseValue() {
        return "0";
    }

    protected String getWinValue() {
        return "3";
    }

    protected String getOutcomeLabel(boolean win) {
        return win ? "胜 " : "负";
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    protected int[] getSelectionIds() {
        return ODDS_SELECTION_IDS;
    }

    /**
     * Restores one box from the plan entry and tags it with the row holder, the issue at key -1
     * and the odds item at key -2, so onCheckedChanged can find its row and match without list
     * positions.
     */
    public void bindCheckBox(int id, AQuery holder, String issue,
                             SoccerBetPlanItemInfo planItemInfo, SoccerBetOddsItemInfo oddsItemInfo) {
        boolean selected = false;
        CheckBox checkBox = holder.id(id).getCheckBox();
        //must clear OnCheckedListener, otherwise will cause trigger checkbox's listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setTag(holder);
        checkBox.setTag(-1, issue);
        checkBox.setTag(-2, oddsItemInfo);
        // Without a plan entry every box stays unchecked.
        if (planItemInfo != null) {
            switch (id) {
                case R.id.win:
                    selected = getSpfSelections(planItemInfo)[getWinIndex()]
                            .equals(getWinValue());
                    break;
                case R.id.draw:
                    selected = getSpfSelections(planItemInfo)[1].equals("1");
                    break;
                case R.id.lose:
                    selected = getSpfSelections(planItemInfo)[getLoseIndex()]
                            .equals(getLoseValue());
                    break;
                case R.id.JCWin:
                    selected = getRqspfSelections(planItemInfo)[getWinIndex()]
                            .equals(getWinValue());
                    break;
                case R.id.JCDraw:
                    selected = getRqspfSelections(planItemInfo)[1].equals("1");
                    break;
                case R.id.JCLose:
                    selected = getRqspfSelections(planItemInfo)[getLoseIndex()]
                            .equals(getLoseValue());
                    break;
                case R.id.dxfLarge:
                    selected = getDxfSelections(planItemInfo)[0].equals("1");
                    break;
                case R.id.dxfSmall:
                    selected = getDxfSelections(planItemInfo)[1].equals("2");
                    break;
            }
        }
        if (selected) {
            // A checked box shows a plain copy of its text, because toString drops the highlight
            // spans; onCheckedChanged reapplies the highlight when a box is unchecked.
            holder.id(id).text(checkBox.getText().toString());
        }
        checkBox.setChecked(selected);
        // Reattached only after setChecked, so restoring the state never runs the listener or
        // writes back into the plan.
        checkBox.setOnCheckedChangeListener(this);
    }

    public void updateGroupHeader(View headerView, int groupPos, boolean isExpaned) {
        AQuery holder = new AQuery(headerView);
        // Header text is the display day, a space, the match count of that group and the bet
        // string, for example day plus 5 plus that string for a group of five matches.
        String matchInfo = oddsInfos.get(groupPos).getDisplayDay() + " "
                + oddsInfos.get(groupPos).getIssues().length + activity.getString(R.string.matchCanBet);
        holder.id(R.id.tv_issues).text(matchInfo);
        int groupIndier = isExpaned ? R.drawable.group_open : R.drawable.group_close;
        holder.id(R.id.group_indicator).image(groupIndier);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        int selectedCount = 0;//已选选项数量
        int odd_id = buttonView.getId();

        AQuery holder = (AQuery) buttonView.getTag();

        // A new entry is built on each change and replaces any earlier one stored under the same
        // issue.
        SoccerBetPlanItemInfo planIssue = new SoccerBetPlanItemInfo(getPlanType());
        planIssue.setIssue((String) buttonView.getTag(-1));
        SoccerBetOddsItemInfo itemInfo = (SoccerBetOddsItemInfo) buttonView.getTag(-2);
        if (itemInfo != null) {
            // Without an odds item the count stays 0.
            selectedCount = itemInfo.getSelectionCount();
        }

        // Once the plan holds any match, checking a box of a different match is undone with the
        // listener detached, so the plan is left untouched, and a toast explains why.
        if (hasAnyIssue() && !hasIssue((String) buttonView.getTag(-1)) && isChecked) {
            CheckBox checkBox = (CheckBox) buttonView;
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(this);
            cn.trinea.android.common.util.ToastUtils.show(holder.getContext(), R.string.atMoreSelectMatch, Toast.LENGTH_SHORT);
        } else {
            //双选判断
            if (isJczq()) {
                if (isChecked) {
                    // Two picks already exist, so a third is refused.
                    if ((selectedCount) > 1) {
                        buttonView.setChecked(false);
                        cn.trinea.android.common.util.ToastUtils.show(buttonView.getContext(), "最多只能选择两个选项");
                        return;
                    }
                    // An earlier pick below 1.8 blocks any second pick.
                    if (itemInfo.isFirstSelectionUnqualified()) {//只有在原有选择符合条件情况下，才需要进行处理
                        buttonView.setChecked(false);
                        cn.trinea.android.common.util.ToastUtils.show(buttonView.getContext(), "双选必须赔率都要在1.8以上哦");
                        return;
                    }
                    // For each box, validateOdds refuses a second pick whose own odds are below
                    // 1.8.
                    switch (odd_id) {
                        case R.id.win:
                            if (validateOdds(buttonView, itemInfo.getSpfOdds()[0], selectedCount)) {
                                return;
                            }
                            break;
                        case R.id.draw:
                            if (validateOdds(buttonView, itemInfo.getSpfOdds()[1], selectedCount)) {
                                return;
                            }
                            break;
                        case R.id.lose:
                            if (validateOdds(buttonView, itemInfo.getSpfOdds()[2], selectedCount)) {
                                return;
                            }
                            break;
                        case R.id.JCWin:
                            if (validateOdds(buttonView, itemInfo.getRqspfOdds()[0], selectedCount)) {
                                return;
                            }
                            break;
                        case R.id.JCDraw:
                            if (validateOdds(buttonView, itemInfo.getRqspfOdds()[1], selectedCount)) {
                                return;
                            }
                            break;
                        case R.id.JCLose:
                            if (validateOdds(buttonView, itemInfo.getRqspfOdds()[2], selectedCount)) {
                                return;
                            }
                            break;
                    }
                    // Accepted check: flag this pick if its odds are below 1.8, then count it.
                    updateUnqualifiedFlag(itemInfo, odd_id, true);
                    selectedCount++;
                } else {
                    // Uncheck: clear the flag if this box's odds are below 1.8, then uncount it.
                    updateUnqualifiedFlag(itemInfo, odd_id, false);
                    selectedCount--;
                }
            }
            int id = buttonView.getId();

            // Fresh arrays from createEmptySelections, so only boxes checked right now end up in
            // the entry.
            String[] spfSelections = createEmptySelections();
            String[] rqspfSelections = createEmptySelections();
            String[] dxfSelections = createEmptySelections();
            boolean hasAnySelection = false;
            for (int odd : getSelectionIds()) {
                CheckBox checkBox = holder.id(odd).getCheckBox();
                if (checkBox.isChecked()) {
                    switch (odd) {
                        case R.id.win:
                            spfSelections[getWinIndex()] = getWinValue();
                            break;
                        case R.id.draw:
                            spfSelections[1] = "1";
                            break;
                        case R.id.lose:
                            spfSelections[getLoseIndex()] = getLoseValue();
                            break;
                        case R.id.JCWin:
                            rqspfSelections[getWinIndex()] = getWinValue();
                            break;
                        case R.id.JCDraw:
                            rqspfSelections[1] = "1";
                            break;
                        case R.id.JCLose:
                            rqspfSelections[getLoseIndex()] = getLoseValue();
                            break;
                        case R.id.dxfLarge:
                            dxfSelections[0] = "1";
                            break;
                        case R.id.dxfSmall:
                            dxfSelections[1] = "2";
                            break;
                    }
                    // Called once per checked box with the id that fired and the box being
                    // recorded.
                    onSelectionBound(holder, id, spfSelections, rqspfSelections, dxfSelections, odd);
                    holder.id(odd).text(checkBox.getText().toString());
                    hasAnySelection = true;
                } else {
                    if (!holder.id(odd).getCheckBox().isEnabled()) {
                        // Disabled boxes keep the trimmed or plain text set in getChildView.
                        continue;
                    }
                    // Same highlight width as getChildView: 1 when isJczq, otherwise the dxf base
                    // length plus 3 for dxf boxes and 2 for the rest.
                    int size = isJczq() ? 1 : (odd == R.id.dxfSmall || odd == R.id.dxfLarge) ? itemInfo.getDxfBase().length() + 3 : 2;
                    holder.id(odd).text(CircleUtils.highlightText(checkBox.getText().toString(),
                            holder.getContext(), false, size));
                }
            }
            setPlanSelections(planIssue, spfSelections, rqspfSelections, dxfSelections);
            // The entry is stored only while at least one box is checked; otherwise the match
            // leaves the plan.
            if (hasAnySelection) {
                planInfo.getIssues().put(planIssue.getIssue(), planIssue);
            } else {
                planInfo.getIssues().remove(planIssue.getIssue());
            }
            if (itemInfo != null) {
                // The count adjusted by the double-selection branch is stored back on the item for
                // the next change.
                itemInfo.setSelectionCount(selectedCount);
            }
            // Play code is the number of matches in the plan followed by &1, so one match gives
            // 1&1.
            planInfo.setPlayCode(planInfo.getIssues().size() + "&1");
        }
    }

    /**
     * This class keeps only spf and rqspf; sf, rfsf and dxf are set to null even when the dxf
     * array was filled.
     */
    protected void setPlanSelections(SoccerBetPlanItemInfo planItemInfo, String[] spfSelections, String[]
            rqspfSelections, String[] dxfSelections) {
        planItemInfo.setSpf(spfSelections);
        planItemInfo.setRqspf(rqspfSelections);
        planItemInfo.setSf(null);
        planItemInfo.setRfsf(null);
        planItemInfo.setDxf(null);
    }

    /**
     * Returns true after unchecking the box when a pick already exists and these odds are below
     * 1.8. Example: count 1 with odds 1.6 is refused, while count 0 with odds 1.6 or count 1 with
     * odds 2.0 passes.
     */
    protected boolean validateOdds(CompoundButton buttonView, double odds, int selectCount) {
        if (selectCount > 0 && odds < 1.8) {
            buttonView.setChecked(false);
            cn.trinea.android.common.util.ToastUtils.show(buttonView.getContext(), "双选必须赔率都要在1.8以上哦");
            return true;
        }
        return false;
    }

    protected String[] createEmptySelections() {
        // Three empty slots matching indices 0 to 2, where an empty string means not picked.
        return new String[]{"", "", ""};
    }

    protected void onSelectionBound(AQuery holder, int id, String[] spf, String[] rqspf,
                                    String[] dxf, int triggeredId) {
        // do nothing
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected int getPlanType() {
        // Passed to each new plan entry built in onCheckedChanged.
        return 1;
    }

    /**
     * Unchecks every box in the row except id and blanks its slot. The listener stays attached, so
     * each box that was checked also runs onCheckedChanged as it is unchecked.
     */
    public void clearOtherSelections(int id, AQuery holder, String[] spfSelections, String[]
            rqspfSelections, String[] dxfSelections) {
        for (int odd : getSelectionIds()) {
            if (odd == id) {
                // ignore triggered view
                continue;
            }
            CheckBox checkBox = holder.id(odd).getCheckBox();
            checkBox.setChecked(false);
            switch (odd) {
                case R.id.win:
                    spfSelections[getWinIndex()] = "";
                    break;
                case R.id.draw:
                    spfSelections[1] = "";
                    break;
                case R.id.lose:
                    spfSelections[getLoseIndex()] = "";
                    break;
                case R.id.JCWin:
                    rqspfSelections[getWinIndex()] = "";
                    break;
                case R.id.JCDraw:
                    rqspfSelections[1] = "";
                    break;
                case R.id.JCLose:
                    rqspfSelections[getLoseIndex()] = "";
                    break;
                case R.id.dxfLarge:
                    dxfSelections[0] = "";
                    break;
                case R.id.dxfSmall:
                    dxfSelections[1] = "";
                    break;
            }
        }
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Reads the expanded state from the activity's list view with id expandListView, so the
        // pinned header's indicator matches the group under it.
        updateGroupHeader(headerView, firstVisibleGroupPos,
                ((ExpandableListView) activity.findViewById(R.id.expandListView)).isGroupExpanded(firstVisibleGroupPos));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: odds list first, then plan.
        dest.writeList(oddsInfos);
        dest.writeParcelable(planInfo, flags);
    }
}
