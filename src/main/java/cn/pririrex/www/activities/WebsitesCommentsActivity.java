/*
 * Screen where a logged-in user rates a site on three scales and writes a comment. onCreate sets
 * the layout and calls exect, which reads the channel_id and real_name extras, titles the action
 * bar and makes each rating bar update its caption. The send menu item calls sendComment, which
 * posts the three ratings and the comment text through VipcApiFactory and closes the screen on
 * success.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RatingBar;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcApiFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

public class WebsitesCommentsActivity extends BaseActivity {

    private com.androidquery.AQuery viewFinder;
    private String channelId;
    private String realName;

    public void exect () {

        viewFinder = new com.androidquery.AQuery(this);

        // channel_id becomes the siteId in the posted body, and real_name becomes the action bar
        // title.
        channelId = getIntent().getExtras().getString("channel_id");
        realName = getIntent().getExtras().getString("real_name");

        getSupportActionBar().setTitle(realName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Maps whole-star ratings to captions, with 0 and 1 sharing the first one. For example, 3
        // stars selects WebsiteExpThree. A fractional rating such as 2.5 matches no branch and
        // leaves the caption as it was.
        viewFinder.id(R.id.rbWebsiteExpRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0 || rating == 1) {
                    viewFinder.id(R.id.tvExpText).text(R.string.WebsiteExpOne); }
                else if (rating == 2) {
                    viewFinder.id(R.id.tvExpText).text(R.string.WebsiteExpTwo); }
                else if (rating == 3) {
                    viewFinder.id(R.id.tvExpText).text(R.string.WebsiteExpThree);}
                else if (rating == 4)  {
                    viewFinder.id(R.id.tvExpText).text(R.string.WebsiteExpFour); }
                else if (rating == 5) {
                    viewFinder.id(R.id.tvExpText).text(R.string.WebsiteExpFive); }
            }
        });

        // Same mapping as above, applied to the data-analysis bar and its caption.
        viewFinder.id(R.id.rbDataAnaRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0 || rating == 1) {
                    viewFinder.id(R.id.tvDataText).text(R.string.DataAnaOne); }
                else if (rating == 2) {
                    viewFinder.id(R.id.tvDataText).text(R.string.DataAnaTwo); }
                else if (rating == 3) {
                    viewFinder.id(R.id.tvDataText).text(R.string.DataAnaThree);}
                else if (rating == 4)  {
                    viewFinder.id(R.id.tvDataText).text(R.string.DataAnaFour); }
                else if (rating == 5) {
                    viewFinder.id(R.id.tvDataText).text(R.string.DataAnaFive); }
            }
        });

        // Same mapping again, applied to the withdraw bar and its caption.
        viewFinder.id(R.id.rbWithdrawRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0 || rating == 1) {
                    viewFinder.id(R.id.tvWithdrawText).text(R.string.WithdrawOne); }
                else if (rating == 2) {
                    viewFinder.id(R.id.tvWithdrawText).text(R.string.WithdrawTwo); }
                else if (rating == 3) {
                    viewFinder.id(R.id.tvWithdrawText).text(R.string.WithdrawThree);}
                else if (rating == 4)  {
                    viewFinder.id(R.id.tvWithdrawText).text(R.string.WithdrawFour); }
                else if (rating == 5) {
                    viewFinder.id(R.id.tvWithdrawText).text(R.string.WithdrawFive); }
            }
        });
    }

    public void findViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_comments);

        findViews();

        // exect must come after setContentView, since the rating bars and the action bar it
        // configures belong to that layout.
        exect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first item of menu_send_action gets the send icon; returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.menu_send_action, menu);
        MenuItem item = menu.getItem(0);
        item.setIcon(R.drawable.send);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.send:
                sendComment();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing when no user is logged in. Otherwise an empty comment only shows a toast. A
     * non-empty comment is posted with the three ratings and the user's id and token, and on
     * success a toast is shown and the screen closes.
     */
    public void sendComment () {
        if (LoginManager.getInstance().isLoggedIn()) {

            LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();

            String comments = viewFinder.id(R.id.etComments).getEditText().getText().toString();
            String url = APIParams.MAIN_SERVER+"sites/scores/";

            if (comments.length() == 0) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(),getString(R.string.SendWebsiteCommentEmpty));
            }else {
                RatingBar websiteExperienceRB = viewFinder.id(R.id.rbWebsiteExpRatingbar).getRatingBar();
                RatingBar dataAnalysisRB = viewFinder.id(R.id.rbDataAnaRatingbar).getRatingBar();
                RatingBar withdrawRB = viewFinder.id(R.id.rbWithdrawRatingbar).getRatingBar();

                float websiteExperienceScore = websiteExperienceRB.getRating();
                float dataAnalysisScore = dataAnalysisRB.getRating();
                float withdrawScore = withdrawRB.getRating();

                String utk = loginState.getToken();
                String uid= loginState.get_id();

                // The body is flat except for _id, a nested object that pairs siteId with userId,
                // so uid appears both there and at the top level. Ratings are sent as floats; for
                // example, 4 stars gives an exp value of 4.0.
                JsonObject parent = new JsonObject();
                JsonObject values = new JsonObject();
                values.addProperty("siteId", channelId);
                values.addProperty("userId", uid);
                parent.addProperty("uid", uid);
                parent.addProperty("utk", utk);
                parent.addProperty("exp", websiteExperienceScore);
                parent.addProperty("ana", dataAnalysisScore);
                parent.addProperty("wid", withdrawScore);
                parent.addProperty("comment", comments);
                parent.add("_id", values);

                // Only onSuccess is overridden, so a failed request is left to ProgressCallback's
                // own handling, and the screen stays open with the input intact.
                VipcApiFactory.getDcProviders().websiteScore(parent).enqueue(new ProgressCallback<JsonObject>(null) {
                    @Override
                    protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                        super.onSuccess(response, retrofit);
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), getString(R.string.SendWebsiteCommentSuccess));
                        finish();
                    }
                });
            }
        }
    }
}
