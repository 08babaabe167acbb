/*
 * Fills a fixed set of lottery-result rows that already exist as children of the lobbyLayout
 * LinearLayout, using one JSON response that holds a "digit" object and a "sporttery" object.
 * Subclasses supply the layout and, for each group, parallel arrays of JSON keys and child
 * positions. handleData walks each key, builds a ResultInfo from the keyed object and hands it,
 * with the child at the matching position, to a bind method. The bind methods write text and ball
 * views through AQuery and attach click listeners that open the result screen for that game.
 * setupContent must inflate the layout before handleData runs, because the rows are looked up in
 * it.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开奖结果基础界面
 */
public abstract class LotteryResultBaseFragment extends BaseFragment {

    /**
     * Layout inflated by setupContent; it must contain lobbyLayout with a row child at every index
     * named in the position arrays.
     */
    protected abstract int getLayoutId();

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(getLayoutId());
    }

    // 数字彩与竞彩各有彩种名称数组及其在lobby中的位置数组
    protected abstract int[] getDigitPositions();

    /**
     * Keys into the "digit" object. Entry i is bound to the lobby child at getDigitPositions()[i],
     * and this array sets the loop count, so the positions array must be at least as long.
     */
    protected abstract String[] getDigitGameNames();

    protected abstract int[] getSportteryPositions();

    /**
     * Keys into the "sporttery" object, paired by index with getSportteryPositions() in the same
     * way as the digit arrays.
     */
    protected abstract String[] getSportteryGameNames();

    /**
     * 数字彩
     */
    private void bindDigitItem(final ResultInfo info, View view) {
        // Each id(...) call retargets holder to that child of view, so every chained call below
        // acts on one child at a time.
        final AQuery holder = new AQuery(view);
        holder.id(R.id.tvGamesName).text(info.getRealName());
        // The issue number is followed by the cycle string resource.
        holder.id(R.id.tvIssue).text(info.getIssue() + getString(R.string.cycle));
        LuckyBallView lbLuckBall = (LuckyBallView) holder.id(R.id.lbLuckBall).getView();
        // 是否显示幸运球
        if (info.getLuckyBlue() != null) {
            lbLuckBall.setVisibility(View.VISIBLE);
            lbLuckBall.setData(info.getLuckyBlue(), true);
        } else {
            lbLuckBall.setVisibility(View.GONE);
        }

        //福彩3D 设置试机号
        if ("fc3d".equals(info.getGame())) {
            // Builds the test numbers with a space before each one, e.g. ["1","2","3"] gives " 1 2
            // 3"; an empty array leaves only the "试机号:" prefix.
            String temp = "";
            for (String num : info.getSjh()) {
                temp += " " + num;
            }
            holder.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + temp);

            // The hint appears while no draw numbers exist (null or an empty list). INVISIBLE
            // rather than GONE keeps its space in the row.
            if (info.getNumbers() == null || info.getNumbers().isEmpty()) {
                holder.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                holder.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            // Other digit games hide the test-number line entirely.
            holder.id(R.id.sjh).visibility(View.GONE);
        }

        holder.id(R.id.tvCycle).text(info.getCycle());
        RedBallView rbView = (RedBallView) holder.id(R.id.rvRedballView).getView();
        // The ball view gets the game key along with the numbers.
        rbView.setData(info.getNumbers(), info.getGame(), true);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", info.getGame());
                bundle.putString("real_name", info.getRealName());
                // Category 1 marks a digit entry, the same value handleData sets on these
                // ResultInfo objects.
                bundle.putInt("categrory", 1);
                bundle.putString("issue", info.getIssue());
                holder.getContext().startActivity(new Intent(holder.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });
        // Every bound row shows its divider and arrow, whichever bind method filled it.
        showDivider(holder);
    }

    private void showDivider(AQuery holder) {
        holder.id(R.id.divider).visibility(View.VISIBLE);
        holder.id(R.id.arrow).visibility(View.VISIBLE);
    }

    /**
     * Posts to swipeRefreshLayout so the change runs on the UI thread after pending work, and does
     * nothing while the layout is absent.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> setSwipeRefreshing(isRefreshing));
        }
    }

    final void setSwipeRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Binds a sporttery row: the game key picks the color bar, the icon, and whether the issue
     * line shows the match-day time (jczq, jclq) or the issue number (dc, dcsfgg). An unknown key
     * leaves those three as they were but still sets the counts, divider and a click listener.
     */
    private void bindJcItem(final ResultInfo info, View view) {
        View itemView = view;
        final AQuery holder = new AQuery(itemView);
        holder.id(R.id.tvGamesName).text(info.getRealName());
        switch (info.getGame()) {
            case "jczq":
                holder.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                holder.id(R.id.ivJCIcon).image(R.drawable.jczq);
                holder.id(R.id.tvIssue).text("比赛日" + info.getTime());
                break;
            case "jclq":
                holder.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                holder.id(R.id.ivJCIcon).image(R.drawable.jclq);
                holder.id(R.id.tvIssue).text("比赛日" + info.getTime());
                break;
            case "dc":
                holder.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                holder.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                holder.id(R.id.tvIssue).text(info.getIssue() + getString(R.string.cycle));
                break;
            case "dcsfgg":
                holder.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                holder.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                holder.id(R.id.tvIssue).text(info.getIssue() + getString(R.string.cycle));
                break;
            default:
                break;
        }

        // The color bar shows the total and finished counts between string resources, e.g. total
        // 12 and finished 5 give jcTextOne + "12" + jcTextTwo + " " + jcTextThree + "5" +
        // jcTextTwo.
        holder.id(R.id.tvColorBar).text(getString(R.string.jcTextOne) + info.getTotal() + getString(R.string.jcTextTwo) + " "
                + getString(R.string.jcTextThree) + info.getFinished() + getString(R.string.jcTextTwo));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", info.getGame());
                bundle.putString("real_name", info.getRealName());
                bundle.putInt("categrory", 2);

                // Football and basketball open their result screens with no extras; the two
                // single-match games pass the issue as an extra. Any other key opens nothing on
                // click.
                if (info.getGame().equals("jczq")) {
                    startActivity(new Intent(holder.getContext(), SoccerLotteryResultActivity.class));
                } else if (info.getGame().equals("jclq")) {
                    startActivity(new Intent(holder.getContext(), BasketBallLotteryResultActivity.class));
                } else if (info.getGame().equals("dc")) {
                    Intent intent = new Intent(holder.getContext(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", info.getIssue());
                    startActivity(intent);
                } else if (info.getGame().equals("dcsfgg")) {
                    Intent intent = new Intent(holder.getContext(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", info.getIssue());
                    startActivity(intent);
                }
            }
        });
        showDivider(holder);
    }

    /**
     * Binds the remaining sporttery rows. Only sfc, lcbqc and scjqc fill the SFCResultView; other
     * keys leave it untouched. A click opens ResultDetailActivity with category 2 and the issue.
     */
    private void bindSfcItem(final ResultInfo info, View view) {
        final AQuery holder = new AQuery(view);
        holder.id(R.id.tvGamesName).text(info.getRealName());
        holder.id(R.id.tvIssue).text(info.getIssue() + getString(R.string.cycle));
        holder.id(R.id.tvCycle).text(info.getCycle());

        SFCResultView v = (SFCResultView) holder.id(R.id.sfcView).getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", info.getGame());
                bundle.putString("real_name", info.getRealName());
                bundle.putInt("categrory", 2);
                bundle.putString("issue", info.getIssue());
                startActivity(new Intent(holder.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });
        switch (info.getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                v.setData(info.getNumbers(), true);
                break;
            default:
                break;
        }
        showDivider(holder);
    }

    /**
     * Must run after setupContent, because lobby is found in the inflated layout. Digit rows and
     * sporttery rows are filled in that order, then the refresh spinner is turned off.
     */
    public void handleData(JSONObject jsonObject) {
        JSONObject digit = JSONUtils.getJSONObject(jsonObject, "digit", (JSONObject) null);
        JSONObject sporttery = JSONUtils.getJSONObject(jsonObject, "sporttery", (JSONObject) null);
        LinearLayout lobby = (LinearLayout) findViewById(R.id.lobbyLayout);

        //数字彩 Digit
        for (int count = 0; count < this.getDigitGameNames().length; count++) {
            try {
                ResultInfo info = new ResultInfo();
                // A key absent from "digit" throws JSONException here; the catch below skips only
                // that row, which keeps its earlier content, and the loop goes on.
                JSONObject temp = digit.getJSONObject(this.getDigitGameNames()[count]);
                info.setCategory(1);
                // Fields are set only when their key is present, so absent keys keep ResultInfo's
                // own defaults.
                if (temp.has("_id"))
                    info.set_id(JSONUtils.getString(temp, "_id", ""));
                if (temp.has("name"))
                    info.setRealName(JSONUtils.getString(temp, "name", ""));
                if (temp.has("game"))
                    info.setGame(JSONUtils.getString(temp, "game", ""));
                if (temp.has("cycle"))
                    info.setCycle(JSONUtils.getString(temp, "cycle", ""));
                if (temp.has("issue"))
                    info.setIssue(JSONUtils.getString(temp, "issue", ""));

                // Each element is stored as its toString form, e.g. [3,15] gives "3" and "15". If
                // getJSONArray returns null, numbers is set to null, which bindDigitItem treats
                // like an empty list for the hint.
                if (temp.has("numbers")) {
                    JSONArray array = JSONUtils.getJSONArray(temp, "numbers", (JSONArray) null);
                    if (array != null) {
                        List<String> numbers = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            numbers.add(array.get(i).toString());
                        }
                        info.setNumbers(numbers);
                    } else {
                        info.setNumbers(null);
                    }
                }
                //试机号
                info.setSjh(JSONUtils.getStringArray(temp, "sjh", new String[0]));

                if (temp.has("luckyBlue"))
                    info.setLuckyBlue(JSONUtils.getString(temp, "luckyBlue", ""));
                // The row view is the lobby child at the position paired with this key.
                bindDigitItem(info, lobby.getChildAt(this.getDigitPositions()[count]));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //竞彩 Sporttery
        for (int count = 0; count < this.getSportteryGameNames().length; count++) {
            // A key absent from "sporttery" skips just this row through continue; the fields below
            // are read with defaults, so no further JSONException escapes this loop.
            ResultInfo info = new ResultInfo();
            JSONObject temp = null;
            try {
                temp = sporttery.getJSONObject(this.getSportteryGameNames()[count]);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            // The game key is always set, "" when absent, which sends bindJcItem to its default
            // branch.
            info.setGame(JSONUtils.getString(temp, "game", ""));

            if (temp.has("issue"))
                info.setIssue(JSONUtils.getString(temp, "issue", ""));

            info.setCategory(2);
            if (temp.has("time"))
                info.setTime(JSONUtils.getString(temp, "time", ""));
            // The counts default to 0 when their value cannot be read.
            if (temp.has("total"))
                info.setTotal(JSONUtils.getInt(temp, "total", 0));
            if (temp.has("finished"))
                info.setFinished(JSONUtils.getInt(temp, "finished", 0));
            if (temp.has("numbers")) {
                JSONArray array = JSONUtils.getJSONArray(temp, "numbers", (JSONArray) null);
                if (array != null) {
                    List<String> numbers = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            numbers.add(array.get(i).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    info.setNumbers(numbers);
                } else {
                    info.setNumbers(null);
                }
            }
            if (temp.has("name"))
                info.setRealName(JSONUtils.getString(temp, "name", ""));
            if (temp.has("cycle"))
                info.setCycle(JSONUtils.getString(temp, "cycle", ""));
            // The choice between bindJcItem and bindSfcItem depends on the lobby position, not the
            // game key, so a subclass must place each sporttery key at a position whose row has
            // the matching layout.
            View v = lobby.getChildAt(getSportteryPositions()[count]);
            // 这些位置上是竞彩与单场条目，其余位置按胜负彩类条目绑定
            switch (getSportteryPositions()[count]) {
                case 4:
                case 6:
                case 7:
                case 8:
                    bindJcItem(info, v);
                    break;
                default:
                    bindSfcItem(info, v);
                    break;
            }
        }
        // Runs only after both groups are bound, so the spinner stays on during binding.
        setRefreshing(false);
    }
}
