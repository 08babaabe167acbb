/*
 * Shows the draw details for one lottery game and issue: a header with the draw result, then a
 * list of prize rows and, for the three match-based games, match rows. onCreate binds the layout,
 * then init reads the game, issue, display name and category from the intent extras and builds the
 * list, header and bottom bar. Then getData fetches the detail JSON. The fetch fills resultList,
 * which the adapter shares, and hands the whole JSON object to the header. For the two games "ssq"
 * and "dlt", the bottom bar's three buttons open web pages. For every other game the bar is hidden
 * and an advert is bound instead.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.adapters.ResultFormAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.NumberDetailFormInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.ResultDetailHeader;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityResultDetailBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import data.VipcApiFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ResultDetailActivity extends BaseActivity implements View.OnClickListener {
    private DecimalFormat decimalFormat;
    private String game;
    private String issue;
    private ListView listView;
    private AQuery viewFinder;

    private List<NumberDetailFormInfo> resultList;
    private ResultFormAdapter adapter;
    private String realName;
    private ResultDetailHeader header;
    private int category;
    private ActivityResultDetailBinding binding;

    /**
     * Called by AppUtils.loadAdvert from init. For "ssq" and "dlt" nothing changes, so the bar
     * that init made visible stays and no advert is bound. Any other game, including a null game,
     * hides the bar, the divider and two of its buttons, and hands the advert to the data binding,
     * so binding must already be set.
     */
    void showAdvert(AdvertInfo advertInfo) {
        if (!"ssq".equals(game) && !"dlt".equals(game)) {
            viewFinder.id(R.id.bottomBarRoot).gone();
            viewFinder.id(R.id.divider).gone();
            viewFinder.id(R.id.bottomOne).visibility(View.GONE);
            viewFinder.id(R.id.bottomTwo).visibility(View.GONE);
            binding.setAdvertInfo(advertInfo);
        }
    }

    /**
     * 获取数据 getData
     */
    public void getData() {
        // The dialog is passed into ProgressCallback, which is in charge of it from here on.
        ProgressDialog loadingDialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        loadingDialog.show();
        VipcApiFactory.getDcProviders().getResultDetail(game, issue).enqueue(new ProgressCallback<JsonObject>(loadingDialog) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                JsonObject jsonObject = response.body();
                JSONObject jsonObject1 = null;
                // The Gson tree is written out to text and parsed again as an org.json object,
                // because the JSONUtils helpers and the header work with org.json types.
                String a = (jsonObject).toString();
                try {
                    jsonObject1 = new JSONObject(a);
                    // A missing "details" key gives an empty array, so the loop adds nothing and
                    // no prize rows appear.
                    JSONArray jsonArray1 = JSONUtils.getJSONArray(jsonObject1, "details", new JSONArray());
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        NumberDetailFormInfo numberDetailFormInfo = new NumberDetailFormInfo();
                        try {
                            JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                            // Only the first row of each section is flagged, and the matches loop
                            // starts counting from 0 again. Together with the type (1 for prize
                            // rows, 2 for match rows), this lets the adapter tell where each
                            // section begins.
                            if (i == 0) {
                                numberDetailFormInfo.setFirst(true);
                            } else {
                                numberDetailFormInfo.setFirst(false);
                            }
                            numberDetailFormInfo.setType(1);
                            numberDetailFormInfo.setAwards(JSONUtils.getString(jsonObject2, "awards", ""));
                            String count = JSONUtils.getString(jsonObject2, "count", "");

                            // "--" is passed through unchanged. Any other count is parsed as a
                            // double and grouped in threes, so "1234567" becomes "1,234,567".
                            if (!"--".equals(count)) {
                                count = decimalFormat.format(Double.parseDouble(count));
                            }
                            numberDetailFormInfo.setCount(count);

                            String bonus = JSONUtils.getString(jsonObject2, "bonus", "");
                            // The bonus is formatted only when neither the count nor the bonus is
                            // "--". If the count is "--", the bonus text is kept exactly as sent.
                            if (!"--".equals(count) && !"--".equals(bonus)) {
                                bonus = decimalFormat.format(Double.parseDouble(bonus));
                            }
                            numberDetailFormInfo.setBonus(bonus);
                            numberDetailFormInfo.setGame(game);
                            resultList.add(numberDetailFormInfo);
                        } catch (JSONException e) {
                            // Only this row is skipped; the loop goes on with the next index.
                            e.printStackTrace();
                        }
                    }

                    // Only these three games carry a "matches" array, which becomes the type-2
                    // rows after all the prize rows.
                    if (game.equals("sfc") || game.equals("scjqc") || game.equals("lcbqc")) {


                        JSONArray jsonArray2 = JSONUtils.getJSONArray(jsonObject1, "matches", new JSONArray());
                        Gson gson = new Gson();
                        if (jsonArray2 != null)
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                NumberDetailFormInfo numberDetailFormInfo = new NumberDetailFormInfo();
                                // The row goes into the list before its fields are set. A match
                                // whose JSON object cannot be read still shows up as a row with
                                // default values.
                                resultList.add(numberDetailFormInfo);
                                try {

                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                                    if (i == 0) {
                                        numberDetailFormInfo.setFirst(true);
                                    } else {
                                        numberDetailFormInfo.setFirst(false);
                                    }
                                    numberDetailFormInfo.setType(2);
                                    // A missing winning result shows as "-" and a missing sequence
                                    // number as 0.
                                    numberDetailFormInfo.setWinnum(JSONUtils.getString(jsonObject2, "winnum", "-"));
                                    numberDetailFormInfo.setSeq(JSONUtils.getInt(jsonObject2, "seq", 0));
                                    numberDetailFormInfo.setHome(JSONUtils.getString(jsonObject2, "home", ""));
                                    numberDetailFormInfo.setAway(JSONUtils.getString(jsonObject2, "away", ""));
                                    numberDetailFormInfo.setGame(game);
                                    // Each score and result field is set only when its key is
                                    // present. Otherwise the entity keeps whatever default it was
                                    // built with, not -1.
                                    if (jsonObject2.has("homeScore")) {
                                        numberDetailFormInfo.setHomeScore(JSONUtils.getInt(jsonObject2, "homeScore", -1));
                                    }
                                    if (jsonObject2.has("awayScore")) {
                                        numberDetailFormInfo.setAwayScore(JSONUtils.getInt(jsonObject2, "awayScore", -1));
                                    }
                                    if (jsonObject2.has("halfResult")) {
                                        numberDetailFormInfo.setHalfResult(JSONUtils.getInt(jsonObject2, "halfResult", -1));
                                    }
                                    if (jsonObject2.has("fullResult")) {
                                        numberDetailFormInfo.setFullResult(JSONUtils.getInt(jsonObject2, "fullResult", -1));
                                    }
                                    if (jsonObject2.has("homeResult")) {
                                        numberDetailFormInfo.setHomeResult(JSONUtils.getInt(jsonObject2, "homeResult", -1));
                                    }
                                    if (jsonObject2.has("awayResult")) {
                                        numberDetailFormInfo.setAwayResult(JSONUtils.getInt(jsonObject2, "awayResult", -1));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                    }
                    // The header gets the full response together with the name and the shared
                    // number format, and reads its own fields from it.
                    header.setResult(jsonObject1, realName, decimalFormat);
                    // The adapter was built on this same resultList in init. Setting it again
                    // makes the list view draw the rows just added.
                    listView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 初始化控件以及数据。
     */
    public void init() {
        // The AQuery wrapper, the number format and the list must exist before getData runs,
        // because its callback uses them.
        viewFinder = new AQuery(this);
        decimalFormat = new DecimalFormat("#,###,###");
        listView = (ListView) findViewById(R.id.lvListView);

        // getExtras() is dereferenced without a check, so this activity must be started with
        // extras. ResultListActivity reads and writes the same "categrory" key.
        realName = getIntent().getExtras().getString("real_name");
        issue = getIntent().getExtras().getString("issue");
        game = getIntent().getExtras().getString("game");
        category = getIntent().getExtras().getInt("categrory");

        // Only these two games get the three labelled buttons with this activity as their click
        // listener. So onClick only ever runs for "ssq" or "dlt".
        if ("ssq".equals(game) || "dlt".equals(game)) {
            viewFinder.id(R.id.bottomBarRoot).visibility(View.VISIBLE);

            viewFinder.id(R.id.bottomOne).text("中奖助手").clicked(this);
            viewFinder.id(R.id.bottomTwo).text("走势图").clicked(this);
            viewFinder.id(R.id.bottomThree).text("专家杀号").clicked(this);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(realName);
        resultList = new ArrayList<>();
        // The list is created here once, and the adapter keeps a reference to it, so getData can
        // fill it in place.
        adapter = new ResultFormAdapter(this, resultList);
        header = new ResultDetailHeader(this, category);
        // The header is added before setAdapter, as ListView's header has to be.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // The advert is loaded in the background, and the result comes back through showAdvert.
        AppUtils.loadAdvert(viewFinder, advertInfo -> showAdvert(advertInfo));
    }

    @Override
    public void onClick(View view) {
        // The buttons are wired only for "ssq" and "dlt", so in each case the else branch handles
        // "dlt".
        switch (view.getId()) {
            case R.id.bottomOne:
                if ("ssq".equals(game))
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", "https://lottery.example/ssq/checkup"));
                else
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", "https://lottery.example/dlt/checkup"));
                break;
            case R.id.bottomTwo:
                if ("ssq".equals(game))
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + "/ssq/trend?fr=android"));
                else {
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + "/dlt/trend?fr=android"));
                }
                break;
            case R.id.bottomThree:
                if ("ssq".equals(game))
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + "/ssq/excluder?fr=android"));
                else
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + "/dlt/excluder?fr=android"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before init, because init looks views up in this layout and
        // showAdvert later writes to the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result_detail);
        init();
        // getData must come after init, because it needs game, issue, resultList, header and
        // decimalFormat.
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.menu_result_list, menu);
        // The first menu item is made visible explicitly, whatever its state in the menu resource.
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            // Opens the recent-results list for the same game, passing the same three extras, and
            // closes this screen so that the two screens are not both left on the back stack.
            case R.id.recent_list:
                Bundle bundle = new Bundle();
                bundle.putString("game", game);
                bundle.putString("real_name", realName);
                bundle.putInt("categrory", category);
                startActivity(new Intent(this, ResultListActivity.class).putExtras(bundle));
                finish();
                break;
            case android.R.id.home:
                finish();
                break;

            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;

    }

}
