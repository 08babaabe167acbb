/*
 * Shows a detail screen for one channel, picked by the "page_index" and "channel_id" extras: page
 * 0 asks for a "games" record and shows feature and cycle text with result and analysis buttons,
 * and page 1 asks for a "sites" record and shows a rating, a score breakdown and web and comment
 * buttons. onCreate runs init and then exec. exec sets up the list headers and labels, links the
 * two copies of the tab group to an ArticleListHelper, and requests the detail JSON. The reply
 * fills the header and sets detailJson, mbUrl and detailName, which later click handlers and the
 * synopsis menu read. DetailListAdapter draws each row either as a comment row or as a news row.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.RatingViewHolder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.fragments.ArticleListHelper;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import com.androidquery.AQuery;
import data.VipcApiFactory;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DetailMainActivity extends BaseActivity{

    /**
     * 控件
     */
    private PullToRefreshListView listView;
    /**
     * AQuery bound to this activity, so find() looks views up by id across the whole content view,
     * including list headers once they are attached.
     */
    private AQuery viewFinder;
    private LayoutInflater inflater;

    /**
     * 变量
     */
    private int pageIndex;
    /**
     * Read from the intent in init and compared with equals() all through exec and the click
     * handlers, so it must be non-null by the time exec runs.
     */
    private String channelId;
    /**
     * Set only in exec's pageIndex switch and sent as the first argument of the detail request; a
     * pageIndex other than 0 or 1 leaves it null.
     */
    private String channelType;
    /**
     * Stays empty until the detail reply arrives; while it is empty, the page-1 left button shows
     * a network error toast instead of opening a browser.
     */
    private String mbUrl = "";
    private String detailName;
    /**
     * Null until the reply is parsed; the synopsis menu sends fallback error text instead of this
     * JSON while it is null.
     */
    private JSONObject detailJson;
    private Bitmap placeholderBitmap = null;
    private DetailListAdapter adapter;

    //Left_Button Callback跳转
    private void launchResultList(String game, String real_name, int categrory){
        // The three values travel as extras under "game", "real_name" and "categrory"; the
        // bottom-left button passes category 1 for most number games and 2 for "sfc".
        Bundle bundle = new Bundle();
        bundle.putString("game", game);
        bundle.putString("real_name", real_name);
        bundle.putInt("categrory", categrory);
        startActivity(new Intent(this, ResultListActivity.class).putExtras(bundle));
    }

    /**
     * Returns the first character, or an empty string for empty input; for example "4.7" gives
     * "4". Used to shorten each sub-score in the page-1 header.
     */
    private String firstChar(String s){
        return s.length() > 0 ? s.substring(0, 1) : "";
    }

    /**
     * Needs init to have run first, because it uses inflater, listView, viewFinder, pageIndex and
     * channelId.
     */
    public void exec(){
        // Both headers are inflated without a parent; the radio group is a second copy of the
        // fixed detailRadioGroup, placed inside the scrolling list.
        RelativeLayout headerDetailListView = (RelativeLayout) inflater.inflate(
                R.layout.header_layout_detail_list_view, null);
        final RadioGroup headerRadioGroup = (RadioGroup) inflater.inflate(R.layout.header_radio_group_detail_list_item, null);
        final RadioGroup detailRadioGroup = (RadioGroup) findViewById(R.id.detailRadioGroup);
        headerRadioGroup.setVisibility(View.VISIBLE);
        //ListView添加重复控件
        listView.getRefreshableView().addHeaderView(headerDetailListView);
        listView.getRefreshableView().addHeaderView(headerRadioGroup);

        switch (pageIndex) {
            case 0:
                getSupportActionBar().setTitle(getString(R.string.LotteryDetail));
                channelType = "games";
                viewFinder.find(R.id.rbDetailRatingBar).visibility(View.INVISIBLE);
                viewFinder.find(R.id.tvDetailScore).visibility(View.INVISIBLE);
                viewFinder.find(R.id.tvFeature).visibility(View.VISIBLE);
                viewFinder.find(R.id.tvDetailCycle).visibility(View.VISIBLE);
                viewFinder.find(R.id.tvDetailScoreItem).visibility(View.INVISIBLE);
                // Both tab groups have a radioGroupLeft id; the next line sets the same label
                // explicitly on the fixed group.
                viewFinder.find(R.id.radioGroupLeft).text("推荐");
                ((RadioButton)detailRadioGroup.findViewById(R.id.radioGroupLeft)).setText("推荐");
                // The "dc" and "11x5" channels hide the whole bottom button bar; every other games
                // channel gets a results label with an icon on the left button.
                if(channelId.equals("dc") || channelId.equals("11x5")) {
                    viewFinder.find(R.id.detailBottomBtnGroup).visibility(View.GONE);
                } else{
                    TextView bottomText = (TextView) findViewById(R.id.detail_bottom_text1);
                    bottomText.setText(getString(R.string.ResultLobby));

                    Drawable drawable = getResources().getDrawable(R.drawable.ssq_winning_numbers);
                    // setCompoundDrawables draws a drawable at its own bounds, so without
                    // setBounds the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    bottomText.setCompoundDrawables(drawable, null, null, null);
                }

                // Only these five channels keep the second button: ssq, dlt and fc3d get the
                // picture-analysis label, and jczq and jclq get the JC-analysis label with their
                // own icon. Any other channel, such as pl3, has the button hidden.
                if(channelId.equals("jczq")||channelId.equals("jclq") || channelId.equals("ssq") || channelId.equals("dlt") || channelId.equals("fc3d")) {
                    TextView tvChart= (TextView) findViewById(R.id.detail_bottom_text2);
                    Drawable drawable;
                    if(channelId.equals("ssq")||channelId.equals("dlt")||channelId.equals("fc3d")) {
                        tvChart.setText(getString(R.string.PictureAnalyse));
                        drawable = getResources().getDrawable(R.drawable.ssq_picture_analyse);
                    } else {
                        tvChart.setText(getString(R.string.JcAnalyse));
                        if (channelId.equals("jczq")) {
                            drawable = getResources().getDrawable(R.drawable.jczq_analyse);
                        } else {
                            drawable = getResources().getDrawable(R.drawable.jclq_analyse);
                        }
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvChart.setCompoundDrawables(drawable, null, null,null);
                } else {
                    viewFinder.find(R.id.detail_bottom_btn2).visibility(View.GONE);
                }
                break;
            case 1:
                // Sites pages keep the rating views as the layout defines them and only rename the
                // right tab to the vote label.
                getSupportActionBar().setTitle(getString(R.string.WebsiteDetail));
                channelType = "sites";
                viewFinder.find(R.id.radioGroupRight).text(R.string.vote);
                ((RadioButton)detailRadioGroup.findViewById(R.id.radioGroupRight)).setText(R.string.vote);
                break;
        }

        // This list is owned by the adapter from now on; updateItems clears and refills this same
        // instance.
        final ArrayList<DetailTypeItemInfo> items = new ArrayList<DetailTypeItemInfo>();
        adapter = new DetailListAdapter(items);
        listView.setAdapter(adapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The helper receives the second-page flag as an int, 1 when "second_page" is true and 0
        // otherwise.
        int isSecondPage = getIntent().getBooleanExtra("second_page",false)? 1 :0;
        // The right tab is checked in both groups before any listener is attached, so this does
        // not call setListType.
        if (getIntent().getBooleanExtra("second_page",false)) {
            ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
            ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
        }
        final ArticleListHelper listHelper = new ArticleListHelper(channelId, isSecondPage, pageIndex, listView, viewFinder);
        // One listener serves all four tab buttons. Unchecked events are ignored. On a check it
        // checks the same-side button in the other group so the two groups stay in step.
        // CompoundButton calls back only on a real state change, so the nested callback finds both
        // buttons already checked and stops there. As a result one tap reaches setListType twice,
        // once from each group.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    // Each tab switch limits pulling to the list end.
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    switch (arg0.getId()) {
                        case R.id.radioGroupLeft:
                            ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupLeft)).setChecked(arg1);
                            ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupLeft)).setChecked(arg1);
                            listHelper.setListType(0);
                            break;
                        case R.id.radioGroupRight:
                            ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(arg1);
                            ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(arg1);
                            listHelper.setListType(1);
                        default:
                            break;
                    }
                }
            }
        };


        ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupLeft)).setOnCheckedChangeListener(checkedChangeListener);
        ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupLeft)).setOnCheckedChangeListener(checkedChangeListener);
        ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupRight)).setOnCheckedChangeListener(checkedChangeListener);
        ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupRight)).setOnCheckedChangeListener(checkedChangeListener);

        if (getIntent().getBooleanExtra("second_page",false)) {
            ((RadioButton) headerRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
            ((RadioButton) detailRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
        }

        // 进入partDetail，拉取DetailJson
        VipcApiFactory.getService().webAndGameDetail(channelType,channelId).enqueue(new ProgressCallback<JsonObject>(null) {
            // Runs on the detail reply; everything below fills views and installs handlers, so
            // before the reply arrives the bottom buttons have no handlers from this method.
            @Override
            protected void onSuccess(Response<JsonObject> response,Retrofit retrofit) {
                super.onSuccess(response,retrofit);
                try {
                    // The Gson tree is written out as text and parsed again into an org.json
                    // object, so the JSONUtils getters can read it with defaults; for example, a
                    // missing "platform" object leaves mbUrl as "".
                    StringBuilder sb = new StringBuilder(response.body().toString());
                    JSONObject jo = new JSONObject(sb.toString());
                    mbUrl = JSONUtils.getString(JSONUtils.getJSONObject(jo, "platform", (JSONObject) null), "mb", "");

                    // Kept for onOptionsItemSelected, which forwards it as text to the synopsis
                    // screen.
                    detailJson = jo;

                    detailName = JSONUtils.getString(jo, "name", "");

                    final CompoundButton.OnCheckedChangeListener postOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                            if(arg1) {
                                listView.setPullToRefreshEnabled(false);
                                ArrayList<DetailTypeItemInfo> splits = new ArrayList<DetailTypeItemInfo>();
                                DetailTypeItemInfo detailInfo = new DetailTypeItemInfo(1);
                                splits.add(detailInfo);
                                adapter.updateItems(splits, true);
                            }
                        }
                    };

                    //获取图片显示到布局
                    Glide.with(getApplicationContext()).load(AppUtils.toImageUrl(JSONUtils.getString(jo, "favicon", ""))).asBitmap()
                            .placeholder(R.drawable.icon_place_holder ).error(R.drawable.default_background).into(viewFinder.find(R.id.ivDetailIcon).getImageView());

                    // The header title uses the record's "name", and the same name is sent later
                    // as "real_name" by the comment button.
                    viewFinder.find(R.id.tvDetailTitle).text(detailName);

                    // Sites pages show score data, and games pages show the feature and cycle text
                    // instead; which one follows from the visibility set in exec.
                    if (pageIndex == 1) {
                        // 得到分数，得到刻度
                        String overall = JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "overall", "");
                        try {
                            // Only the first three characters are parsed, so "4.56" becomes 4.5f.
                            // An empty or non-numeric value throws NumberFormatException, which is
                            // caught, and the rating bar keeps its value.
                            viewFinder.find(R.id.rbDetailRatingBar).rating(Float.parseFloat(overall.substring(0, Math.min(3, overall.length()))));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Builds text such as "4.5(12" followed by the people-count string, from
                        // score.overall and score.count; missing fields become empty.
                        viewFinder.find(R.id.tvDetailScore).text(JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "overall", "") + "(" + JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "count", "") + getString(R.string.CommentPeople));
                        // Each of score.exp, score.ana and score.wid is cut to its first character
                        // and placed after its label, with three spaces between the pairs.
                        viewFinder.find(R.id.tvDetailScoreItem).text(getString(R.string.WebExp) + " " + firstChar(JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "exp", "")) + "   " + getString(R.string.Analysis) + " " + firstChar(JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "ana", ""))
                                + "   " + getString(R.string.Withdraw) + " " + firstChar(JSONUtils.getString(JSONUtils.getJSONObject(jo, "score", (JSONObject) null), "wid", "")));
                    } else {
                        viewFinder.find(R.id.tvFeature).text(JSONUtils.getString(jo, "feature", ""));
                        viewFinder.find(R.id.tvDetailCycle).text(JSONUtils.getString(jo, "cycle", ""));
                    }

                    // Click handlers depend on channelId and on values from this reply, so they
                    // are attached only here, after a parse that succeeded.
                    switch (pageIndex) {
                        case 0:
                            viewFinder.find(R.id.detail_bottom_btn1).clicked(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    // Number games open the generic result list; jczq and jclq
                                    // open their own result screens. Any channel not listed does
                                    // nothing on tap.
                                    if (channelId.equals("ssq")) {
                                        launchResultList("ssq", "双色球", 1);
                                    } else if (channelId.equals("dlt")) {
                                        launchResultList("dlt", "大乐透", 1);
                                    } else if (channelId.equals("fc3d")) {
                                        launchResultList("fc3d", "福彩3D", 1);
                                    } else if(channelId.equals("pl3")) {
                                        launchResultList("pl3", "排列三", 1);
                                    } else if(channelId.equals("pl5")) {
                                        launchResultList("pl5", "排列五", 1);
                                    } else if(channelId.equals("qxc")) {
                                        launchResultList("qxc", "七星彩", 1);
                                    } else if(channelId.equals("qlc")) {
                                        launchResultList("qlc", "七乐彩", 1);
                                    } else if (channelId.equals("jczq")) {
                                        startActivity(new Intent(DetailMainActivity.this, SoccerLotteryResultActivity.class));
                                    } else if (channelId.equals("jclq")) {
                                        startActivity(new Intent(DetailMainActivity.this, BasketBallLotteryResultActivity.class));
                                    } else if (channelId.equals("sfc")) {
                                        launchResultList("sfc", "胜负彩", 2);
                                    }

                                }
                            });
                            // This button stays visible only for jczq, jclq, ssq, dlt and fc3d
                            // (see exec), so in practice the final else branch serves dlt. fc3d is
                            // the only branch that logs no analytics event.
                            viewFinder.find(R.id.detail_bottom_btn2).clicked(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (channelId.equals("jczq")) {
                                        MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.JCZQ_ANALYSE));
                                    } else if (channelId.equals("jclq")) {
                                        MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.JCLQ_ANALYSE));
                                    } else if(channelId.equals("ssq")) {
                                        MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.SSQ_ANALYSE));
                                    } else if(channelId.equals("fc3d")) {
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.FC3D_ANALYSE));
                                    } else {
                                        MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.DLT_ANALYSE));
                                    }
                                }
                            });
                            break;
                        case 1:
                            // Opens the site's "platform.mb" address in the in-app browser, or
                            // shows the network error toast if no address came back.
                            viewFinder.find(R.id.detail_bottom_btn1).clicked(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    if(mbUrl.length() == 0 || mbUrl == null || mbUrl.equals("") ){
                                        ToastUtils.show(DetailMainActivity.this, getString(R.string.networkError));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("webview_params", mbUrl);
                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtras(bundle));
                                    }
                                }
                            });

                            // A non-null LoginState counts as logged in and opens the comments
                            // screen for this channel; anything else, null included, opens
                            // LoginActivity.
                            viewFinder.find(R.id.detail_bottom_btn2).clicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (LoginManager.getInstance().getLoginState() instanceof LoginState) {
                                        //用户已登录
                                        Bundle bundle = new Bundle();
                                        bundle.putString("channel_id", channelId);
                                        bundle.putString("real_name", detailName);
                                        startActivity(new Intent(DetailMainActivity.this, WebsitesCommentsActivity.class).putExtras(bundle));
                                    } else {
                                        //用户未登录
                                        startActivity(new Intent(DetailMainActivity.this, LoginActivity.class));
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 数据初始化
     **/
    public void init(){
        // getExtras() must be non-null. A missing "page_index" reads as 0 (games) and a missing
        // "channel_id" as null.
        pageIndex = getIntent().getExtras().getInt("page_index");
        channelId = getIntent().getExtras().getString("channel_id");
        listView = (PullToRefreshListView) findViewById(R.id.detailListView);
        inflater = LayoutInflater.from(getApplicationContext());
        viewFinder = new AQuery(this);
        placeholderBitmap = viewFinder.getCachedImage(R.drawable.icon_place_holder);
    }

    /**
     * setContentView must come before init, because init looks up the list view and binds AQuery
     * to this content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_main);
        init();
        exec();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_synopsis_action, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The synopsis item sends the detail JSON text, or the error string before a reply, as
        // "INTROOBJECT", with pageIndex as "MCHANNEL". It then breaks out to the superclass call,
        // while Home finishes the activity and returns true at once.
        switch(item.getItemId()) {
            case R.id.synopsis_menu:
                Intent i = new Intent(this, SynopsisDialogActivity.class);
                if (detailJson == null) {
                    i.putExtra("INTROOBJECT", getResources().getString(R.string.UpdateNetworkError));
                } else {
                    i.putExtra("INTROOBJECT", detailJson.toString());
                }
                i.putExtra("MCHANNEL", pageIndex);
                startActivity(i);
                break;
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the shared items list with two view types taken from each item's type field;
     * getView fills rows only for type 0.
     */
    public class DetailListAdapter extends BaseAdapter {

        private List<DetailTypeItemInfo> items;

        public DetailListAdapter(ArrayList<DetailTypeItemInfo> items) {
            super();
            this.items = items;
        }

        /**
         * With clearOld true the list is replaced and not appended to. The visibility check is
         * posted so it runs after the list lays out the new data: when the list is at the top, the
         * header copy of the tabs is on screen, so the fixed copy is hidden.
         */
        public void updateItems(List<DetailTypeItemInfo> newItems,
                                boolean clearOld) {
            if (clearOld) {
                this.items.clear();
            }
            this.items.addAll(newItems);
            super.notifyDataSetChanged();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (listView.getRefreshableView().getFirstVisiblePosition() == 0) {
                        viewFinder.find(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                    }
                }
            });

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type indexes the view types, so it must be 0 or 1 to fit
            // getViewTypeCount's value of 2.
            return items.get(position).type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RatingViewHolder vh;
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    // Type-0 items must be DetailInfo instances, or this cast fails.
                    DetailInfo detaiNews = (DetailInfo) items.get(position);
                    // Hides the no-data view as soon as any type-0 row is drawn.
                    viewFinder.find(R.id.tvNodata).visibility(View.GONE);

                    // Comment rows are used only when the item reports channel 1 and page index 1;
                    // every other item uses the news layout.
                    if (detaiNews.getChannel() == 1 && detaiNews.getPageIndex() == 1) {
                        // Both layouts share view type 0, so a recycled view may come from the
                        // other layout; checking the root id makes sure its tag holds the matching
                        // holder fields.
                        if (convertView == null || convertView.getId() != R.id.itemDetailComments) {
                            vh = new RatingViewHolder();
                            convertView = inflater.inflate(R.layout.item_detail_comments, null, false);
                            vh.title = (TextView) convertView.findViewById(R.id.tvComment);
                            vh.date = (TextView) convertView.findViewById(R.id.tvCommentCount);
                            vh.author = (TextView) convertView.findViewById(R.id.tvNickName);
                            vh.ratingBar = (RatingBar) convertView.findViewById(R.id.rbCommentRatingbar);
                            convertView.setTag(vh);
                        } else {
                            vh = (RatingViewHolder) convertView.getTag();
                        }
                        vh.title.setText(detaiNews.getComment());
                        vh.date.setText(detaiNews.getSubmitDate());
                        vh.author.setText(detaiNews.getNickName());
                        vh.ratingBar.setRating(detaiNews.getItemScore());
                    } else {
                        // Same reuse check for the news layout; the holder reuses "views" for the
                        // title and "date" for the submit date.
                        if (convertView == null || convertView.getId() != R.id.itemDetailNews) {
                            vh = new RatingViewHolder();
                            convertView = inflater.inflate(R.layout.item_detail_news_listview, parent, false);
                            vh.views = (TextView) convertView.findViewById(R.id.tvTitle);
                            vh.summary = (TextView) convertView.findViewById(R.id.tvDescription);
                            vh.date = (TextView) convertView.findViewById(R.id.tvCommentCount);
                            convertView.setTag(vh);
                        } else {
                            vh = (RatingViewHolder) convertView.getTag();
                        }

                        vh.views.setText(detaiNews.getTitle());
                        //会有异常，若简介字段没有则取消
                        try {
                            vh.summary.setText(Html.fromHtml(detaiNews.getDescription()));
                        } catch (Exception e) {
                            vh.summary.setText("");
                            e.printStackTrace();
                        }
                        vh.date.setText(detaiNews.getSubmitDate());
                    }
                    break;
                default:
                    break;
            }
            // For a type other than 0 the given convertView is returned unchanged.
            return convertView;
        }

    }

}
