/*
 * Login screen fragment that validates a phone number and password, stores them in preferences on
 * request, and performs the login call. initViews binds the views and, when the "isPass"
 * preference is true (the default), restores the saved phone number and password. Both the
 * checkbox and the login button write preferences through saveLoginInfo. On a successful login,
 * LoginState goes to LoginManager, subscription counts are updated, a LoginStateHolder is posted
 * on EventBus, cookies are synced and the host activity finishes. The find-password button and the
 * menu's register item each replace this fragment inside login_layout_id.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RegistEvent;
import cn.pririrex.www.entities.SubscribesCounts;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.LoginStateHolder;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ImageRequestBuilder;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;

import data.VipcApiFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class LandFragement extends BaseFragment implements View.OnClickListener{
    private CheckBox savePasswordCheck;
    private EditText phoneEdit,passwordEdit;
    private Button findPasswordButton;
    private Button loginButton;
    private ImageRequestBuilder loadingHelper;
    private ImageView clearPhoneButton,clearPasswordButton;
    /**
     * Needs the layout already set; setupContent calls it right after setContentView.
     */
    private void initViews() {
        savePasswordCheck = (CheckBox) findViewById(R.id.savePasswordCheck);
        phoneEdit = (EditText) findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        findPasswordButton = (Button) findViewById(R.id.find_password_btn);
        findPasswordButton.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.landBtn);
        loginButton.setOnClickListener(this);
        clearPhoneButton = (ImageView) findViewById(R.id.phoneNumClean);
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton = (ImageView) findViewById(R.id.passwordClean);
        clearPasswordButton.setOnClickListener(this);
        // The watchers are attached before the saved text is restored, so restoring non-empty
        // values also shows the clear buttons.
        addEditTextChangeListener();
        // Defaults to true when the preference is absent, so on first use the box starts checked.
        boolean isPass = PreferencesUtils.getBoolean(getApplicationContext(),"isPass",true);
        savePasswordCheck.setChecked(isPass);
        if (isPass){
            String phoneNum = PreferencesUtils.getString(getApplicationContext(),"phoneNum");
            String pass = PreferencesUtils.getString(getApplicationContext(),"pass");
            phoneEdit.setText(phoneNum);
            passwordEdit.setText(pass);
        }
        // The listener is attached after setChecked, so the initial restore does not write
        // preferences back.
        savePasswordCheck.setOnCheckedChangeListener(this::onSavePasswordChanged);
    }

    final void onSavePasswordChanged(CompoundButton buttonView, boolean isChecked) {
        saveLoginInfo(isChecked);
    }
    /**
     * When checked, stores the fields' current trimmed text; when unchecked, stores empty strings;
     * both branches set "isLogin" to true. Toggling the box saves whatever the fields hold at that
     * moment, even before any login.
     */
    private void saveLoginInfo(boolean isPass) {
        if (isPass){
            //保存
            PreferencesUtils.putBoolean(getActivity(),"isPass", true);
            PreferencesUtils.putBoolean(getActivity(),"isLogin", true);
            String phoneNum = phoneEdit.getText().toString().trim();
            PreferencesUtils.putString(getActivity(), "phoneNum", phoneNum);
            String pass = passwordEdit.getText().toString().trim();
            PreferencesUtils.putString(getActivity(),"pass",pass);
        }else{
            //不保存
            PreferencesUtils.putBoolean(getActivity(),"isPass", false);
            PreferencesUtils.putBoolean(getActivity(),"isLogin", true);
            PreferencesUtils.putString(getActivity(),"phoneNum","");
            PreferencesUtils.putString(getActivity(),"pass","");
        }

    }

    /**
     * Checks the rules in order and shows only the first failing one as a toast. For example, a
     * 10-digit number gives MobileNotRight, and a 5-character password gives
     * PasswordRangeNotRight; a valid password has 6 to 12 characters. The password is not trimmed
     * here.
     */
    public static boolean checkLandInfo(String landNum , String landPassword, Context context) {
        boolean ok = false;
        if (landNum.trim().equals("")){
            ToastUtils.show(context,context.getString(R.string.MobileIsEmpty));
        }else if (landNum.trim().length() != 11){
            ToastUtils.show(context,context.getString(R.string.MobileNotRight));
        }else if (landPassword.equals("")){
            ToastUtils.show(context,context.getString(R.string.PasswordIsEmpty));
        }else if (landPassword.length()< 6 || landPassword.length() > 12){
            ToastUtils.show(context,context.getString(R.string.PasswordRangeNotRight));
        }else{
            ok = true;
        }
        return ok;
    }
    /**
     * Builds {"mobile":..., "password":...}; a JSONException is only printed, which returns the
     * object as far as it was filled.
     */
    public static JSONObject getLandJsonObj(String landNum , String landPassword){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", landNum);
            jsonObject.put("password", landPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_land);
        setHasOptionsMenu(true);
        initViews();
    }
    public void addEditTextChangeListener(){
        // Each watcher hides its clear icon while its field is empty and shows it otherwise.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    clearPhoneButton.setVisibility(View.GONE);
                }else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    clearPasswordButton.setVisibility(View.GONE);
                }else {
                    clearPasswordButton .setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phoneNumClean:
                //清楚电话号码的内容
                phoneEdit.setText("");
                break;
            case R.id.passwordClean:
                //清楚密码的内容
                passwordEdit.setText("");
                break;
            case R.id.find_password_btn: {
                //替换成找回密码的fragment
                replaceFragment(R.id.login_layout_id, new FindPassWordFragement());
            }
            break;
            case R.id.landBtn:
                // The dialog opens before validation, so every early exit below must dismiss it;
                // it can be cancelled with Back but not by touching outside it.
                ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.Logining));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                String mobile = phoneEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // A failed check has already shown its toast; the break leaves the switch without
                // any request.
                if (!checkLandInfo(mobile, password,getActivity())) {
                    dialog.dismiss();
                    break;
                }
                // Preferences are written before the request is sent, so they reflect this attempt
                // whether or not the login succeeds.
                saveLoginInfo(savePasswordCheck.isChecked());
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mobile", mobile);
                params.put("password", password);
                // ProgressCallback is given the dialog; only the success path is overridden here.
                VipcApiFactory.getDcProviders().login(params).enqueue(new ProgressCallback<LoginState>(dialog){

                    @Override
                    protected void onSuccess( Response<LoginState> response, Retrofit retrofit) {
                        super.onSuccess(response,retrofit);
                        LoginState info = response.body();
                        LoginManager.getInstance().setLoginState(info);
                        // The static counts are taken from the sizes of the returned game and site
                        // lists.
                        SubscribesCounts.GAME_COUNT = info.getGames().getList().size();
                        SubscribesCounts.WEBSITE_COUNT = info.getSites().getList().size();
                        LoginStateHolder holder=new LoginStateHolder();
                        holder.setLoginState(info);
                        EventBus.getDefault().post(holder);
                        AppUtils.syncCookies(info);
                        // The response can arrive after the fragment has left its activity, hence
                        // the null check before finishing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }


                    }
                });



                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new ImageRequestBuilder(getActivity());

    }

    /**
     * Casts the host to LoginActivity, so this fragment must be hosted by that activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LoginActivity) getActivity()).setTitle(getString(R.string.Login));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_synopsis_action, menu);
        // Renames the first item of the inflated menu; its selection, synopsis_menu, opens
        // RegFragment in onOptionsItemSelected.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle("免费注册");
    }

    /**
     * EventBus handler for RegistEvent; its body is empty, so the event has no effect here.
     */
    public void onEventMainThread(RegistEvent e) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and register are handled here; any other item is passed to the superclass, whose
        // result is returned.
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.synopsis_menu: {
                replaceFragment(R.id.login_layout_id, new RegFragment());
            }
            break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }


}
