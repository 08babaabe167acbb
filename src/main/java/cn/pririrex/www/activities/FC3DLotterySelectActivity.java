/*
 * Number picker for the 3D lottery with three play modes: direct ("zx"), group-three ("z3") and
 * group-six ("z6"). Tapping the action-bar title opens a popup radio menu. Choosing a mode sets
 * selectedMode and calls buildPages, which rebuilds the two pager pages, stores per-grid min/max
 * limits as view tags and links the grid adapters through checkers. On submit, sendSelection calls
 * collectInfo, which reads the sorted selections from each page into an FC3DInfo and opens the
 * send screen. The back path runs the same collection without toasts to decide whether to ask
 * before leaving.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//FC3D直选  组三 和 组六
public class FC3DLotterySelectActivity extends NumberLotterySelectActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Mode key read by the title text, buildPages, collectInfo and showPopupMenu. Only "zx", "z3"
     * and "z6" are matched anywhere; any other value gets no per-mode limits, and collectInfo
     * returns true without setting anything.
     */
    private String selectedMode = "zx";//默认模式是直选

    /**
     * Prefix for every title this screen sets, combined with the mode label, e.g. "3D" + "直选"
     * gives "3D直选".
     */
    protected String getLotteryName() {
        return "3D";
    }

    @Override
    public String[] getBlueBall() {
        // Empty array: this game has no second ball zone.
        return new String[0];
    }

    @Override
    public String[] getRedBall() {
        // Single-character digits in ascending order, so sorting these strings gives the same
        // order as sorting the numbers.
        return new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    }

    @Override
    public String getType() {
        // sendSelection compares this key against "fc3d" and "pl3" to choose the send screen; this
        // value selects Send3DActivity.
        return "fc3d";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching mode rebuilds both pages through buildPages, so every current selection is
        // discarded. The popup being dismissed is the one showPopupMenu stored as the group's tag.
        TextView t = (TextView) getSupportActionBar().getCustomView();
        // An id outside the three buttons leaves selectedMode and the title unchanged, but the
        // pages are still rebuilt and the popup still closes.
        switch (checkedId) {
            case R.id.radioButton://直选
                this.selectedMode = "zx";
                t.setText(getLotteryName() + "直选");
                break;
            case R.id.radioButton2://组三
                t.setText(getLotteryName() + "组三");
                this.selectedMode = "z3";
                break;
            case R.id.radioButton3://组六
                t.setText(getLotteryName() + "组六");
                this.selectedMode = "z6";
                break;
        }
        buildPages();
        ((PopupWindow) group.getTag()).dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Custom action-bar title that also works as the mode switch. It starts with the
        // direct-play label to match the default selectedMode "zx".
        TextView textView = new TextView(this);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        textView.setText(getLotteryName() + "直选");
        textView.setTextColor(getResources().getColor(android.R.color.white));
        textView.setBackgroundResource(R.drawable.fc3d_text_bg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setMaxLines(1);
        // Fixed width of 100dp, converted to pixels by AppUtils.dpToPx, vertically centred on the
        // left.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(AppUtils.dpToPx(this, 100), ActionBar.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        getSupportActionBar().setCustomView(textView, lp);
        // The default title is blanked and custom display is enabled; without
        // setDisplayShowCustomEnabled the custom TextView would not appear.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowCustomEnabled(true);

    }

    @Override
    protected void buildPages() {
        // Detaching the old adapter and page views first means each mode switch starts from new
        // grids with no leftover selections.
        viewPager.setAdapter(null);
        viewPager.removeAllViews();
        //初始化数据
        View view1 = getLayoutInflater().inflate(R.layout.layout_3d_select_number, null);
        View view2 = getLayoutInflater().inflate(R.layout.layout_3d_select_number, null);
        List<View> pageViewArray = new ArrayList<>();
        pageViewArray.add(view1);
        pageViewArray.add(view2);
        // Keeps both pages attached as children. collectInfo and collectZuInfo depend on this,
        // because they walk viewPager's children by index.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new NumberLotterySelectActivity.SelectNumViewPagerAdapter(pageViewArray));
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setCurrentItem(0);
        // The ready and clear buttons are wired to this activity again on every rebuild.
        httpClient.id(R.id.btn_ready).clicked(this);//准备好了
        httpClient.id(R.id.btn_clear).clicked(this);//清空
        setTabBackgrounds();//给定时导航栏初始化背景颜色
        //给每个item都初始化选球
        for (int i = 0; i < pageViewArray.size(); i++) {
            View pageView = pageViewArray.get(i);
            AQuery holder = new AQuery(pageView);
            // Each page's main grid lives in the bai block, which is made visible on both pages.
            // The shi and ge blocks are shown only by initNumberGrids, so only on page 0 in zx
            // mode.
            GridView gb = holder.find(R.id.bai).id(R.id.numberGrid).getGridView();
            pageView.findViewById(R.id.bai).setVisibility(View.VISIBLE);
            // These defaults apply unless a mode branch overrides them. Example: z3 page 0 keeps
            // max 5 and sets min 2; zx page 0 lowers max to 3.
            int maxSelectNum = 5;//最多选择5个数
            int minSelectNum = 1;//最少选择1个数
            TextView txtTitle = (TextView) pageView.findViewById(R.id.titleText);
            if (selectedMode.equals("zx")) {
                switch (i) {
                    case 0://第一页(每区最少选1个)
                        // Gives the shi and ge grids max 3 and min 1, matching the bai limits set
                        // just below. It also labels and shows the three position rows.
                        initNumberGrids(pageView, holder, 3, 1);
                        maxSelectNum = 3;
                        txtTitle.setText("每区最少选择1个");
                        minSelectNum = 1;
                        break;
                    case 1://第二页(最多选择5个)
                        txtTitle.setText("最多选择5个");
                        // Min 0 makes the second page optional in every mode.
                        minSelectNum = 0;
                        break;
                }
            } else if (selectedMode.equals("z3")) {
                switch (i) {
                    case 0:
                        txtTitle.setText("最少选择2个");
                        minSelectNum = 2;
                        break;
                    case 1://第二页(最多选择5个)
                        txtTitle.setText("最多选择5个");
                        minSelectNum = 0;
                        break;
                }
            } else if (selectedMode.equals("z6")) {
                switch (i) {
                    case 0:
                        txtTitle.setText("最少选择3个");
                        minSelectNum = 3;
                        break;
                    case 1://第二页(最多选择5个)
                        txtTitle.setText("最多选择5个");
                        minSelectNum = 0;
                        break;
                }
            }
            // Limits are stored as tags on the grid before its adapter is built from that grid.
            // collectZuInfo later reads tag_min back to build its toast text.
            gb.setTag(R.id.tag_max, maxSelectNum);
            gb.setTag(R.id.tag_min, minSelectNum);
            gb.setAdapter(new NumberLotterySelectActivity.NumberGridAdapter(R.color.red, gb));
        }
        //联动选中的那些球
        if (selectedMode.equals("zx")) {
            //第一页
            AQuery h1 = new AQuery(view1);
            GridView bai = h1.find(R.id.bai).id(R.id.numberGrid).getGridView();//百位
            GridView shi = h1.find(R.id.shi).id(R.id.numberGrid).getGridView();//十位
            GridView ge = h1.find(R.id.ge).id(R.id.numberGrid).getGridView();//个位
            //第二页
            AQuery h2 = new AQuery(view2);
            GridView che = h2.find(R.id.bai).id(R.id.numberGrid).getGridView();
            // Each of the three page-0 position grids is paired with the page-1 grid through
            // linkAdapters.
            linkAdapters(bai, che);
            linkAdapters(shi, che);
            linkAdapters(ge, che);
            // Each call makes the first grid's adapter register the other two position adapters
            // and the page-1 adapter as ItemCheckers. The three calls rotate the first argument,
            // so every position grid ends up holding all three others.
            syncAllSelections(bai, shi, ge, che);
            syncAllSelections(shi, bai, ge, che);
            syncAllSelections(ge, bai, shi, che);
        } else {
            //第一页
            AQuery h1 = new AQuery(view1);
            // In z3 and z6 each page has only its bai grid: one on page 0 and one on page 1.
            GridView left = h1.find(R.id.bai).id(R.id.numberGrid).getGridView();
            //第二页
            AQuery h2 = new AQuery(view2);
            GridView right = h2.find(R.id.bai).id(R.id.numberGrid).getGridView();

            linkAdapters(left, right);
            // Only the page-0 adapter gets a checker here, and that checker is the adapter itself;
            // the page-1 adapter gets none.
            syncAdapterSelection(left);

        }
    }

    private void initNumberGrids(View view, AQuery holder, int bitNum, int minNum) {
        GridView shi = holder.find(R.id.shi).id(R.id.numberGrid).getGridView();
        shi.setTag(R.id.tag_max, bitNum);
        shi.setTag(R.id.tag_min, minNum);

        GridView ge = holder.find(R.id.ge).id(R.id.numberGrid).getGridView();
        ge.setTag(R.id.tag_max, bitNum);
        ge.setTag(R.id.tag_min, minNum);

        shi.setAdapter(new NumberLotterySelectActivity.NumberGridAdapter(R.color.red, shi));
        ge.setAdapter(new NumberLotterySelectActivity.NumberGridAdapter(R.color.red, ge));
        holder.find(R.id.bai).id(R.id.tv).text("百位");
        holder.find(R.id.shi).id(R.id.tv).text("十位");
        holder.find(R.id.ge).id(R.id.tv).text("个位");
        view.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        view.findViewById(R.id.shi).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ge).setVisibility(View.VISIBLE);
    }


    /**
     * 同步目标adapter的选中(其实就是给本个adapter设置checker)
     *
     * @param bai
     */
    private void syncAdapterSelection(GridView bai) {
        // The cast requires the NumberGridAdapter that buildPages installs on every grid.
        NumberGridAdapter adapter = (NumberGridAdapter) bai.getAdapter();
        adapter.addChecker(adapter);
    }

    /**
     * 同步选择(给本次选择的然后给另外一个选择就可以了)
     *
     * @param target
     * @param che
     */
    private void syncAllSelections(GridView target, GridView bai, GridView shi, GridView che) {
        // The first grid's adapter registers the adapters of the other grids as checkers. When che
        // is null, only bai and shi are registered.
        NumberGridAdapter b1 = (NumberGridAdapter) target.getAdapter();
        b1.addChecker((ItemChecker) bai.getAdapter());
        b1.addChecker((ItemChecker) shi.getAdapter());
        if (che != null) {
            b1.addChecker((ItemChecker) che.getAdapter());
        }
    }

    /**
     * 准备收集数据
     */
    private boolean collectInfo(FC3DInfo info, boolean isShowToast) {
        // Returns true only when a valid pick was stored on info. Toasts appear only when
        // isShowToast is set, which lets handleBackWithSelection call this silently. For "zx",
        // page 0 yields the jh unit and page 1 the sh array, and at least one of the two must
        // exist.
        switch (selectedMode) {
            case "zx":
                FC3DInfo.ZhiXuan info1 = info.new ZhiXuan();
                //分为两个页面
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View childView = viewPager.getChildAt(i);
                    AQuery holder = new AQuery(childView);
                    GridView bai = holder.find(R.id.bai).id(R.id.numberGrid).getGridView();
                    //分别收集
                    switch (i) {
                        case 0://第一页
                            FC3DInfo.ZhiXuanUnit zhiXuanUnit = buildZhiXuanUnit(info, holder, bai);
                            if (null != zhiXuanUnit) {
                                info1.setJh(zhiXuanUnit);
                            }
                            break;
                        case 1://第二页
                            String[] che = getSelectedNumbers(bai);
                            // sh is set only when at least one number was picked.
                            // getSelectedNumbers already sorted the array, so this sort leaves the
                            // order unchanged.
                            if (che.length > 0) {
                                Arrays.sort(che);
                                info1.setSh(che);//排序
                            }
                            break;
                    }
                }
                // Neither page produced data, so the pick fails with the per-position hint.
                if (info1.getJh() == null && info1.getSh() == null) {
                    if (isShowToast){
                        ToastUtils.show(FC3DLotterySelectActivity.this, "每区最少选择1个");
                    }
                    return false;
                } else {
                    if (info1.getJh() != null) {
                        // When page 0 has data, it must also pass checkFormat. A page-0 unit that
                        // fails this check rejects the whole pick, even if page 1 is filled.
                        if (info1.getJh().checkFormat() == false) {
                            if (isShowToast){
                                ToastUtils.show(FC3DLotterySelectActivity.this, "每区最少选择1个");
                            }
                            return false;
                        }
                    }
                    // zx is stored only after validation, so every false return leaves info
                    // without it.
                    info.setZx(info1);
                    return true;
                }
            case "z3":
                // z3 and z6 share collectZuInfo. A null result (already toasted) or an empty
                // result returns false and leaves info unchanged.
                FC3DInfo.ZuThreeAndZuSix threeAndZuSix = collectZuInfo(info, isShowToast);
                if (threeAndZuSix != null && !threeAndZuSix.isEmpty()) {
                    info.setZ3(threeAndZuSix);
                } else {
                    return false;
                }
                break;
            case "z6":
                FC3DInfo.ZuThreeAndZuSix threeAndZuSix2 = collectZuInfo(info, isShowToast);
                if (threeAndZuSix2 != null && !threeAndZuSix2.isEmpty()) {
                    info.setZ6(threeAndZuSix2);
                } else {
                    return false;
                }
                break;
        }
        // z3 and z6 reach this point after storing their data.
        return true;
    }

    /**
     * 从当前viewPager收集组三或者组六的数据
     *
     * @param info
     */
    private FC3DInfo.ZuThreeAndZuSix collectZuInfo(FC3DInfo info, boolean isShowToast) {
        // Page 0 supplies jh and page 1 supplies sh. Page 0 alone, page 1 alone, or both are
        // accepted.
        FC3DInfo.ZuThreeAndZuSix zuThreeAndZuSix = info.new ZuThreeAndZuSix();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View childView = viewPager.getChildAt(i);
            AQuery holder = new AQuery(childView);
            GridView bai = holder.find(R.id.bai).id(R.id.numberGrid).getGridView();
            // null here means the adapter's hasMinSelected was false.
            String[] numbers = getSelectedNumbers(bai);
            if (numbers != null && numbers.length > 0) {
                Arrays.sort(numbers);
            }
            switch (i) {
                case 0:
                    if (numbers != null && numbers.length > 0) {
                        zuThreeAndZuSix.setJh(numbers);
                    } else {
                        // Numbers were tapped but fewer than the page minimum, e.g. one number in
                        // z3 where tag_min is 2. The method toasts the minimum, returns to page 0
                        // and rejects the pick. With nothing tapped, page 0 is simply skipped.
                        if (((NumberLotterySelectActivity.NumberGridAdapter) bai.getAdapter()).getSelected().size() > 0) {
                            if (isShowToast){
                                ToastUtils.show(FC3DLotterySelectActivity.this, "荐号最少选择" + bai.getTag(R.id.tag_min) + "个");
                            }
                            viewPager.setCurrentItem(0);
                            return null;
                        }

                    }
                    break;
                case 1:
                    if (numbers.length > 0) {
                        zuThreeAndZuSix.setSh(numbers);
                    } else {
                        // An empty page 1 is accepted only if page 0 already set jh; otherwise
                        // nothing has been picked at all.
                        if (numbers.length == 0 && zuThreeAndZuSix.getJh() == null) {
                            if (isShowToast){
                            ToastUtils.show(FC3DLotterySelectActivity.this, "亲，还没有选号哦");
                            }
                            return null;
                        }
                    }
                    break;
            }
        }
        return zuThreeAndZuSix;
    }

    /**
     * 构建直选的一个单元数据
     *
     * @param info
     * @param holder
     * @param bai
     */
    private FC3DInfo.ZhiXuanUnit buildZhiXuanUnit(FC3DInfo info, AQuery holder, GridView bai) {
        // Reads all three position grids of page 0. Any of them may come back null when it is
        // under its minimum.
        FC3DInfo.ZhiXuanUnit zhiXuanUnit = info.new ZhiXuanUnit();
        GridView shi = holder.find(R.id.shi).id(R.id.numberGrid).getGridView();
        GridView ge = holder.find(R.id.ge).id(R.id.numberGrid).getGridView();
        //分别收集百位、十位和个位
        zhiXuanUnit.setShi(getSelectedNumbers(shi));
        zhiXuanUnit.setBai(getSelectedNumbers(bai));
        zhiXuanUnit.setGe(getSelectedNumbers(ge));
        if (zhiXuanUnit.isJHValueEmpty()) {//如果是空的话就直接返回null
            return null;
        }
        return zhiXuanUnit;
    }

    private String[] getSelectedNumbers(GridView gridView) {
        NumberLotterySelectActivity.NumberGridAdapter jhAdapter = (NumberLotterySelectActivity.NumberGridAdapter) gridView.getAdapter();

        // The array is sized to the selection, so toArray fills it in place. The result is null
        // when the minimum is not reached; otherwise it holds the picks sorted as strings.
        // Example: {"7","2","5"} becomes {"2","5","7"}.
        String[] array = new String[jhAdapter.getSelected().size()];
        String[] numbers;
        if (!jhAdapter.hasMinSelected()) {
            numbers = null;
        } else {
            numbers = jhAdapter.getSelected().toArray(array);
            //对选择结果做个排序
            if (numbers != null) {
                Arrays.sort(numbers);
            }
        }
        return numbers;
    }

    private void showPopupMenu() {
        FrameLayout contentView = (FrameLayout) View.inflate(this, R.layout.layout_3d_popup_menu, null);
        AQuery holder = new AQuery(contentView);
        // The last argument makes the popup focusable. It spans the full width, and
        // setOutsideTouchable together with the background drawable lets a tap outside close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // Alpha 125 out of 255 gives a roughly half-transparent black backdrop.
        dw.setAlpha(125);
        popupWindow.setBackgroundDrawable(dw);//设置背景,点外部消失的背景
        popupWindow.setAnimationStyle(R.style.alphaAnimation2);
        int statusBarHeight = AppUtils.getStatusBarHeight(this);
        // The y offset of status bar plus action bar height places the menu just below the title
        // bar.
        int height = statusBarHeight + getSupportActionBar().getHeight();
        //动画显示遮罩
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.umeng_socialize_fade_in);
        // Fades in the activity's own mask view behind the popup; onDismiss fades it out again.
        findViewById(R.id.mask).startAnimation(inAnim);
        findViewById(R.id.mask).setVisibility(View.VISIBLE);
        popupWindow.showAtLocation((View) findViewById(R.id.root), Gravity.TOP, 0, height);
        // The button for the current mode is checked before the listener is attached below.
        // Because of this order, the pre-check does not fire onCheckedChanged and rebuild the
        // pages.
        int index = -1;
        switch (selectedMode) {
            case "zx":
                index = 0;
                break;
            case "z3":
                index = 1;
                break;
            case "z6":
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                holder.id(R.id.radioButton).checked(true);
                break;
            case 1:
                holder.id(R.id.radioButton2).checked(true);
                break;
            case 2:
                holder.id(R.id.radioButton3).checked(true);
                break;
        }
        RadioGroup r = (RadioGroup) contentView.findViewById(R.id.radioGroup);
        r.setOnCheckedChangeListener(this);
        // Stored as the group's tag so that onCheckedChanged can dismiss this popup.
        r.setTag(popupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(FC3DLotterySelectActivity.this, R.anim.umeng_socialize_fade_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The mask is set to GONE only when the fade-out ends, so it stays visible
                        // while fading.
                        findViewById(R.id.mask).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                findViewById(R.id.mask).startAnimation(animation);
            }
        });
        // holder is built on the popup content, so this targets a mask view inside the popup
        // layout, not the activity's mask used above.
        holder.id(R.id.mask).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void sendSelection() {
        // Without countDownTimer there is no issue to attach, so nothing is collected or sent.
        if(countDownTimer!=null)
        {
            //收集数据
            FC3DInfo lotteryInfo = new FC3DInfo();
            // Concatenating with "" turns the issue into a string.
            lotteryInfo.setIssue(countDownTimer.issue + "");//issue
            lotteryInfo.setDisplayIssue(countDownTimer.displayIssue);//issue
            //开始收集数据
            if (collectInfo(lotteryInfo, true) == true) {
                //跳转到详细的界面
                Intent intent = null;
                // The send screen is chosen from getType: "fc3d" opens Send3DActivity and "pl3"
                // opens SendPl3Acticity.
                if ("fc3d".equals(getType())) {
                    intent = new Intent(FC3DLotterySelectActivity.this, Send3DActivity.class);
                } else if ("pl3".equals(getType())) {
                    intent = new Intent(FC3DLotterySelectActivity.this, SendPl3Acticity.class);
                }
                intent.putExtra("lottery_info", lotteryInfo);
                // The send screen is started for a result with request code 100.
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    protected boolean handleBackWithSelection() {
        // A throwaway FC3DInfo with no toasts only tests whether a valid pick exists. If one does,
        // ExitDialog asks for confirmation; otherwise the screen closes. Both paths return true,
        // so the back press is always handled here.
        if(collectInfo(new FC3DInfo(),false)==true)
        {
            //表示有选择
            String title = getString(R.string.planHint);
            String message = getString(R.string.planHintTwo);
            String sure = getString(R.string.confirm);
            String cancel = getString(R.string.cancel);
            ExitDialog(title, message, sure, cancel);
        }
        else{
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
