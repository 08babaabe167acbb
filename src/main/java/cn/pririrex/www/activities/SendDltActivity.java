/*
 * Sets up the share screen for a dlt plan on top of SendSsqActivity. bindLottery copies the issue
 * and the jh and sh red and blue number lists from NumberLotteryInfo into a CircleBasePostItemInfo
 * and binds it to the stub's layout once that stub inflates. The page title and the fallback post
 * text both use the shareDltPlan string.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.NumberLotteryInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

public class SendDltActivity extends SendSsqActivity {
    /**
     * The number lists are converted with StringArray2IntegerArray before the stub inflates. The
     * listener captures the finished postInfo and binds it and its Digit to the inflated layout.
     */
    @Override protected void bindLottery(ActivitySendMainBinding binding, NumberLotteryInfo info) {
        final CircleBasePostItemInfo postInfo = new CircleBasePostItemInfo();
        CircleBasePostItemInfo.Digit dlt = new CircleBasePostItemInfo.Digit();
        CircleBasePostItemInfo.RedBlue jh = new CircleBasePostItemInfo.RedBlue();
        jh.setRed(StringArray2IntegerArray(info.getJh().get("red")));
        jh.setBlue(StringArray2IntegerArray(info.getJh().get("blue")));
        CircleBasePostItemInfo.RedBlue sh = new CircleBasePostItemInfo.RedBlue();
        sh.setRed(StringArray2IntegerArray(info.getSh().get("red")));
        sh.setBlue(StringArray2IntegerArray(info.getSh().get("blue")));
        dlt.setIssue(info.getIssue());
        dlt.setJh(jh);
        dlt.setSh(sh);
        postInfo.setDlt(dlt);
        getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                ViewstubSsqForListBinding postBinding = DataBindingUtil.bind(inflated);
                postBinding.setInfo(postInfo);
                postBinding.setDigit(postInfo.getDlt());
                postBinding.setVisible(true);
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.shareDltPlan);
    }

    @Override
    protected String getContentText() {
        // An empty box yields the shareDltPlan string instead of empty text; otherwise the text is
        // returned untrimmed.
        return contentEdit.getText().toString() == null || contentEdit.getText().toString().length() == 0 ?
                getString(R.string.shareDltPlan) : contentEdit.getText().toString();
    }
}
