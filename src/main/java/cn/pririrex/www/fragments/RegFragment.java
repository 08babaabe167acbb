/*
 * Registers a new account in two steps on one screen. The first press of the next button checks
 * the phone number and password and asks the server whether the number is taken. If the number is
 * free, it requests an SMS code, and once that request reports "ok" the screen switches to the
 * code step. The second press sends the number, password, code and channel details to create the
 * account. It then stores the returned login state, announces it on EventBus and closes the
 * activity. Which step runs depends only on whether the code field is visible.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.LoginStateHolder;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import data.VipcApiFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RegFragment extends BaseFragment implements View.OnClickListener {

    private EditText phoneNumEdit;
    private EditText verificationCodeEdit;
    private EditText passwordEdit;
    private TimeCountButton verifiCodeBtn;
    private Button nextStepBtn;

    /**
     * Looks the views up in the layout set in setupContent, so it must run after setContentView.
     */
    private void initViews() {
        phoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        verificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        verifiCodeBtn = (TimeCountButton) findViewById(R.id.getVerifiCodeBtn);
        nextStepBtn = (Button) findViewById(R.id.nextStepBtn);

        // Only the resend-code button goes through onClick; the next button is wired separately
        // below.
        verifiCodeBtn.setOnClickListener(this);
        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap does not start two registration requests.
        com.jakewharton.rxbinding.view.RxView
                .clicks(nextStepBtn)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onNextStepClick);
    }

    final void onNextStepClick(Void view) {
        doRegister();
    }

    /***
     * 注册主方法
     * 验证码输入框未显示时先校验手机号和密码，手机号未注册则发送短信验证码；否则提交注册信息
     */
    private void doRegister() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
        mProgressDialog.show();

        // Both fields are read on every press. In the code step the password field is only
        // INVISIBLE, so the password typed in the first step is still read here and sent.
        final String mobile = phoneNumEdit.getText().toString().trim();
        final String pwd = passwordEdit.getText().toString().trim();

        if(verificationCodeEdit.getVisibility() != View.VISIBLE) {
            // When the check fails, this code only closes the dialog.
            final boolean checkLandInfo = LandFragement.checkLandInfo(mobile, pwd, getActivity());
            if(!checkLandInfo) {
                mProgressDialog.dismiss();
            } else {
                VipcApiFactory
                        .getDcProviders()
                        .checkMobile(mobile)
                        .enqueue(new ProgressCallback<CheckMobileExistInfo>(mProgressDialog){
                            @Override
                            protected void onSuccess(Response<CheckMobileExistInfo> response, Retrofit retrofit) {
                                super.onSuccess(response, retrofit);
                                // A number that is already registered only gets a toast, and the
                                // flow stays in the first step.
                                if(response.body().getExists()) {
                                    cn.trinea.android.common.util.ToastUtils.show(getActivity(), getString(R.string.PhoneAlreadyExist));
                                }
                                else {
                                    mProgressDialog.show();
                                    VipcApiFactory
                                            .getDcProviders()
                                            .sendSMS(mobile)
                                            .enqueue(new ProgressCallback<StatusInfo>(mProgressDialog){
                                                @Override
                                                protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                                                    super.onSuccess(response, retrofit);
                                                    StatusInfo info = response.body();
                                                    // Any status other than "ok" leaves the screen
                                                    // unchanged in the first step.
                                                    if ("ok".equals(info.getStatus())) {
                                                        // Locks the field to the number the code was sent
                                                        // to, so the registration request reads that same
                                                        // number.
                                                        phoneNumEdit.setEnabled(false);
                                                        phoneNumEdit.setText(mobile);
                                                        passwordEdit.setVisibility(View.INVISIBLE);
                                                        verificationCodeEdit.setVisibility(View.VISIBLE);
                                                        verifiCodeBtn.setVisibility(View.VISIBLE);
                                                        nextStepBtn.setText(getString(R.string.RegisterFinish));
                                                        verifiCodeBtn.startCountDown();
                                                    }
                                                }
                                            });

                                }
                            }
                        });

            }
        }
        else {
            String checkCode=verificationCodeEdit.getText().toString().trim();
            // The code must be exactly six characters after trimming. An entry such as "12345"
            // instead closes the dialog and shows the enter-code prompt without sending any
            // request.
            if(checkCode.length()==6) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mobile", mobile);
                params.put("password", pwd);
                params.put("messageCode", checkCode);
                params.put("pf", "android");
                // fr carries the Umeng channel name that AppUtils reads for this build.
                params.put("fr", AppUtils.getUmengChannel(getActivity()));
                // An extra "reg_params" on the host activity's intent is passed on as "in";
                // without it that key is left out.
                String reg_params=getActivity().getIntent().getStringExtra("reg_params");
                if(reg_params!=null) {
                    params.put("in", reg_params);
                }
                mProgressDialog.show();
                VipcApiFactory
                        .getDcProviders()
                        .userInfo(params)
                        .enqueue(new ProgressCallback<LoginState>(mProgressDialog) {
                            @Override
                            protected void onSuccess(Response<LoginState> response, Retrofit retrofit) {
                                super.onSuccess(response, retrofit);

                                LoginState loginState = response.body();
                                // The new login state goes to LoginManager first. A
                                // LoginStateHolder carrying it is then posted, so EventBus
                                // subscribers learn of the login.
                                LoginManager.getInstance().setLoginState(loginState);
                                LoginStateHolder loginStateHolder = new LoginStateHolder();
                                loginStateHolder.setLoginState(loginState);
                                de.greenrobot.event.EventBus.getDefault().post(loginStateHolder);
                                String successHint= getString(R.string.RegisterSuccess);
                                cn.trinea.android.common.util.ToastUtils.show(getActivity(), successHint);
                                // Finishing the host activity ends the whole registration screen.
                                getActivity().finish();
                            }
                        });
            }
            else {
                mProgressDialog.dismiss();
                cn.trinea.android.common.util.ToastUtils.show(getActivity(),getString(R.string.InputCaptcha));
            }
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_reg);
        initViews();
        // Records a Umeng analytics event each time the content is set up.
        MobclickAgent.onEvent(getActivity(), "onRegPageClicked");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifiCodeBtn:
                String mobile = phoneNumEdit.getText().toString().trim();
                // Passes the number as it now stands, trimmed, to the button's sendSmsCode.
                verifiCodeBtn.sendSmsCode(mobile);

                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the host's title on each resume. The cast means this fragment must be hosted by
     * LoginActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LoginActivity) getActivity()).setTitle(getString(R.string.Register));
    }
}
