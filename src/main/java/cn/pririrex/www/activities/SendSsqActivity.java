/*
 * Builds the screen for sharing an ssq number plan. bindViews reads a NumberLotteryInfo from the
 * "lottery_info" extra and converts its jh and sh red and blue string lists to integers for the
 * preview row, bound when the stub inflates. buildSolutionRequest sends type, issue, the jh and sh
 * number sets and the content text, and Gson maps them to SolutionSsqDltRequest. On success it
 * clears the draft, posts a PostSuccessEvent and finishes with RESULT_FIRST_USER. The back key and
 * the home button show a confirm dialog instead of closing directly.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.NumberLotteryInfo;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.SolutionSsqDltRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.events.PostSuccessEvent;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SendSsqActivity extends SendCircleBaseActivity implements View.OnClickListener {

  /**
   * Set in bindViews; buildSolutionJson reads it when the request is built.
   */
  private NumberLotteryInfo lotteryInfo;



  @Override
  protected int getPostType() {
    return 4;
  }

  /**
   * Parses each string with Integer.parseInt, so ["03", "12"] gives [3, 12]. A null or empty list
   * gives null, and a non-numeric entry throws NumberFormatException.
   */
  public List<Integer> StringArray2IntegerArray(List<String> strings) {

    List<Integer> list = new ArrayList<>();

    if (strings != null) {
      for (String s : strings) {
        list.add(Integer.parseInt(s));
      }
    }

    return list.size() > 0 ? list : null;
  }

  protected JSONObject buildNumbersJson(HashMap<String, ArrayList<String>> numbers) {

    JSONObject json = new JSONObject();

    JSONArray red = new JSONArray();
    JSONArray blue = new JSONArray();

    if (numbers.values().size() > 0) {

      // A missing "blue" or "red" key counts as zero numbers.
      int l = numbers.get("blue") != null ? numbers.get("blue").size() : 0;
      int k = numbers.get("red") != null ? numbers.get("red").size() : 0;

      if (k > 0) {
        for (int i = 0; i < k ; i++) {
          try {
            red.put(i, numbers.get("red").get(i));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }


      if (l > 0) {
        for(int i = 0; i < l; i++) {
          try {
            blue.put(i, numbers.get("blue").get(i));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

    }

    try {
      // org.json removes a key when it is put with a null value, so an empty colour is left out of
      // the object rather than sent as an empty array.
      json.put("red", red != null && red.length() > 0 ? red : null);
      json.put("blue", blue != null && blue.length() > 0 ? blue : null);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Returns null when both colours are empty, so buildSolutionJson's put of "jh" or "sh" then
    // leaves that key out. For example, a map holding only red ["01", "05"] gives
    // {"red":["01","05"]} with no blue key.
    return red.length() == 0 && blue.length() == 0 ? null : json;
  }

  @Override
  protected void bindViews(ActivitySendMainBinding binding) {
    super.bindViews(binding);

    lotteryInfo = (NumberLotteryInfo) getIntent().getExtras().getSerializable("lottery_info");

    bindLottery(binding, lotteryInfo);

  }

  protected void bindLottery(final ActivitySendMainBinding binding, NumberLotteryInfo info) {
    final CircleBasePostItemInfo postItem = new CircleBasePostItemInfo();
    final CircleBasePostItemInfo.Digit digit = new CircleBasePostItemInfo.Digit();

    CircleBasePostItemInfo.RedBlue jh = new CircleBasePostItemInfo.RedBlue();
    // The casts assume the values for "red" and "blue" are lists of strings.
    jh.setRed(StringArray2IntegerArray((List<String>) info.getJh().get("red")));
    jh.setBlue(StringArray2IntegerArray((List<String>) info.getJh().get("blue")));

    CircleBasePostItemInfo.RedBlue sh = new CircleBasePostItemInfo.RedBlue();
    sh.setRed(StringArray2IntegerArray((List<String>) info.getSh().get("red")));
    sh.setBlue(StringArray2IntegerArray((List<String>) info.getSh().get("blue")));

    digit.setIssue(info.getIssue());

    digit.setJh(jh);
    digit.setSh(sh);

    postItem.setSsq(digit);

    getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {

      @Override
      public void onInflate(ViewStub stub, View inflated) {

        ViewstubSsqForListBinding ssqBinding = DataBindingUtil.bind(inflated);
        ssqBinding.setInfo(postItem);
        ssqBinding.setDigit(postItem.getSsq());
        ssqBinding.setVisible(true);

      }

    });

  }

  @Override
  protected void handleException(Throwable t) {

  }

  @Override
  protected void handleSuccess(Response<StatusInfo> response, Retrofit retrofit) {
    draftContent = "";

    cn.trinea.android.common.util.ToastUtils.show(this, "发表成功！");

    EventBus.getDefault().post(new PostSuccessEvent());

    // Ends with RESULT_FIRST_USER and no result intent.
    setResult(RESULT_FIRST_USER);

    finish();
  }

  @Override
  protected ViewStubProxy getStub(ActivitySendMainBinding binding) {
    return binding.ssqStub;
  }

  @Override
  protected SolutionBaseRequest buildSolutionRequest() {
    return buildSsqRequest();
  }

  @Override
  protected void handleFailure(Response<StatusInfo> response, Retrofit retrofit) {
  }

  @Override
  protected String getPageTitle() {
    return getString(R.string.shareSsqPlan);
  }

  protected String getContentText() {
    // An empty edit box falls back to the shareSsqPlan string as the post content.
    return contentEdit.getText().toString() != null && contentEdit.getText().toString().length() != 0 ? contentEdit.getText().toString() : getString(R.string.shareSsqPlan);
  }

  protected JSONObject buildSolutionJson() {
    JSONObject solution = new JSONObject();

    try {
      solution.put("type", lotteryInfo.getType());
      solution.put("issue", lotteryInfo.getIssue());
      solution.put("jh", buildNumbersJson(lotteryInfo.getJh()));
      solution.put("sh", buildNumbersJson(lotteryInfo.getSh()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return solution;
  }

  /**
   * Returns null if building the JSON throws JSONException; the exception is printed.
   */
  protected SolutionBaseRequest buildSsqRequest() {
    JSONObject postParam = buildSolutionJson();
    JSONObject result = new JSONObject();
    SolutionBaseRequest r = null;
    try {
      String content = getContentText();
      result.put("content", content);
      result.put("solution", postParam);
      Gson gson = new Gson();
      r = gson.fromJson(result.toString(), SolutionSsqDltRequest.class);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return r;
  }

  @Override
  public void onClick(View v) {

    int id = v.getId();

    switch (id) {

      // Closes the screen without saving the typed text as a draft.
      case R.id.planRoot:

        finish();
        break;

      default:
        break;

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back key is always consumed. With extras present it shows the quit confirmation; without
    // extras nothing happens and the screen stays open.
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      if (getIntent().getExtras() != null) {
        CircleUtils.showConfirmDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), this, null);
      }


      return true;
    }


    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // The home button follows the back key: a confirm dialog when extras exist, and the event is
      // always consumed.
      case android.R.id.home:

        if (getIntent().getExtras() != null) {
          CircleUtils.showConfirmDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), this, null);
        }

        return true;

    }

    return super.onOptionsItemSelected(item);
  }


}
