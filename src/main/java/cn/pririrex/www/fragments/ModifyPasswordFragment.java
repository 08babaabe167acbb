/*
 * Lets a logged-in user change the password. The commit button reads the three fields and checks
 * that the new entry matches the confirmation. It then sends the old and new password, with the
 * stored uid and token, to userInfoEdit. On success the login state becomes a LogoutState and the
 * host activity finishes, so the user must sign in again with the new password. onResume expects
 * an AccountManageActivity host and sets its title.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.ImageRequestBuilder;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ModifyPasswordFragment extends BaseFragment implements View.OnClickListener {


   private EditText currentPassword,newPassword,confirmPassword;
    private Button commitButton;
    private ImageRequestBuilder dialogHelper;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        setContentView(R.layout.fragment_modify_password);
        bindViews();
        dialogHelper=new ImageRequestBuilder(getActivity());
    }

    private void bindViews()
    {
        currentPassword=(EditText)findViewById(R.id.curPassword);
        newPassword=(EditText)findViewById(R.id.newPasswordEdit);
        confirmPassword=(EditText)findViewById(R.id.confirmPasswordEdit);
        commitButton=(Button)findViewById(R.id.commitBtn);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.commitBtn:
                // Inputs are trimmed before comparing, so "abc " and "abc" count as matching.
                String curPassword=currentPassword.getText().toString().trim();
                String newPwd=newPassword.getText().toString().trim();
                String confirmPwd=confirmPassword.getText().toString().trim();
               // The dialog is shown before any check and cannot be cancelled by the user. Each
               // branch below therefore ends by dismissing it or handing it to the request
               // callback.
               final ProgressDialog dialog=ProgressDialog.show(getActivity(),"",getString(R.string.HoldOnChanging));
               dialog.setCancelable(false);

                // Only the new and confirmation fields are compared here. The current password is
                // just forwarded in the request.
                if (confirmPwd.equals(newPwd))
                {
                    if (LoginManager.getInstance().isLoggedIn())
                    {
                        LoginState loginState=(LoginState)LoginManager.getInstance().getLoginState();
                        HashMap<String,String> params=new HashMap<>();
                        params.put("uid",loginState.get_id());
                        params.put("utk",loginState.getToken());
                        params.put("oldPassword",curPassword);
                        params.put("newPassword",newPwd);
                        VipcApiFactory.getDcProviders().userInfoEdit(params).enqueue(new ProgressCallback<LoginState>(dialog)
                        {

                            @Override
                            protected void onSuccess(Response<LoginState> response, Retrofit retrofit) {
                                super.onSuccess(response, retrofit);
                                LoginManager.getInstance().setLoginState(new LogoutState());
                                cn.trinea.android.common.util.ToastUtils.show(getActivity(),getString(R.string.ChangePwdSuccessful));
                                getActivity().finish();
                            }
                        });


                    }
                    else
                    {
                        // When no one is logged in, the dialog closes with no message shown.
                        dialog.dismiss();
                    }
                }
                else
                {
                    cn.trinea.android.common.util.ToastUtils.show(getActivity(),getString(R.string.PwdNotConsistent));
                    dialog.dismiss();
                }


                break;
        }
    }

    /**
     * The cast throws a ClassCastException if the fragment is hosted by any other activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AccountManageActivity) getActivity()).setTitle(getString(R.string.ChangePwd));
    }
}
