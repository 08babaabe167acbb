/*
 * Resets a forgotten password in two presses of the next-step button. On the first press the
 * password layout is hidden: the phone number is checked, a reset SMS is sent, and on success the
 * phone field is locked, the password layout is revealed and the code button starts its countdown.
 * On the second press, with the layout now visible, the two passwords are compared and the mobile,
 * the new password and the SMS code are sent to resetPwd; a status of "ok" pops this fragment off
 * the back stack. A single ProgressDialog is shared by every request of one press through
 * ProgressCallback. The host must be a LoginActivity, because onResume casts to it to set the
 * title.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.utils.ImageRequestBuilder;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FindPassWordFragement extends BaseFragment implements View.OnClickListener {

    private EditText etPhoneNum;
    private Button nextStepButton;
    private EditText etVerificationCode;
    private TimeCountButton getCodeButton;
    private RelativeLayout passwordLayout;
    private ImageRequestBuilder helper;
    private EditText etPassword;
    private EditText etConfirmPassword;

    /**
     * findViewById searches the inflated layout, so this must run after setContentView, as
     * setupContent does.
     */
    private void initViews() {
        etPhoneNum = (EditText) findViewById(R.id.phoneNumEdit);
        etPassword = (EditText) findViewById(R.id.passwordEdit);
        etConfirmPassword = (EditText) findViewById(R.id.confirmPasswordEdit);
        etVerificationCode = (EditText) findViewById(R.id.verificationCodeEdit);
        getCodeButton = (TimeCountButton) findViewById(R.id.getVerifiCodeBtn);
        getCodeButton.setOnClickListener(this);
        nextStepButton = (Button) findViewById(R.id.nextStepBtn);
        nextStepButton.setOnClickListener(this);
        passwordLayout = (RelativeLayout) findViewById(R.id.passwordLayout);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_find_password);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerifiCodeBtn:
                // This sends a code through the button's own sendSmsCode with the trimmed number;
                // the next-step flow sends its SMS separately through sendPwdSMS.
                getCodeButton.sendSmsCode(etPhoneNum.getText().toString().trim());
                break;
            case R.id.nextStepBtn:
                // ProgressDialog.show already displays the dialog; the same instance is handed to
                // each ProgressCallback so the pending request is tied to it.
                final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
                dialog.show();
                // The number is trimmed and final so the nested callbacks can use the same value
                // for the SMS request.
                final String mobile = etPhoneNum.getText().toString().trim();
                // The password fields only appear once the SMS code has been sent
                if (passwordLayout.getVisibility() == View.VISIBLE) {
                    String password = etPassword.getText().toString().trim();
                    String confirmPassword = etConfirmPassword.getText().toString().trim();
                    String messageCode = etVerificationCode.getText().toString().trim();
                    // On a mismatch no request is sent and the dialog is closed. Two empty fields
                    // count as equal and go to the server.
                    if (!password.equals(confirmPassword)) {
                        ToastUtils.show(getActivity(), getString(R.string.PwdNotConsistent));
                        dialog.dismiss();
                        return;
                    }
                    // The server receives three fields: mobile, password and messageCode.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("password", password);
                    map.put("messageCode", messageCode);
                    VipcApiFactory.getDcProviders().resetPwd(map)
                            .enqueue(new ProgressCallback<StatusInfo>(dialog) {
                                @Override
                                protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                                    super.onSuccess(response, retrofit);
                                    // Only status "ok" leaves the screen; any other status keeps
                                    // the form so the user can retry.
                                    if ("ok".equals(response.body().getStatus())) {
                                        getFragmentManager().popBackStack();
                                        ToastUtils.show(getApplicationContext(), getString(R.string.PwdResetSuccessful));
                                    }
                                }
                            });
                } else {
                    VipcApiFactory.getDcProviders().checkMobile(mobile)
                            .enqueue(new ProgressCallback<CheckMobileExistInfo>(dialog) {
                                @Override
                                protected void onSuccess(Response<CheckMobileExistInfo> response, Retrofit retrofit) {
                                    super.onSuccess(response, retrofit);
                                    CheckMobileExistInfo info = response.body();
                                    // An unregistered number only shows a toast; no SMS is
                                    // requested and the password layout stays hidden.
                                    if (!info.getExists()) {
                                        ToastUtils.show(getActivity(), getString(R.string.PhoneNotExist));
                                    } else {
                                        // The dialog is shown again before the SMS request, so the
                                        // second call is covered by the same dialog.
                                        dialog.show();
                                        VipcApiFactory.getDcProviders().sendPwdSMS(mobile)
                                                .enqueue(new ProgressCallback<StatusInfo>(dialog) {
                                                    @Override
                                                    protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                                                        super.onSuccess(response, retrofit);
                                                        StatusInfo msg = response.body();
                                                        if ("ok".equals(msg.getStatus())) {
                                                            // Locking the phone field keeps the number tied to
                                                            // the code that was sent, and making the layout
                                                            // visible switches the next press to the reset
                                                            // branch.
                                                            etPhoneNum.setEnabled(false);
                                                            passwordLayout.setVisibility(View.VISIBLE);
                                                            getCodeButton.startCountDown();
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the activity at creation, so getActivity() is expected to be non-null here.
        helper = new ImageRequestBuilder(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LoginActivity) getActivity()).setTitle(getString(R.string.getPwdBack));
    }

}
