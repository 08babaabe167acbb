/*
 * Header for one draw result, filled from a JSON object. Only the (Context, int) constructor
 * inflates the layout and binds the child views, so setResult needs an instance built that way.
 * setResult parses the "numbers" array once and sends it either to the ball grid, which mode 1
 * shows together with trial numbers and a lucky ball, or to the SFC result view in any other mode.
 * In both modes it then fills the time, sales and pool texts.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;

import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDetailHeader extends RelativeLayout {

    private TextView gameNameView, issueView, timeView, sellCountView, hintView, moneyPoolView, trialNumberView;
    private LuckyBallView luckyBallView;
    private RedBallView redBallView;
    private SFCResultView sfcResultView;
    private Context context;
    /**
     * A value of 1 selects the ball-grid layout; any other value selects the SFC view.
     */
    private int displayMode;


    public ResultDetailHeader(Context context, int type) {
        super(context);
        this.context = context;
        this.displayMode = type;
        LayoutInflater.from(this.context).inflate(R.layout.view_number_result_header, this, true);
        bindViews();
    }

    /**
     * Neither this constructor nor the next inflates a layout or binds views, so every view field
     * stays null.
     */
    public ResultDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindViews() {
        gameNameView = (TextView) findViewById(R.id.tvGamesName);
        issueView = (TextView) findViewById(R.id.tvIssue);

        sfcResultView = (SFCResultView) findViewById(R.id.sfcView);

        luckyBallView = (LuckyBallView) findViewById(R.id.lbLuckBall);
        redBallView = (RedBallView) findViewById(R.id.rvRedballView);


        timeView = (TextView) findViewById(R.id.tvTime);
        sellCountView = (TextView) findViewById(R.id.tvSellCount);
        moneyPoolView = (TextView) findViewById(R.id.tvMoneyPoolCount);

        trialNumberView = (TextView) findViewById(R.id.sjh);
        hintView = (TextView) findViewById(R.id.hint);
    }

    public void setResult(JSONObject result, String gameName, DecimalFormat moneyFormat) {
        // Concatenating "" shows a null gameName as the text "null" rather than passing null.
        gameNameView.setText(gameName + "");

        String issue = JSONUtils.getString(result, "issue", "");
        issueView.setText("第" + issue + "期");

        List<String> numbers = null;
        // If the key is missing, numbers stays null and the chosen view receives null; RedBallView
        // then shows an empty grid.
        JSONArray numbersObj = JSONUtils.getJSONArray(result, "numbers", (JSONArray) null);
        if (numbersObj != null) {

            numbers = new ArrayList<>();
            for (int i = 0; i < numbersObj.length(); i++) {

                try {
                    // A JSONException on one element is logged and only that entry is skipped, so
                    // later numbers still move up a position.
                    String number = (String) numbersObj.get(i);
                    numbers.add(number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (displayMode == 1) {


            redBallView.setVisibility(VISIBLE);

            sfcResultView.setVisibility(GONE);

            // The "game" code decides which positions RedBallView recolors; true selects filled
            // balls.
            redBallView.setData(numbers, JSONUtils.getString(result, "game", ""), true);

            // trial numbers
            String[] sjh = JSONUtils.getStringArray(result,"sjh",new String[0]);

            // Trial numbers are joined with a leading space on each item, so ["1","2","3"] becomes
            // " 1 2 3" after the label.
            if(sjh.length>0)
            {
                try
                {
                    String sj="";
                    for(String item:sjh)
                    {
                        sj += ' '+item;
                    }
                    trialNumberView.setVisibility(VISIBLE);
                    trialNumberView.setText("试机号:"+sj);
                }catch (Exception ex)
                {
                    Log.e("ResultDetailHeader"," 福彩3d 试机号数据异常");
                }
                // When trial numbers exist but no draw numbers do, the hint is shown. INVISIBLE
                // keeps its space, and without trial numbers the hint keeps its previous
                // visibility.
                if(JSONUtils.getStringArray(result,"numbers",new String[0]).length==0) {
                    hintView.setVisibility(VISIBLE);
                }
                else
                    hintView.setVisibility(INVISIBLE);
            }else
            trialNumberView.setVisibility(GONE);


            // The lucky ball appears only when "luckyBlue" is a non-empty string.
            String lucky = JSONUtils.getString(result, "luckyBlue", "");
            if (lucky.length() != 0) {

                luckyBallView.setVisibility(VISIBLE);

                luckyBallView.setData(JSONUtils.getString(result, "luckyBlue", ""), true);
            } else {

                luckyBallView.setVisibility(GONE);
            }
        } else {


            redBallView.setVisibility(GONE);

            sfcResultView.setVisibility(VISIBLE);

            sfcResultView.setData(numbers, true);
        }






        String time = JSONUtils.getString(result, "time", "");
        timeView.setText(time);
        // -1 marks an absent value, so a missing sale or pool shows "-- 元"; a value that really is
        // -1 also shows dashes. Other values go through the caller's DecimalFormat.
        int sellCount = JSONUtils.getInt(result, "sale", -1);
        int moneyPool = JSONUtils.getInt(result, "pool", -1);
        String sellCountValue = sellCount == -1 ? "-- 元" : moneyFormat.format(sellCount) + " 元";
        String moneyPoolValue = moneyPool == -1 ? "-- 元" : moneyFormat.format(moneyPool) + " 元";
        sellCountView.setText(sellCountValue);
        moneyPoolView.setText(moneyPoolValue);
    }
}
