/*
 * Shows a preview of an fc3d number plan passed in by intent and posts it as a circle post.
 * bindViews reads the FC3DInfo extra "lottery_info" into lotteryInfo. buildPlanItem then converts
 * its string picks to integer lists inside a Digit3 and sets up the view stub to bind that data
 * when it inflates. Only one play is used per plan, chosen in the order zx, z3, z6, and getStub
 * and the inflate listener follow the same order so the stub and the binding match.
 * buildSolutionRequest serializes lotteryInfo itself, not the Digit3, for sending.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.entities.Solution3dPl3Request;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.events.PostSentEvent;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewStubSend3dForListBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class Send3DActivity extends SendCircleBaseActivity implements View.OnClickListener {

    /**
     * Set in bindViews. getStub, the inflate listener and buildSolutionRequest all read it, so
     * none of them may run before bindViews.
     */
    private FC3DInfo lotteryInfo;

    @Override
    protected int getPostType() {
        return 6;
    }

    /**
     * Converts a group-play section's jh and sh string arrays to integer lists. Returns null when
     * both end up null, so an empty section is left unset instead of becoming an empty object.
     */
    protected CircleBasePostItemInfo.Digit3.ZH toZhDigit3(FC3DInfo.ZuThreeAndZuSix source, CircleBasePostItemInfo.Digit3 digit3) {
        CircleBasePostItemInfo.Digit3.ZH result = new CircleBasePostItemInfo.Digit3.ZH();
        if (source.getJh() != null) {
            result.setJh(parseNumbers(source.getJh()));
        }
        if (source.getSh() != null) {
            result.setSh(parseNumbers(source.getSh()));
        }
        return (result.getJh() == null && result.getSh() == null) ? null : result;
    }

    /**
     * Parses each label with Integer.parseInt, so "07" becomes 7 and a non-numeric label throws
     * NumberFormatException. A null or empty array gives null, not an empty list.
     */
    protected List<Integer> parseNumbers(String[] numbers) {
        List<Integer> result = new ArrayList<>();
        if (numbers != null) {
            for (String number : numbers) {
                result.add(Integer.parseInt(number));
            }
        }
        return result.size() <= 0 ? null : result;
    }

    protected void inflateDigit3View(final CircleBasePostItemInfo info, final CircleBasePostItemInfo.Digit3 digit3, ActivitySendMainBinding binding) {
        info.setFc3d(digit3);
        // The listener runs only when the stub inflates, by which time info already holds digit3
        // from the line above. The zx layout has its own binding class; z3 and z6 share the
        // group-play binding and differ only in which section they show.
        getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                if (lotteryInfo.getZx() != null) {
                    Viewstub3dForListZxBinding zxBinding = DataBindingUtil.bind(inflated);
                    zxBinding.setZxItem(info.getFc3d().getZx());
                    zxBinding.setItem(info);
                    zxBinding.setVisible(true);
                } else if (lotteryInfo.getZ3() != null) {
                    ViewStubSend3dForListBinding digitBinding = DataBindingUtil.bind(inflated);
                    digitBinding.setZhItem(info.getFc3d().getZ3());
                    digitBinding.setSubtitle(info.getDigitIssue());
                    digitBinding.setVisible(true);
                } else if (lotteryInfo.getZ6() != null) {
                    ViewStubSend3dForListBinding digitBinding = DataBindingUtil.bind(inflated);
                    digitBinding.setZhItem(info.getFc3d().getZ6());
                    digitBinding.setSubtitle(info.getDigitIssue());
                    digitBinding.setVisible(true);
                }
            }
        });
    }

    @Override
    protected void bindViews(ActivitySendMainBinding mainBinding) {
        super.bindViews(mainBinding);
        Bundle bundle = getIntent().getExtras();
        // lotteryInfo has to be set before buildPlanItem, because getStub, called inside it,
        // branches on lotteryInfo.
        lotteryInfo = (FC3DInfo) bundle.getSerializable("lottery_info");
        buildPlanItem(mainBinding, lotteryInfo);
    }

    protected void buildPlanItem(ActivitySendMainBinding mainBinding, FC3DInfo lotteryInfo) {
        CircleBasePostItemInfo item = new CircleBasePostItemInfo();
        CircleBasePostItemInfo.Digit3 digit3 = new CircleBasePostItemInfo.Digit3();
        digit3.setIssue(lotteryInfo.getIssue());
        // zx wins over z3 and z3 over z6, so if several plays are present only the first is
        // previewed.
        if (lotteryInfo.getZx() != null) {
            CircleBasePostItemInfo.Digit3.Zx zxInstance = new CircleBasePostItemInfo.Digit3.Zx();
            // The jh part keeps three position lists, each parsed on its own; a position with no
            // picks becomes null.
            if (lotteryInfo.getZx().getJh() != null) {
                CircleBasePostItemInfo.Digit3.JhZx jhZx = new CircleBasePostItemInfo.Digit3.JhZx();
                jhZx.setBai(parseNumbers(lotteryInfo.getZx().getJh().getBai()));
                jhZx.setShi(parseNumbers(lotteryInfo.getZx().getJh().getShi()));
                jhZx.setGe(parseNumbers(lotteryInfo.getZx().getJh().getGe()));
                zxInstance.setJh(jhZx);
            }
            if (lotteryInfo.getZx().getSh() != null) {
                zxInstance.setSh(parseNumbers(lotteryInfo.getZx().getSh()));
            }
            digit3.setZx(zxInstance);
        } else if (lotteryInfo.getZ3() != null) {
            digit3.setZ3(toZhDigit3(lotteryInfo.getZ3(), digit3));
        } else if (lotteryInfo.getZ6() != null) {
            digit3.setZ6(toZhDigit3(lotteryInfo.getZ6(), digit3));
        }
        inflateDigit3View(item, digit3, mainBinding);
    }

    @Override
    protected void handleException(Throwable t) {

    }

    @Override
    protected void handleSuccess(Response<StatusInfo> response, Retrofit retrofit) {
        // After a successful post the draft is cleared and a PostSentEvent goes out on the default
        // EventBus. RESULT_FIRST_USER is then returned to the starting activity before the screen
        // closes.
        draftContent = "";
        cn.trinea.android.common.util.ToastUtils.show(this, "发表成功！");
        de.greenrobot.event.EventBus.getDefault().post(new PostSentEvent());
        setResult(RESULT_FIRST_USER);
        finish();
    }

    @Override
    protected ViewStubProxy getStub(ActivitySendMainBinding mainBinding) {
        // Zx plans need the zx stub; z3 and z6 plans share viewStubDigit3.
        return lotteryInfo.getZx() != null ? mainBinding.viewStubZx : mainBinding.viewStubDigit3;
    }

    @Override
    protected SolutionBaseRequest buildSolutionRequest() {
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        Solution3dPl3Request request = null;
        try {
            // If the text box is empty, the page title is posted as the content.
            jsonObject.put("content", contentEdit.getText().toString() == null ? getPageTitle() :
                    contentEdit.getText().toString().length() == 0 ? getPageTitle() : contentEdit.getText().toString());
            // The plan is copied through a JSON round trip. Gson writes lotteryInfo, displayIssue
            // is removed and type is set to the lottery code, so
            // {"issue":…,"displayIssue":…,"zx":{…}} becomes {"issue":…,"zx":{…},"type":"fc3d"}
            // under "solution". The whole object is then read back as a Solution3dPl3Request.
            String solution = gson.toJson(lotteryInfo);
            JSONObject source = new JSONObject(solution);
            source.remove("displayIssue");
            source.put("type", getLotteryCode());
            jsonObject.put("solution", source);
            request = gson.fromJson(jsonObject.toString(), Solution3dPl3Request.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    protected void handleFailure(Response<StatusInfo> response, Retrofit retrofit) {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.share3dPlan);
    }

    protected String getLotteryCode() {
        return "fc3d";
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before the id is checked; only planRoot closes the
        // screen.
        AppUtils.toggleSoftInput(false, contentEdit);
        switch (v.getId()) {
            case R.id.planRoot:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back does not close the screen directly. A quit/cancel confirmation is shown,
                // and true is returned so the key is consumed.
                CircleUtils.showConfirmDialog(
                        getString(R.string.CancelEditting),
                        getString(R.string.CancelEdittingConfirm),
                        getString(R.string.quit),
                        getString(R.string.cancel),
                        this, null);
                break;
            default:
                handle = super.onKeyDown(keyCode, event);
                break;
        }
        return handle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handle = true;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The action-bar home button gets the same confirmation as the back key.
                CircleUtils.showConfirmDialog(
                        getString(R.string.CancelEditting),
                        getString(R.string.CancelEdittingConfirm),
                        getString(R.string.quit),
                        getString(R.string.cancel),
                        this, null);
                break;
            default:
                handle = super.onOptionsItemSelected(menuItem);
                break;

        }
        return handle;
    }
}
