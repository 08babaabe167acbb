/*
 * Feedback form: the user enters a suggestion and a contact number, the submit button validates
 * both, and sendMsg posts them with device details to the feedback endpoint. onCreate sets the
 * layout and then calls findViews before setupListeners. This order matters, because the
 * pre-filled contact and the click handler use the views that findViews looks up.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcApiFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Feedback Submission
 */
public class FeedBackActivity extends BaseActivity {
    private EditText suggestionEdit;
    private EditText contactEdit;
    private Button submitButton;
    private AQuery helper;

    protected void findViews() {
        suggestionEdit = (EditText) findViewById(R.id.etSuggestion);
        contactEdit = (EditText) findViewById(R.id.etContact);
        submitButton = (Button) findViewById(R.id.btSubmit);
        helper = new AQuery(this);
    }

    protected void setupListeners() {
        // The contact field is pre-filled from TelephonyManager.getLine1Number(), which can return
        // null when the number is not available.
        TelephonyManager phoneMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String phoneNumber = phoneMgr.getLine1Number();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Show back button
        contactEdit.setText(phoneNumber); // Pre-set mobile phone

		/*
         * Submission Button
		 * Listener
		 */
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fBackMsg = suggestionEdit.getText().toString();
                String contactMsg = contactEdit.getText().toString();
                // Checks run in this order: both fields non-empty, then a suggestion of at least
                // 10 characters, then a contact of length 11 or 14. Example: a 9-character
                // suggestion shows the length hint, and a 12-character contact shows the
                // mobile-format toast.
                if (fBackMsg.length() != 0 && contactMsg.length() != 0) {
                    if (fBackMsg.length() < 10) {
                        Toast.makeText(
                                FeedBackActivity.this,
                                getString(R.string.FeedbackLengthHint),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        if(!contactMsg.equals("")){
                            // Any 11- or 14-character string passes; the characters themselves are
                            // not checked.
                            if(contactMsg.length() == 11 || contactMsg.length() == 14){
                                sendMsg();
                            }else{
                                ToastUtils.show(FeedBackActivity.this, getString(R.string.MobileNotRight));
                            }
                        }else{
                            ToastUtils.show(FeedBackActivity.this, getString(R.string.ContactIsEmpty));
                        }
                    }
                } else {
                    Toast.makeText(
                            FeedBackActivity.this,
                            getString(R.string.feedbackNotBlankHint),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        findViews();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //提交反馈
    public void sendMsg(){
        // vid is sent for every account, so getLoginState must not return null here. uid and utk are
        // added only for a LoginState. The dialog is handed to ProgressCallback, and success
        // thanks the user and closes the screen.
        String contactStr = contactEdit.getText().toString();
        String suggestionStr = suggestionEdit.getText().toString();

        // Device details go in a nested data object: platform, OS release, app version, channel,
        // device id and model.
        JsonObject data = new JsonObject();
        data.addProperty("type", "android");
        data.addProperty("sys_version", Build.VERSION.RELEASE);
        data.addProperty("soft_version", AppUtils.getVersionName(this));
        data.addProperty("channel", AppUtils.getUmengChannel(this));
        data.addProperty("imei", AppUtils.getDeviceId(this));
        data.addProperty("model", Build.MODEL);

        // Top-level request body: the contact as mobile, the suggestion as content, the nested
        // data, and the account ids added below.
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("mobile", contactStr);
        mJsonObject.addProperty("content",suggestionStr);
        mJsonObject.add("data", data);
        VideoBase account = LoginManager.getInstance().getLoginState();
        mJsonObject.addProperty("vid", account.getVId());
        if (account instanceof LoginState) {
            mJsonObject.addProperty("uid", ((LoginState) account).get_id());
            mJsonObject.addProperty("utk", ((LoginState)account).getToken());
        }
        // The dialog is shown before the request is queued. onSuccess calls super first, then
        // shows the thanks toast and finishes the screen.
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));
        VipcApiFactory.getDcProviders().feedBack(mJsonObject).enqueue(new ProgressCallback<JsonObject>(dialog) {
            @Override
            protected void onSuccess(Response<JsonObject> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                Toast.makeText(FeedBackActivity.this, FeedBackActivity.this.getString(R.string.Thanks), Toast.LENGTH_SHORT).show();
                FeedBackActivity.this.finish();
            }
        });
    }

}
