/*
 * Lets a logged-in user change the nickname. The field is filled in from the stored login state.
 * Pressing commit sends the user id, token and trimmed new name to the edit endpoint behind a
 * progress dialog that cannot be cancelled. On success only the returned nickname is copied into
 * the stored state, and then the activity closes.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.ImageRequestBuilder;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RenameFragment extends BaseFragment implements View.OnClickListener {

    private EditText renameEdit;
    private Button commitBtn;

    /**
     * Created in onCreate from the host activity.
     */
    private ImageRequestBuilder helper;

    private void initViews() {
        // Assumes a login state is stored; the cast and the getNickname call need a non-null
        // LoginState.
        LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
        renameEdit = (EditText) findViewById(R.id.renameEdit);
        renameEdit.setText(loginState.getNickname());
        commitBtn = (Button) findViewById(R.id.commitBtn);
        commitBtn.setOnClickListener(this);
    }

    @Override
    protected void setupContent(Bundle bundle) {
        super.setupContent(bundle);
        setContentView(R.layout.fragment_rename);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitBtn:
                final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOnChanging));
                // The back key cannot dismiss the dialog while the request runs.
                progressDialog.setCancelable(false);
                LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                // The trimmed text is sent as it is; nothing here rejects an empty name.
                String newName = renameEdit.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", loginState.get_id());
                params.put("utk", loginState.getToken());
                params.put("nickname", newName);
                VipcApiFactory
                        .getDcProviders()
                        .userInfoEdit(params)
                        .enqueue(new ProgressCallback<LoginState>(progressDialog) {
                            @Override
                            protected void onSuccess(Response<LoginState> response, Retrofit retrofit) {
                                super.onSuccess(response, retrofit);
                                // Reads the stored state again when the response arrives and
                                // changes only its nickname. The locally kept token and id are
                                // therefore not replaced by anything else the response holds.
                                LoginState loginState = (LoginState) LoginManager.getInstance().getLoginState();
                                LoginState newLoginState = response.body();
                                loginState.setNickname(newLoginState.getNickname());
                                LoginManager.getInstance().setLoginState(loginState);
                                getActivity().finish();
                            }
                        });
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ImageRequestBuilder(getActivity());
    }

    /**
     * Sets the title on each resume. The cast requires the host to be AccountManageActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AccountManageActivity) getActivity()).setTitle(getString(R.string.ChangeNickname));
    }
}
