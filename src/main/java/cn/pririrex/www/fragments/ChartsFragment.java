/*
 * Shows two ranking tabs: the first loads sport rankings (urlNum 0 weekly, 1 overall), the second
 * digit rankings (2 weekly, 3 overall). Checking a tab hides every row, relabels and rewires the
 * two title bars, then fires two independent requests. Each reply fills the rows of one of four
 * containers through setViewsData, inflating ViewStub rows the first time they are used. Login
 * state and failed replies switch between the content and a panel whose text and button come from
 * setHint. loadCount persists for the fragment's life and decides when a progress dialog is shown.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.ChartDigitAllActivity;
import cn.pririrex.www.activities.ChartDigitWeekActivity;
import cn.pririrex.www.activities.ChartSportteryTotalActivity;
import cn.pririrex.www.activities.ChartSportteryWeekActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.utils.ContextAwareCallback;
import cn.pririrex.www.views.RippleView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.google.gson.Gson;

public class ChartsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{

    private RadioGroup radioGroup;
    private RadioButton radioButtonOne;
    private RadioButton radioButtonTwo;

    /**
     * Children of these containers are rank rows; any may be a ViewStub until a reply first fills
     * it.
     */
    private LinearLayout sportWeekRoot;
    private LinearLayout sportAllRoot;
    private LinearLayout digitWeekRoot;
    private LinearLayout digitAllRoot;

    private TextView weekLeftText;
    private TextView allLeftText;
    private RippleView weekTitle;
    private RippleView allTitle;

    /**
     * Number of getData calls so far; a dialog shows only when it is positive and even before the
     * call.
     */
    private int loadCount;

    private LinearLayout contentRoot;
    private RelativeLayout loginLayout;
    private Button loginButton;
    private TextView hintText;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.charts_layout);

        // init ends by checking the first tab, which is what starts the first load.
        init();
    }

    /**
     * Runs on resume and after every non-null reply, switching content and login panel by login
     * state.
     */
    public void checkLogin(){
        if (LoginManager.getInstance().isLoggedIn()){
            contentRoot.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }else {
            contentRoot.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        // Always resets the panel to the login prompt, so a successful reply undoes the retry text
        // set after a failed one.
        setHint(true);
    }

    //0：竞技彩本周排行  1：竞技彩总排行   2：数字彩本周排行  3：数字彩总排行
    public void getData(final int urlNum){
        // Since getData is only called in pairs here, loadCount is 0 and 1 for the first load,
        // then 2 and 3, 4 and 5, so the dialog shows on the first request of each pair after the
        // initial load.
        if (loadCount > 0 && loadCount%2==0) {
            ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            httpHelper.progress(dialog);
        }

        loadCount++;
        httpHelper.ajax(getUrl(urlNum), String.class, new ContextAwareCallback<String>(getActivity()) {
            @Override
            public void callback(String s, String s1, AjaxStatus responseError) {
                super.callback(s, s1, responseError);
                // Replies for the tab that is no longer checked are ignored.
                if ((urlNum < 2) != (radioGroup.getCheckedRadioButtonId() == R.id.radioGroupOne)) return;
                // s1 is the response body; when it is null the content hides and the panel
                // switches to retry mode.
                if (s1 == null) {
                    contentRoot.setVisibility(View.GONE);
                    loginLayout.setVisibility(View.VISIBLE);
                    setHint(false);
                }else {
                    // Runs before filling, so when logged out the rows are still filled but stay
                    // hidden.
                    checkLogin();
                    ChartsInfo chartsInfo = new Gson().fromJson(s1, ChartsInfo.class);
                    int count = 0;
                    // Entry n fills the n-th child of the container chosen by urlNum. A container
                    // therefore needs at least as many children as the list has entries. A reply
                    // with no list fills nothing.
                    if (chartsInfo.getList() != null)
                    for (ChartsInfo.ChartsUnit unit : chartsInfo.getList()) {
                        View root;
                        if (urlNum==0 || urlNum==2)
                            root = sportWeekRoot.getChildAt(count);
                        else
                            root = sportAllRoot.getChildAt(count);
                        // Picks the container for this urlNum: 0 sport week, 1 sport overall, 2
                        // digit week, 3 digit overall.
                        switch (urlNum){
                            case 0:
                                root = sportWeekRoot.getChildAt(count);
                                break;
                            case 1:
                                root = sportAllRoot.getChildAt(count);
                                break;
                            case 2:
                                root = digitWeekRoot.getChildAt(count);
                                break;
                            case 3:
                                root = digitAllRoot.getChildAt(count);
                                break;
                        }

                        // Inflating replaces the stub at the same child index, so later lookups of
                        // this index return the real row.
                        if (root instanceof ViewStub){
                            root = ((ViewStub)root).inflate();
                        }else {
                            root.setVisibility(View.VISIBLE);
                        }
                        // count is the zero-based row index; setViewsData turns it into the
                        // displayed rank.
                        setViewsData(unit, root, count, urlNum);

                        count++;
                    }
                }
            }
        });
    }

    /**
     * Returns an empty string for any urlNum outside 0 to 3.
     */
    public String getUrl(int urlNum){
        String url="";
        switch (urlNum){
            case 0:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/sport/week/1";
                break;
            case 1:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/sport/all/1";
                break;
            case 2:
                url=APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/week/1";
                break;
            case 3:
                url = APIParams.CHARTS + "api/gamble/solutions/rank/digit/jh/all/1";
                break;
        }
        return url;
    }

    /**
     * Clears rows from the previous tab; rows are shown again only as replies fill them.
     */
    public void hideAllViews(){
        hideLayout(sportWeekRoot);
        hideLayout(sportAllRoot);
        hideLayout(digitWeekRoot);
        hideLayout(digitAllRoot);
    }

    private void hideLayout(LinearLayout layout){
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView, since every view is looked up in the inflated layout.
     */
    public void init(){
        radioGroup = (RadioGroup)findViewById(R.id.RadioGroup);
        radioButtonOne = (RadioButton)findViewById(R.id.radioGroupOne);
        radioButtonTwo = (RadioButton)findViewById(R.id.radioGroupTwo);

        sportWeekRoot = (LinearLayout)findViewById(R.id.sportWeekRoot);
        sportAllRoot = (LinearLayout)findViewById(R.id.sportAllRoot);
        digitWeekRoot = (LinearLayout)findViewById(R.id.digitWeekRoot);
        digitAllRoot = (LinearLayout)findViewById(R.id.digitAllRoot);

        weekTitle = (RippleView)findViewById(R.id.WeekTitle);
        allTitle = (RippleView)findViewById(R.id.AllTitle);

        // Both title bars contain a child with the id leftText, so each is looked up inside its
        // own bar to get two distinct views.
        weekLeftText = (TextView)weekTitle.findViewById(R.id.leftText);
        allLeftText = (TextView)allTitle.findViewById(R.id.leftText);

        radioGroup.setOnCheckedChangeListener(this);
        contentRoot = (LinearLayout)findViewById(R.id.root);
        loginLayout = (RelativeLayout)findViewById(R.id.loginLaout);
        loginButton = (Button)findViewById(R.id.login);
        hintText = (TextView)findViewById(R.id.hint);

        // The listener is attached first, so this check fires onCheckedChanged; RadioGroup reports
        // only a real change, so it fires only if the button was not already checked.
        radioButtonOne.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radioGroupOne:
                radioButtonOne.setTextColor(getActivity().getResources().getColor(R.color.White));
                radioButtonTwo.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
                weekTitle.setOnClickListener(sportWeekClick);
                allTitle.setOnClickListener(sportTotalClick);
                hideAllViews();
                weekLeftText.setText("竞技彩本周排行榜");
                allLeftText.setText("竞技彩总排行榜");
                // The two replies may arrive in any order; each fills only its own container.
                getData(0);
                getData(1);
                break;
            case R.id.radioGroupTwo:
                radioButtonOne.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
                radioButtonTwo.setTextColor(getActivity().getResources().getColor(R.color.White));
                weekTitle.setOnClickListener(digitWeekClick);
                allTitle.setOnClickListener(digitTotalClick);
                hideAllViews();
                weekLeftText.setText("数字彩本周排行榜");
                allLeftText.setText("数字彩总排行榜");
                getData(2);
                getData(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    /**
     * Title bar click targets; onCheckedChanged swaps the sport or digit pair onto the two bars
     * for the current tab.
     */
    private View.OnClickListener sportWeekClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ChartSportteryWeekActivity.class));
        }
    }, digitWeekClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ChartDigitWeekActivity.class));
        }
    },sportTotalClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ChartSportteryTotalActivity.class));
        }
    },digitTotalClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getActivity(), ChartDigitAllActivity.class));
        }
    };


    /**
     * true gives a login prompt that opens LoginActivity; false gives a retry prompt that requests
     * the checked tab's pair again. Each call replaces the button's previous listener.
     */
    public void setHint(boolean isNeedLogin){
        if (isNeedLogin) {
            hintText.setText("查看排行榜要先登录哦");
            loginButton.setText("点击登录");
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
        }else {
            hintText.setText("载入数据失败，请点击刷新");
            loginButton.setText("点击刷新");
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radioGroupOne:
                            getData(0);
                            getData(1);
                            break;
                        case R.id.radioGroupTwo:
                            getData(2);
                            getData(3);
                            break;
                    }
                }
            });
        }
    }

    public void setViewsData(final ChartsInfo.ChartsUnit unit, View root, int count, final int number){

        // Converts the index to a rank: ranks 1 to 3 get the gold medal image with 9sp white text;
        // from 4 there is no image and 14sp red text, e.g. index 3 gives rank 4 with no image.
        count++;
        AQuery rootHolder = new AQuery(root);
        if (count>3){
            rootHolder.id(R.id.medal)
                    .image(0)
                    .text(count+"")
                    .textSize(14f)
                    .textColor(getActivity().getResources().getColor(R.color.textNewRed));
        }else {
            rootHolder.id(R.id.medal)
                    .image(R.drawable.medal_gold)
                    .text(count+"")
                    .textSize(9f)
                    .textColor(getActivity().getResources().getColor(R.color.White));
        }

        rootHolder.id(R.id.medal).text(count + "");
        if (unit.isHasNew())
            rootHolder.id(R.id.newPlan).visibility(View.VISIBLE);
        else
            rootHolder.id(R.id.newPlan).visibility(View.GONE);
        rootHolder.id(R.id.tvUserName).text(unit.getNickname());

        // Logged-in taps open the user's plans in a web view, with "#digit" added for digit
        // rankings (2 and 3); logged-out taps open login.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.getInstance().isLoggedIn()) {
                    switch (number) {
                        case 2:
                        case 3:
                            getActivity().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.MY_PLANS + "/" + unit.getUid() + "?fr=android#digit"));
                            break;
                        default:
                            getActivity().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.MY_PLANS + "/" + unit.getUid() + "?fr=android"));
                            break;
                    }
                }else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });


        // Without an avatar a host-less URL is used; whenever the load returns no bitmap the
        // callback shows the default portrait.
        String avatarUrl = null;
        if (unit.getAvatar() != null)
            avatarUrl = unit.getAvatar();
        else
            avatarUrl = "http://";
        // The two true flags turn on memory and file caching; the zeros set no target width and no
        // fallback resource, leaving the fallback to the callback.
        rootHolder.id(R.id.Avatar).image(avatarUrl, true, true, 0, 0, new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView imageView, Bitmap bitmap, AjaxStatus e) {
                super.callback(url, imageView, bitmap, e);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
                else
                    imageView.setImageResource(R.drawable.personal_default_head_portrait);
            }
        });

        // A logged-in user tapping their own avatar opens PersonalActivity; every other tap,
        // logged in or not, opens that user's chart homepage.
        rootHolder.id(R.id.Avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.getInstance().isLoggedIn()) {
                    if (CircleUtils.getUid().equals(unit.getUid())) {
                        startActivity(new Intent(getActivity(), PersonalActivity.class));
                    } else {
                        CircleUtils.openChartsHomepage(unit, getActivity());
                    }
                }else {
                    CircleUtils.openChartsHomepage(unit, getActivity());
                }
            }
        });

        // Sport rows show a win label and "total中bonus", e.g. total 10 and bonus 6 give "10中6";
        // digit rows show hit rates through CircleUtils plus a divider.
        switch (number){
            case 0:
                rootHolder.id(R.id.text2).text("本周胜率");
                rootHolder.id(R.id.winsText2).text(unit.getTotal()+"中"+unit.getBonus());
                break;
            case 1:
                rootHolder.id(R.id.text2).text("总胜率");
                rootHolder.id(R.id.winsText2).text(unit.getTotal()+"中"+unit.getBonus());
                break;
            case 2:
                rootHolder.id(R.id.text1).text("本周荐号命中");
                rootHolder.id(R.id.text3).text("本周杀号命中");

                CircleUtils.showWinRates(unit, rootHolder);

                rootHolder.id(R.id.divider).visibility(View.VISIBLE);
                break;
            case 3:
                rootHolder.id(R.id.text1).text("荐号命中");
                rootHolder.id(R.id.text3).text("杀号命中");

                CircleUtils.showWinRates(unit, rootHolder);

                rootHolder.id(R.id.divider).visibility(View.VISIBLE);
                break;
        }
    }
}
