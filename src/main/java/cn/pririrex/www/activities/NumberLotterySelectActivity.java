/*
 * Abstract base screen where the user picks lottery numbers in grids. onCreate inflates the
 * layout, lets the subclass fill the pager through buildPages, shows a guide image the first time
 * only, and then requests issue info for getType(). On success it starts an IssueCountdownTimer,
 * shows the bottom bar and reads the remaining times. NumberGridAdapter backs each red or blue
 * grid. It keeps the selected ball strings and, when two grids are linked, turns off the same
 * position in the other grid. While remainingTimes is 0, back and home just finish and the ready
 * button is refused; otherwise the subclass decides through handleBackWithSelection and
 * sendSelection.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.ColorCheckBox;
import data.VipcApiFactory;

import com.app.vipc.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 号码选择界面抽象类
 */
@SuppressWarnings("deprecation")
public abstract class NumberLotterySelectActivity extends BaseActivity implements View.OnClickListener {
    protected ViewPager viewPager;
    protected TabPageIndicator tabIndicator;
    /**
     * Stays 0 until the issue request succeeds, so before that, and when the server reports 0,
     * back closes the screen and btn_ready only shows a toast.
     */
    protected int remainingTimes = 0;//剩余次数
    /**
     * Null until the issue info arrives; onDestroy cancels it only if it was created.
     */
    protected IssueCountdownTimer countDownTimer;

    /**
     * Positive button dismisses and calls sendSelection; negative button dismisses and finishes this
     * activity.
     */
    public void ExitDialog(String title, String message, String positiveText, String negativeText) {
        // The translucent theme has no frame, so the dim and alpha set next decide how the dialog
        // looks over the screen.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The attributes are read, changed and written back with setAttributes; changing the
        // object alone is not enough to apply the dim amount of 0.8 and opacity of 0.95.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btPositive = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button btNegative = (Button) dialog.findViewById(R.id.btNegativeButton);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btPositive.setText(positiveText);
        btNegative.setText(negativeText);
        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendSelection();
            }
        });
        btNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public abstract String getType();

    public abstract String[] getRedBall();

    public abstract String[] getBlueBall();

    /**
     * Both grids must already hold a NumberGridAdapter before this is called. Each adapter becomes
     * the other's CheckboxEnabler, so checking position n in one grid disables position n in the
     * other. No ItemChecker is added here.
     */
    protected void linkAdapters(GridView gridR, GridView gridB) {
        NumberGridAdapter adapterR = (NumberGridAdapter) gridR.getAdapter();
        NumberGridAdapter adapterB = (NumberGridAdapter) gridB.getAdapter();
        adapterR.addListener(adapterB);
        adapterB.addListener(adapterR);
    }

    /**
     * Called only when remainingTimes is not 0; returns whether the back or home event was
     * consumed.
     */
    protected abstract boolean handleBackWithSelection();

    /**
     * 将文字从第四个字符起设为灰色
     */
    protected void applyGreyColor(TextView textView) {
        // For "ABCDEF" the span covers indices 3 to 6, greying "DEF". The text must be at least
        // three characters long, or the start passes the end.
        SpannableString ss = new SpannableString(textView.getText());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, textView.getText().length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * 设置切换标题栏背景
     */
    protected void setTabBackgrounds() {
        // The indicator's first child is the row of tab views, and each tab view is cast to
        // TextView. Only tabs 0 and 1 get the left and right backgrounds, so call this after the
        // indicator has its tabs.
        LinearLayout tit = (LinearLayout) tabIndicator.getChildAt(0);
        for (int i = 0; i < tit.getChildCount(); i++) {
            TextView v = (TextView) tit.getChildAt(i);
            switch (i) {
                case 0:
                    v.setBackgroundResource(R.drawable.selector_detail_radio_left_btn);
                    break;
                case 1:
                    v.setBackgroundResource(R.drawable.selector_detail_radio_right_btn);
                    break;
            }
        }
    }

    protected abstract void sendSelection();

    protected abstract void buildPages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_number_select, null);
        setContentView(layout);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.Indicator);
        // Pages are built before the network request, so the grids exist even if the issue info
        // never arrives.
        buildPages();
        showLoading();

        // The flag defaults to true, so a missing preference counts as a first visit.
        boolean isFirstLoadUser = cn.trinea.android.common.util.PreferencesUtils.getBoolean(NumberLotterySelectActivity.this, "digitGuide", true);
        if (isFirstLoadUser) {
            final ImageView image = new ImageView(NumberLotterySelectActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(R.drawable.introduce_ssq);
            // The guide image is added last, so it lies over the whole layout until a tap removes
            // it.
            layout.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout.removeView(v);
                }
            });
            // The flag is cleared as soon as the guide is shown, so it appears once even if the
            // user never taps it.
            cn.trinea.android.common.util.PreferencesUtils.putBoolean(NumberLotterySelectActivity.this, "digitGuide", false);
        }

        // 加载期数信息,剩余次数信息
        VipcApiFactory.getLotteryProviders()
                .getLotteryIssueInfo(getType())
                .enqueue(new ProgressCallback<LotteryIssueInfo>(null) {
                    @SuppressWarnings("unchecked")
                    @Override
                    protected void onSuccess(Response<LotteryIssueInfo> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        // The end time is compared with System.currentTimeMillis, so it must be
                        // epoch milliseconds.
                        int issue = response.body().getIssue();
                        long endTime = response.body().getEndTime();
                        long countdownInmilli = endTime - System.currentTimeMillis();
                        // Ticks every 1000 ms; each tick rewrites issueTextView through onTick.
                        countDownTimer = new IssueCountdownTimer(countdownInmilli, 1000, issue, "");
                        countDownTimer.start();
                        //显示下方按钮
                        findViewById(R.id.bottomActionBar).setVisibility(View.VISIBLE);
                        remainingTimes = response.body().getRemainTimes();
                        TextView tv_select_match = (TextView) findViewById(R.id.tv_select_match);
                        String matchText = getString(R.string.digitSelected);
                        // The text is digitSelected, then the count, then digitSelectedTimes.
                        SpannableString ss = new SpannableString(matchText + "" + remainingTimes + getString(R.string
                                .digitSelectedTimes));
                        // 次数数字固定从第6个字符开始
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6,
                                6 + ("" + remainingTimes).length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        // With remainingTimes 12, the red span covers indices 6 to 8 and this
                        // black span runs from 8 to the end.
                        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)),
                                6 + ("" + remainingTimes).length(), ss.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_select_match.setText(ss);
                    }

                    @Override
                    protected void onError(Response<LotteryIssueInfo> response, Retrofit retrofit) {
                        super.onError(response, retrofit);
                        // On an HTTP error or a failure, remainingTimes stays 0 and the bottom bar
                        // stays hidden; only the issue line shows the reload message.
                        httpClient.id(R.id.issueTextView).text("加载出错,点击重新加载...");
                    }

                    @Override
                    public void onFailure(Call<LotteryIssueInfo> call, Throwable t) {
                        super.onFailure(call, t);
                        httpClient.id(R.id.issueTextView).text("加载出错,点击重新加载...");
                    }
                });
    }

    /**
     * Serves prebuilt page views. instantiateItem returns the view itself as the page key, so
     * isViewFromObject compares by identity.
     */
    protected class SelectNumViewPagerAdapter extends PagerAdapter {
        List<View> views;

        public SelectNumViewPagerAdapter(List<View> us) {
            this.views = us;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence result;
            switch (position) {
                case 0:
                    result = "荐号方案";
                    break;
                case 1:
                    result = "杀号方案";
                    break;
                default:
                    // Pages after the first two fall back to PagerAdapter's default title, which
                    // is null.
                    result = super.getPageTitle(position);
            }
            return result;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Lets an adapter ask a linked grid whether a position there is checked, before it re-enables
     * that position elsewhere.
     */
    public interface ItemChecker {
        /**
         * 某一项是否被选中
         */
        boolean isItemChecked(int position);
    }

    /**
     * Receives positions to turn off or back on when a linked grid checks or unchecks them.
     */
    public interface CheckboxEnabler {
        void disableItem(int position);

        void enableItem(int position);
    }

    /**
     * One adapter per ball grid. Selection is kept as ball strings in selected, and the grid's
     * children are mapped to balls by their child index.
     */
    protected class NumberGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, ItemChecker, CheckboxEnabler {
        private int maxCount;
        private int minCount;
        /**
         * Holds ball strings, not positions; getView restores checked state from this list.
         */
        private ArrayList<String> selected;
        private GridView gridView;
        int colorRes;
        String[] balls;
        /**
         * Asked only on uncheck. If any of them has the position checked, the listeners are not
         * told to enable it.
         */
        private List<ItemChecker> checkers;
        private List<CheckboxEnabler> selectionListeners;

        /**
         * 适配器
         *
         * @param colorRes UI颜色
         * @param gridView tag应该设置有(R.id.tag_min,R.id.tag_max)
         */
        @SuppressWarnings("unchecked")
        public NumberGridAdapter(int colorRes, GridView gridView) {
            // colorRes must be R.color.red or R.color.blue; any other value leaves balls null.
            this.colorRes = colorRes;
            switch (colorRes) {
                case R.color.red:
                    balls = getRedBall();
                    break;
                case R.color.blue:
                    balls = getBlueBall();
                    break;
            }
            this.gridView = gridView;
            // The grid must carry Integer tags for tag_min and tag_max before construction; they
            // are unboxed here.
            minCount = (Integer) this.gridView.getTag(R.id.tag_min);
            maxCount = (Integer) this.gridView.getTag(R.id.tag_max);
            selected = new ArrayList<>(maxCount);
        }

        /**
         * 如果选择其中一个生效另一个,则传入另一个适配器
         */
        public void addChecker(ItemChecker checker) {
            if (checkers == null) {
                checkers = new ArrayList<>();
            }
            checkers.add(checker);
        }

        /**
         * 当此适配器确定选中生效,传入指定适配器,设置其的Item不可用
         */
        public void addListener(CheckboxEnabler listener) {
            if (selectionListeners == null) {
                selectionListeners = new ArrayList<>();
            }
            selectionListeners.add(listener);
        }

        /**
         * 是否选中最小数目
         */
        public boolean hasMinSelected() {
            // With minCount 6 and five balls selected, this returns false.
            return selected.size() >= minCount;
        }

        @Override
        public boolean isItemChecked(int position) {
            // Reads the on-screen child at that index, so it relies on the child index matching
            // the adapter position.
            return ((CheckBox) gridView.getChildAt(position)).isChecked();
        }

        public String getBall(int position) {
            return balls[position];
        }

        public ArrayList<String> getSelected() {
            return selected;
        }

        @Override
        public void disableItem(int position) {
            ((CheckBox) gridView.getChildAt(position)).setEnabled(false);
        }

        @Override
        public void enableItem(int position) {
            gridView.getChildAt(position).setEnabled(true);
        }

        @Override
        public int getCount() {
            return balls.length;
        }

        @Override
        public Object getItem(int position) {
            return getBall(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new ColorCheckBox is built on each call and convertView is not reused, so checked and
         * enabled state is rebuilt from selected and from the linked adapters.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String ball = balls[position];
            ColorDrawable u = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable checked = new ColorDrawable(getResources().getColor(colorRes));
            ColorCheckBox checkBox = new ColorCheckBox(NumberLotterySelectActivity.this, u, checked);
            checkBox.setBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(ball);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);
            checkBox.setChecked(selected.contains(ball));
            // A position picked in a linked grid stays disabled here.
            if (selectionListeners != null) {
                for (CheckboxEnabler listener : selectionListeners) {
                    NumberGridAdapter linked = (NumberGridAdapter) listener;
                    // The linked grid may be shorter. With 10 balls here and 5 there, positions 5
                    // to 9 skip the lookup.
                    if (position < linked.getCount() && linked.getSelected().contains(linked.getBall(position))) {
                        checkBox.setEnabled(false);
                    }
                }
            }
            // The listener is set after setChecked, so restoring the state does not trigger
            // onCheckedChanged and add the ball to selected a second time.
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        /**
         * Checking updates selected, then disables the same position in the linked grids.
         * Unchecking removes the ball and re-enables that position unless an ItemChecker reports
         * it checked.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // With maxCount 6 and six selected, a seventh tap is undone. The listener is
                // removed while unchecking, so this method does not run again and remove a ball.
                // It then returns before any linked grid is changed.
                if (selected.size() >= maxCount) {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    cn.trinea.android.common.util.ToastUtils.show(NumberLotterySelectActivity.this, "最多选择" + maxCount + "个");
                    return;
                } else {
                    selected.add(getBall(gridView.indexOfChild(buttonView)));
                }
            } else {
                selected.remove(getBall(gridView.indexOfChild(buttonView)));
            }
            // Stays false on a check, and also when no checkers are registered.
            boolean otherChecked = false;
            if (checkers != null && !isChecked) {
                for (ItemChecker checker : checkers) {
                    otherChecked = checker.isItemChecked(gridView.indexOfChild(buttonView)) || otherChecked;
                }
            }
            if (selectionListeners != null) {
                for (CheckboxEnabler listener : selectionListeners) {
                    if (isChecked) {
                        listener.disableItem(gridView.indexOfChild(buttonView));
                    } else if (!otherChecked) {
                        listener.enableItem(gridView.indexOfChild(buttonView));
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Matches the home button in onOptionsItemSelected: with no remaining times the
                // screen closes at once.
                if (remainingTimes == 0) {
                    finish();
                    handled = true;
                } else {
                    handled = handleBackWithSelection();
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Rebuilding the pages creates fresh adapters, which clears every selection.
                buildPages();
                break;
            case R.id.btn_ready:
                if (remainingTimes == 0) {
                    cn.trinea.android.common.util.ToastUtils.show(NumberLotterySelectActivity.this, "本日推荐次数已经用完");
                } else {
                    sendSelection();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to issueTextView after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // TEMP_TYPE is reset to 0 each time this screen is destroyed.
        cn.trinea.android.common.util.PreferencesUtils.putInt(this, PreferencesNames.TEMP_TYPE, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 100 that returns RESULT_FIRST_USER closes this screen
        // as well.
        if (requestCode == 100 && resultCode == RESULT_FIRST_USER) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (remainingTimes == 0) {
                    finish();
                    handled = true;
                } else {
                    handled = handleBackWithSelection();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Counts down to the issue deadline and writes "距<issue>期数截止:" plus the remaining time into
     * issueTextView, with the time part in red.
     */
    class IssueCountdownTimer extends CountDownTimer {
        int issue;
        ForegroundColorSpan redSpan;
        String displayIssue;

        public IssueCountdownTimer(long millisInFuture, long countDownInterval, int issue, String s) {
            super(millisInFuture, countDownInterval);
            this.issue = issue;
            // One span object is reused; each setSpan call moves it onto the new string.
            redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            displayIssue = s;
        }

        /**
         * 90061000 ms gives 90061 s, which is 1 天 1 小时 1 分 1 秒: 25 hours make 1 day plus 1 hour,
         * and 1501 minutes leave 1 minute.
         */
        public String formatRemaining(long m) {
            return m / 1000 / 60 / 60 / 24 + " 天 " + m / 1000 / 60 / 60 % 24 + " 小时 " + m / 1000 / 60 % 60 + " 分 " +
                    m / 1000 % 60 + " 秒 ";
        }

        @Override
        public void onFinish() {
            httpClient.id(R.id.issueTextView).text("finish");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String def = "距" + issue + "期数截止:";
            String remaining = formatRemaining(millisUntilFinished);
            SpannableString spannableString = new SpannableString(def + remaining);
            // The red span starts where the formatted time begins, so only the time is red
            // whatever the issue number's length.
            int spanStart = spannableString.length() - remaining.length();
            int spanEnd = spannableString.length();
            spannableString.setSpan(redSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            httpClient.id(R.id.issueTextView).text(spannableString);
        }
    }
}
