/*
 * Provides the shared flow for composing and sending a circle post. onCreate sets the layout and
 * calls bindViews. That sets the title, finds the text box, restores the saved draft and reads the
 * logged-in user, and then onCreate inflates the subclass's stub. The send menu item calls submit,
 * which enqueues the request from buildSolutionRequest behind a cancelable progress dialog and
 * reports back through handleSuccess, handleFailure or handleException. Home and back both go
 * through confirmExit, which records draftContent, and onDestroy writes draftContent to
 * preferences.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;
import cn.pririrex.www.utils.ProgressCallback;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;

import data.VipcApiFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Base screen for sending a circle post. Subclasses supply the request, the preview stub, the
 * title and the mode value from getPostType. A mode of 2 turns off both restoring and saving the
 * draft.
 */
public abstract class SendCircleBaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in bindViews; every method that reads it assumes bindViews has run, so an override
     * of bindViews must call super first.
     */
    protected EditText contentEdit;
    /**
     * True from the start of submit until one of its callbacks runs; onOptionsItemSelected skips
     * submit while it is set, so a second tap cannot send twice.
     */
    protected boolean sending;
    /**
     * Replaced on every submit; onDestroy dismisses whichever dialog is current so it is closed
     * along with the screen.
     */
    protected ProgressDialog progressDialog;
    /**
     * userId, token and loginState stay null when no user is logged in at the moment bindViews
     * runs.
     */
    protected String userId;
    protected String token;
    protected LoginState loginState;
    /**
     * Stored by onDestroy unless the mode is 2. It starts empty, so leaving without confirmExit
     * having run overwrites any stored draft with an empty string.
     */
    protected String draftContent = "";

    /**
     * Not assigned in this class; SendCircleChatActivity fills it from the launching intent.
     */
    protected int circleType;

    /**
     * Reached only when the response body's status equals "ok"; a successful response with any
     * other status reaches none of the three handlers.
     */
    protected abstract void handleSuccess(Response<StatusInfo> response, Retrofit retrofit);

    protected abstract void handleFailure(Response<StatusInfo> response, Retrofit retrofit);

    protected abstract void handleException(Throwable t);

    /**
     * Called once per submit, before the dialog appears, to build the body passed to sendSolution.
     */
    protected abstract SolutionBaseRequest buildSolutionRequest();

    /**
     * onCreate inflates the returned stub right after bindViews, so inflate listeners registered
     * during bindViews fire on that inflation.
     */
    protected abstract ViewStubProxy getStub(ActivitySendMainBinding binding);

    protected abstract String getPageTitle();

    /**
     * Read anew in bindViews, confirmExit and onDestroy, with no cached copy.
     */
    protected abstract int getPostType();

    protected void bindViews(ActivitySendMainBinding binding) {
        getSupportActionBar().setTitle(getPageTitle());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close);

        contentEdit = (EditText) binding.getRoot().findViewById(R.id.etComments);
        // Asking the parent not to intercept lets a drag inside the text box scroll its own text
        // rather than an enclosing container; returning false keeps the normal EditText handling.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Restore the unsent draft
        if (getPostType() != 2) {
            String temp = cn.trinea.android.common.util.PreferencesUtils.getString(this, PreferencesNames.TEMP_CONTENT, "");
            // An empty stored draft leaves the box as it is.
            if (temp.length() > 0) {
                contentEdit.setText(cn.trinea.android.common.util.PreferencesUtils.getString(this, PreferencesNames.TEMP_CONTENT));
            }
        }

        // Login data is captured once here; a login that happens later leaves these fields null.
        if (LoginManager.getInstance().isLoggedIn()) {
            loginState = (LoginState) LoginManager.getInstance().getLoginState();
            userId = loginState.get_id();
            token = loginState.getToken();
        }
    }

    protected void confirmExit() {
        // The trimmed text is recorded before the choice below, so even a confirmed quit keeps
        // what was typed for onDestroy to save.
        if (getPostType() != 2) {
            draftContent = contentEdit.getText().toString().trim();
        }

        // The untrimmed length decides. For example "  " has length 2, so the dialog still shows
        // though the recorded draft is empty; an empty box sets RESULT_FIRST_USER and closes at
        // once.
        if (contentEdit.getText().toString().length() > 0) {
            CircleUtils.showConfirmDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), this, null);
        } else {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    protected void submit() {
        // The flag is set first, and the call is built before the dialog, because the dialog's
        // cancel listener needs the call in order to cancel it.
        setSending(true);
        final Call<StatusInfo> call = VipcApiFactory.getCommunityProviders().sendSolution(buildSolutionRequest());
        progressDialog = ProgressDialog.show(this, "", "请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog but touching outside does not; cancelling it cancels the call,
        // which Retrofit then reports through onFailure.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                call.cancel();
            }
        });
        // ProgressCallback receives the dialog, and each override calls super before clearing
        // sending and passing the result on.
        call.enqueue(new ProgressCallback<StatusInfo>(progressDialog) {
            @Override
            protected void onSuccess(Response<StatusInfo> response, Retrofit retrofit) {
                super.onSuccess(response, retrofit);
                setSending(false);
                // Comparing from the literal side keeps a null status from throwing.
                if ("ok".equals(response.body().getStatus())) {
                    handleSuccess(response, retrofit);
                }
            }

            @Override
            protected void onError(Response<StatusInfo> response, Retrofit retrofit) {
                super.onError(response, retrofit);
                setSending(false);
                handleFailure(response, retrofit);
            }

            @Override public void onFailure(Call<StatusInfo> call, Throwable t) {
                super.onFailure(call, t);
                setSending(false);
                handleException(t);
            }
        });
    }

    protected void setSending(boolean b) {
        this.sending = b;
    }

    protected boolean isSending() {
        return sending;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before getStub is inflated so its listeners fire, and the isInflated
        // check prevents a second inflate, which a ViewStub does not allow once it has been
        // replaced.
        ActivitySendMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_send_main);
        bindViews(binding);
        ViewStubProxy stubProxy = getStub(binding);
        if (!stubProxy.isInflated()) {
            stubProxy.getViewStub().inflate();
        }
        // Clicks on planRoot go to the subclass's onClick.
        binding.getRoot().findViewById(R.id.planRoot).setOnClickListener(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // The first item of menu_actions is hidden and the second becomes the send button, which
        // onOptionsItemSelected matches as action_right2.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The keyboard is hidden for every item, including those passed on to the superclass.
        AppUtils.setKeyboardVisible(false, contentEdit);
        switch (item.getItemId()) {
            case R.id.action_right2: {
                if (!isSending()) {
                    submit();
                }
                break;
            }
            case android.R.id.home:
                confirmExit();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super keeps the default back handling from closing the screen, leaving that to
        // confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Keep the draft for the next time
        if (getPostType() != 2) {
            cn.trinea.android.common.util.PreferencesUtils.putString(this, PreferencesNames.TEMP_CONTENT, draftContent);
        }
    }
}
