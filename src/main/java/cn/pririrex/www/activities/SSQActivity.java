/*
 * Builds a two-page double-colour-ball number picker and turns its picks into a NumberLotteryInfo
 * for the sending screen. buildPages inflates both pages from one layout, gives each red and blue
 * grid its selection limits and a NumberGridAdapter, and links the grids of the two pages.
 * sendSelection later reads the adapters back page by page, checks the first page against its
 * minimums and starts the send activity with the result. handleBackWithSelection reads the first
 * page's adapters the same way, so both rely on buildPages having attached the adapters first.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.entities.NumberLotteryInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SSQActivity extends NumberLotterySelectActivity {

    /**
     * Casts the grid's adapter to NumberGridAdapter and passes it to its own addChecker. This must
     * run after setAdapter, or addChecker is called on null.
     */
    private void bindGridAdapter(GridView gridView) {

        NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();

        adapter.addChecker(((NumberGridAdapter) gridView.getAdapter()));
    }

    @Override
    protected void buildPages() {

        // Both pages come from one layout, so each has its own redGrid, blueGrid, redText and
        // blueText views. The first page is the one checked against minimums; the second holds
        // free picks.
        View longshi = this.getLayoutInflater().inflate(R.layout.layout_daletou_bet_select_number, null);
        View shouhuang = this.getLayoutInflater().inflate(R.layout.layout_daletou_bet_select_number, null);

        // 添加视图到集合
        List<View> list = new ArrayList<View>();
        list.add(longshi);
        list.add(shouhuang);

        // 设置缓存页数
        viewPager.setOffscreenPageLimit(4);

        // 添加适配器
        SelectNumViewPagerAdapter selectNumViewPagerAdapter = new SelectNumViewPagerAdapter(list);
        viewPager.setAdapter(selectNumViewPagerAdapter);
        tabIndicator.setViewPager(viewPager);

        // The pager and the tab indicator are both reset to the first page so they agree on the
        // start position.
        viewPager.setCurrentItem(0);
        tabIndicator.setCurrentItem(0);

        httpClient.id(R.id.btn_ready).clicked(this);
        httpClient.id(R.id.btn_clear).clicked(this);

        setTabBackgrounds();
        for (int i = 0; i < list.size(); i++) {

            View view = list.get(i);

            GridView blueGridView = (GridView) view.findViewById(R.id.blueGrid);
            GridView redGridView = (GridView) view.findViewById(R.id.redGrid);
            // Limits are stored as view tags before each grid gets its adapter. Page 0 allows red
            // 6 to 9 and blue 1 to 3. Page 1 allows red up to 20 and blue up to 10, both with
            // minimum 0, so it accepts any partial pick.
            switch (i) {

                case 0:
                    redGridView.setTag(R.id.tag_max, 9);
                    redGridView.setTag(R.id.tag_min, getJHRedMin());
                    blueGridView.setTag(R.id.tag_max, getJHBlueMax());
                    blueGridView.setTag(R.id.tag_min, getJHBlueMin());
                    break;

                case 1:
                    redGridView.setTag(R.id.tag_max, 20);
                    redGridView.setTag(R.id.tag_min, 0);
                    blueGridView.setTag(R.id.tag_max, getSHBlueMax());
                    blueGridView.setTag(R.id.tag_min, 0);
                    break;

                default:
                    break;
            }

            redGridView.setAdapter(new NumberGridAdapter(R.color.red, redGridView));

            // 第三个视图不显示蓝球
            if (list.indexOf(view) != 2) {
                blueGridView.setAdapter(new NumberGridAdapter(R.color.blue, blueGridView));

            } else {
                view.findViewById(R.id.divider).setVisibility(View.GONE);
                view.findViewById(R.id.blueText).setVisibility(View.GONE);
                view.findViewById(R.id.blueGrid).setVisibility(View.GONE);
            }
        }

        //蓝球text内容
        TextView blueText = (TextView) longshi.findViewById(R.id.blueText);
        blueText.setText("蓝球：最少选择" + getJHBlueMin() + "个");
        applyGreyColor(blueText);
        //红球text内容
        TextView redText = (TextView) longshi.findViewById(R.id.redText);
        redText.setText("红球：最少选择" + getJHRedMin() + "个");
        applyGreyColor(redText);

        GridView blueGrid = (GridView) longshi.findViewById(R.id.blueGrid);
        GridView redGrid = (GridView) longshi.findViewById(R.id.redGrid);

        GridView shouhuangBlueGrid = (GridView) shouhuang.findViewById(R.id.blueGrid);
        GridView shouhuangRedGrid = (GridView) shouhuang.findViewById(R.id.redGrid);

        //设置选中联动
        linkAdapters(redGrid, shouhuangRedGrid);
        linkAdapters(blueGrid, shouhuangBlueGrid);

        //注册监听器
        bindGridAdapter(redGrid);

    }

    @Override
    protected void sendSelection() {

        // With no issue known yet there is nothing to attach the picks to, so the call does
        // nothing.
        if (countDownTimer == null) return;

        NumberLotteryInfo numberLotteryInfo = new NumberLotteryInfo();
        numberLotteryInfo.setIssue("" + countDownTimer.issue);
        numberLotteryInfo.setDisplayIssue(countDownTimer.displayIssue);

        numberLotteryInfo.setType(getType());
        // Walks the children from last to first so the second page (i = 1) fills sh before the
        // first page's check reads getSh(). A forward loop would make that check see an empty sh.
        // Each child i is treated as page i.
        for (int i = viewPager.getChildCount() - 1; i >= 0; i--) {

            NumberGridAdapter redAdapter = (NumberGridAdapter) ((GridView) viewPager.getChildAt(i).findViewById(R.id.redGrid))
                    .getAdapter();

            NumberGridAdapter blueAdapter = (NumberGridAdapter) ((GridView) viewPager.getChildAt(i).findViewById(
                    R.id.blueGrid)).getAdapter();

            HashMap<String, ArrayList<String>> tempList = new HashMap<>();
            ArrayList<String> selectRedBall = redAdapter.getSelected();

            // Sorting the zero-padded labels as strings gives numeric order, e.g. "09" before
            // "10". A colour with no picks gets no key, so a page with nothing picked gives an
            // empty map.
            if (selectRedBall.size() > 0) {
                Collections.sort(selectRedBall);
                tempList.put("red", selectRedBall);
            }

            boolean hasNumberSelected = selectRedBall.size() > 0;

            if (blueAdapter != null) {
                ArrayList<String> selectBlueBall = blueAdapter.getSelected();

                if (selectBlueBall.size() > 0) {
                    Collections.sort(selectBlueBall);
                    tempList.put("blue", selectBlueBall);
                }

                hasNumberSelected = hasNumberSelected || selectBlueBall.size() > 0;
            }

            boolean isJH = true;
            switch (i) {
                case 0:
                    // When the first page is empty but sh already has picks, isJH becomes false
                    // and the minimum checks are skipped, which allows a free-pick-only plan.
                    // Example: page 0 empty and page 1 with reds "03" and "07" gives sh =
                    // {red:[03,07]}, jh becomes an empty map, and the send goes ahead.
                    if ((!hasNumberSelected && numberLotteryInfo.getSh().size() > 0)) isJH = false;
                    // A partial first-page pick must reach the red minimum of 6. Otherwise the
                    // pager jumps back to page 0, the red hint is shown and nothing is sent.
                    if (!redAdapter.hasMinSelected()
                            && isJH) {
                        viewPager.setCurrentItem(0, true);
                        cn.trinea.android.common.util.ToastUtils.show(SSQActivity.this, httpClient.id(R.id.redText).getText());
                        return;
                    }
                    if (blueAdapter != null
                            && !blueAdapter.hasMinSelected()
                            && isJH) {
                        viewPager.setCurrentItem(0, true);
                        cn.trinea.android.common.util.ToastUtils.show(SSQActivity.this, httpClient.id(R.id.blueText).getText());
                        return;
                    }
                    numberLotteryInfo.setJh(tempList);
                    break;
                case 1:
                    numberLotteryInfo.setSh(tempList);
                    break;
            }

        }
        // When neither page has picks, the red hint is shown instead of starting a screen.
        if (numberLotteryInfo.getJh().size() <= 0 && numberLotteryInfo.getSh().size() <= 0) {
            cn.trinea.android.common.util.ToastUtils.show(SSQActivity.this, httpClient.id(R.id.redText).getText());
        } else {
            // The type picks the target screen. Both targets get the same "lottery_info" extra and
            // request code 100; any other type starts nothing.
            if ("ssq".equals(getType())) {
                startActivityForResult(new Intent(this, SendSsqActivity.class)
                        .putExtra("lottery_info", numberLotteryInfo), 100);
            } else if ("dlt".equals(getType())) {
                startActivityForResult(new Intent(this, SendDltActivity.class)
                        .putExtra("lottery_info", numberLotteryInfo), 100);
            }
        }
    }

    @Override
    protected boolean handleBackWithSelection() {
        // Only the first page is checked. The exit dialog appears only when both its red and blue
        // minimums are met; otherwise the activity closes at once. Returning true in both cases
        // marks the back press as handled.
        NumberGridAdapter redAdapter = (NumberGridAdapter) ((GridView) viewPager.getChildAt(0).findViewById(R.id.redGrid))
                .getAdapter();

        NumberGridAdapter blueAdapter = (NumberGridAdapter) ((GridView) viewPager.getChildAt(0).findViewById(R.id.blueGrid))
                .getAdapter();

        boolean hasNumberSelected = redAdapter.hasMinSelected() && blueAdapter.hasMinSelected();

        if (hasNumberSelected) {
            ExitDialog(
                    getString(R.string.planHint),
                    getString(R.string.planHintTwo),
                    getString(R.string.confirm),
                    getString(R.string.cancel));
        } else {
            finish();
        }
        return true;
    }

    @Override
    public String[] getBlueBall() {
        // Sixteen blue labels, zero-padded like the red ones so they also sort in numeric order.
        return new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
                "14", "15", "16" };
    }

    /**
     * First-page blue limits of 1 to 3 picks, used both for the grid tags and for the blue hint
     * text.
     */
    public int getJHBlueMax() {
        return 3;
    }

    public int getJHBlueMin() {
        return 1;
    }

    /**
     * First-page red minimum, used for the tag and the hint. The first-page red maximum is fixed
     * at 9 in buildPages instead.
     */
    public int getJHRedMin() {
        return 6;
    }

    @Override
    public String[] getRedBall() {
        // Thirty-three zero-padded labels, "01" to "33". The padding keeps the sort in sendSelection
        // numeric.
        return new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
                "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
                "29", "30", "31", "32", "33" };
    }

    /**
     * Blue maximum for the second, free-pick page.
     */
    public int getSHBlueMax() {
        return 10;
    }

    @Override
    public String getType() {
        // "ssq" routes sendSelection to SendSsqActivity.
        return "ssq";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, once the support action bar exists.
        getSupportActionBar().setTitle("选择方案－双色球");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
